/*
 * Touches pass through onInterceptTouchEvent until a vertical drag beyond the touch slop can pull
 * in that direction. onTouchEvent then moves the content and the matching spinner through
 * moveSpinner, and release decides from the final offset whether to refresh, load or spring back.
 * state ties these steps together: NONE lets touches through, PULLING takes every event, and
 * REFRESHING or LOADING leave touches to the children until a finish call resets them. offset
 * holds the current translation, positive on the header side and negative on the footer side, and
 * every animateSpinner starts from it.
 */
package com.welrovex.novelvideos.app.view.refreshview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import refreshlayout.RefreshLayout;
import refreshlistener.OnLoadMoreListener;
import refreshlistener.OnRefreshListener;

/**
 * Pull-to-refresh and load-more container around one content view. Pulling down while the
 * content is at its top, past the header height, starts a refresh; pulling up while it is at its
 * bottom, past the footer height, starts a load. The content then stays open by a spinner until
 * finishRefresh or finishLoadMore closes it. Load-more is off until enabled, and stays off once a
 * load finishes with no more data.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULLING = 1;
    private static final int STATE_REFRESHING = 2;
    private static final int STATE_LOADING = 3;

    /**
     * The content moves half the finger's travel: a 200 px drag shifts it by 100 px.
     */
    private static final float DRAG_RATE = 0.5f;

    private final int touchSlop;
    /**
     * Pull distance in pixels that a release must reach to refresh, and where the content rests
     * while refreshing (60 dp, 180 px at density 3).
     */
    private final int headerHeight;
    /**
     * Pull distance a release must reach to load, and the content's resting offset while loading
     * (50 dp).
     */
    private final int footerHeight;
    private final ProgressBar headerSpinner;
    private final ProgressBar footerSpinner;

    public OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    /** Once set, adding a load-more listener no longer switches load-more on by itself. */
    public boolean manualLoadMore;
    private boolean noMoreData;
    private int state = STATE_NONE;
    private float downY;
    private float offset;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (60 * density);
        footerHeight = (int) (50 * density);
        int spinnerSize = (int) (32 * density);
        headerSpinner = new ProgressBar(context);
        headerSpinner.setVisibility(GONE);
        addView(headerSpinner, new LayoutParams(spinnerSize, spinnerSize, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        footerSpinner = new ProgressBar(context);
        footerSpinner.setVisibility(GONE);
        addView(footerSpinner, new LayoutParams(spinnerSize, spinnerSize, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        // Turns load-more on unless manualLoadMore is set, and never turns it off here: an already
        // enabled flag stays true.
        this.enableLoadMore = this.enableLoadMore || !manualLoadMore;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    /**
     * The first child other than the two spinners counts as the content; callers treat null as
     * content that cannot scroll.
     */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerSpinner && child != footerSpinner) {
                return child;
            }
        }
        return null;
    }

    private boolean canPullDown(View content) {
        // canScrollVertically(-1) returning false means the content is at its top, so a downward
        // pull may begin.
        return refreshListener != null && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp(View content) {
        // All must hold: load-more enabled, not run out, a listener set, and the content at its
        // bottom.
        return enableLoadMore && !noMoreData && loadMoreListener != null
                && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // During a pull this layout keeps every event; while refreshing or loading it handles
        // touches like a plain FrameLayout.
        if (state != STATE_NONE) {
            return state != STATE_PULLING ? super.onInterceptTouchEvent(ev) : true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                View content = getContentView();
                // dy is positive for a downward drag; either direction must pass touchSlop first,
                // so taps and small moves still reach the content.
                if ((dy > touchSlop && canPullDown(content)) || (dy < -touchSlop && canPullUp(content))) {
                    state = STATE_PULLING;
                    // Resets the origin to touchSlop behind the finger, so the counted pull starts
                    // from the slop rather than the full dy: with slop 24 and dy 30, downY becomes
                    // y - 24.
                    downY = ev.getY() - (dy > 0 ? touchSlop : -touchSlop);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != STATE_PULLING) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Halved travel, measured from the origin set at interception.
                float pulled = (ev.getY() - downY) * DRAG_RATE;
                // A pull in a direction that is not allowed pins the offset at 0 instead of
                // showing the other spinner.
                if (pulled > 0 && !canPullDown(getContentView())) {
                    pulled = 0;
                } else if (pulled < 0 && !canPullUp(getContentView())) {
                    pulled = 0;
                }
                // Caps travel at twice the header height downward and twice the footer height
                // upward: 120 dp and -100 dp.
                moveSpinner(Math.max(-footerHeight * 2f, Math.min(headerHeight * 2f, pulled)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        // Past the header height, content and spinner settle at exactly headerHeight while the
        // refresh runs.
        if (offset >= headerHeight) {
            state = STATE_REFRESHING;
            animateSpinner(headerHeight);
            refreshListener.onRefresh(this);
        } else if (offset <= -footerHeight) {
            state = STATE_LOADING;
            animateSpinner(-footerHeight);
            loadMoreListener.onLoadMore(this);
        } else {
            // A release between -footerHeight and headerHeight springs back to 0 with no callback.
            state = STATE_NONE;
            animateSpinner(0);
        }
    }

    /**
     * The one place an offset is applied: it translates the content and places each spinner, which
     * is visible only on its own side.
     */
    private void moveSpinner(float value) {
        offset = value;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(value);
        }
        headerSpinner.setVisibility(value > 0 ? VISIBLE : GONE);
        // Centres the header spinner in the strip uncovered above the content: at offset 60 dp
        // with a 32 dp spinner it sits 60 - 60 + 14 = 14 dp from the top.
        headerSpinner.setTranslationY(value - headerHeight + (headerHeight - headerSpinner.getLayoutParams().height) / 2f);
        footerSpinner.setVisibility(value < 0 ? VISIBLE : GONE);
        // Mirror of the header: at offset -50 dp the footer spinner moves up 9 dp, which centres
        // it in the 50 dp strip below the content.
        footerSpinner.setTranslationY(value + footerHeight - (footerHeight - footerSpinner.getLayoutParams().height) / 2f);
    }

    private void animateSpinner(float to) {
        // Cancelling the previous animator keeps two animators from writing offset at once, for
        // example when a finish call arrives during the settle animation.
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the current offset, so an interrupted animation continues without a jump.
        animator = ValueAnimator.ofFloat(offset, to);
        animator.setDuration(250);
        animator.addUpdateListener(a -> moveSpinner((float) a.getAnimatedValue()));
        animator.start();
    }

    @Override
    public RefreshLayout finishRefresh() {
        // Passes FALSE, so a plain end of refresh also clears noMoreData and lets load-more pull
        // again.
        return finishRefresh(0, true, Boolean.FALSE);
    }

    /**
     * Closes a running refresh after delayed milliseconds; noMoreData, when given, also sets whether
     * load-more has run out.
     */
    public RefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        // Runs on the UI thread after the delay; the state check makes a late or repeated call do
        // nothing once the refresh is over.
        postDelayed(() -> {
            if (noMoreData != null) {
                this.noMoreData = noMoreData;
            }
            if (state == STATE_REFRESHING) {
                state = STATE_NONE;
                animateSpinner(0);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        // Passes false for noMoreData, so a plain finishLoadMore lets pulling up work again after
        // finishLoadMoreWithNoMoreData.
        return finishLoadMore(0, success, false);
    }

    /** Closes a running load after delayed milliseconds; noMoreData turns load-more off from then on. */
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        postDelayed(() -> {
            // Set even when no load is running, so a call at any time changes whether load-more
            // has run out.
            this.noMoreData = noMoreData;
            if (state == STATE_LOADING) {
                state = STATE_NONE;
                animateSpinner(0);
            }
        }, Math.max(0, delayed));
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }
}
