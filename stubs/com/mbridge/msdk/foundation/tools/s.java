// Stand-in for the ad network SDK's class, used only by n.java: logs an error line.
package com.mbridge.msdk.foundation.tools;

public class s {
   public static void b(String tag, String msg, Throwable e) {
      System.out.println("log error " + tag + ": " + msg + " (" + e + ")");
   }
}
