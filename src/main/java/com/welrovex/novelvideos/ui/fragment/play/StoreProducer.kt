package com.welrovex.novelvideos.ui.fragment.play

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Resolves the lazy owner on the first call and returns its ViewModelStore.
        return ownerDelegate.value.viewModelStore
    }
}
