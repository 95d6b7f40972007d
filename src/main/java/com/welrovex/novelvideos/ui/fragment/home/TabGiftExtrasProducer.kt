/*
 * Supplies the CreationExtras for a view model lookup. It tries an explicit producer first, then
 * the owner's default extras, and falls back to CreationExtras.Empty.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0 as RewardTask

class TabGiftExtrasProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : RewardTask<CreationExtras> {

    override fun invoke(): CreationExtras {
        // extrasProducer is always null, so the chain resolves the lazy owner and uses Empty when
        // that owner has no default factory.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }

    private val extrasProducer: RewardTask<CreationExtras>? = null
}
