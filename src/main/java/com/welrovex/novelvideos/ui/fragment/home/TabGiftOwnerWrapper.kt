/*
 * Narrows a fragment-returning producer to a ViewModelStoreOwner function. This works because
 * Fragment implements ViewModelStoreOwner.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0 as RewardTask

class TabGiftOwnerWrapper(
    ownerProducer: TabGiftOwnerProducer
) : RewardTask<ViewModelStoreOwner> {

    /**
     * Held under the general function type. Each invoke calls through and returns the same
     * fragment.
     */
    private val ownerProducer: RewardTask<Fragment> = ownerProducer

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()

}
