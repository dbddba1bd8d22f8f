/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.
 * The reward given for a real-name check; it carries nothing here.
 */
package com.ss.union.game.sdk.core.realName.entity;

public class LGRealNameRewardInfo {
}
