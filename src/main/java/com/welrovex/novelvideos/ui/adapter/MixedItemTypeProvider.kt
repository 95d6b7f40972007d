/*
 * Chooses the item view type for several lists that share one delegate, with mode fixing how each
 * element is read: as home items, as items carrying their own type, or as payment configs.
 */
package com.welrovex.novelvideos.ui.adapter

import com.welrovex.novelvideos.data.response.BaseDyUiBean
import com.welrovex.novelvideos.data.response.HomeItemBean
import com.welrovex.novelvideos.data.response.PayConfBean
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

class MixedItemTypeProvider<T>(
    private val mode: Int // 0:首页  1:BaseDyUiBean  2:支付(含万圣节)  其他:支付
) : BaseMultiTypeDelegate<T>() {

    // The old home adapter registers its layouts under this name.
    fun addViewType(type: Int, layoutResId: Int) = addItemType(type, layoutResId)

    override fun getItemType(dataList: List<T>, position: Int): Int {
        val item = dataList[position]
        // Each branch casts the element unchecked, so a list whose elements do not match mode
        // throws ClassCastException.
        return when (mode) {
            0 -> {  //首页
                item as HomeItemBean
                when (item.type) {
                    // Home types 0 to 8 and 10 pass through, and 9 passes only when canShow is
                    // set.
                    0, 1, 2, 3, 4, 5, 6, 7, 8, 10 -> item.type
                    9 -> if (item.canShow) item.type else -1
                    else -> -1
                }
            }

            1 -> {
                item as BaseDyUiBean
                item.type
            }

            2 -> {  //支付
                item as PayConfBean
                val pay = "IAP_PAYMENT"
                // subs_iden is trimmed and searched for the substring, so " XX_IAP_PAYMENT " gives
                // 11, or 15 when isHalloween is set. A null or non-matching value gives 12.
                if ((item.subs_iden?.trim() ?: "").contains(pay) && !item.isHalloween) 11 else {
                    //15 万圣节
                    if ((item.subs_iden?.trim() ?: "").contains(pay) && item.isHalloween)15 else 12
                }
            }

            else -> {
                item as PayConfBean
                val app = "IAP_PAYMENT"
                if ((item.subs_iden?.trim() ?: "")
                        .contains(app)
                ) 11 else 12
            }
        }
    }
}
