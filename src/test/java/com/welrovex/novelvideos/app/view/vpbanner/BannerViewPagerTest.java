/*
 * Builds a BannerViewPager in a Robolectric activity with a 3000 ms interval, a DrawableIndicator
 * and an adapter that binds nothing, and gives it three items. It then advances the main looper
 * 3000 ms at a time. After each step it checks that both the pager's real position and the
 * indicator have moved to the next item.
 */
package com.welrovex.novelvideos.app.view.vpbanner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.view.vpbanner.indicator.DrawableIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/**
 * The home banner pages through its items on its own, wrapping from the last to the first, and
 * the indicator follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BannerViewPagerTest {

    @Test
    public void autoPlayPagesThroughTheItemsAndLoops() {
        // frames come as the clock moves on, and do not move it themselves
        ShadowChoreographer.setPaused(true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerViewPager banner = new BannerViewPager(activity);
        DrawableIndicator indicator = new DrawableIndicator(activity);
        banner.setInterval(3000);
        banner.setIndicatorView(indicator);
        banner.setBannerAdapter(new BaseBannerAdapter() {
            @Override
            public int getItemLayoutId() {
                return R.layout.home_recy_banner_item;
            }

            @Override
            public void convert(BaseViewHolder holder, Object item, int position) {
            }
        });
        activity.setContentView(banner);
        banner.refreshData(Arrays.asList("a", "b", "c"));
        BaseBannerAdapter adapter = banner.getBannerAdapter();

        // The pager's current item goes through getRealPosition to become an index into the three
        // items, and that index is what every assertion compares.
        assertEquals(0, adapter.getRealPosition(banner.getViewPager().getCurrentItem()));
        // Starting at 0 with three items, four steps give 1, then 2, then 0 as the last item wraps
        // to the first, then 1 again.
        int[] expected = {1, 2, 0, 1};
        for (int page : expected) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
            assertEquals(page, adapter.getRealPosition(banner.getViewPager().getCurrentItem()));
            // The indicator must report the same index as the pager after every step, not just at
            // the end.
            assertEquals(page, indicator.getCurrentPosition());
        }
    }
}
