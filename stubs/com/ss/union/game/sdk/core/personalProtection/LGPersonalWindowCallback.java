/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.
 */
package com.ss.union.game.sdk.core.personalProtection;

public interface LGPersonalWindowCallback {
    void onShow();

    void onClose();
}
