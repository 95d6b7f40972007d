/*
 * BaseDyUiBean subtype that pairs a title with a list of RecentBean entries. Both are exposed
 * through final getters and setters and stay null until set.
 */
package com.welrovex.novelvideos.data.response;

import java.io.Serializable;
import java.util.List;

public class MutiHistoryUiDelegate extends BaseDyUiBean implements Serializable {
    private List<RecentBean> list;
    private String title;

    public final List<RecentBean> getList() {
        return this.list;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setList(List<RecentBean> list) {
        this.list = list;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
