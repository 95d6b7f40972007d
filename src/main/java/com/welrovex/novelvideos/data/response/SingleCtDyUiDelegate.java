/*
 * BaseDyUiBean subtype that holds one EpisodeInfoBean with an index and a size. Both ints start at
 * 0 until set.
 */
package com.welrovex.novelvideos.data.response;

import java.io.Serializable;

public class SingleCtDyUiDelegate extends BaseDyUiBean implements Serializable {
    private EpisodeInfoBean episodeInfoBean;

    private int index;
    private int size;

    public final EpisodeInfoBean getEpisodeInfoBean() {
        return this.episodeInfoBean;
    }

    public final int getIndex() {
        return this.index;
    }

    public final int getSize() {
        return this.size;
    }

    public final void setEpisodeInfoBean(EpisodeInfoBean episodeInfoBean) {
        this.episodeInfoBean = episodeInfoBean;
    }

    public final void setIndex(int i) {
        this.index = i;
    }

    public final void setSize(int i) {
        this.size = i;
    }
}
