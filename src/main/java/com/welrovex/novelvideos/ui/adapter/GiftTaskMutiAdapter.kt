/*
 * Binds each gift-task row of a RecyclerView, choosing one of four layouts by item type and
 * filling it from a GiftTaskBean's bonus tiers, completion flag and task identifier. The type
 * delegate set up in init ties each row type to a layout. convert then styles the titles, the
 * ll_pro button with its tv_tip or tv_btn label, and the progress bar for that type, and every
 * branch ends by hiding the divider under the last row. The ad and video rows share state outside
 * the adapter. The ad row replaces the countdown timer held in CountDownTimerHolder and reads and
 * resets NetworkConfig.start. The video row publishes this adapter through
 * HomeItemBinders.giftTaskAdapter and compares its remainingSeconds with WatchTime.taskSeconds.
 */
package com.welrovex.novelvideos.ui.adapter

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.generic.CountDownTimerHolder
import app.wrapper2.MultiTypeHolder
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.CountDownHelper
import com.welrovex.novelvideos.app.view.nodeprogress.ZLDotProgressBar
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.welrovex.novelvideos.ui.adapter.binder.HomeItemBinders
import com.welrovex.novelvideos.app.util.WatchTime

/**
 * Multi-type adapter over a mutable list of GiftTaskBean. Binding can write back into the beans,
 * because an out-of-range ref_task_bonus_idx is clamped in place.
 */
class GiftTaskMutiAdapter(list: ArrayList<GiftTaskBean> = ArrayList()) :
    BaseDelegateMultiAdapter<GiftTaskBean, BaseViewHolder>(list) {
    /**
     * View-type keys registered with addItemType below. A row's itemViewType selects both its
     * layout and its branch in convert, so a key changed here must match the one the type provider
     * returns.
     */
    val adItemType = 1
    val videoItemType = 2
    val otherItemType = 3
    val specialItemType = 4
    /**
     * Length in seconds of the current tier's watch window, written while a video row is bound. It
     * is compared with WatchTime.taskSeconds to decide between the progress display and the claim
     * label.
     */
    var remainingSeconds = 0
    init {
        // 绑定 provider
        val typeProvider = GiftTaskTypeProvider(this)
        setMultiTypeDelegate(typeProvider)
        // Registers one layout per type key; an itemViewType with no layout here has no branch in
        // convert either.
        typeProvider
            .addItemType(adItemType,R.layout.gift_task_ad_item)
            .addItemType(videoItemType,R.layout.gift_task_video_item)
            .addItemType(specialItemType,R.layout.gift_task_special_item)
            .addItemType(otherItemType,R.layout.gift_task_other_item)
        // The row's button (ll_pro) takes the taps that the gift pages' child-click listeners handle.
        addChildClickViewIds(R.id.ll_pro)
    }
    override fun convert(holder: BaseViewHolder, item: GiftTaskBean) {

        when (holder.itemViewType) {
            adItemType -> {

                Log.e("bindData","AdWatchBinder")
                var coins=0
                // Clamps the tier index to the last tier before reading coins. With 3 tiers and
                // ref_task_bonus_idx 5, the index becomes 2, and the bean keeps that value for
                // later binds.
                if(item.task_bonus !=null && item.task_bonus!!.isNotEmpty()){
                    if((item.ref_task_bonus_idx?:0) >= item.task_bonus!!.size){
                        item.ref_task_bonus_idx=item.task_bonus!!.size-1
                    }
                    coins= item.task_bonus?.get(item.ref_task_bonus_idx?:0)?.coins?:0
                    if(coins>0){
                        holder.getView<TextView>(R.id.task_title_02).visibility=View.VISIBLE
                        // Label is the coin format, then "s" only when the language is "en" and
                        // coins exceed 1, then the index over task_num. With idx 2, task_num 5 and
                        // 10 coins in English it ends "s  (2/5)".
                        val reward_tip=   String.format(
                            App.instance!!.getString(R.string.gift_coin_unit),
                            (item.task_bonus?.get(item.ref_task_bonus_idx?:0)?.coins?:0).toString()
                        )+(if(NetworkConfig.language=="en" && (item.task_bonus?.get(item.ref_task_bonus_idx?:0)?.coins?:0)>1)"s" else "")+"  (${item.ref_task_bonus_idx?:0}/${item.task_num})"
                        holder.getView<TextView>(R.id.task_title_02).text=reward_tip
                    }else{
                        holder.getView<TextView>(R.id.task_title_02).visibility=View.GONE
                    }

                }
                // Every ad-row bind stops any running countdown and leaves an unstarted timer with
                // no holder that keeps remainingMillis. Only the start==1 branch below starts a
                // new one.
                CountDownTimerHolder.timer?.cancel()
                CountDownTimerHolder.timer =
                    CountDownHelper(null, CountDownTimerHolder.remainingMillis, 1)
                Log.e("bindData","adapter111")
                holder.getView<LangTextView>(R.id.tv_title_001).text=App.instance!!.getString(R.string.reward_tip)
                // Button is disabled by default; only the not-completed, no-countdown branch
                // enables it again.
                holder.getView<LinearLayout>(R.id.ll_pro).isEnabled=false
                // Uses != false, so a null task_completed counts as done. Setting
                // NetworkConfig.start to 0 also keeps a later bind from resuming the countdown.
                if(item.task_completed!=false){
                    Log.e("bindData","ConfigConst.start==0")
                    NetworkConfig.start=0
                    holder.getView<ImageView>(R.id.img_bf_icon).setImageResource(R.mipmap.gift_item_bf_grey)
                    holder.getView<LinearLayout>(R.id.ll_pro).setBackgroundResource(R.drawable.gift_item_border_grey)
                    holder.getView<TextView>(R.id.tv_tip).text=App.instance!!.resources .getString(R.string.reward_tip_btn)
                    holder.getView<TextView>(R.id.tv_tip).setTextColor(App.instance!!.resources.getColor(R.color._A1A1A1))

                }else{
                    // start==1 marks a countdown in progress. The timer is rebuilt around this
                    // holder, wrapped in MultiTypeHolder with 9, and started from remainingMillis.
                    // The button stays disabled, and this branch sets no icon, background or
                    // label.
                    if( NetworkConfig.start==1){
                        Log.e("bindData","adapter-ConfigConst.start == 1")
                        val multiTypeHolder= MultiTypeHolder(holder, 9)
                        CountDownTimerHolder.timer?.cancel()
                        CountDownTimerHolder.timer =CountDownHelper(multiTypeHolder,CountDownTimerHolder.remainingMillis, 1)
                        CountDownTimerHolder.timer?.start()

                    }else{
                        //按钮启用
                        holder.getView<LinearLayout>(R.id.ll_pro).isEnabled=true;
                        // Active styling: red icon, red border and red label, with the button
                        // enabled just above.
                        holder.getView<ImageView>(R.id.img_bf_icon).setImageResource(R.mipmap.gift_item_bf_red)
                        holder.getView<LinearLayout>(R.id.ll_pro).setBackgroundResource(R.drawable.gift_item_border)
                        holder.getView<TextView>(R.id.tv_tip).text=App.instance!!.resources .getString(R.string.reward_tip_btn)
                        holder.getView<TextView>(R.id.tv_tip).setTextColor(App.instance!!.resources.getColor(R.color._F72D4F))

                    }

                }

                updateLineVisibility(holder)
            }
            videoItemType -> {
                // Stores this adapter in a shared static, so the remainingSeconds writes below
                // land on this instance.
                HomeItemBinders.giftTaskAdapter=this@GiftTaskMutiAdapter
                var coins=0
                if(item.task_bonus !=null && item.task_bonus!!.isNotEmpty()){
                    if((item.ref_task_bonus_idx?:0) >= item.task_bonus!!.size){
                        item.ref_task_bonus_idx=item.task_bonus!!.size-1
                    }
                    coins= item.task_bonus?.get(item.ref_task_bonus_idx?:0)?.coins?:0
                    if(coins>0){
                        holder.getView<TextView>(R.id.task_title_02).visibility=View.VISIBLE
                        // Same coin label as the ad row, without the index/task_num suffix.
                        holder.getView<TextView>(R.id.task_title_02).text=String.format(
                            App.instance!!.getString(R.string.gift_coin_unit),
                            (item.task_bonus?.get(item.ref_task_bonus_idx?:0)?.coins?:0).toString()
                        )+(if(NetworkConfig.language=="en" && (item.task_bonus?.get(item.ref_task_bonus_idx?:0)?.coins?:0)>1)"s" else "")
                    }else{
                        holder.getView<TextView>(R.id.task_title_02).visibility=View.GONE
                    }

                }

                // Fills the title with the current tier's minutes. getOrNull avoids an exception
                // when the index lies outside the list.
                holder.getView<LangTextView>(R.id.tv_title_001).text=String.format(
                    App.instance!!.getString(R.string.watch_video_tip),
                    item.task_bonus?.getOrNull(item.ref_task_bonus_idx?:0)?.minutes.toString()
                )

                 if(item.task_bonus != null && item.task_bonus!!.isNotEmpty()){
                     holder.getView<View>(R.id.progressbar)
                     // The bar receives only the first task_num tiers, so task_num must be
                     // non-null whenever tiers exist.
                     holder.getView<ZLDotProgressBar>(R.id.progressbar).setTaskBonus(item.task_bonus!!.take(item.task_num!!))
                 }



                if(item.task_completed==false){
                    holder.getView<LinearLayout>(R.id.ll_pro).setBackgroundResource(R.drawable.gift_item_border)
                    holder.getView<TextView>(R.id.tv_tip).setTextColor(App.instance!!.resources.getColor(R.color._F72D4F))
                    holder.getView<TextView>(R.id.tv_tip).text=App.instance!!.getString(R.string.go)
                    //设置信息
                        if(!item.task_bonus.isNullOrEmpty()){
                            // 当前档位之前一档的分钟数
                            var start=0
                            // Loop result: start is the minutes of tier idx-1, or 0 when idx is 0.
                            // With tier minutes [5,15,30] and idx 1, start is 5.
                            for (i in 0..<item.task_bonus!!.size){
                                if(i==(item.ref_task_bonus_idx?:0)){
                                    if(((item.ref_task_bonus_idx?:0)-1)>=0){
                                        start=item.task_bonus!!.get((item.ref_task_bonus_idx?:0)-1).minutes?:0
                                    }
                                    break
                                }
                            }

                            HomeItemBinders.giftTaskAdapter?.remainingSeconds=0
                            // Window of the current tier minus the previous one, in seconds. With
                            // the tiers above it is (15-5)*60 = 600. The reset to 0 on the
                            // previous line is always overwritten.
                            HomeItemBinders.giftTaskAdapter?.remainingSeconds= ((item.task_bonus!!.getOrNull(item.ref_task_bonus_idx?:0)?.minutes?:0)-start)*60
                            // While WatchTime.taskSeconds is below remainingSeconds, progress is the previous
                            // tier's seconds plus WatchTime.taskSeconds. With start 5 and WatchTime.taskSeconds at 120 it is
                            // 420.
                            if(WatchTime.taskSeconds < HomeItemBinders.giftTaskAdapter!!.remainingSeconds){

                                holder.getView<TextView>(R.id.tv_tip).text=App.instance!!.getString(R.string.go)
                                // On the first tier no previous minutes are added, so progress
                                // equals WatchTime.taskSeconds.
                                if(start!=0){
                                    holder.getView<ZLDotProgressBar>(R.id.progressbar).setFirstProgress((start*60+WatchTime.taskSeconds).toInt())
                                }else{
                                    holder.getView<ZLDotProgressBar>(R.id.progressbar).setFirstProgress(
                                        WatchTime.taskSeconds.toInt())
                                }

                            }else{
                                // Tier window reached. After the clamp in the coin block, both
                                // branches pick the current tier's minutes. For idx 1 that is 15,
                                // so the bar is set to 900 and the label switches to the claim
                                // text.
                                var timeProgerss=0
                                if((item.ref_task_bonus_idx?:0)==(item.task_bonus?.size?:0)-1){
                                    timeProgerss=item.task_bonus!![item.ref_task_bonus_idx?:0].minutes?:0

                                }else{
                                    for (j in 0..<item.task_bonus!!.size){
                                        if(j== (item.ref_task_bonus_idx?:0)+1){
                                            if((item.ref_task_bonus_idx?:0)>=0){
                                                timeProgerss=item.task_bonus!![item.ref_task_bonus_idx?:0].minutes?:0
                                            }
                                        }
                                    }
                                }
                                holder.getView<ZLDotProgressBar>(R.id.progressbar).setFirstProgress(timeProgerss*60)
                                holder.getView<TextView>(R.id.tv_tip).text=App.instance!!.getString(R.string.fragment_gift_receive)
                            }
                    }
                }else{
                    // Done or null task_completed: grey button with the "go" label. The bar shows
                    // the whole tier list as finished, not just the first task_num tiers.
                    holder.getView<LinearLayout>(R.id.ll_pro).setBackgroundResource(R.drawable.gift_item_border_grey)
                    holder.getView<TextView>(R.id.tv_tip).setTextColor(App.instance!!.resources.getColor(R.color._A1A1A1))
                    holder.getView<TextView>(R.id.tv_tip).text=App.instance!!.getString(R.string.go)
                    //设置完成进度
                    if(item.task_bonus!=null && item.task_bonus!!.isNotEmpty()){
                        holder.getView<ZLDotProgressBar>(R.id.progressbar).setEndTaskBonus(item.task_bonus)
                    }

                }
                updateLineVisibility(holder)
            }

            // Fixed texts only; nothing from the item is read.
            specialItemType -> {
                holder.getView<LangTextView>(R.id.task_title_01).text=App.instance!!.getString(R.string.gifts_updated_everyday)


                holder.getView<LangTextView>(R.id.tv_title_001).text=App.instance!!.getString(R.string.add_topshort_as_your_friend)
                holder.getView<TextView>(R.id.tv_btn).text=App.instance!!.getString(R.string.gifts_updated_add)

                updateLineVisibility(holder)
            }
            otherItemType -> {
                // Coin label built the same way as for the video row, after the same in-place
                // index clamp.
                var coins=0

                if(item.task_bonus !=null && item.task_bonus!!.isNotEmpty()){
                    if((item.ref_task_bonus_idx?:0) >= item.task_bonus!!.size){
                        item.ref_task_bonus_idx=item.task_bonus!!.size-1
                    }
                    coins= item.task_bonus?.get(item.ref_task_bonus_idx?:0)?.coins?:0
                    if(coins>0){
                        holder.getView<TextView>(R.id.task_title_02).visibility=View.VISIBLE
                        val reward_tip=   String.format(
                            App.instance!!.getString(R.string.gift_coin_unit),
                            (item.task_bonus?.get(item.ref_task_bonus_idx?:0)?.coins?:0).toString()
                        )+(if(NetworkConfig.language=="en" && (item.task_bonus?.get(item.ref_task_bonus_idx?:0)?.coins?:0)>1)"s" else "")
                        holder.getView<TextView>(R.id.task_title_02).text=reward_tip
                    }else{
                        holder.getView<TextView>(R.id.task_title_02).visibility=View.GONE
                    }

                }
                //"TASK_OPEN_NOTIFICATION"-开启通知 、	"TASK_LOGIN_FIRST_TIME"-首次登录、	"TASK_SHARE_FRIEND"-分享到FB好友、	"TASK_MAIL_BIND"-绑定邮箱	"TASK_FOLLOW_FB"-关注FB主页
                if(item.iden?.trim()=="TASK_OPEN_NOTIFICATION"){
                    // Notification row is always styled active, whatever task_completed holds.
                    holder.getView<LangTextView>(R.id.tv_title_001).text=App.instance!!.getString(R.string.turn_on_notification)
                    holder.getView<TextView>(R.id.tv_btn).text=App.instance!!.getString(R.string.open_notification_zx)
                    holder.getView<TextView>(R.id.tv_btn).setTextColor(App.instance!!.resources.getColor(R.color._F72D4F))
                    holder.getView<LinearLayout>(R.id.ll_pro).setBackgroundResource(R.drawable.gift_item_border)
                }else if(item.iden?.trim()=="TASK_LOGIN_FIRST_TIME"){
                    holder.getView<LangTextView>(R.id.tv_title_001).text=App.instance!!.getString(R.string.login_to_get_rewards)
                    holder.getView<TextView>(R.id.tv_btn).text=App.instance!!.getString(R.string.login_tip1)
                    // Only the login and share rows consult task_completed; null falls to the grey
                    // styling.
                    if(item.task_completed==false){
                        holder.getView<TextView>(R.id.tv_btn).setTextColor(App.instance!!.resources.getColor(R.color._F72D4F))
                        holder.getView<LinearLayout>(R.id.ll_pro).setBackgroundResource(R.drawable.gift_item_border)
                    }else{

                        holder.getView<TextView>(R.id.tv_btn).setTextColor(App.instance!!.resources.getColor(R.color._A1A1A1))
                        holder.getView<LinearLayout>(R.id.ll_pro).setBackgroundResource(R.drawable.gift_item_border_grey)
                    }
                }	else if(item.iden?.trim()=="TASK_SHARE_FRIEND"){
                    holder.getView<LangTextView>(R.id.tv_title_001).text=App.instance!!.getString(R.string.share_to_facebook_friends)
                    if(item.task_completed==false){
                        // Unclaimed share row shows the share prompt; the claimed state below
                        // swaps the label for the received text.
                        holder.getView<TextView>(R.id.tv_btn).text=App.instance!!.getString(R.string.share_tip1)
                        holder.getView<TextView>(R.id.tv_btn).setTextColor(App.instance!!.resources.getColor(R.color._F72D4F))
                        holder.getView<LinearLayout>(R.id.ll_pro).setBackgroundResource(R.drawable.gift_item_border)
                    }else{
                        holder.getView<TextView>(R.id.tv_btn).setTextColor(App.instance!!.resources.getColor(R.color._A1A1A1))
                        holder.getView<TextView>(R.id.tv_btn).text=App.instance!!.getString(R.string.fragment_gift_received)
                        holder.getView<LinearLayout>(R.id.ll_pro).setBackgroundResource(R.drawable.gift_item_border_grey)
                    }
                } else if(item.iden?.trim()=="TASK_MAIL_BIND"){
                    // Email-binding row is always styled active.
                    holder.getView<LangTextView>(R.id.tv_title_001).text=App.instance!!.getString(R.string.bind_email_to_get_rewards)
                    holder.getView<TextView>(R.id.tv_btn).text=App.instance!!.getString(R.string.bind)
                    holder.getView<TextView>(R.id.tv_btn).setTextColor(App.instance!!.resources.getColor(R.color._F72D4F))
                    holder.getView<LinearLayout>(R.id.ll_pro).setBackgroundResource(R.drawable.gift_item_border)
                }   else if(item.iden?.trim()=="TASK_FOLLOW_FB"){
                    // Follow row takes its title from the item name, or an empty string when the
                    // name is null.
                    holder.getView<LangTextView>(R.id.tv_title_001).text=item.name?:""
                    holder.getView<TextView>(R.id.tv_btn).text=App.instance!!.getString(R.string.look_at)
                    holder.getView<TextView>(R.id.tv_btn).setTextColor(App.instance!!.resources.getColor(R.color._F72D4F))
                    holder.getView<LinearLayout>(R.id.ll_pro).setBackgroundResource(R.drawable.gift_item_border)
                }
                updateLineVisibility(holder)
            }
        }
    }
    /**
     * 控制每個item底部線顯示及隱藏
     * **/
    fun updateLineVisibility(holder: BaseViewHolder ) {
        // Hides the divider only on the row whose adapter position is the last data index. With 4
        // items, position 3 hides it and positions 0 to 2 show it.
        if (holder.adapterPosition == data.size - 1) {
            holder.getView<View>(R.id.line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.line).visibility = View.VISIBLE
        }
    }
}
