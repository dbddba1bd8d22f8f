/*
 * Handles numbered playback events for a video ad, sends one-time reports through the static
 * methods of com.mbridge.msdk.video.module.b.a_2, and then hands every event with its data to h.a.
 * Boolean fields latch, so the show report, each of the two state reports, the first-progress
 * report and the share-reached switch each fire at most once per instance, and the show and state
 * reports only when this.a is true. Progress events (15) carry position and duration, and the
 * ratio j from the constructor decides which progress event is passed on as code 17 instead. Any
 * Throwable inside is logged and not rethrown.
 */
package com.mbridge.msdk.video.module.a.a;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.s;
import com.mbridge.msdk.video.module.MBridgeVideoView;

import java.util.Map;

public class n extends j {
   private boolean progressShareReached = false;
   /**
    * Fraction of the duration that progress must reach before code 17 is forwarded; the default
    * 1.0 is always replaced by the constructor argument.
    */
   protected double j = 1.0D;
   private Map<Integer, String> advImpList;
   private boolean state1Reported;
   private boolean state2Reported;
   private boolean showReported;
   private boolean firstProgressReported;
   private int lastProgress = -1;

   /**
    * The super constructor takes the download task before the setting, so the argument order
    * differs from this constructor's own parameter list.
    */
   public n(CampaignEx campaignEx, com.mbridge.msdk.videocommon.b.d setting, com.mbridge.msdk.videocommon.download.a_2 downloadTask, String unitId, String placementId, com.mbridge.msdk.video.module.a.a_2 listener, double progressRatio, int adType, boolean isBidCampaign) {
      super(campaignEx, downloadTask, setting, unitId, placementId, listener, adType, isBidCampaign);
      // advImpList stays null unless this.a is set, and is then passed on as null in the progress
      // call.
      if (this.a) {
         this.advImpList = campaignEx.getAdvImpList();
      }
      // No range check is made: with a ratio of 0 the threshold is 0, so the very first progress
      // event already becomes 17.
      this.j = progressRatio;
   }

   @Override
   public void a(int eventType, Object data) {
      try {
         // Codes with no case here, and those that match a case, all reach the forwarding call
         // after the switch.
         switch(eventType) {
         case 2:
         case 6:
            // Events 2, 6 and 16 share the flag showReported, so whichever arrives first reports and
            // the others skip it.
            if (this.a && !this.showReported) {
               this.showReported = true;
               this.d();
               com.mbridge.msdk.video.module.b.a_2.e(com.mbridge.msdk.foundation.controller.a_2.f().j(), this.b);
            }
            break;
         case 7:
            // The instanceof test already rules out null; state values other than 1 and 2 are
            // ignored.
            if (this.a && data != null && data instanceof Integer) {
               int state = (Integer)data;
               if (state == 2) {
                  if (!this.state2Reported) {
                     this.state2Reported = true;
                     com.mbridge.msdk.video.module.b.a_2.b(com.mbridge.msdk.foundation.controller.a_2.f().j(), this.b);
                  }
               } else if (state == 1 && !this.state1Reported) {
                  this.state1Reported = true;
                  com.mbridge.msdk.video.module.b.a_2.c(com.mbridge.msdk.foundation.controller.a_2.f().j(), this.b);
               }
            }
            break;
         case 11:
            com.mbridge.msdk.videocommon.download.b_2.getInstance().b(false);
            this.d();
            break;
         // Non-string data skips the a(String) call, but d, b, c and i still run, in that order.
         case 12:
            if (data != null && data instanceof String) {
               this.a((String)data);
            }

            this.d();
            this.b();
            this.c();
            this.i();
            com.mbridge.msdk.videocommon.download.b_2.getInstance().b(false);
            break;
         case 13:
            this.b();
            this.c();
            break;
         case 15:
            int currentProgress = 0;
            int duration = 0;
            // These three calls run on every progress event, before the payload is read.
            this.g();
            this.f();
            this.e();
            // If the payload is missing or of another type, both position and duration stay 0.
            if (data != null && data instanceof MBridgeVideoView.a_2) {
               currentProgress = ((MBridgeVideoView.a_2)data).a;
               duration = ((MBridgeVideoView.a_2)data).b;
            }

            // Example: a payload of (10, 0) takes its duration from this.b.getVideoLength(); if
            // that is also 0, the threshold below is 0 and this event is forwarded as 17.
            if (duration == 0 && this.b != null) {
               duration = this.b.getVideoLength();
            }

            com.mbridge.msdk.video.module.b.a_2.a(com.mbridge.msdk.foundation.controller.a_2.f().j(), this.b, currentProgress, duration, this.i_3);
            com.mbridge.msdk.video.module.b.a_2.a(this.b, this.advImpList, this.f, currentProgress);
            // The flag firstProgressReported limits this call to the first progress event.
            if (!this.firstProgressReported) {
               this.firstProgressReported = true;
               com.mbridge.msdk.video.module.b.a_2.a(this.b, this.f);
            }

            // once the configured share of the video is reached, forward the event as 17 instead
            if (!this.progressShareReached) {
               // Example: duration 60 and j 0.75 give a threshold of 45.0, so progress 44 is
               // forwarded as 15 and progress 45 as 17.
               double threshold = duration * this.j;
               if (currentProgress >= threshold) {
                  this.progressShareReached = true;
                  // The forward below sends 17 with the same data, and only once, because
                  // progressShareReached latches.
                  eventType = 17;
               }
            }

            this.lastProgress = currentProgress;
            break;
         case 16:
            if (this.a && !this.showReported) {
               this.showReported = true;
               this.d();
               com.mbridge.msdk.video.module.b.a_2.e(com.mbridge.msdk.foundation.controller.a_2.f().j(), this.b);
            }
            break;
         default:
            break;
         }

         // The event code here may have been rewritten to 17 above; an exception thrown by h.a is
         // caught by the same handler.
         h.a(eventType, data);
      } catch (Throwable e) {
         s.b("NotifyListener", e.getMessage(), e);
      }

   }
}
