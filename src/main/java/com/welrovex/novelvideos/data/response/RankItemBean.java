/*
 * HomeItemBean subtype pairing a title with one VideoFlowBean and a position index.
 */
package com.welrovex.novelvideos.data.response;

import java.io.Serializable;

public final class RankItemBean extends HomeItemBean implements Serializable {
    /**
     * Defaults to -1, so an item whose index was never set can be told apart from one at position
     * 0.
     */
    private int index = -1;
    private String title;
    private VideoFlowBean videoFlowBean;

    public final int getIndex() {
        return this.index;
    }

    public final String getTitle() {
        return this.title;
    }

    public final VideoFlowBean getVideoFlowBean() {
        return this.videoFlowBean;
    }

    public final void setIndex(int i) {
        this.index = i;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setVideoFlowBean(VideoFlowBean videoFlowBean) {
        this.videoFlowBean = videoFlowBean;
    }
}
