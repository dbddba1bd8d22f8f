/*
 * Builds one n for a campaign of video length 30 with share 0.5, then sends it event 2, five
 * event-15 progress payloads, event 7 with 1 and with 2, and event 16. Each event the listener
 * receives is printed with its payload.
 */
package com.mbridge.example;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.mbridge.msdk.video.module.a.a.n;

/** Feeds a short playback to n and prints what it forwards and reports. */
public class PlaybackExample {
   public static void main(String[] args) {
      CampaignEx campaign = new CampaignEx("c1", 30);
      // Progress payloads are printed as their a and b fields joined by a slash, such as 15/30, so
      // the position and duration can be read. Any other payload is printed unchanged.
      com.mbridge.msdk.video.module.a.a_2 listener = (event, data) -> {
         if (data instanceof MBridgeVideoView.a_2) {
            MBridgeVideoView.a_2 p = (MBridgeVideoView.a_2) data;
            data = p.a + "/" + p.b;
         }
         System.out.println("forwarded " + event + " " + data);
      };
      n host = new n(campaign, new com.mbridge.msdk.videocommon.b.d(),
            new com.mbridge.msdk.videocommon.download.a_2(), "unit1", "placement1", listener, 0.5, 94, false);

      host.a(2, null);
      for (int progress : new int[] {0, 10, 15, 20, 30}) {
         host.a(15, new MBridgeVideoView.a_2(progress, 30));
      }
      host.a(7, 1);
      host.a(7, 2);
      host.a(16, null);
   }
}
