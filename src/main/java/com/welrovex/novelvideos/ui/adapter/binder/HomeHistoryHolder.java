/*
 * Static slot for one shared HomeHistoryAdapter reference, reachable without an instance.
 */
package com.welrovex.novelvideos.ui.adapter.binder;

import com.welrovex.novelvideos.ui.adapter.HomeHistoryAdapter;

public abstract class HomeHistoryHolder {
    public static HomeHistoryAdapter adapter;
}
