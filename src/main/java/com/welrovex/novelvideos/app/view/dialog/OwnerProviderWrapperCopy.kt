/*
 * Exposes a fragment producer as a ViewModelStoreOwner producer, with no caching between calls.
 */
package com.welrovex.novelvideos.app.view.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

private class OwnerProviderWrapperCopy(
    private val ownerProducer: () -> Fragment
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
