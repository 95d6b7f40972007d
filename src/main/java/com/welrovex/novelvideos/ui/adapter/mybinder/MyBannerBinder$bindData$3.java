package com.welrovex.novelvideos.ui.adapter.mybinder;

import android.util.Log;

import androidx.viewpager2.widget.ViewPager2;

import imageoptions.ImageOptions;

import appcontext.AppContextHolder;

import com.bumptech.glide.Glide;
import com.welrovex.novelvideos.app.App;
import com.welrovex.novelvideos.app.util.common.AppRequestBuilder;
import com.welrovex.novelvideos.app.util.common.AppRequestManager;
import com.welrovex.novelvideos.data.response.XBannerBean;

import banner.BannerStore;

import transformation.BannerTransformation;

/**
 * Page-change callback for the banner pager. It logs scroll state and selected pages, then builds
 * an image request for the selected banner.
 */
public final class MyBannerBinder$bindData$3 extends ViewPager2.OnPageChangeCallback {
   @Override
   public final void onPageScrollStateChanged(int state) {
      // A state of 0 is ViewPager2.SCROLL_STATE_IDLE.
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
      App app = App.instance;
      // position indexes BannerStore.banners directly, so that list must hold an entry for every
      // page the pager can select.
      AppRequestBuilder bannerRequest = ((AppRequestManager) Glide.with(AppContextHolder.appContext())).loadFromString(((XBannerBean) BannerStore.banners.get(position)).getImgUrl());
      BannerTransformation transformation = new BannerTransformation();
      bannerRequest.applyOptionsFrom((ImageOptions) (new ImageOptions()).applyTransformation(transformation, true)).setIntOption(com.free.baselib.R.color.transparent).skipMemoryCache();
      throw null;
   }
}
