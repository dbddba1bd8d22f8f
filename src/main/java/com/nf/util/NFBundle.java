/*
 * Pools wrapper objects that each hold one Bundle. Create reuses the last recycled wrapper, whose
 * Bundle recycle has already emptied, so a reused instance starts with no keys.
 */
package com.nf.util;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Event parameters as a pooled Bundle: take one with Create, give it back with recycle, which
 * clears it.
 */
public class NFBundle {
    private static final List<NFBundle> mPool = new ArrayList<>();

    public final Bundle mBundle = new Bundle();

    public static NFBundle Create() {
        return mPool.isEmpty() ? new NFBundle() : mPool.remove(mPool.size() - 1);
    }

    public void putBundle(String key, String value) {
        mBundle.putString(key, value);
    }

    public void recycle() {
        mBundle.clear();
        mPool.add(this);
    }
}
