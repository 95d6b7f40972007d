// Stand-in for the app's video player library (com.js.player), which can't be had here: the
// app-wide player settings given to VideoViewManager.setConfig.
package com.js.player.player.player;

import com.js.player.exo.ExoMediaPlayerFactory;

public class VideoViewConfig {

    public final boolean mIsEnableLog;
    public final PlayerFactory<?> mPlayerFactory;
    public final int mScreenScaleType;
    public final boolean mAdaptCutout;

    private VideoViewConfig(Builder builder) {
        mIsEnableLog = builder.mIsEnableLog;
        mPlayerFactory = builder.mPlayerFactory != null ? builder.mPlayerFactory : ExoMediaPlayerFactory.create();
        mScreenScaleType = builder.mScreenScaleType;
        mAdaptCutout = builder.mAdaptCutout;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private boolean mIsEnableLog;
        private PlayerFactory<?> mPlayerFactory;
        private int mScreenScaleType;
        private boolean mAdaptCutout = true;

        public Builder setLogEnabled(boolean enabled) {
            mIsEnableLog = enabled;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory<?> playerFactory) {
            mPlayerFactory = playerFactory;
            return this;
        }

        public Builder setScreenScaleType(int screenScaleType) {
            mScreenScaleType = screenScaleType;
            return this;
        }

        public Builder setAdaptCutout(boolean adaptCutout) {
            mAdaptCutout = adaptCutout;
            return this;
        }

        public VideoViewConfig build() {
            return new VideoViewConfig(this);
        }
    }
}
