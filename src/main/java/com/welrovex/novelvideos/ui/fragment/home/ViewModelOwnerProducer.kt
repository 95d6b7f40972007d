/*
 * Adapts an OwnerFragmentProducer into a ViewModelStoreOwner producer.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: OwnerFragmentProducer) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // Returns the held fragment, since a Fragment is a ViewModelStoreOwner.
        return ownerProducer()
    }
}
