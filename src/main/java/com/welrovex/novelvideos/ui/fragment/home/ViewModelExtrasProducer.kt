/*
 * Supplies CreationExtras for a view model of the lazily resolved owner.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> {
    private val extrasProducer: (() -> CreationExtras)? = null
    /**
     * Prefers extrasProducer, then the owner's default extras, and uses CreationExtras.Empty when
     * the owner has no default factory.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
