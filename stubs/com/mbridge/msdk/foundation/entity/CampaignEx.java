// Stand-in for the ad network SDK's class, used only by n.java: a campaign with an id (for log
// lines), a video length and an empty impression list.
package com.mbridge.msdk.foundation.entity;

import java.util.Collections;
import java.util.Map;

public class CampaignEx {
   private final String id;
   private final int videoLength;

   public CampaignEx(String id, int videoLength) {
      this.id = id;
      this.videoLength = videoLength;
   }

   public Map<Integer, String> getAdvImpList() {
      return Collections.emptyMap();
   }

   public int getVideoLength() {
      return videoLength;
   }

   @Override
   public String toString() {
      return "campaign " + id;
   }
}
