/*
 * HomeItemBean subtype for one entry: its EpisodeInfoBean, an index and a title. It has the same
 * shape as NewHotItemBean.
 */
package com.welrovex.novelvideos.data.response;

import java.io.Serializable;

public final class OverCeoItemBean extends HomeItemBean implements Serializable {
    private EpisodeInfoBean episodeInfoBean;

    /**
     * Starts at 0, unlike RankItemBean, whose index starts at -1.
     */
    private int index;
    private String title;

    public final EpisodeInfoBean getEpisodeInfoBean() {
        return this.episodeInfoBean;
    }

    public final int getIndex() {
        return this.index;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setEpisodeInfoBean(EpisodeInfoBean episodeInfoBean) {
        this.episodeInfoBean = episodeInfoBean;
    }

    public final void setIndex(int i) {
        this.index = i;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
