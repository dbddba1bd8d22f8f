// Stand-in for the ad network SDK's class, used only by n.java: static reports that only log.
package com.mbridge.msdk.video.module.b;

import android.content.Context;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import java.util.Map;

public class a_2 {
   public static void e(Context context, CampaignEx campaign) {
      System.out.println("report shown " + campaign);
   }

   public static void b(Context context, CampaignEx campaign) {
      System.out.println("report state 2 " + campaign);
   }

   public static void c(Context context, CampaignEx campaign) {
      System.out.println("report state 1 " + campaign);
   }

   public static void a(Context context, CampaignEx campaign, int progress, int duration, int adType) {
      System.out.println("report progress " + progress + "/" + duration + " adType " + adType + " " + campaign);
   }

   public static void a(CampaignEx campaign, Map<Integer, String> advImpList, String unitId, int progress) {
      System.out.println("report impression list " + advImpList + " at " + progress + " unit " + unitId + " " + campaign);
   }

   public static void a(CampaignEx campaign, String unitId) {
      System.out.println("report first progress unit " + unitId + " " + campaign);
   }
}
