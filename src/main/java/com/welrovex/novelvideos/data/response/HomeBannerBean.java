/*
 * HomeBean subtype that adds a list of BannerBean entries with a plain getter and setter.
 */
package com.welrovex.novelvideos.data.response;

import java.util.List;

public final class HomeBannerBean extends HomeBean {
    private List<BannerBean> banners;

    public final List<BannerBean> getBanners() {
        return this.banners;
    }

    public final void setBanners(List<BannerBean> list) {
        this.banners = list;
    }
}
