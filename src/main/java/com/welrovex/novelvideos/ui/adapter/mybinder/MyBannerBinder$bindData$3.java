/*
 * Page-change callback for a banner ViewPager2. It logs when scrolling goes idle and logs each
 * selected position. On each selection it also starts a Glide preload of that position's banner
 * image from BannerItems.items.
 */
package com.welrovex.novelvideos.ui.adapter.mybinder;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import appcontext.AppContextHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.welrovex.novelvideos.data.response.XBannerBean;
import com.welrovex.novelvideos.ui.adapter.newbinder.BannerItems;

public final class MyBannerBinder$bindData$3 extends ViewPager2.OnPageChangeCallback {
   @Override
   public final void onPageScrollStateChanged(int state) {
      // State 0 is ViewPager2.SCROLL_STATE_IDLE; other states are ignored.
      if (state == 0) {
         Log.e("registerOnPageChange", "SCROLL_STATE_IDLE");
      }

   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      super.onPageScrolled(position, positionOffset, positionOffsetPixels);
   }

   @Override
   public void onPageSelected(int position) {
      super.onPageSelected(position);
      Log.e("registerOnPageChange", String.valueOf(position));
      // position indexes BannerItems.items directly, so that list must hold an entry for every
      // page the pager can select.
      RequestBuilder<?> bannerRequest = Glide.with(AppContextHolder.appContext()).load(((XBannerBean) BannerItems.items.get(position)).getImgUrl())
              .placeholder(com.free.baselib.R.color.transparent).skipMemoryCache(true);
      // preload fetches the image without a target view; because of skipMemoryCache, the result is
      // not kept in memory.
      bannerRequest.preload();
   }
}
