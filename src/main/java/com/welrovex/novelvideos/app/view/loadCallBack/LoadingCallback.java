/*
 * LoadSir loading-state callback that displays layout_loading; its attach and view-create hooks
 * only call through to Callback.
 */
package com.welrovex.novelvideos.app.view.loadCallBack;

import android.content.Context;
import android.view.View;

import com.kingja.loadsir.callback.Callback;
import com.welrovex.novelvideos.R;

/**
 * Description: 加载布局
 *
 */
public final class LoadingCallback extends Callback {
    @Override
    public final void onAttach(Context context, View view) {
        super.onAttach(context, view);
    }

    @Override
    public final int onCreateView() {
        return R.layout.layout_loading;
    }

    /**
     * Returning true tells LoadSir the tap is handled, so a tap on the loading layout does not
     * reach the reload listener.
     */
    @Override
    public final boolean onReloadEvent(Context context, View view) {
        return true;
    }

    @Override
    public final void onViewCreate(Context context, View view) {
        super.onViewCreate(context, view);
    }
}
