/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.
 */
package com.ss.union.game.sdk.core.init.callback;

public interface LGSdkInitCallback {
    void onInitSuccess(String deviceID, String installID, String ssID, String uuID);

    void onInitFailed(int code, String msg);
}
