/*
 * Serializable episode result holding the current video's info, its episode list and a count. All
 * three are set through the constructor and can later be replaced by the setters.
 */
package com.welrovex.novelvideos.data.response;

import java.io.Serializable;
import java.util.ArrayList;

public class EpisodeDataBean implements Serializable {
    /**
     * Stored exactly as passed in and not computed from list.size(), so it can differ from the
     * list length.
     */
    private int count;

    private ArrayList<EpisodeInfoBean> list;
    private EpisodeInfoBean videoInfo;

    /**
     * Note the argument order: video info first, then the list, then the count.
     */
    public EpisodeDataBean(EpisodeInfoBean episodeInfoBean, ArrayList<EpisodeInfoBean> arrayList, int i) {
        this.list = arrayList;
        this.videoInfo = episodeInfoBean;
        this.count = i;
    }

    public final int getCount() {
        return this.count;
    }

    public final ArrayList<EpisodeInfoBean> getList() {
        return this.list;
    }

    public final EpisodeInfoBean getVideoInfo() {
        return this.videoInfo;
    }

    public final void setCount(int i) {
        this.count = i;
    }

    public final void setList(ArrayList<EpisodeInfoBean> arrayList) {
        this.list = arrayList;
    }

    public final void setVideoInfo(EpisodeInfoBean episodeInfoBean) {
        this.videoInfo = episodeInfoBean;
    }

    @Override
    public String toString() {
        // Prints only the list, so count and videoInfo do not appear in logs.
        return "EpisodeDataBean(list=" + this.list + ")";
    }
}
