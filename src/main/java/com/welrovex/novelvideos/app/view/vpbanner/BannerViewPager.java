/*
 * Wraps a ViewPager2 and converts between adapter positions and list indexes for callers, the
 * indicator and the page listener. Auto play is one runnable on the main-thread handler that
 * reposts itself, guarded by the looping flag. startLoop and stopLoop are called from touch,
 * attach/detach, lifecycle and refreshData. setBannerAdapter must come before refreshData. Without
 * looping the pager's item count equals the list size. With looping it is LOOP_FACTOR times that,
 * and a refresh starts in the middle.
 */
package com.welrovex.novelvideos.app.view.vpbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.vpbanner.indicator.DrawableIndicator;

import java.util.List;

/**
 * Banner of the home feed: a ViewPager2 that pages the items of its BaseBannerAdapter, loops past
 * the last item when looping is on, and moves one page every interval while auto play is on. The
 * indicator follows the current page. Auto play pauses while a finger is down and follows the
 * lifecycle it observes.
 */
public class BannerViewPager extends FrameLayout implements DefaultLifecycleObserver {

    /** Called when a page is tapped, with the page's index in the list. */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    /**
     * Bound to the main looper, so loopTask always touches the pager on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            // With one item or none, the task does nothing and does not repost, so auto play ends.
            if (bannerAdapter != null && bannerAdapter.getListSize() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Without looping, e.g. 3 items: from item 2, next becomes 3, so the pager returns
                // to 0. With looping the count is 1500 for 3 items, so this wrap is rarely
                // reached.
                if (next >= bannerAdapter.getItemCount()) {
                    next = 0;
                }
                viewPager.setCurrentItem(next, true);
                // Reads interval on each run, so a new value set through setInterval applies from
                // the next page turn.
                handler.postDelayed(this, interval);
            }
        }
    };

    private BaseBannerAdapter bannerAdapter;
    private DrawableIndicator indicatorView;
    private OnPageClickListener pageClickListener;
    private boolean autoLoop;
    private boolean canLoop;
    private long interval;
    private boolean looping;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults when the layout gives nothing: auto play on, looping on, and 3000 ms between
        // pages.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
        autoLoop = a.getBoolean(R.styleable.BannerViewPager_bvp_auto_play, true);
        canLoop = a.getBoolean(R.styleable.BannerViewPager_bvp_can_loop, true);
        interval = a.getInteger(R.styleable.BannerViewPager_bvp_interval, 3000);
        a.recycle();
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicatorView != null && bannerAdapter != null) {
                    // The indicator shows list indexes. For example, with 4 items, adapter
                    // position 1002 selects dot 2.
                    indicatorView.onPageSelected(bannerAdapter.getRealPosition(position));
                }
            }
        });
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    private ViewPager2.OnPageChangeCallback pageListener;

    /** The one outside page callback, told list indexes: setting another replaces the one set before. */
    public void setPageListener(ViewPager2.OnPageChangeCallback listener) {
        // Only the wrapper registered last is kept in this field, so it is unregistered before
        // being replaced. Passing null just removes it.
        if (pageListener != null) {
            viewPager.unregisterOnPageChangeCallback(pageListener);
        }
        pageListener = listener == null ? null : new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // The inner callback reads bannerAdapter at call time, so a listener set before
                // the adapter still gets list indexes once one is set.
                listener.onPageSelected(bannerAdapter == null ? position : bannerAdapter.getRealPosition(position));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(bannerAdapter == null ? position : bannerAdapter.getRealPosition(position), positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Scroll states carry no position and pass through unchanged.
                listener.onPageScrollStateChanged(state);
            }
        };
        if (pageListener != null) {
            viewPager.registerOnPageChangeCallback(pageListener);
        }
    }

    /** Index in the list of the page shown now. */
    public int getCurrentItem() {
        // Gives 0 when no adapter is set, the same as for the first item.
        return bannerAdapter == null ? 0 : bannerAdapter.getRealPosition(viewPager.getCurrentItem());
    }

    public BaseBannerAdapter getBannerAdapter() {
        return bannerAdapter;
    }

    public void setBannerAdapter(BaseBannerAdapter adapter) {
        this.bannerAdapter = adapter;
        // The adapter must not be null. The banner's looping setting and any click listener set
        // earlier are pushed into it before the pager binds it.
        adapter.setCanLoop(canLoop);
        adapter.setPageClickListener(pageClickListener);
        viewPager.setAdapter(adapter);
    }

    public DrawableIndicator getIndicatorView() {
        return indicatorView;
    }

    public void setIndicatorView(DrawableIndicator indicator) {
        this.indicatorView = indicator;
    }

    public boolean getAutoLoop() {
        return autoLoop;
    }

    public void setAutoLoop(boolean autoLoop) {
        this.autoLoop = autoLoop;
        // Turning auto play off stops it at once. Turning it on does not start it; that waits for
        // the next startLoop call.
        if (!autoLoop) {
            stopLoop();
        }
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        // Stored here as well, so an adapter set later still receives it in setBannerAdapter.
        if (bannerAdapter != null) {
            bannerAdapter.setPageClickListener(listener);
        }
    }

    /**
     * Shows the given items from the first one; a looping banner starts in the middle of its
     * adapter range so that it can page both ways.
     */
    public void refreshData(List<?> list) {
        if (bannerAdapter == null) {
            throw new IllegalStateException("setBannerAdapter must be called before refreshData");
        }
        // Stops a pending page turn first so it cannot fire against positions from the old list.
        stopLoop();
        bannerAdapter.setData(list);
        int size = bannerAdapter.getListSize();
        if (indicatorView != null) {
            indicatorView.setPageSize(size);
            indicatorView.onPageSelected(0);
        }
        // Starts on the first item in the middle of the range. For example, with 4 items, 4 × 250
        // = 1000, and getRealPosition(1000) is 0, leaving 1000 pages to move in either direction.
        int start = bannerAdapter.isLooping() ? size * (BaseBannerAdapter.LOOP_FACTOR / 2) : 0;
        viewPager.setCurrentItem(start, false);
        startLoop();
    }

    /** Moves to the item at position in the list. */
    public void setCurrentItem(int position, boolean smoothScroll) {
        if (bannerAdapter == null || bannerAdapter.getListSize() == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // Moves within the block of the current page. For example, with 4 items, current 1002 is
        // index 2, so position 3 gives 1002 − 2 + 3 = 1003. Without looping, current minus its
        // index is 0, so the target is just position.
        int target = current - bannerAdapter.getRealPosition(current) + position;
        viewPager.setCurrentItem(target, smoothScroll);
    }

    public void startLoop() {
        // The looping flag keeps repeated calls from posting the task more than once. Each start
        // waits a full interval before the first page turn.
        if (!looping && autoLoop && bannerAdapter != null && bannerAdapter.getListSize() > 1) {
            looping = true;
            handler.postDelayed(loopTask, interval);
        }
    }

    public void stopLoop() {
        if (looping) {
            looping = false;
            handler.removeCallbacks(loopTask);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are seen here before the pager handles them, so a drag pauses auto play. Lifting
        // or cancelling restarts it with a full interval.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopLoop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startLoop();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Pause and destroy both stop the timer. Resume starts it again if auto play is on and
        // there are at least two items.
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before the parent detaches, so no page turn stays queued on the handler for a
        // detached view.
        stopLoop();
        super.onDetachedFromWindow();
    }
}
