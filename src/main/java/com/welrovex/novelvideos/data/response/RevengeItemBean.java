/*
 * HomeItemBean subtype pairing a title with one VideoFlowBean. It is like RankItemBean, but
 * without an index.
 */
package com.welrovex.novelvideos.data.response;

import java.io.Serializable;

public final class RevengeItemBean extends HomeItemBean implements Serializable {
    private String title;
    private VideoFlowBean videoFlowBean;

    public final String getTitle() {
        return this.title;
    }

    public final VideoFlowBean getVideoFlowBean() {
        return this.videoFlowBean;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final void setVideoFlowBean(VideoFlowBean videoFlowBean) {
        this.videoFlowBean = videoFlowBean;
    }
}
