// Stand-in for the ad network SDK's class, used only by n.java: only its nested progress holder.
package com.mbridge.msdk.video.module;

public class MBridgeVideoView {
   /** Playback progress: a = current position, b = duration, both in seconds. */
   public static class a_2 {
      public int a;
      public int b;

      public a_2(int a, int b) {
         this.a = a;
         this.b = b;
      }
   }
}
