/*
 * Login-update listener whose normalAction callback does nothing when it is invoked.
 */
package com.welrovex.novelvideos.ui.fragment.my;

import com.welrovex.novelvideos.data.manager.ConsDataManager;

public final class MyLoginUpdateListener implements ConsDataManager.LoginUpdateListener {
    @Override
    public final void normalAction() {
    }
}
