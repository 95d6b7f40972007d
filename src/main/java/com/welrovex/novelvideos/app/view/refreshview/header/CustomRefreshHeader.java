/*
 * Pull-down header view that inflates widget_custom_refresh_header1 into itself and drives one
 * ImageView from refresh-state changes. Ordinal 1 shows a still frame, ordinal 11 starts the
 * load_list frame animation, and onFinish stops that animation if it is still running. Every other
 * RefreshHeader callback is empty, so drag progress, release and colors have no visible effect.
 */
package com.welrovex.novelvideos.app.view.refreshview.header;

import api.RefreshHeader;
import api.RefreshLayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import style.SpinnerStyle;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.refreshview.constant.RefreshState;

import kernel.RefreshKernel;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    // 加载动画
    public AnimationDrawable loadingAnimation;
    /**
     * Looked up once from the inflated layout; if iv_refresh_header is missing there, findViewById
     * gives null and the later setImageResource calls throw NullPointerException.
     */
    public final ImageView imageView;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the root attaches the layout's children to this LinearLayout, so
        // the returned view is this header itself.
        View view = View.inflate(context, R.layout.widget_custom_refresh_header1, this);
        imageView = view.findViewById(R.id.iv_refresh_header);
    }

    /*   RefreshHeader 相关方法  start    */
    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate is returned whatever the layout params say.
        return SpinnerStyle.Translate;
    }

    @Override
    public final void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public final int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Null until ordinal 11 has been seen, in which case finishing does nothing; 0 is returned
        // in every case.
        if (loadingAnimation != null && loadingAnimation.isRunning()) {
            loadingAnimation.stop();
        }
        return 0;
    }

    @Override
    public final void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public final void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public final void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // RefreshState ordinals
        switch (newState.ordinal()) {
            // Other ordinals leave the image unchanged, so a started animation keeps running until
            // onFinish stops it or ordinal 1 replaces the drawable.
            case 1:
                imageView.setImageResource(R.mipmap.load_10);
                break;
            case 11:
                imageView.setImageResource(R.drawable.load_list);
                // The cast requires load_list to be an AnimationDrawable; the field is overwritten
                // each time, so onFinish stops the animation started last.
                loadingAnimation = (AnimationDrawable) imageView.getDrawable();
                loadingAnimation.start();
                break;
        }
    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        // Horizontal drag is declined in every case.
        return false;
    }
    /*   RefreshHeader 相关方法  end    */
}
