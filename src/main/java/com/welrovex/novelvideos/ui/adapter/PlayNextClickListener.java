/*
 * Click handler that flips one of a TikTokViewHolder's two toggle icons between a checked and an
 * unchecked image. The view's tag string holds the current state, so each click reads it to decide
 * which way to switch.
 */
package com.welrovex.novelvideos.ui.adapter;

import android.view.View;

import com.welrovex.novelvideos.R;

public final class PlayNextClickListener implements View.OnClickListener {
    public final int mode;
    public final TikTokViewHolder holder;

    public PlayNextClickListener(TikTokViewHolder holder, int mode) {
        this.mode  = mode;
        this.holder = holder;
    }

    // Mode 0 toggles the play-next icon, any other mode toggles the auto-next-episode icon
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // The tag must be set before any click, as Tiktok2Adapter does on every bind; it
                // starts as play_next_checked, so the first click shows the unchecked image.
                if (holder.playNextIcon.getTag().equals("play_next_checked")) {
                    holder.playNextIcon.setTag("play_next_uncheck");
                    holder.playNextIcon.setImageResource(R.mipmap.play_next_uncheck);
                } else {
                    holder.playNextIcon.setTag("play_next_checked");
                    holder.playNextIcon.setImageResource(R.mipmap.play_next_checked);
                }
                break;
            // Every mode other than 0, including the 1 the adapter passes, toggles nextEpIcon.
            default:
                if (holder.nextEpIcon.getTag().equals("play_next_checked")) {
                    holder.nextEpIcon.setTag("play_next_uncheck");
                    holder.nextEpIcon.setImageResource(R.mipmap.play_next_uncheck);
                } else {
                    holder.nextEpIcon.setTag("play_next_checked");
                    holder.nextEpIcon.setImageResource(R.mipmap.play_next_checked);
                }
        }
    }
}
