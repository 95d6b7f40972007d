/*
 * Empty BaseViewModel subclass declaring only a no-argument constructor.
 */
package com.welrovex.novelvideos.viewmodel;

import com.free.baselib.base.viewmodel.BaseViewModel;

public final class ShopViewModel extends BaseViewModel {
    public ShopViewModel() {
    }
}
