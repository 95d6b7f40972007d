/*
 * Calls the wrapped fragment producer and casts its result to ViewModelStoreOwner for store,
 * factory and extras lookups.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

private class GiftFragmentOwnerProducer(
    private val ownerProducer: () -> Fragment
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner

}
