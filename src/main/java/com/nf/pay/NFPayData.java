/*
 * Plain mutable payment record; all three fields start at 0.
 */
package com.nf.pay;

/**
 * One payment for the game: pay id, pay type and its status.
 */
public class NFPayData {
    public int mPayId;
    public int mPayType;
    public int mStatus;
}
