/*
 * Serializable banner section for the dynamic UI. It adds to TitleDyUiDelegate a list of
 * XBannerBean items and three flags that the UI reads and writes through final accessors.
 */
package com.welrovex.novelvideos.data.response;

import java.io.Serializable;
import java.util.List;

public class BannerDyUiDelegate extends TitleDyUiDelegate implements Serializable {
    private List<XBannerBean> bannerList;
    /**
     * init starts true on every new instance and reads true until setInit(false) is called.
     */
    private boolean init = true;
    private boolean tipRefresh;
    /**
     * canTrackShowing also starts true, while tipRefresh starts false.
     */
    private boolean canTrackShowing = true;

    public final List<XBannerBean> getBannerList() {
        return this.bannerList;
    }

    public final boolean getCanTrackShowing() {
        return this.canTrackShowing;
    }

    public final boolean getInit() {
        return this.init;
    }

    public final boolean getTipRefresh() {
        return this.tipRefresh;
    }

    public final void setBannerList(List<XBannerBean> list) {
        this.bannerList = list;
    }

    public final void setCanTrackShowing(boolean z) {
        this.canTrackShowing = z;
    }

    public final void setInit(boolean z) {
        this.init = z;
    }

    public final void setTipRefresh(boolean z) {
        this.tipRefresh = z;
    }
}
