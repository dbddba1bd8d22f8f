/*
 * Stand-in for the Ohayoo game SDK (not served here), used by com.nf.ohayoo.
 */
package com.ss.union.game.sdk.core.applog;

public interface AppLogAbConfigGetListener {
    void onRemoteAbConfigGet(boolean changed, String abConfig);
}
