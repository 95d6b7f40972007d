/*
 * Shows a list of items as swipeable pages that appear endless. With two or more items, the
 * adapter reports 500 times as many pages and maps each page back to an item by its index modulo
 * the list size. Auto play is one Runnable posted on the view itself and re-posted after each
 * turn; every scheduling path cancels the pending post first, and detaching cancels it.
 * setBannerData and initViewPager rebuild the pager from the copied list, so a changed list needs
 * one of these calls.
 */
package com.welrovex.novelvideos.app.view.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.banner.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of the subscription page: a ViewPager over the given items, each page inflated from the
 * given layout and filled by the image loader. With more than one item it loops and, while auto
 * play is on, moves one page every AutoPlayTime milliseconds.
 */
public class XBanner extends FrameLayout {

    /** Fills one page's view from its item. */
    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    /** Called when a page is tapped, with the item's index in the list. */
    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    /**
     * This is the number of pages per item when looping. Half of it is the start offset, which
     * leaves 250 rounds of swiping room in each direction.
     */
    private static final int LOOP_FACTOR = 500;

    /**
     * This is a copy, so later changes to the caller's list do not reach the pager.
     */
    private final List<Object> data = new ArrayList<>();
    private final boolean autoPlay;
    private final int autoPlayTime;
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (viewPager != null) {
                // postDelayed runs this on the UI thread. It turns one page with animation and
                // then queues the next turn.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }
            scheduleAutoPlay();
        }
    };

    private ViewPager viewPager;
    private int layoutResId;
    private Transformer transformer = Transformer.Default;
    private XBannerAdapter imageLoader;
    private OnItemClickListener itemClickListener;

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XBanner);
        // Auto play is on and the interval is 5000 ms when the layout leaves these attributes out.
        autoPlay = a.getBoolean(R.styleable.XBanner_isAutoPlay, true);
        autoPlayTime = a.getInteger(R.styleable.XBanner_AutoPlayTime, 5000);
        a.recycle();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public XBannerAdapter getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(XBannerAdapter imageLoader) {
        this.imageLoader = imageLoader;
    }

    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public Transformer getTransformer() {
        return transformer;
    }

    public void setTransformer(Transformer transformer) {
        this.transformer = transformer;
        // The transformer is also kept for pagers built later. A live pager gets it at once, with
        // reverse drawing order as in initViewPager.
        if (viewPager != null) {
            viewPager.setPageTransformer(true, transformer.getPageTransformer());
        }
    }

    /** Shows the items, each page inflated from layoutResId. */
    public void setBannerData(int layoutResId, List<?> list) {
        this.layoutResId = layoutResId;
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        initViewPager();
    }

    /** Builds a fresh pager for the current items, starting on the first one. */
    public void initViewPager() {
        // Cancelling first means the new pager waits a full AutoPlayTime before its first turn.
        removeCallbacks(autoPlayTask);
        if (viewPager != null) {
            removeView(viewPager);
        }
        viewPager = new ViewPager(getContext());
        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setPageTransformer(true, transformer.getPageTransformer());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (data.size() > 1) {
            // The pager starts mid-range on a page of the first item, with no animation. For
            // example, 3 items give 1500 pages and a start at 3 × 250 = 750, and 750 % 3 = 0.
            viewPager.setCurrentItem(data.size() * (LOOP_FACTOR / 2), false);
        }
        scheduleAutoPlay();
    }

    /** Queues the next automatic page turn, when auto play applies. */
    public void scheduleAutoPlay() {
        // Removing first keeps at most one turn queued, however often this is called.
        removeCallbacks(autoPlayTask);
        if (autoPlay && data.size() > 1) {
            postDelayed(autoPlayTask, autoPlayTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // This stops the loop while the view is off screen, and re-attaching posts it again.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private final class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Zero items give zero pages, so instantiateItem never divides by zero. One item gives
            // a single page that does not loop.
            return data.size() > 1 ? data.size() * LOOP_FACTOR : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // For example, page 751 with 3 items is item 1.
            int realPosition = position % data.size();
            Object model = data.get(realPosition);
            View view = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            if (imageLoader != null) {
                imageLoader.loadBanner(XBanner.this, model, view, realPosition);
            }
            // The listener is read at tap time, so a listener set after the pages are built still
            // gets taps. The index passed is the item's index in the list, not the page's.
            view.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(XBanner.this, model, v, realPosition);
                }
            });
            container.addView(view);
            // The view itself is the page key that isViewFromObject and destroyItem expect.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
