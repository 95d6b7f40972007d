// Stand-in for the app's video player library (com.js.player), which can't be had here: the
// player's log, on only when VideoViewConfig.setLogEnabled(true).
package com.js.player.player.util;

import android.util.Log;

public final class L {

    private static final String TAG = "JsPlayer";
    private static boolean sDebug;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void e(String msg) {
        if (sDebug) {
            Log.e(TAG, msg);
        }
    }
}
