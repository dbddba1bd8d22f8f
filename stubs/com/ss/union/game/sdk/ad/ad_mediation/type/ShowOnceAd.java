/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.ad.
 * What its full-screen ad types share here: an ad is ready until shown or destroyed.
 */
package com.ss.union.game.sdk.ad.ad_mediation.type;

abstract class ShowOnceAd {
    private boolean mReady = true;

    public boolean isReady() {
        return mReady;
    }

    public void destroy() {
        mReady = false;
    }

    /**
     * True for a ready ad, which the show then uses up.
     */
    boolean startShow() {
        boolean ready = mReady;
        mReady = false;
        return ready;
    }
}
