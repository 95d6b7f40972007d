/*
 * Serializable record of a version code string and a boolean shown-state flag.
 */
package com.welrovex.novelvideos.data.enity;

import java.io.Serializable;

public class UpGradeBean implements Serializable {
    public String versionCode;

    public boolean isHasShowUnEnable;
}
