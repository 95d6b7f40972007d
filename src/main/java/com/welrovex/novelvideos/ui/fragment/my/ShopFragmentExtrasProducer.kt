package com.welrovex.novelvideos.ui.fragment.my

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Supplies creation extras for a view model: the owner's defaults, or empty extras if it has none.
class ShopFragmentExtrasProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<Any>(0), () -> Any {
    // No custom extras producer is set for this lazy.
    private val extrasProducer: (() -> Any?)? = null

    override fun invoke(): Any {
        val producer = extrasProducer
        if (producer != null) {
            // A producer that returns null falls through to the owner's defaults.
            val extras = producer.invoke() as CreationExtras?
            if (extras != null) {
                return extras
            }
        }
        // Reading the lazy here resolves the owner only when extras are requested, not when this
        // object is built.
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return if (factory != null) {
            factory.defaultViewModelCreationExtras
        } else {
            // Owners without a default factory get empty extras instead of failing.
            CreationExtras.Empty
        }
    }
}
