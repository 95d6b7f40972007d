/*
 * Holds one shared, mutable list of banner entries, read by index elsewhere.
 */
package com.welrovex.novelvideos.ui.adapter.newbinder;

import java.util.ArrayList;

public abstract class BannerItems {
    public static final ArrayList items = new ArrayList();
}
