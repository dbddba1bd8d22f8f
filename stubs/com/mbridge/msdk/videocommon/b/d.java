// Stand-in for the ad network SDK's class, used only by n.java: an empty setting.
package com.mbridge.msdk.videocommon.b;

public class d {
}
