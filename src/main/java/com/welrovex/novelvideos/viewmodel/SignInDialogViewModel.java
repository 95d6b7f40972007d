/*
 * Extends BaseViewModel; its constructor creates a single MutableLiveData, and the class declares
 * nothing else.
 */
package com.welrovex.novelvideos.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.free.baselib.base.viewmodel.BaseViewModel;

public final class SignInDialogViewModel extends BaseViewModel {
    public SignInDialogViewModel() {
        new MutableLiveData();
    }
}
