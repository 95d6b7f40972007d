/*
 * Returns the same fragment on every call and serves as the owner source for TabGiftOwnerWrapper.
 */
package com.welrovex.novelvideos.ui.fragment.home

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0 as RewardTask

class TabGiftOwnerProducer(
    private val fragment: Fragment
) : RewardTask<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}
