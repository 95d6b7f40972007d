/*
 * Gives the ViewModelStore of the lazily resolved owner. The first call resolves the lazy, and
 * every call reads the store of that one owner.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0 as RewardTask

class TabGiftStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : RewardTask<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
