/*
 * Builds a new GiftSignInAdapter1 on each call, and each adapter starts with its own empty list.
 */
package com.welrovex.novelvideos.ui.fragment.home

import com.welrovex.novelvideos.ui.adapter.GiftSignInAdapter1

object GiftSignInAdapterFactory : () -> GiftSignInAdapter1 {
    override fun invoke(): GiftSignInAdapter1 {
        return GiftSignInAdapter1(arrayListOf())
    }
}
