/*
 * Builds an empty PlayPayAdapter and gives it a multi-type delegate that maps item type 11 to
 * play_item_k1, 15 to play_item_k1_halloween and 12 to shop_item_s.
 */
package com.welrovex.novelvideos.ui.fragment.play

import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.data.response.PayConfBean
import com.welrovex.novelvideos.ui.adapter.MixedItemTypeProvider
import com.welrovex.novelvideos.ui.adapter.PlayPayAdapter

internal object PlayPayAdapterFactory : Function0<PlayPayAdapter> {
        /**
         * Each invoke returns a fresh adapter with its own list.
         */
        override fun invoke() = PlayPayAdapter(0, ArrayList()).also {
            it.setMultiTypeDelegate(MixedItemTypeProvider<PayConfBean>(2).apply {
                addItemType(11, R.layout.play_item_k1)
                addItemType(15, R.layout.play_item_k1_halloween)
                addItemType(12,  R.layout.shop_item_s)
            })
        }
    }
