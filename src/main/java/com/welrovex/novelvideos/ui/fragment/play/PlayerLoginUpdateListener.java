/*
 * On a login update, refreshes the player fragment's VIP data and then replays the episode at
 * EpisodeManager's current index.
 */
package com.welrovex.novelvideos.ui.fragment.play;

import android.util.Log;

import app.playsession.EpisodeManager;

import com.welrovex.novelvideos.data.manager.ConsDataManager;

public final class PlayerLoginUpdateListener implements ConsDataManager.LoginUpdateListener {
    public final PlayerFragment playerFragment;

    public PlayerLoginUpdateListener(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override
    public final void normalAction() {
        Log.e("loginUpgrade", "normalAction");
        PlayerFragment fragment = this.playerFragment;
        fragment.initVipData();
        // The index is read at call time, so the replay targets whichever episode is current once
        // initVipData has returned.
        fragment.playEpisode(EpisodeManager.getInstance().currentIndex, true);
    }
}
