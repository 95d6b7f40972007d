// Stand-in for the app's video player library (com.js.player), which can't be had here: the
// control component shown when playing failed, with a retry button that goes on from where it
// stopped.
package com.js.player.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.js.player.player.controller.ControlWrapper;
import com.js.player.player.controller.IControlComponent;
import com.js.player.player.player.BaseVideoView;

public class ErrorView extends LinearLayout implements IControlComponent {

    public ControlWrapper controlWrapper;

    public ErrorView(Context context) {
        super(context);
        setVisibility(GONE);
        setClickable(true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.BLACK);
        TextView message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setText("Playback failed");
        addView(message);
        TextView retry = new TextView(context);
        retry.setTextColor(Color.WHITE);
        retry.setText("Retry");
        retry.setOnClickListener(v -> controlWrapper.replay(false));
        addView(retry);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == BaseVideoView.STATE_ERROR ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
