/*
 * Extends BaseViewModel; the constructor creates one EventLiveData and three MutableLiveData
 * objects, and the class declares no fields or methods.
 */
package com.welrovex.novelvideos.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.free.baselib.base.viewmodel.BaseViewModel;
import com.free.baselib.callback.livedata.event.EventLiveData;

public final class MainFragmentViewModel extends BaseViewModel {
    public MainFragmentViewModel() {
        new EventLiveData();
        new MutableLiveData();
        new MutableLiveData();
        new MutableLiveData();
    }
}
