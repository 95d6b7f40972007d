// Stand-in for EasyAdapter's EasyAdapter (com.lxj.easyadapter, not served by Maven Central): a
// RecyclerView adapter that inflates one item layout per row and hands each row to c(holder, item,
// position), the bind method under the short name the app overrides.
package com.lxj.easyadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class EasyAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected final List<T> data;
    private final int layoutId;

    public EasyAdapter(List<T> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }

    protected abstract void c(ViewHolder holder, T item, int position);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        c(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
