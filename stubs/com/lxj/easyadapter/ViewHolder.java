// Stand-in for EasyAdapter's ViewHolder (com.lxj.easyadapter, not served by Maven Central): finds the
// views of a row by id (kept once found) and sets texts.
package com.lxj.easyadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    /** The view with this id, or null when the row has none. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getViewOrNull(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) views.put(id, view);
        }
        return (T) view;
    }

    /** The view with this id, which the row must have. */
    public <T extends View> T getView(int id) {
        T view = getViewOrNull(id);
        if (view == null) throw new IllegalArgumentException("No view with id " + id + " in the row");
        return view;
    }

    public ViewHolder setText(int id, CharSequence text) {
        TextView view = getView(id);
        view.setText(text);
        return this;
    }
}
