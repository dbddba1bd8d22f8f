/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.
 */
package com.ss.union.game.sdk.core;

import com.ss.union.game.sdk.core.personalProtection.LGPersonalProtectionService;
import com.ss.union.game.sdk.core.realName.LGRealNameManager;

public class LGSDKDevKit {
    private static final LGRealNameManager sRealNameManager = new LGRealNameManager();
    private static final LGPersonalProtectionService sPersonalProtectionService = new LGPersonalProtectionService();

    public static LGRealNameManager getRealNameManager() {
        return sRealNameManager;
    }

    public static LGPersonalProtectionService getPersonalProtectionService() {
        return sPersonalProtectionService;
    }

    /**
     * The game's age-appropriateness tip.
     */
    public static String fetchAgeLimitTips() {
        return "本游戏适合8岁以上的玩家进入";
    }
}
