/*
 * Home list item carrying a banner list and a title. It extends HomeItemBean, so it also has the
 * inherited type code and canShow flag.
 */
package com.welrovex.novelvideos.data.response;

import java.io.Serializable;
import java.util.List;

public final class BannerItemBean extends HomeItemBean implements Serializable {
    private List<XBannerBean> bannerList;
    private String title;
    /**
     * Defaults to true, so showing can be tracked until a caller turns it off.
     */
    private boolean canTrackShowing = true;
    /**
     * Stored as an int rather than a boolean, and starts at 0 until setHasInit assigns a value.
     */
    private int hasInit;

    public final List<XBannerBean> getBannerList() {
        return this.bannerList;
    }

    public final boolean getCanTrackShowing() {
        return this.canTrackShowing;
    }

    public final int getHasInit() {
        return this.hasInit;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setBannerList(List<XBannerBean> list) {
        this.bannerList = list;
    }

    public final void setCanTrackShowing(boolean z) {
        this.canTrackShowing = z;
    }

    public final void setHasInit(int i) {
        this.hasInit = i;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
