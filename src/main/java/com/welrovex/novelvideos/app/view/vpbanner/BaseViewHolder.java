/*
 * Gives one banner page's views by id, looking each up under the item view once and then answering
 * from a per-holder SparseArray.
 */
package com.welrovex.novelvideos.app.view.vpbanner;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one banner page; findView caches the views it has looked up.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            // A missing id stores null, which SparseArray treats as absent, so that id is searched
            // again on each call. The unchecked cast leaves a type mismatch to fail at the caller.
            views.put(id, view);
        }
        return (V) view;
    }
}
