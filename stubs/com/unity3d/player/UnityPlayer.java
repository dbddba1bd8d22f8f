/*
 * Stand-in for Unity's UnityPlayer, the game engine's view, which is not served here. It shows a
 * plain black view in place of the game, and UnitySendMessage logs what the game would receive as
 * "object.method(text)" under the tag "Unity".
 */
package com.unity3d.player;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static final String TAG = "Unity";

    public UnityPlayer(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setFocusable(true);
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(TAG, gameObject + "." + method + "(" + message + ")");
    }

    /**
     * Only logs, as do resume and destroy; Unity's player pauses, resumes and stops the engine.
     */
    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void destroy() {
        Log.i(TAG, "destroy");
    }
}
