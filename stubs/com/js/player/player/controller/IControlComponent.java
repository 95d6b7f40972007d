// Stand-in for the app's video player library (com.js.player), which can't be had here: a piece of
// a controller's UI that follows the player's states.
package com.js.player.player.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    View getView();

    /** The controller was shown (true) or hidden. */
    void onVisibilityChanged(boolean isVisible, Animation anim);

    /** One of BaseVideoView.STATE_*. */
    void onPlayStateChanged(int playState);

    /** One of BaseVideoView.PLAYER_*. */
    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
