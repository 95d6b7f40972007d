/*
 * Click handler tied to one MoreVideoDialog and a row index. MoreVideoDialog.onCreate attaches
 * index 0 to xingquView and index 1 to jubaoView, and onClick branches on that index.
 */
package com.welrovex.novelvideos.app.view.dialog;

import android.view.View;

public final class MoreVideoClickListener implements View.OnClickListener {

    public final MoreVideoDialog dialog;
    public final int index;

    public MoreVideoClickListener(MoreVideoDialog moreVideoDialog, int index) {
        this.index = index;
        dialog = moreVideoDialog;
    }



    @Override
    public void onClick(View p0) {
        // the dialog keeps no click listener, so both actions fail
        switch (index) {

            case 0:
                dialog.getClass();
                throw null;
            default:
                dialog.getClass();
                throw null;
        }
    }
}
