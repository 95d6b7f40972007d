/*
 * Single-method callback that hands one HotDrama to whoever implements it.
 */
package com.welrovex.novelvideos.ui.adapter;

import com.welrovex.novelvideos.data.response.HotDrama;

public interface HotDramaCallback {
    void onDramaSelected(HotDrama drama);
}
