/*
 * Chooses the ViewModelProvider.Factory. It uses the lazily resolved owner's default factory when
 * the owner provides defaults, and otherwise the given fragment's default factory.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class GiftFragmentViewModelFactoryProducer(
    private val thisViewModels: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory

{

    override fun invoke(): ViewModelProvider.Factory{
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            // The elvis operator falls back to the fragment's factory if the owner's default
            // factory is null.
            owner.defaultViewModelProviderFactory?: thisViewModels.defaultViewModelProviderFactory
        else thisViewModels.defaultViewModelProviderFactory
    }
}
