/*
 * HomeItemBean subtype pairing a title with a list of RecentBean entries.
 */
package com.welrovex.novelvideos.data.response;

import java.io.Serializable;
import java.util.List;

public final class RecentItemBean extends HomeItemBean implements Serializable {
    private List<RecentBean> recentBean;
    private String title;

    public final List<RecentBean> getRecentBean() {
        return this.recentBean;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setRecentBean(List<RecentBean> list) {
        this.recentBean = list;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    @Override
    public String toString() {
        // Prints the title and then the list, and the list prints through its own toString.
        return "RecentItemBean(title=" + this.title + ", recentBean=" + this.recentBean + ")";
    }
}
