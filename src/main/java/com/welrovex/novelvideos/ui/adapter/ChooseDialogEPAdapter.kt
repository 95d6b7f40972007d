/*
 * Binds the cells of an episode picker grid. Each cell shows its episode number, is highlighted
 * when it is the episode now playing, and shows a lock or alarm icon according to the episode's
 * play state. A tap reads the shared EpisodeManager singleton (currentIndex, the episode list and
 * viewPager) and then does one of four things: acts on the current episode through
 * ChooseEPWithNumDialog.current, closes the picker and jumps the pager, shows a toast, or opens a
 * PlayNotifyDialog through the fragment held in fragmentRef.
 */
package com.welrovex.novelvideos.ui.adapter

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.common.EventTracker
import com.welrovex.novelvideos.app.view.dialog.ChooseEPWithNumDialog
import com.welrovex.novelvideos.app.view.dialog.PlayNotifyDialog
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.ui.fragment.play.ChooseEpWithNumFragment
import app.playsession.EpisodeManager
import app.wrapper2.MultiTypeHolder
import appcontext.AppContextHolder
import playback.PlaybackFlags
import com.welrovex.novelvideos.app.util.ViewExt

class ChooseDialogEPAdapter(layoutResId: Int, data: MutableList<EpisodeInfoBean>?) :
    BaseQuickAdapter<EpisodeInfoBean, BaseViewHolder>(layoutResId, data) {

    /**
     * Its target is cast to ChooseEpWithNumFragment when a reminder episode is tapped; while this
     * is null, such a tap does nothing when notifications are off.
     */
    var fragmentRef: MultiTypeHolder? = null

    override fun convert(holder: BaseViewHolder, item: EpisodeInfoBean) {
        // currentIndex is zero-based and dramaNum is one-based, so a currentIndex of 2 highlights
        // the cell showing episode 3.
        if (EpisodeManager.getInstance().currentIndex + 1 == item.dramaNum) {
            val position: Int = holder.getAdapterPosition() //当前adapter条目位置
            (holder.getView<View>(R.id.clt_card) as ConstraintLayout).setBackground(
                AppContextHolder.getAppContext().getResources()
                    .getDrawable(R.drawable.choose_selected)
            )
        } else {
            (holder.getView<View>(R.id.clt_card) as ConstraintLayout).setBackground(
                AppContextHolder.getAppContext().getResources()
                    .getDrawable(R.drawable.choose_unselect)
            )
        }

        // Play state 1 hides both icons, 0 shows the lock icon and 2 shows the alarm icon.
        if (item.play == 1) {
            (holder.getView<View>(R.id.img_unlock) as ImageView).setVisibility(View.GONE)
            //解锁
            (holder.getView<View>(R.id.img_alarm) as ImageView).setVisibility(View.GONE)
        } else if (item.play == 0) {
            (holder.getView<View>(R.id.img_unlock) as ImageView).setVisibility(View.VISIBLE)
            //解锁
            (holder.getView<View>(R.id.img_alarm) as ImageView).setVisibility(View.GONE)
        } else if (item.play == 2) {
            (holder.getView<View>(R.id.img_unlock) as ImageView).setVisibility(View.GONE)
            //解锁
            (holder.getView<View>(R.id.img_alarm) as ImageView).setVisibility(View.VISIBLE)
        }

        (holder.getView<View>(R.id.tv_cover) as TextView).setText(item.dramaNum.toString())
        ViewExt.clickWithFilter(holder.getView<View>(R.id.clt_card)) {
                // Tapping the cell for the episode already playing sets the shared refresh flag
                // before calling the open picker, and skips the jump logic below.
                if (item.dramaNum - 1 == EpisodeManager.getInstance().currentIndex) {
                    //被选中的集数
                    PlaybackFlags.isChooseRefreshFlag.set(true)
                    ChooseEPWithNumDialog.current?.b()
                } else {
                    // This guard keeps the list index dramaNum - 1 from going negative.
                    if (item.dramaNum >= 1) {
                        // The play state is read again from EpisodeManager's list at index
                        // dramaNum - 1, not from the bound item, so the tap acts on the manager's
                        // latest state.
                        if (EpisodeManager.getInstance().episodes.getList()!!
                                .get(item.dramaNum - 1).play == 1
                        ) {
                            // The picker closes before the page jump. Passing false jumps straight to
                            // the page with no smooth scroll.
                            ChooseEPWithNumDialog.current?.dismiss()
                            // Passing false moves the pager straight to the page for this episode;
                            // for episode 4 that is page 3.
                            EpisodeManager.getInstance().viewPager
                                ?.setCurrentItem(item.dramaNum - 1, false)
                        } else if (EpisodeManager.getInstance().episodes.getList()!!
                                .get(item.dramaNum - 1).play == 0
                        //解锁
                        ) {
                            //1、看前面是不是已经解锁了
                            if ((item.dramaNum >= 2 && EpisodeManager.getInstance().episodes.getList()!!
                                    .get(item.dramaNum - 2).play == 1) || (item.dramaNum < EpisodeManager.getInstance().episodes.getList()!!
                                    .size &&
                                        EpisodeManager.getInstance().episodes.getList()!!
                                .get(item.dramaNum).play == 1)
                            ) {
                                // A locked episode still opens when the episode before or after it
                                // is unlocked. For episode 5 the check looks at indices 3 and 5;
                                // episode 1 checks only index 1, and the last episode checks only
                                // the one before it.
                                ChooseEPWithNumDialog.current?.dismiss()
                                EpisodeManager.getInstance().viewPager
                                    ?.setCurrentItem(item.dramaNum - 1, false)
                            } else {
                                // When neither neighbour is unlocked, the tap is tracked and a
                                // hint toast is shown instead of a jump.
                                EventTracker.trackEvent("a_EPPage_ClickUnlock", "dxc23y")
                                ToastBox.showToast(
                                    AppContextHolder.getAppContext()
                                        .getString(R.string.tip_play_0)
                                )
                            }
                        } else if (EpisodeManager.getInstance().episodes.getList()!!
                                .get(item.dramaNum - 1).play == 2
                        //提醒
                        ) {
                            // For a reminder episode, what happens depends on whether the app may
                            // post notifications.
                            val manager: NotificationManagerCompat = NotificationManagerCompat.from(
                                AppContextHolder.getAppContext()
                            )
                            val areNotificationsEnabled: Boolean = manager.areNotificationsEnabled()
                            // With notifications allowed only a toast is shown; otherwise a
                            // confirmation dialog is opened to ask the user to enable reminders.
                            if (areNotificationsEnabled) {
                                ToastBox.showToast(
                                    AppContextHolder.getAppContext()
                                        .getString(R.string.tip_play_2)
                                )
                            } else {
                                fragmentRef?.let {
                                    // This cast throws if the holder's target is some other type.
                                    val fragment = it.target as ChooseEpWithNumFragment
                                    //开启提醒确认弹窗
                                    if (fragment.isAdded()) {
                                        // The "from" argument tells the dialog it was opened from
                                        // the episode picker.
                                        val args = Bundle().apply {
                                            putString("from", "choose_ep")
                                        }
                                        val dialog = PlayNotifyDialog().apply {
                                            arguments = args
                                        }
                                        // The dialog is stored on the fragment so that the
                                        // fragment can reach it after it is shown.
                                        fragment.playNotifyDialog = dialog
                                        // The dialog is shown on the fragment's parent manager,
                                        // and only after the isAdded check, because an unattached
                                        // fragment has no manager to use.
                                        dialog.show(
                                            fragment.getParentFragmentManager(),
                                            "PlayNotifyDialog"
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }
}
