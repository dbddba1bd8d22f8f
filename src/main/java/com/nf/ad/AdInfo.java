/*
 * Mutable ad event record drawn from a static free list. Create pops the most recently recycled
 * instance or allocates a new one. Recycle zeroes type and status and nulls the placement before
 * pushing the instance back.
 */
package com.nf.ad;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad event for the game: ad type, status and placement. Instances are pooled: take one with
 * Create and hand it back with Recycle once it has been sent.
 */
public class AdInfo {
    private static final List<AdInfo> mPool = new ArrayList<>();

    public int mType;
    public int mStatus;
    public String mPlaceId;

    public static AdInfo Create() {
        return mPool.isEmpty() ? new AdInfo() : mPool.remove(mPool.size() - 1);
    }

    public static void Recycle(AdInfo info) {
        info.mType = 0;
        info.mStatus = 0;
        info.mPlaceId = null;
        mPool.add(info);
    }
}
