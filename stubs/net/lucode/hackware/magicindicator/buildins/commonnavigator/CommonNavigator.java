// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator, not served by
// Maven Central): a horizontally scrolling row of tab titles (titleContainer) with a selection line,
// both made by its adapter; it follows the pager through the IPagerNavigator calls and keeps the
// selected title in view. a() rebuilds the row.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import navigator.NavigatorAdapter;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private final HorizontalScrollView scrollView;
    private final FrameLayout holder;
    private final LinearLayout titleContainer;
    private LinePagerIndicator indicator;
    private NavigatorAdapter adapter;
    private int leftPadding;
    private int rightPadding;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        holder = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        holder.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(holder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public void setLeftPadding(int leftPadding) {
        this.leftPadding = leftPadding;
    }

    public int getRightPadding() {
        return rightPadding;
    }

    public void setRightPadding(int rightPadding) {
        this.rightPadding = rightPadding;
    }

    public NavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * Only stores the adapter, so no titles are rebuilt until a() runs, unlike MagicIndicator,
     * where setting a new adapter on a navigator already shown rebuilds it through the adapter's
     * data-set observer.
     */
    public void setAdapter(NavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    @Override
    public void a() {
        titleContainer.removeAllViews();
        if (indicator != null) holder.removeView(indicator);
        indicator = null;
        if (adapter == null) return;
        titleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        for (int i = 0; i < adapter.getCount(); i++) {
            titleContainer.addView(adapter.createTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.createIndicator(getContext());
        if (indicator != null) {
            indicator.setTitles(titleContainer);
            holder.addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(Math.min(selected, Math.max(0, adapter.getCount() - 1)));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.moveTo(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            ((SimplePagerTitleView) titleContainer.getChildAt(i)).select(i == position);
        }
        if (indicator != null) indicator.moveTo(position, 0);
        if (position < titleContainer.getChildCount()) {
            scrollView.post(() -> {
                android.view.View title = titleContainer.getChildAt(position);
                if (title != null) scrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2, 0);
            });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The line follows onPageScrolled and the titles onPageSelected; the state needs no work.
    }
}
