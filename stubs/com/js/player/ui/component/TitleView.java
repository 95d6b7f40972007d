// Stand-in for the app's video player library (com.js.player), which can't be had here: the
// control component with a back button and the title, shown with the controls in full screen.
package com.js.player.ui.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.js.player.player.controller.ControlWrapper;
import com.js.player.player.controller.IControlComponent;
import com.js.player.player.player.BaseVideoView;
import com.js.player.player.util.PlayerUtils;

public class TitleView extends FrameLayout implements IControlComponent {

    public ControlWrapper controlWrapper;
    private final LinearLayout mTitleContainer;
    private final TextView mTitle;
    private boolean mIsFullScreen;

    public TitleView(Context context) {
        super(context);
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setGravity(Gravity.CENTER_VERTICAL);
        mTitleContainer.setVisibility(GONE);
        ImageView back = new ImageView(context);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        back.setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null && controlWrapper.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                controlWrapper.stopFullScreen();
            }
        });
        mTitleContainer.addView(back);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitleContainer.addView(mTitle);
        addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setTitle(String title) {
        mTitle.setText(title);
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
        mTitleContainer.setVisibility(isVisible && mIsFullScreen ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == BaseVideoView.STATE_IDLE || playState == BaseVideoView.STATE_ERROR
                || playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
            mTitleContainer.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        mIsFullScreen = playerState == BaseVideoView.PLAYER_FULL_SCREEN;
        if (!mIsFullScreen) mTitleContainer.setVisibility(GONE);
        else if (controlWrapper != null && controlWrapper.isShowing()) mTitleContainer.setVisibility(VISIBLE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
