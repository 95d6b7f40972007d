/*
 * LoadSir state callback that displays layout_empty.
 */
package com.welrovex.novelvideos.app.view.loadCallBack;

import com.kingja.loadsir.callback.Callback;
import com.welrovex.novelvideos.R;

/**
 * Description: 空布局
 *
 */
public final class EmptyCallback extends Callback {
    @Override
    public final int onCreateView() {
        return R.layout.layout_empty;
    }
}
