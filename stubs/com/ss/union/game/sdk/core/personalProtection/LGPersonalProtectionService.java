/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.
 * The privacy settings window has no UI here: opening it reports shown, then closed.
 */
package com.ss.union.game.sdk.core.personalProtection;

public class LGPersonalProtectionService {
    public void openPersonalPrivacySettingWindow(LGPersonalWindowCallback callback) {
        callback.onShow();
        callback.onClose();
    }
}
