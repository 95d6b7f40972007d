/*
 * Consumes every long click on the view it is attached to, because returning true marks the event
 * handled.
 */
package com.welrovex.novelvideos.ui.fragment;

import android.os.Handler;
import android.view.View;

public final class MainFragmentLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        Handler handler = MainFragment01.handler;
        return true;
    }
}
