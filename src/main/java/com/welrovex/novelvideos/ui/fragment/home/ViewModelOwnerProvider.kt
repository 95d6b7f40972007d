/*
 * Calls the producer and casts its result to ViewModelStoreOwner, which throws ClassCastException
 * when the result is not one.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(private val ownerProducer: () -> Any) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
