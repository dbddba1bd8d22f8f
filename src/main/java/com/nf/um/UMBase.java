/*
 * Static slot for an analytics delegate, with the calls it must implement: device id, player
 * level, bonus, purchase, and level start, finish and fail. getDelegate returns null until
 * setDelegate runs.
 */
package com.nf.um;

/**
 * Delegate of an analytics module; none is registered in this flavor.
 */
public abstract class UMBase {
    private static UMBase mDelegate;

    public void setDelegate(UMBase delegate) {
        mDelegate = delegate;
    }

    public static UMBase getDelegate() {
        return mDelegate;
    }

    public abstract String getUTDID();

    public abstract void setMUPlayerLevel(int level);

    public abstract void bonus(int price, int coinType);

    public abstract void buy(String item, int number, float price);

    public abstract void startLevel(String level);

    public abstract void finishLevel(String level);

    public abstract void failLevel(String level);
}
