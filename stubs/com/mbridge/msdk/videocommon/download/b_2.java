// Stand-in for the ad network SDK's class, used only by n.java: a download manager singleton whose
// b(boolean) only logs.
package com.mbridge.msdk.videocommon.download;

public class b_2 {
   private static final b_2 INSTANCE = new b_2();

   public static b_2 getInstance() {
      return INSTANCE;
   }

   public void b(boolean value) {
      System.out.println("report download flag " + value);
   }
}
