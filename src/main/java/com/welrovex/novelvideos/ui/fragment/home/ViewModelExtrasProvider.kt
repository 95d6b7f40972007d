/*
 * Supplies CreationExtras for a ViewModel: the owner's default extras when the lazily resolved
 * owner has a default factory, otherwise CreationExtras.Empty.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val extrasProducer: (() -> CreationExtras?)? = null
        // Reading ownerDelegate.value resolves the lazy owner on first use.
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
