/*
 * A bare View that implements RefreshHeader but draws nothing and reacts to nothing: every
 * callback body is empty, onFinish returns 0 and horizontal drag is declined.
 */
package com.welrovex.novelvideos.app.view.refreshview.header;

import api.RefreshHeader;
import api.RefreshLayout;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import style.SpinnerStyle;

import com.welrovex.novelvideos.app.view.refreshview.constant.RefreshState;

import kernel.RefreshKernel;

public class WelroVexHeader extends View implements RefreshHeader {


    /**
     * This one-argument constructor is the only one, so the view can't be inflated from XML, which
     * needs a (Context, AttributeSet) constructor.
     */
    public WelroVexHeader(@NonNull Context context) {
        super(context);
    }

    /*   RefreshHeader 相关方法  start    */
    @NonNull
    @Override
    public View getView() {
        return null;
    }

    @Override
    public @NonNull SpinnerStyle getSpinnerStyle() {
        return null;
    }

    @Override
    public final void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public final int onFinish(@NonNull RefreshLayout layout, boolean success) {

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

    /**
     * No state is tracked here, so any order of refresh callbacks leaves this view unchanged.
     */
    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }

    @Override
    public final boolean isSupportHorizontalDrag() {
        return false;
    }
    /*   RefreshHeader 相关方法  end    */
}
