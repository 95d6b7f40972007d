/*
 * Bottom popup built from theater_layout_more. onCreate looks up its two text rows and gives each
 * one a MoreVideoClickListener that holds this dialog and the row index.
 */
package com.welrovex.novelvideos.app.view.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.welrovex.novelvideos.R;

public class MoreVideoDialog extends BottomPopupView {


    public TextView xingquView, jubaoView;

    public final Context context;

    public MoreVideoDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.theater_layout_more;
    }

    /**
     * Runs after the popup inflates the layout from getImplLayoutId, so both ids must exist there;
     * otherwise findViewById returns null and setOnClickListener throws.
     */
    @Override
    public final void onCreate() {
        xingquView = findViewById(R.id.xingqu_tv);
        jubaoView = findViewById(R.id.jubao_tv);
        xingquView.setOnClickListener(new MoreVideoClickListener(this, 0));
        jubaoView.setOnClickListener(new MoreVideoClickListener(this, 1));

    }

    public void setMoreClickListener(MoreClickListener moreClickListener) {
    }
}
