/*
 * Resolves the lazily held owner and returns its ViewModelStore on every call.
 */
package com.welrovex.novelvideos.app.view.dialog

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class StoreProviderCopy(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
