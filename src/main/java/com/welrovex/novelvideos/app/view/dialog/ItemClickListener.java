/*
 * Callback that receives the clicked parent view and its item text.
 */
package com.welrovex.novelvideos.app.view.dialog;

import android.view.View;

public interface ItemClickListener {

    void onItemClick(View parent, String text);
}
