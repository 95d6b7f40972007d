/*
 * Keeps its own copy of the items, binds each page through the subclass's layout and convert
 * method, and maps every adapter position back to a list index with a modulo. Looping needs both
 * the banner's setting and at least two items. The banner reads getItemCount, getRealPosition and
 * isLooping to place the pager and the indicator.
 */
package com.welrovex.novelvideos.app.view.vpbanner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the banner's pages. With looping on and more than one item, it reports
 * LOOP_FACTOR times the item count and maps each adapter position back onto the list, so the
 * pager can keep moving forward.
 */
public abstract class BaseBannerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The middle of this range, size × 250, is where BannerViewPager starts a looping list.
     */
    static final int LOOP_FACTOR = 500;

    private final List<Object> data = new ArrayList<>();
    private boolean canLoop = true;
    private BannerViewPager.OnPageClickListener pageClickListener;

    public abstract int getItemLayoutId();

    public abstract void convert(BaseViewHolder holder, Object item, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int realPosition = getRealPosition(position);
        convert(holder, data.get(realPosition), realPosition);
        // The listener field is read when the page is tapped, so a listener changed after binding
        // is still used. The position reported is the list index.
        holder.itemView.setOnClickListener(v -> {
            if (pageClickListener != null) {
                pageClickListener.onPageClick(v, realPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return isLooping() ? data.size() * LOOP_FACTOR : data.size();
    }

    public int getListSize() {
        return data.size();
    }

    public List<Object> getData() {
        return data;
    }

    public int getRealPosition(int position) {
        // Empty data maps every position to 0. For example, with 4 items, position 1003 gives 3.
        return data.isEmpty() ? 0 : position % data.size();
    }

    boolean isLooping() {
        // A single item never loops, so its count stays 1 and auto play does nothing.
        return canLoop && data.size() > 1;
    }

    void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    void setPageClickListener(BannerViewPager.OnPageClickListener listener) {
        this.pageClickListener = listener;
    }

    void setData(List<?> list) {
        data.clear();
        // Items are copied into this adapter's own list. Null leaves the list empty, and every
        // page is rebound afterwards.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }
}
