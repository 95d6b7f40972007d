/*
 * Separate LoadSir callback class with the same layout_empty view as EmptyCallback.
 */
package com.welrovex.novelvideos.app.view.loadCallBack;

import com.kingja.loadsir.callback.Callback;
import com.welrovex.novelvideos.R;

/**
 * Description: 空布局
 *
 */
public final class EmptyCallback1 extends Callback {
    @Override
    public final int onCreateView() {
        return R.layout.layout_empty;
    }

}
