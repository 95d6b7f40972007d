/*
 * Separate LoadSir callback class that shows the same layout_error1 view as ErrorCallback.
 */
package com.welrovex.novelvideos.app.view.loadCallBack;

import com.kingja.loadsir.callback.Callback;
import com.welrovex.novelvideos.R;

/**
 * Description: 错误布局
 *
 */
public final class ErrorCallback2 extends Callback {
    @Override
    public final int onCreateView() {
        return R.layout.layout_error1;
    }
}
