/*
 * Four public strings describing an update: title, body, update type and target version.
 */
package com.welrovex.novelvideos.data.response;

import java.io.Serializable;

public class UpdateVersionBean implements Serializable {
    public String body;
    public String title;
    public String updateType;
    public String updateVersion;
}
