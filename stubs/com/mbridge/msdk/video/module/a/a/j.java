// Stand-in for the ad network SDK's class, used only by n.java: the base listener that holds the
// campaign, unit and ad type, forwards events to the wrapped listener and logs its report steps.
package com.mbridge.msdk.video.module.a.a;

import com.mbridge.msdk.foundation.entity.CampaignEx;

public class j implements com.mbridge.msdk.video.module.a.a_2 {
   protected boolean a;
   protected CampaignEx b;
   protected String f;
   protected int i_3;
   protected com.mbridge.msdk.video.module.a.a_2 h;

   public j(CampaignEx campaignEx, com.mbridge.msdk.videocommon.download.a_2 downloadTask, com.mbridge.msdk.videocommon.b.d setting, String unitId, String placementId, com.mbridge.msdk.video.module.a.a_2 listener, int adType, boolean isBidCampaign) {
      this.a = campaignEx != null;
      this.b = campaignEx;
      this.f = unitId;
      this.i_3 = adType;
      this.h = listener;
   }

   @Override
   public void a(int eventType, Object data) {
      h.a(eventType, data);
   }

   protected void d() {
      log("show tracked");
   }

   protected void b() {
      log("end tracked");
   }

   protected void c() {
      log("end cleanup");
   }

   protected void i() {
      log("error tracked");
   }

   protected void g() {
      log("progress step g");
   }

   protected void f() {
      log("progress step f");
   }

   protected void e() {
      log("progress step e");
   }

   protected void a(String message) {
      log("error message '" + message + "'");
   }

   private void log(String what) {
      System.out.println("report " + what + " (" + b + ", unit " + f + ")");
   }
}
