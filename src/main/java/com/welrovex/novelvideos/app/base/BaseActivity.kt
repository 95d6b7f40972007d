/*
 * Base activity that makes showToast a final no-op so no subclass can override it, and adds
 * nothing to onResume.
 */
package com.welrovex.novelvideos.app.base

import androidx.databinding.ViewDataBinding

import com.free.baselib.base.activity.BaseMvvmActivity
import com.free.baselib.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseMvvmActivity<VM, DB>() {

    final override fun showToast(message: String) {

    }

    override fun onResume() {
        super.onResume()

    }
}
