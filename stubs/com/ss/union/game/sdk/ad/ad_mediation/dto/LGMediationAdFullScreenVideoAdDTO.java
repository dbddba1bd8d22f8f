/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.ad.
 */
package com.ss.union.game.sdk.ad.ad_mediation.dto;

public class LGMediationAdFullScreenVideoAdDTO extends LGMediationAdBaseConfigAdDTO {
    public String userID;
    public int videoPlayOrientation;
}
