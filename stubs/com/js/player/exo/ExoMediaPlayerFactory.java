// Stand-in for the app's video player library (com.js.player), which can't be had here: makes the
// ExoPlayer-backed player.
package com.js.player.exo;

import android.content.Context;

import com.js.player.player.player.PlayerFactory;

public class ExoMediaPlayerFactory extends PlayerFactory<ExoMediaPlayer> {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }

    @Override
    public ExoMediaPlayer createPlayer(Context context) {
        return new ExoMediaPlayer(context);
    }
}
