// Stand-in for the ad network SDK's class, used only by n.java: the playback event listener.
package com.mbridge.msdk.video.module.a;

public interface a_2 {
   void a(int eventType, Object data);
}
