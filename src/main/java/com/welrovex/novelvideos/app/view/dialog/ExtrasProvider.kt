/*
 * Supplies CreationExtras for an owner held in a Lazy, which is resolved on the first call. Owners
 * with default extras hand them over, and any other owner gets CreationExtras.Empty.
 */
package com.welrovex.novelvideos.app.view.dialog

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ExtrasProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
