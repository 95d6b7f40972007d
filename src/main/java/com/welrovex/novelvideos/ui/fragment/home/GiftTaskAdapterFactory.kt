/*
 * Builds a new GiftTaskMutiAdapter on each call, and each adapter starts with its own empty list.
 */
package com.welrovex.novelvideos.ui.fragment.home

import com.welrovex.novelvideos.ui.adapter.GiftTaskMutiAdapter

object GiftTaskAdapterFactory : () -> GiftTaskMutiAdapter {
    override fun invoke(): GiftTaskMutiAdapter {
        return GiftTaskMutiAdapter(arrayListOf())
    }
}
