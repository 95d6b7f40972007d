/*
 * Hides or shows the player fragment's VIP layout when ConsDataManager signals. Showing also
 * tracks a gift-show event while the stored flag is unset, then refreshes the gift icon.
 */
package com.welrovex.novelvideos.ui.fragment.play;

import android.content.SharedPreferences;
import android.view.View;

import com.welrovex.novelvideos.app.util.common.DynamicHolder;
import com.welrovex.novelvideos.app.util.common.EventTracker;
import com.welrovex.novelvideos.data.manager.ConsDataManager;

public final class PlayerShowListener implements ConsDataManager.ShowListener {
    public final PlayerFragment playerFragment;

    public PlayerShowListener(PlayerFragment playerFragment) {
        this.playerFragment = playerFragment;
    }

    @Override
    public final void showGoneListener() {
        PlayerFragment fragment = this.playerFragment;
        View view = fragment.getVipLayout();
        if (view != null) {
            // 8 is View.GONE, so the layout also stops taking space; a null layout is skipped.
            view.setVisibility(8);
        }
    }

    @Override
    public final void showVisListener() {
        // Once the flag is saved as true in the primary SharedPreferences, later calls skip the
        // event, because nothing here resets it.
        if (!((SharedPreferences) DynamicHolder.getInstance().primary).getBoolean("hasReportOnceToady", false)) {
            EventTracker.trackEvent("a_PlayPage_Gift_Show", "mb5wbx");
            DynamicHolder.getInstance().saveBoolean("hasReportOnceToady", true);
        }
        PlayerFragment fragment = this.playerFragment;
        View view = fragment.getVipLayout();
        if (view != null) {
            view.setVisibility(0);
        }
        // The layout is fetched again and may be null here, since only the visibility step checks
        // for null.
        fragment.updateGiftIcon(fragment.getVipLayout());
    }
}
