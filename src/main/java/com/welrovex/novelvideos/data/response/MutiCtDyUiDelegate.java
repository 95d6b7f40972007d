/*
 * BaseDyUiBean subtype that holds a titled list of EpisodeInfoBean entries. It is serializable
 * along with the rest of the UI data, and both fields stay null until set.
 */
package com.welrovex.novelvideos.data.response;

import java.io.Serializable;
import java.util.ArrayList;

public class MutiCtDyUiDelegate extends BaseDyUiBean implements Serializable {
    private ArrayList<EpisodeInfoBean> list;
    private String title;

    public final ArrayList<EpisodeInfoBean> getList() {
        return this.list;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setList(ArrayList<EpisodeInfoBean> arrayList) {
        this.list = arrayList;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
