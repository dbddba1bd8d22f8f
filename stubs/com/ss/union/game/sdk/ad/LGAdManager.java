/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.ad.
 */
package com.ss.union.game.sdk.ad;

import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;

public class LGAdManager {
    private static final LGMediationAdService sMediationAdService = new LGMediationAdService();

    public static LGMediationAdService getMediationAdService() {
        return sMediationAdService;
    }
}
