/*
 * Binds one row of the charge-record list. The stored title is swapped for a localized string when
 * it contains one of several marker texts, money goes to the amount view and may be reformatted as
 * a day count, and time is shown as is.
 */
package com.welrovex.novelvideos.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.ChargeRecordBean
import appcontext.AppContextHolder

class TradeAdapter(layoutResId: Int, data: MutableList<ChargeRecordBean>?) :
    BaseQuickAdapter<ChargeRecordBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: ChargeRecordBean) {
        var title = item.title.orEmpty()
        // The checks run in order and the first match wins, so a title with the coin marker is
        // never treated as a membership.
        if (title.contains("T币")) {
            title = String.format(
                AppContextHolder.getContext().getString(R.string.fragment_my_t_currency),
                title.replace("T币", "")
            )
        } else if (title.contains("周度会员")) {
            title = AppContextHolder.getContext().getString(R.string.fragment_tade_week_vip)

        } else if (title.contains("月度会员")) {
            title = AppContextHolder.getContext().getString(R.string.fragment_tade_mon_vip)
        } else if (title.contains("季度会员")) {
            title = AppContextHolder.getContext().getString(R.string.fragment_tade_qua_vip)
        } else if (title.contains("半年会员")) {
            title = AppContextHolder.getContext().getString(R.string.fragment_tade_half_year_vip)
        } else if (title.contains("年度会员")) {
            // Only the yearly case keeps the whole original title, passed in as the format
            // argument.
            title = String.format(AppContextHolder.getContext().getString(R.string.fragment_tade_year_vip), title)
        }
        holder.getView<LangTextView>(R.id.tv_charge_title).text = title
        if (!item.num_str.isNullOrEmpty()) {
            item.num_str?.contains("天")
        } else {
            holder.getView<LangTextView>(R.id.tv_charge_rmb).text = item.money
        }
        // This step sets tv_charge_rmb on every bind. A money value containing the day marker has
        // the marker stripped and is fed to the sign-day format. Any other value is shown as is,
        // and a null money clears the text.
        val money = item.money.orEmpty()
        if (money.contains("天")) {
            holder.getView<LangTextView>(R.id.tv_charge_rmb).text = String.format(AppContextHolder.getContext().getString(R.string.fragment_gift_sign_day), money.replace("天", ""))
        } else {

            holder.getView<LangTextView>(R.id.tv_charge_rmb).text = item.money
        }
        holder.getView<LangTextView>(R.id.tv_charge_time).text = item.time

    }
}
