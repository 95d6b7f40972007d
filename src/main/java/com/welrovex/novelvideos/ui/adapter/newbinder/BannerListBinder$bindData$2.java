/*
 * Page-change callback for a ViewPager2 banner. On each page selection it loads the selected
 * entry's second thumbnail from the shared BannerItems list into the holder's img_banner_zz
 * ImageView. Then, when the bound delegate allows show tracking, it reports a show event for that
 * page from EventTracker.topBannerEvents. The scroll callbacks add nothing of their own.
 */
package com.welrovex.novelvideos.ui.adapter.newbinder;

import android.util.Log;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import appcontext.AppContextHolder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welrovex.novelvideos.R;
import com.welrovex.novelvideos.app.util.common.EventTracker;
import com.welrovex.novelvideos.data.response.BannerDyUiDelegate;
import com.welrovex.novelvideos.data.response.BaseDyUiBean;
import com.welrovex.novelvideos.data.response.EventObject;
import com.welrovex.novelvideos.data.response.XBannerBean;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.util.ArrayList;

public final class BannerListBinder$bindData$2 extends ViewPager2.OnPageChangeCallback {
    public final BaseViewHolder $holder;
    /**
     * This holds the bound bean, not an index; onPageSelected casts it to BannerDyUiDelegate, so
     * any other BaseDyUiBean type throws ClassCastException there.
     */
    public final BaseDyUiBean $position;

    public BannerListBinder$bindData$2(BaseViewHolder baseViewHolder, BaseDyUiBean BaseDyUiBean) {
        this.$holder = baseViewHolder;
        this.$position = BaseDyUiBean;
    }

    @Override
    public final void onPageSelected(int i) {
        super.onPageSelected(i);
        // BannerItems.items must hold at least i + 1 entries, each an XBannerBean; otherwise get
        // or the cast throws.
        // The memory cache is skipped, so each page change fetches the image again through the
        // default downsample path.
        Glide.with(AppContextHolder.getContext()).load(((XBannerBean) BannerItems.items.get(i)).getThumb2())
                .placeholder(com.free.baselib.R.color.transparent).skipMemoryCache(true)
                .downsample(DownsampleStrategy.DEFAULT).into((ImageView) this.$holder.getView(R.id.img_banner_zz));
        if (((BannerDyUiDelegate) this.$position).getCanTrackShowing()) {
            Log.e("registerOnPageChange", "position===>>>" + i);
            // A show is tracked only for pages 0 to 9, and only when the event list has 1 to 10
            // entries and covers index i. For example, 5 events with i = 2 tracks entry 2, while
            // 12 events tracks nothing for any page.
            if (i < 10) {
                ArrayList<EventObject> arrayList = EventTracker.topBannerEvents;
                if (!arrayList.isEmpty()) {
                    if (arrayList.size() <= 10 && i < arrayList.size()) {
                        EventTracker.trackEvent(arrayList.get(i).getTopbanner_show_fb(), arrayList.get(i).getTopbanner_show_ad());
                    }
                }
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
