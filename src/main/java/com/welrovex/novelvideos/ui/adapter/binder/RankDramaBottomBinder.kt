package com.welrovex.novelvideos.ui.adapter.binder

import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.HomeItemBean
import com.welrovex.novelvideos.data.response.RankItemBean
import com.welrovex.novelvideos.ui.adapter.HomeRecyclerAdapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import com.welrovex.novelvideos.app.util.ViewExt

object RankDramaBottomBinder {
    var adapter: HomeRecyclerAdapter? = null

    fun bindData(holder: BaseViewHolder, item: HomeItemBean) {
        item as RankItemBean
        if (NetworkConfig.language == "") holder.getView<LangTextView>(R.id.tv_rank).typeface =
            Typeface.DEFAULT
        else holder.getView<LangTextView>(R.id.tv_rank).typeface = Typeface.MONOSPACE
        if (NetworkConfig.rankToggled) {
            holder.getView<LangTextView>(R.id.tv_rank).text =
                App.instance!!.getString(R.string.see_less)
            holder.getView<ImageView>(R.id.iv_rank).setImageResource(R.mipmap.home_see_less)
        } else {
            holder.getView<LangTextView>(R.id.tv_rank).text =
                App.instance!!.getString(R.string.see_more)
            holder.getView<ImageView>(R.id.iv_rank).setImageResource(R.mipmap.home_see_more)
        }
        ViewExt.clickWithFilter(holder.getView<View>(R.id.root)) {
            if (NetworkConfig.rankToggled) {
                NetworkConfig.rankToggled = false
                holder.getView<LangTextView>(R.id.tv_rank).text =
                    App.instance!!.getString(R.string.see_more)
                holder.getView<ImageView>(R.id.iv_rank).setImageResource(R.mipmap.home_see_more)
                var findFirstRankItem = false
                adapter?.data?.let {
                    it.forEach { item ->
                        // type 9: rank items; only the first one stays visible when collapsed
                        if (item.type == 9) {
                            if (!findFirstRankItem) {
                                findFirstRankItem = true
                                item.canShow = true
                            } else {
                                item.canShow = false
                            }
                        }
                    }
                    adapter?.notifyItemRangeChanged(NetworkConfig.rankOffset + 1, adapter?.data?.size ?: 0)
                }
            } else {
                NetworkConfig.rankToggled = true
                Handler().postDelayed({
                    GlobalScope.launch(Dispatchers.Main) {
                        holder.getView<LangTextView>(R.id.tv_rank).post { reBuildMarquee(holder,hideLabel = false) }
                    }
                }, 0)
            }
        }
    }


}
