// Stand-in for the app's video player library (com.js.player), which can't be had here: makes the
// player each BaseVideoView plays with (set through VideoViewConfig).
package com.js.player.player.player;

import android.content.Context;

public abstract class PlayerFactory<P extends AbstractPlayer> {

    public abstract P createPlayer(Context context);
}
