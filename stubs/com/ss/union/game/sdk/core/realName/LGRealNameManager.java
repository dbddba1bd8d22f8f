/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.
 * There is no real-name server here, so a device check answers "not verified". The global
 * callbacks are kept in public fields: the SDK's own screens would answer them, and here a test
 * (or the host) can.
 */
package com.ss.union.game.sdk.core.realName;

import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

public class LGRealNameManager {
    public static final int ERROR_NOT_VERIFIED = -1;

    public LGAntiAddictionGlobalCallback mAntiAddictionGlobalCallback;
    public LGRealNameCallback mGlobalRealNameAuthCallback;

    public void setAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback) {
        mAntiAddictionGlobalCallback = callback;
    }

    public void setGlobalRealNameAuthCallback(LGRealNameCallback callback) {
        mGlobalRealNameAuthCallback = callback;
    }

    public void checkDeviceRealName(LGRealNameCallback callback) {
        callback.onFail(ERROR_NOT_VERIFIED, "device not verified: no real-name server");
    }
}
