/*
 * Binds one gift-task row per GiftTaskBean. It first picks the current bonus level and shows its
 * coin reward, then hides every action control, then reveals the texts and controls for the task
 * kind matched on the trimmed iden. Watch-video rows compare WatchTime.taskSeconds with the
 * seconds the current level still needs. They either show progress, driven by a
 * ProgressCountDownTimer kept in the item view's tag, or show the claim button. Rewards-ad rows in
 * adMode 1 restart the single countdown held in CountDownTimerHolder, and binding writes a clamped
 * ref_task_bonus_idx back into the bean.
 */
package com.welrovex.novelvideos.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.generic.CountDownTimerHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.common.CountDownHelper
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.data.response.GiftTaskBean
import com.welrovex.novelvideos.data.response.TaskBonus
import app.wrapper2.MultiTypeHolder as SearchAdapterListener
import appcontext.AppContextHolder
import com.welrovex.novelvideos.app.util.WatchTime
import kotlin.jvm.internal.Ref

/**
 * Besides the bean, binding reads WatchTime.taskSeconds, NetworkConfig.adMode and
 * CountDownTimerHolder, so a row changes only when it is bound again after those change.
 */
class GiftTaskAdapter protected constructor() : BaseQuickAdapter<GiftTaskBean, BaseViewHolder>(0, null) {


    override fun convert(holder: BaseViewHolder, item: GiftTaskBean) {
        // With 4 items, position 3 hides the divider. Rows are recycled, so the else branch has to
        // restore VISIBLE on a view that last showed the final item.
        if (holder.adapterPosition == data.size - 1) {
            holder.getView<View>(R.id.line).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.line).visibility = View.VISIBLE
        }

        if (!item.task_bonus.isNullOrEmpty()) {
            // Clamps the level index to the last bonus so the lookups below stay in range: index 5
            // with 3 levels becomes 2. The bean itself is changed, so later binds see 2.
            if ((item.ref_task_bonus_idx ?: 0) >= item.task_bonus!!.size) {
                item.ref_task_bonus_idx = item.task_bonus!!.size-1
            }
            val data = item.task_bonus?.get(item.ref_task_bonus_idx?:0)
            val coins = data?.coins?:0
            // A missing or zero coin value collapses the coin icon and amount with GONE. A null or
            // empty task_bonus skips this block, so the views keep the state from the row's
            // earlier binding.
            if (coins > 0) {
                holder.getView<ImageView>(R.id.img_task01_tip).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tv_gold).visibility = View.VISIBLE
                holder.getView<TextView>(R.id.tv_gold).text = (item.task_bonus?.get(item.ref_task_bonus_idx ?: 0)?.coins ?: 0).toString()

                // Follow-official rows keep the coin views' space but hide them with INVISIBLE,
                // and their own branch below does the same.
                if (item.iden?.trim() == "TASK_FOLLOW_OFFICIAL") {
                    holder.getView<ImageView>(R.id.img_task01_tip).visibility = View.INVISIBLE
                    holder.getView<TextView>(R.id.tv_gold).visibility = View.INVISIBLE
                }
            } else {
                holder.getView<ImageView>(R.id.img_task01_tip).visibility = View.GONE
                holder.getView<TextView>(R.id.tv_gold).visibility = View.GONE
            }
        }

        // 隐藏所有的按钮UI
        holder.getView<LangTextView>(R.id.tv_to_zx).visibility = View.GONE
        holder.getView<LangTextView>(R.id.tv_to_lq).visibility = View.GONE
        holder.getView<LinearLayout>(R.id.ll_pro).visibility = View.GONE
        holder.getView<ImageView>(R.id.img_to_bf).visibility = View.GONE
        holder.getView<LangTextView>(R.id.tv_to_bf).visibility = View.GONE
        holder.getView<LangTextView>(R.id.tv_to_ylq).visibility = View.GONE
        holder.getView<LangTextView>(R.id.tv_to_dl).visibility = View.GONE
        holder.getView<LangTextView>(R.id.tv_to_add).visibility = View.GONE
        holder.getView<ImageView>(R.id.img_to_fx).visibility = View.GONE

        // An iden that matches no branch leaves every action control hidden and keeps the title
        // texts from the row's previous binding.
        if (item.iden?.trim() == "TASK_WATCH_VIDEO") {//任务-累计观看短剧时长
            holder.getView<LangTextView>(R.id.task_title_01).text = String.format(AppContextHolder.appContext().getString(R.string.fragment_gift_watch_times), item.task_bonus?.getOrNull(item.ref_task_bonus_idx ?: 0)?.minutes.toString())
            holder.getView<LangTextView>(R.id.tv_title_001).setText(String.format(AppContextHolder.appContext().getString(R.string.fragment_gift_today_cumulative_viewing), item.task_bonus?.getOrNull(item.ref_task_bonus_idx ?: 0)?.minutes.toString()))

            // Only false takes the progress path; a null task_completed falls to the else branch
            // and shows the claimed label.
            if (item.task_completed == false) {
                holder.getView<LinearLayout>(R.id.ll_pro).visibility = View.VISIBLE
                holder.getView<ImageView>(R.id.img_to_bf).visibility = View.GONE

                if (!item.task_bonus.isNullOrEmpty()) {
                    // minutes of the previous bonus level, 0 for the first level
                    val lastMinutes: Int = item.task_bonus.run {
                        var count = 0
                        val size = item.task_bonus!!.size
                        // Only the pass where i equals the index does any work, so the result is
                        // the previous level's minutes, or 0 at index 0. Levels of 10 and 30
                        // minutes with index 1 give 10.
                        for (i in 0 until size) {
                            if (i != (item.ref_task_bonus_idx ?: 0)) {
                                continue
                            }
                            if ((item.ref_task_bonus_idx ?: 0) - 1 >= 0) {
                                count = item.task_bonus!![(item.ref_task_bonus_idx ?: 0) - 1].minutes ?: 0
                            }
                            break
                        }
                        count
                    }

                    // Width of the current level in seconds: levels of 10 and 30 minutes at index
                    // 1 give (30 - 10) * 60 = 1200.
                    val needSeconds = ((item.task_bonus!![item.ref_task_bonus_idx ?: 0].minutes ?: 0) - lastMinutes) * 60
                    val stillNeedSeconds = WatchTime.taskSeconds
                    // Below the level width the row shows progress. At or above it, the else
                    // branch shows the claim button tv_to_lq and collapses the progress block that
                    // was made visible above.
                    if (stillNeedSeconds < needSeconds) {
                        // On the first level the tip shows watched minutes alone, so 420 seconds
                        // against a 10-minute level reads "7/10".
                        if (lastMinutes==0){
                            holder.getView<LangTextView>(R.id.tv_progress_tip).text = String.format(AppContextHolder.appContext().getString(R.string.fragment_gift_minute), "${(WatchTime.taskSeconds/60)}/${item.task_bonus?.get(item.ref_task_bonus_idx ?: 0)?.minutes}")
                        }else{
                            // Shown as done/target in whole minutes: lastMinutes 10 and WatchTime.taskSeconds of
                            // 300 give 10 + 300 / 60 = 15, so "15/30".
                            holder.getView<LangTextView>(R.id.tv_progress_tip).text = String.format(AppContextHolder.appContext().getString(R.string.fragment_gift_minute), "${lastMinutes + (WatchTime.taskSeconds/60)}/${item.task_bonus?.get(item.ref_task_bonus_idx ?: 0)?.minutes}")
                        }
                        holder.getView<LangTextView>(R.id.tv_to_lq).visibility = View.GONE

                        val totalSeconds = Ref.IntRef()
                        // Holds whole minutes despite its name; integer division truncates, so 119
                        // from WatchTime.taskSeconds adds 1.
                        val faseSeconds = Ref.IntRef()
                        // Starts from the same whole-minute figure shown in the tip text, so the
                        // timer and the text agree at bind time.
                        if(lastMinutes==0){
                            faseSeconds.element = (WatchTime.taskSeconds.toInt() /60)
                        }else{
                            faseSeconds.element = (lastMinutes + WatchTime.taskSeconds.toInt() /60)
                        }
                        val delayTime = Ref.IntRef()
                        delayTime.element = 1

                        val pTimer = ProgressCountDownTimer(
                            totalSeconds,
                            faseSeconds,
                            delayTime,
                            holder
                        )
                        (holder.itemView.getTag(R.id.progress) as? ProgressCountDownTimer)?.cancel()
                        // Keeping the timer in the item view's tag lets the next bind of this
                        // recycled view find it and cancel it before storing a new one.
                        holder.itemView.setTag(R.id.progress, pTimer)
                        pTimer.start()

                        // The maximum is the level's total minutes, the same target shown after
                        // the slash in the tip text.
                        holder.getView<ProgressBar>(R.id.progress).max = item.task_bonus?.get(item.ref_task_bonus_idx ?: 0)?.minutes ?: 0
                    } else {
                        holder.getView<LangTextView>(R.id.tv_to_lq).visibility = View.VISIBLE
                        holder.getView<LinearLayout>(R.id.ll_pro).visibility = View.GONE
                    }
                }
            } else {
                holder.getView<LangTextView>(R.id.tv_to_ylq).visibility = View.VISIBLE
            }
        } else if (item.iden?.trim() == "TASK_WATCH_REWARDS_AD") {//任务-观看广告
            holder.getView<LangTextView>(R.id.tv_title_001).text = AppContextHolder.appContext().getString(R.string.fragment_gift_adv_watch_reward_tip)
            holder.getView<LangTextView>(R.id.tv_to_bf).isEnabled = false

            if (item.task_completed == false) {
                // In adMode 1 the text button and shared countdown are used. Any other mode shows
                // the image button instead.
                if(NetworkConfig.adMode==1) {
                    holder.getView<ImageView>(R.id.img_to_bf).visibility = View.GONE
                    holder.getView<LangTextView>(R.id.tv_to_bf).visibility = View.VISIBLE

                    val listener = SearchAdapterListener(holder, 9)
                    // Only one countdown is shared by all rows: the previous one is cancelled
                    // before a new one starts from CountDownTimerHolder.remainingMillis, so
                    // rebinding never stacks timers.
                    CountDownTimerHolder.timer?.cancel()
                    CountDownTimerHolder.timer = CountDownHelper(listener, CountDownTimerHolder.remainingMillis, 1).also { it.start() }
                }else{
                    holder.getView<ImageView>(R.id.img_to_bf).visibility = View.VISIBLE
                    holder.getView<LangTextView>(R.id.tv_to_bf).visibility = View.GONE
                }
            } else {
                holder.getView<LangTextView>(R.id.tv_to_ylq).visibility = View.VISIBLE
            }
            holder.getView<LangTextView>(R.id.task_title_01).text = AppContextHolder.appContext().getString(R.string.fragment_gift_watch_ad)
        } else if (item.iden?.trim() == "TASK_OPEN_NOTIFICATION") {//任务-开启通知
            holder.getView<LangTextView>(R.id.task_title_01).text = AppContextHolder.appContext().getString(R.string.open_notification_title)
            holder.getView<LangTextView>(R.id.tv_title_001).text = AppContextHolder.appContext().getString(R.string.open_notification_title01)
            holder.getView<LangTextView>(R.id.tv_to_zx).visibility = View.VISIBLE
        } else if (item.iden?.trim() == "TASK_LOGIN_FIRST_TIME") {//任务-第一次登录
            holder.getView<LangTextView>(R.id.task_title_01).text = AppContextHolder.appContext().getString(R.string.open_gift_dl)
            holder.getView<LangTextView>(R.id.tv_title_001).text = AppContextHolder.appContext().getString(R.string.open_gift_dl_content)
            holder.getView<LangTextView>(R.id.tv_to_dl).visibility = View.VISIBLE
        } else if (item.iden?.trim() == "TASK_SHARE_FRIEND") {//任务-Facebook分享
            holder.getView<LangTextView>(R.id.tv_title_001).text = AppContextHolder.appContext().getString(R.string.fragment_gift_fb_share_to_friends)
            // img_to_fx is also hidden in the hide-all block; both branches set it as well.
            if (item.task_completed == false) {
                holder.getView<ImageView>(R.id.img_to_fx).visibility = View.VISIBLE
            } else {
                holder.getView<ImageView>(R.id.img_to_fx).visibility = View.GONE
                holder.getView<LangTextView>(R.id.tv_to_ylq).visibility = View.VISIBLE
            }
            holder.getView<LangTextView>(R.id.task_title_01).text = AppContextHolder.appContext().getString(R.string.fragment_gift_share)
        } else if (item.iden?.trim() == "TASK_FOLLOW_OFFICIAL") {//任务-关注官方
            // This repeats the coin block's hiding because that block is skipped when task_bonus
            // is empty. Here it applies in every case and overrides GONE with INVISIBLE.
            holder.getView<TextView>(R.id.tv_gold).visibility = View.INVISIBLE
            holder.getView<ImageView>(R.id.img_task01_tip).visibility = View.INVISIBLE

            holder.getView<LangTextView>(R.id.task_title_01).text = AppContextHolder.appContext().getString(R.string.add_topshort_as_your_friend)
            holder.getView<LangTextView>(R.id.tv_title_001).text = AppContextHolder.appContext().getString(R.string.gifts_updated_everyday)
            holder.getView<LangTextView>(R.id.tv_to_add).visibility = View.VISIBLE
        }
    }

}
