/*
 * Login update listener whose normalAction does nothing, for places where a listener is required.
 */
package com.welrovex.novelvideos.app.view.dialog;

import com.welrovex.novelvideos.data.manager.ConsDataManager;

public final class EmptyLoginUpdateListener implements ConsDataManager.LoginUpdateListener {
    @Override
    public void normalAction() {
    }
}
