/*
 * Base Unity activity that keeps the application context in a static field, initialises the JNI
 * service, and relays create, pause, resume and destroy to the share delegate when one is set. It
 * tracks foreground state: onStop sets it to 0 once the app is no longer in front, and the next
 * onResume sets it to 1 and sends EnterForeground to the Unity object Platform. It also writes and
 * reads plain text on the system clipboard, and offers empty or log-only hooks that subclasses
 * override.
 */
package com.nf.base;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import com.nf.common.Common;
import com.nf.service.JniService;
import com.nf.um.UMShareBase;
import com.nf.util.NFDebug;
import com.unity3d.player.UnityPlayer;

public class BaseAppActivity extends UnityPlayerActivity {
	private ClipboardManager m_clipboard;

    public static Context m_instance;
	//1为====前台   0是=====后台
	public int isForeground = -1;
    private ImageView imageView;

	/**
	 * OnCreate
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
        // Set before JniService.init so the clipboard methods and onStop have a context to use.
        m_instance = getApplicationContext();
        JniService.init(this);

		if (UMShareBase.getDelegate()!=null){
			UMShareBase.getDelegate().initActivity(this);
		}
	}

	/**
	 * OnPause
	 */
 	@Override
	public void onPause() {
 		super.onPause();
        if (UMShareBase.getDelegate()!=null){
            UMShareBase.getDelegate().onPause();
        }
        NFDebug.LogI(">>>>>>>>>>>>>>>>>>>>>>>>>>onPause");
	}

	/**
	 * OnResume
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (UMShareBase.getDelegate()!=null){
			UMShareBase.getDelegate().onResume();
		}
		NFDebug.LogI(">>>>>>>>>>>>>>>>>>>>>>>>>>onResume");
		if (isForeground == 0){
			isForeground = 1;
			UnityPlayer.UnitySendMessage("Platform", "EnterForeground", "");
		}

	}

	@Override
	public void onStop() {
		NFDebug.LogI(">>>>>>>>>>>>>>>>>>>>>>>>>>onStop");
		super.onStop();
		//判断===========是否前台运行
		boolean isAppOnForeground = Common.isAppOnForeground(m_instance);
		if (!isAppOnForeground){
			isForeground = 0;
		}
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		if (UMShareBase.getDelegate()!=null){
			UMShareBase.getDelegate().onDestroy();
		}
	}

	/**
	 * 复制文本到剪贴板
	 */
	public void copyTextToClipboard(String content) throws Exception {
		// Gives the calling thread a Looper if it has none; the check matters because
		// Looper.prepare throws when the thread already has one.
		if (Looper.myLooper() == null) {
			Looper.prepare();
		}
		// The manager is cached here for getTextFromClipboard, which also fetches it if no copy ran.
		m_clipboard = (ClipboardManager) m_instance.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clipData = ClipData.newPlainText("data", content);
		m_clipboard.setPrimaryClip(clipData);
	}

	/**
	 * 获取剪切板
	 */
	public String getTextFromClipboard() {
		// Returns the literal string "null" when there is no clip or the clip is not plain text.
		// Only the first item is read.
		if (m_clipboard == null) {
			m_clipboard = (ClipboardManager) m_instance.getSystemService(Context.CLIPBOARD_SERVICE);
		}
		if (m_clipboard != null) {
			if (m_clipboard.hasPrimaryClip() && m_clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
				ClipData.Item item = m_clipboard.getPrimaryClip().getItemAt(0);
				return item.getText().toString();
			}
		}
		return "null";
	}

	/**
	 * 初始化Sdk
	 */
	public void initSdk()
	{

	}

	/**
	 * Empty here and not overridden in AppActivity.
	 */
	public void hideLogo() {
	}

	/**
	 * Only logs here; AppActivity overrides it with its own log line.
	 */
	public void toPay(int payId,int payType){
		NFDebug.LogI("[WY]---调用了支付函数，payId:" + payId + "，payType:" + payType);
	}

	public void subscribeState(String param){
		NFDebug.LogI("[WY]---检查一次订阅状态");
	}

}
