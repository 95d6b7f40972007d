// Stand-in for the app's video player library (com.js.player), which can't be had here: holds the
// app-wide VideoViewConfig.
package com.js.player.player.player;

import com.js.player.player.util.L;

public class VideoViewManager {

    private static VideoViewConfig sConfig;

    public static void setConfig(VideoViewConfig config) {
        sConfig = config;
        L.setDebug(config != null && config.mIsEnableLog);
    }

    /** The config set by the app, or the defaults when none was set. */
    public static VideoViewConfig getConfig() {
        if (sConfig == null) {
            sConfig = VideoViewConfig.newBuilder().build();
        }
        return sConfig;
    }
}
