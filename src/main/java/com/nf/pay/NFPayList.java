/*
 * Holder whose public list starts as an empty ArrayList ready for additions.
 */
package com.nf.pay;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of payments sent to the game.
 */
public class NFPayList {
    public List<NFPayData> mPayList = new ArrayList<>();
}
