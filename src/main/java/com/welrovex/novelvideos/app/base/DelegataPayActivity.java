/*
 * Abstract BaseActivity subclass whose final onDestroy only calls the parent, so subclasses cannot
 * override it.
 */
package com.welrovex.novelvideos.app.base;

import androidx.databinding.ViewDataBinding;

import com.free.baselib.base.viewmodel.BaseViewModel;

public abstract class DelegataPayActivity<VM extends BaseViewModel, DB extends ViewDataBinding> extends BaseActivity<VM, DB> {

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
