/*
 * Creates a new GiftTaskMutiAdapter backed by an empty ArrayList each time it is invoked.
 */
package com.welrovex.novelvideos.ui.fragment.home

import com.welrovex.novelvideos.ui.adapter.GiftTaskMutiAdapter

/**
 * Factory for creating GiftTaskMutiAdapter
 */
internal object GiftTaskAdapterFactory : () -> GiftTaskMutiAdapter {

    override fun invoke(): GiftTaskMutiAdapter {
        return GiftTaskMutiAdapter(ArrayList())
    }
}
