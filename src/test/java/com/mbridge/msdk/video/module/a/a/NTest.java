/*
 * Drives n through a(int, Object) using a listener that records event codes and a capture of
 * standard output. Each test builds a fresh host for a given video length and share, feeds it
 * events, and checks the forwarded codes or the number of lines starting with a report prefix.
 */
package com.mbridge.msdk.video.module.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NTest {
   private final PrintStream originalOut = System.out;
   private final ByteArrayOutputStream out = new ByteArrayOutputStream();
   private final List<Integer> forwarded = new ArrayList<>();

   @Before
   public void captureOut() {
      // Output is captured so count can match the report lines, and the method marked @After
      // restores the real stream afterwards.
      System.setOut(new PrintStream(out, true));
   }

   @After
   public void restoreOut() {
      System.setOut(originalOut);
   }

   private n host(int videoLength, double share) {
      return new n(new CampaignEx("c1", videoLength), new com.mbridge.msdk.videocommon.b.d(),
            new com.mbridge.msdk.videocommon.download.a_2(), "u1", "p1",
            (event, data) -> forwarded.add(event), share, 94, false);
   }

   private long count(String prefix) {
      return out.toString().lines().filter(line -> line.startsWith(prefix)).count();
   }

   @Test
   public void progressIsForwardedAs17OnceWhenShareIsReached() {
      n host = host(30, 0.5);
      for (int progress : new int[] {0, 10, 15, 20, 30}) {
         host.a(15, new MBridgeVideoView.a_2(progress, 30));
      }
      // With length 30 and share 0.5, progress 15 is the first value to reach half. The expected
      // list therefore has that one event as 17, while 20 and 30 afterwards come back as 15 again.
      assertEquals(Arrays.asList(15, 15, 17, 15, 15), forwarded);
   }

   @Test
   public void showAndCompleteReportOnceBetweenThem() {
      n host = host(30, 0.5);
      host.a(2, null);
      host.a(6, null);
      host.a(16, null);
      host.a(2, null);
      assertEquals(1L, count("report shown "));
      assertEquals(Arrays.asList(2, 6, 16, 2), forwarded);
   }

   @Test
   public void states1And2ReportOnceEach() {
      n host = host(30, 0.5);
      host.a(7, 1);
      host.a(7, 1);
      host.a(7, 2);
      host.a(7, 2);
      assertEquals(1L, count("report state 1 "));
      assertEquals(1L, count("report state 2 "));
      assertEquals(Arrays.asList(7, 7, 7, 7), forwarded);
   }

   @Test
   public void zeroDurationFallsBackToVideoLength() {
      n host = host(20, 0.5);
      host.a(15, new MBridgeVideoView.a_2(5, 0));
      host.a(15, new MBridgeVideoView.a_2(10, 0));
      // A duration of 0 is expected to fall back to length 20. Progress 5 stays under 10, and
      // progress 10 reaches half, so only the second event is expected as 17, with a 10/20 report.
      assertEquals(Arrays.asList(15, 17), forwarded);
      assertTrue(out.toString().contains("report progress 10/20 "));
   }
}
