/*
 * Returns the lazily held owner's ViewModelStore, so view models are kept as long as that owner
 * keeps them.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class GiftFragmentViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore{

    override fun invoke(): ViewModelStore{
        val owner = ownerDelegate.value
        return owner.viewModelStore
    }
}
