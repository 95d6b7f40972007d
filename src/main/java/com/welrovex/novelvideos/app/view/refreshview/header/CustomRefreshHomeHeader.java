/*
 * Pull-down header for a home screen that inflates widget_custom_refresh_header and sizes its
 * clt_all container so that it also clears the status bar. It then drives one ImageView from
 * refresh-state changes: ordinal 1 shows a still frame, ordinal 11 starts the load_list frame
 * animation, and onFinish stops that animation if it is running. The remaining RefreshHeader
 * callbacks are empty, so drag progress, release and colors change nothing.
 */
package com.welrovex.novelvideos.app.view.refreshview.header;

import api.RefreshHeader;
import api.RefreshLayout;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import style.SpinnerStyle;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.App;
import com.welrovex.novelvideos.app.network.NetworkConfig;
import com.welrovex.novelvideos.app.view.refreshview.constant.RefreshState;

import com.welrovex.novelvideos.app.util.ViewExt;

import kernel.RefreshKernel;

public class CustomRefreshHomeHeader extends LinearLayout implements RefreshHeader {

    // 加载动画
    public AnimationDrawable loadingAnimation;
    public final ImageView imageView;

    public CustomRefreshHomeHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHomeHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHomeHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = View.inflate(context, R.layout.widget_custom_refresh_header, this);
        // 70dp plus the status bar height
        ConstraintLayout clt_all = view.findViewById(R.id.clt_all);
        // The application context is passed instead of the constructor's context, so the
        // conversion uses App.appContext's display metrics.
        int realHeight = ViewExt.dp2px(App.appContext, 70.0);
        // Worked example: if dp2px returns 210 and statusBarHeight is 72, the container is 282 px
        // tall. The status bar value is read only here, so changing it later doesn't resize an
        // existing header.
        int distance = realHeight + NetworkConfig.statusBarHeight;
        // Unqualified LayoutParams resolves to LinearLayout.LayoutParams, the member type this
        // class inherits; this height replaces whatever the layout file set.
        clt_all.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, distance));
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
            // Other ordinals leave the image unchanged, so a started animation runs until onFinish
            // stops it or ordinal 1 replaces the drawable.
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
