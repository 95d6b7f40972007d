/*
 * Adapts a fragment producer into a ViewModelStoreOwner producer and calls it on every invoke.
 */
package com.welrovex.novelvideos.ui.fragment.play

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducer(
    private val ownerProducer: () -> Fragment
) : () -> ViewModelStoreOwner {

    /**
     * The cast holds because Fragment implements ViewModelStoreOwner.
     */
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
