/*
 * Serializable bundle of the home screen's banner, recent-video and video-flow data, so all three
 * can be stored and restored as one object.
 */
package com.welrovex.novelvideos.data.enity;

import com.welrovex.novelvideos.data.response.BannerDataBean;
import com.welrovex.novelvideos.data.response.DyFlowBean;
import com.welrovex.novelvideos.data.response.RecentVideoBean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeCacheData implements Serializable {
    public BannerDataBean bannerDataBean;
    public RecentVideoBean recentVideoBean;
    /**
     * Declared as the concrete ArrayList, which is itself Serializable.
     */
    public ArrayList<DyFlowBean> videoFlowDataBean;
}
