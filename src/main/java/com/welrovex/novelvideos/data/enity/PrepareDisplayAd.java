/*
 * Holds a list of dsp strings plus video, rewards location and drama id strings.
 */
package com.welrovex.novelvideos.data.enity;

import java.util.ArrayList;

public class PrepareDisplayAd {
    public ArrayList<String> dsp;
    public String video_id;
    public String rewards_location;
    public String drama_id; // 短剧ID
}
