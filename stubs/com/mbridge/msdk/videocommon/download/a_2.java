// Stand-in for the ad network SDK's class, used only by n.java: an empty download task.
package com.mbridge.msdk.videocommon.download;

public class a_2 {
}
