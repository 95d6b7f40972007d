/*
 * Gives the view model store of the lazily resolved owner.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: kotlin.Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    /**
     * Reading value resolves the lazy owner first if that has not happened yet.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
