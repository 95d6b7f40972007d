/*
 * Abstract layer over DelegatePayFragment that passes the view-model and binding type parameters
 * through unchanged and declares no other members.
 */
package com.welrovex.novelvideos.ui.fragment.my;

import androidx.databinding.ViewDataBinding;

import com.free.baselib.base.viewmodel.BaseViewModel;
import com.welrovex.novelvideos.app.base.DelegatePayFragment;

public abstract class BaseLandSpaceFragment<VM extends BaseViewModel, DB extends ViewDataBinding> extends DelegatePayFragment<VM, DB> {
    public BaseLandSpaceFragment() {
    }
}
