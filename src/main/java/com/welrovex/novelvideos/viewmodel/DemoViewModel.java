/*
 * Empty BaseViewModel subclass with only a no-argument constructor.
 */
package com.welrovex.novelvideos.viewmodel;

import com.free.baselib.base.viewmodel.BaseViewModel;

public final class DemoViewModel extends BaseViewModel {
    public DemoViewModel() {
    }
}
