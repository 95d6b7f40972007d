/*
 * Provides a control component with the same layout as VodControlView but no playback behaviour:
 * the bottom bar is inflated and kept hidden, player state, progress and seek-bar callbacks are
 * ignored, and attach does not keep the wrapper. Only control visibility, including the inverse of
 * the lock state, is passed on to visibilityListener, which must be a PlayerCallbacks.
 */
package com.welrovex.novelvideos.app.view.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.js.player.R;
import com.js.player.player.controller.ControlWrapper;
import com.js.player.player.controller.IControlComponent;

import com.welrovex.novelvideos.ui.fragment.play.PlayerCallbacks;

import callback.ControlVisibilityListener;

public class VodControlView1 extends FrameLayout implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public ControlVisibilityListener visibilityListener;

    public VodControlView1(Context context) {
        // Inflates nothing, so a view built this way has no children.
        super(context);
    }

    public VodControlView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(VISIBLE);
        // The view itself is visible while its inflated bottom bar is hidden, so none of the bar's
        // controls appear.
        LayoutInflater.from(getContext()).inflate(this.getLayoutId(), this, true);
        View bottomContainer = this.findViewById(R.id.bottom_container);
        bottomContainer.setVisibility(GONE);
    }

    public VodControlView1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(this.getLayoutId(), this, true);
        View bottomContainer = this.findViewById(R.id.bottom_container);
        bottomContainer.setVisibility(GONE);
    }

    @Override
    public final void attach(@NonNull ControlWrapper controlWrapper) {
    }

    @Override
    public View getView() {
        return this;
    }

    public int getLayoutId() {
        return R.layout.dkplayer_layout_vod_control_view;
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {
        // Locking reports the controls as hidden and unlocking as shown; no animation is passed.
        onVisibilityChanged(!isLocked, null);
    }

    @Override
    public final void onPlayStateChanged(int playState) {
    }

    @Override
    public final void onPlayerStateChanged(int playerState) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation anim) {
        // A listener that isn't a PlayerCallbacks makes this cast throw ClassCastException; with
        // none set, visibility changes are dropped.
        if (visibilityListener != null)
            ((PlayerCallbacks) visibilityListener).setControlsVisible(isVisible);
    }

    @Override
    public final void setProgress(int duration, int position) {
    }
}
