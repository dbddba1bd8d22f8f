// Stand-in for the ad network SDK's class, used only by n.java: a singleton whose app context is
// null here.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public class a_2 {
   private static final a_2 INSTANCE = new a_2();
   private Context context;

   public static a_2 f() {
      return INSTANCE;
   }

   public Context j() {
      return context;
   }
}
