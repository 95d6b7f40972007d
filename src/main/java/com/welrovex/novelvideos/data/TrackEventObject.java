/*
 * Serializable holder that pairs one event key and parameter map for Firebase with a second key
 * and map for Adjust. This lets a single tracking event carry what both services need.
 */
package com.welrovex.novelvideos.data;

import java.io.Serializable;
import java.util.Map;

public class TrackEventObject  implements Serializable {

    public final String TAG;
    public String firebaseKey;
    public Map<String,String> firbaseMap;

    public String adjustKey;
    public Map<String,String> adMap;

    public TrackEventObject(String firebaseKey, Map<String, String> firbaseMap, String adjustKey, Map<String, String> adMap) {
        // TAG is the same constant text for every instance.
        TAG = "TrackEvent";
        this.firebaseKey = firebaseKey;
        this.firbaseMap = firbaseMap;
        this.adjustKey = adjustKey;
        this.adMap = adMap;
    }
}
