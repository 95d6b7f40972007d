/*
 * LoadSir error-state callback that displays layout_error1.
 */
package com.welrovex.novelvideos.app.view.loadCallBack;

import com.kingja.loadsir.callback.Callback;
import com.welrovex.novelvideos.R;

/**
 * Description: 错误布局
 *
 */
public final class ErrorCallback extends Callback {
    @Override
    public final int onCreateView() {
        return R.layout.layout_error1;
    }
}
