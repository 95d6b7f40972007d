/*
 * Extends BaseViewModel; its constructor only creates an ArrayList, and no other members exist.
 */
package com.welrovex.novelvideos.viewmodel;

import com.free.baselib.base.viewmodel.BaseViewModel;

import java.util.ArrayList;

public final class HomeViewModel1 extends BaseViewModel {
    public HomeViewModel1() {
        new ArrayList();
    }
}
