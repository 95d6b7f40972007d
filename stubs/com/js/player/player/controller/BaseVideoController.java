// Stand-in for the app's video player library (com.js.player), which can't be had here: the layer
// over the picture that holds the control components, passes them the player's states and
// progress, shows and hides them, and turns the player to full screen with the device.
package com.js.player.player.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.js.player.player.player.BaseVideoView;
import com.js.player.player.player.VideoViewManager;
import com.js.player.player.util.PlayerUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class BaseVideoController extends FrameLayout implements OrientationHelper.OnOrientationChangeListener {

    /** How long the controls stay up without a touch, in ms. */
    protected static final int DEFAULT_TIMEOUT = 4000;

    protected ControlWrapper mControlWrapper;
    protected BaseVideoView mPlayer;
    /** Each component with whether it lives outside this view (true) or was added to it. */
    protected final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();
    protected final OrientationHelper mOrientationHelper;
    protected boolean mShowing;
    protected boolean mEnableOrientation;
    protected boolean mIsStartProgress;
    protected Boolean mHasCutout;
    protected int mCutoutHeight;

    protected final Runnable mFadeOut = this::hide;

    protected final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int position = setProgress();
            if (mPlayer != null && mPlayer.isPlaying()) {
                postDelayed(this, (long) ((1000 - position % 1000) / mPlayer.getSpeed()));
            } else {
                mIsStartProgress = false;
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mOrientationHelper = new OrientationHelper(getContext().getApplicationContext(), this);
    }

    public void setMediaPlayer(BaseVideoView player) {
        mPlayer = player;
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : mControlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public ControlWrapper getmControlWrapper() {
        return mControlWrapper;
    }

    public OrientationHelper getmOrientationHelper() {
        return mOrientationHelper;
    }

    public void addControlComponent(IControlComponent... components) {
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    /** @param isDissociate true for a component whose view stays where it is (not added to the controller) */
    public void addControlComponent(IControlComponent component, boolean isDissociate) {
        mControlComponents.put(component, isDissociate);
        if (mControlWrapper != null) component.attach(mControlWrapper);
        View view = component.getView();
        if (view != null && !isDissociate) addView(view, 0);
    }

    /** Whether the player turns to full screen when the device is turned. */
    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
        if (enableOrientation && isAttachedToWindow()) {
            mOrientationHelper.enable();
        } else {
            mOrientationHelper.disable();
        }
    }

    public boolean isShowing() {
        return mShowing;
    }

    public void show() {
        if (mShowing) return;
        mShowing = true;
        handleVisibilityChanged(true, showAnimation());
        startFadeOut();
    }

    public void hide() {
        if (!mShowing) return;
        stopFadeOut();
        mShowing = false;
        handleVisibilityChanged(false, hideAnimation());
    }

    protected void toggleShowState() {
        if (mShowing) hide(); else show();
    }

    private static Animation showAnimation() {
        Animation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        return animation;
    }

    private static Animation hideAnimation() {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(300);
        return animation;
    }

    protected void handleVisibilityChanged(boolean isVisible, Animation anim) {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onVisibilityChanged(isVisible, anim);
        }
    }

    public void startFadeOut() {
        stopFadeOut();
        postDelayed(mFadeOut, DEFAULT_TIMEOUT);
    }

    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    public void startProgress() {
        if (mIsStartProgress) return;
        mIsStartProgress = true;
        post(mShowProgress);
    }

    public void stopProgress() {
        if (!mIsStartProgress) return;
        removeCallbacks(mShowProgress);
        mIsStartProgress = false;
    }

    /** Passes the player's duration and position to the components; returns the position. */
    protected int setProgress() {
        int position = (int) mPlayer.getCurrentPosition();
        int duration = (int) mPlayer.getDuration();
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.setProgress(duration, position);
        }
        return position;
    }

    /** Whether the screen has a cutout the controls must keep clear of (only when the config adapts to cutouts). */
    public boolean hasCutout() {
        if (mHasCutout == null) checkCutout();
        return mHasCutout;
    }

    public int getCutoutHeight() {
        if (mHasCutout == null) checkCutout();
        return mCutoutHeight;
    }

    private void checkCutout() {
        mHasCutout = false;
        mCutoutHeight = 0;
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (!VideoViewManager.getConfig().mAdaptCutout || activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        if (cutout != null) {
            mHasCutout = true;
            mCutoutHeight = Math.max(cutout.getSafeInsetTop(), Math.max(cutout.getSafeInsetLeft(), cutout.getSafeInsetRight()));
        }
    }

    /** Called by the player view with each play state. */
    public void setPlayState(int playState) {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onPlayStateChanged(playState);
        }
        switch (playState) {
            case BaseVideoView.STATE_IDLE:
            case BaseVideoView.STATE_PLAYBACK_COMPLETED:
            case BaseVideoView.STATE_ERROR:
                stopProgress();
                hide();
                break;
        }
    }

    /** Called by the player view with each player state. */
    public void setPlayerState(int playerState) {
        for (IControlComponent component : new ArrayList<>(mControlComponents.keySet())) {
            component.onPlayerStateChanged(playerState);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mEnableOrientation) mOrientationHelper.enable();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mOrientationHelper.disable();
    }

    /** Portrait (around 0 degrees) leaves full screen; either landscape enters it. */
    @Override
    public void onOrientationChanged(int orientation) {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || activity.isFinishing() || mControlWrapper == null
                || orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        int requested = activity.getRequestedOrientation();
        if (orientation >= 340 || orientation <= 20) {
            if (requested != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && mControlWrapper.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mControlWrapper.stopFullScreen();
            }
        } else if (orientation >= 260 && orientation <= 280) {
            if (requested != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mControlWrapper.startFullScreen();
            }
        } else if (orientation >= 70 && orientation <= 90) {
            if (requested != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                mControlWrapper.startFullScreen();
            }
        }
    }
}
