/*
 * Extends BaseViewModel; the constructor creates six MutableLiveData objects, and the class
 * declares no fields or methods.
 */
package com.welrovex.novelvideos.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.free.baselib.base.viewmodel.BaseViewModel;

public final class GiftTabViewModel extends BaseViewModel {
    public GiftTabViewModel() {
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
    }
}
