/*
 * Shows a bottom sheet for picking an episode of one video. onCreate splits data.list into pages
 * of 30 and asks EpisodeManager for one fragment per page. These go into a ViewPager2, and its
 * page events are forwarded to a MagicIndicator tab strip with one title per page. The page and
 * in-page position of EpisodeManager's currentEpisode are stored in EpisodeManager.selection,
 * which selectEpisode later reads as the old selection before moving it. The companion holds
 * static dialog references and a shared initialized flag that show() uses.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.free.baselib.base.appContext
import com.lxj.xpopup.core.BottomPopupView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.data.response.EpisodeDataBean
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.ui.fragment.play.ChooseEpWithNumFragment
import episode.EpisodeSelection
import com.welrovex.novelvideos.app.util.ViewExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import playback.PlaybackFlags
import app.playsession.EpisodeManager

class ChooseEPWithNumDialog(val activity: FragmentActivity, var data: EpisodeDataBean) :
    BottomPopupView(activity) {
    var tvTheaterName: TextView? = null
    var tvUpdatedEpisode: TextView? = null
    var mi: MagicIndicator? = null
    var episodeVp: ViewPager2? = null

    /**
     * One fragment per page, kept in the same order as episodeGroups and pageTitles so a pager
     * position indexes all three.
     */
    var fragments: ArrayList<Fragment> = ArrayList()

    val pageTitles: ArrayList<String> = ArrayList()

    val episodeGroups: ArrayList<EpisodePageBean<EpisodeInfoBean>> = ArrayList()

    override fun getImplLayoutId(): Int {
        return R.layout.player_choose_episode_dialog_with_num
    }

    companion object {
        /**
         * Shared by every instance: it stays false until the first show(), so the first show skips
         * re-syncing the selection.
         */
        var initialized = false
        var current: ChooseEPWithNumDialog? = null
        var instance: ChooseEPWithNumDialog? = null

        /** Closes the picker if one is showing; the player calls this when it starts or leaves. */
        fun resetState() = EpisodeDialogHelper.resetState()

        /**
         * Dismisses both static references; either may be null and is then skipped.
         */
        fun dismissDialog() {
            instance?.dismiss()
            current?.dismiss()
        }

        fun show() {
            // Runs on the main dispatcher, so the refresh and show happen in a later main-thread
            // pass even when called from the main thread.
            CoroutineScope(Dispatchers.Main).launch {
                current?.refreshUpdateStatus()
                // The selection is only re-synced once the dialog has been set up before
                if (current != null && initialized) {
                    current?.selectEpisode()
                }
                initialized = true
                current?.show()
            }
        }
    }

    override fun onCreate() {
        tvTheaterName = findViewById(R.id.tv_theater_name)
        tvUpdatedEpisode = findViewById(R.id.tv_updated_episode)
        mi = findViewById(R.id.mi)
        episodeVp = findViewById(R.id.episode_vp)
        tvTheaterName!!.text = data.videoInfo?.name
        refreshUpdateStatus()
        episodeGroups.clear()
        pageTitles.clear()

        ViewExt.clickWithFilter(findViewById<ImageView>(R.id.img_close)!!) {
            // The shared dismiss flag is set before dismiss() and only on this close button, not
            // on other ways the sheet closes.
            PlaybackFlags.dismissFlag.set(true)
            dismiss()
        }

        val scorllViewWidth = ViewExt.screenWidth(App.instance)
        val margin = ViewExt.dp2px(App.instance, 17.0)
        val vpMargin = margin - ViewExt.dp2px(App.instance, 4.0)
        val vpMargin2 = ViewExt.dp2px(App.instance, 9.0)
        val itemWidthSpace = ViewExt.dp2px(App.instance, 8.0)
        val spanCount = 6
        val spanWandS = itemWidthSpace * 5
        // Six columns share the width left after both pager margins and six gaps; with 1080 px
        // width, 39 px margin and 24 px gap, itemSize = (1080 - 78 - 144) / 6 = 143.
        val itemSize = (scorllViewWidth - vpMargin * 2 - itemWidthSpace * spanCount) / spanCount.toFloat()
        // Tall enough for five rows of items plus their spacing
        val vpHeight = itemSize * 5 + spanWandS

        // Needs the pager's parent to be a ConstraintLayout and the pager to exist; otherwise this
        // cast throws.
        val layoutParams: ConstraintLayout.LayoutParams = episodeVp?.layoutParams as ConstraintLayout.LayoutParams

        layoutParams.topToBottom = R.id.mi
        layoutParams.leftMargin = vpMargin.toInt()
        layoutParams.rightMargin = vpMargin.toInt()
        layoutParams.topMargin = ViewExt.dp2px(App.instance, 7.0)
        layoutParams.bottomMargin = vpMargin2
        layoutParams.height = vpHeight.toInt()
        episodeVp?.layoutParams = layoutParams
        // Copies data.list; a null list leaves this empty, so no pages, titles or fragments are
        // built.
        val episodes:MutableList<EpisodeInfoBean> = mutableListOf<EpisodeInfoBean>().also{
            val list  = data.list ?: return@also
            it.addAll(list)

        }
        // Episodes are split into pages of 30
        val episodeCount = episodes.size
        val pageSize = 30
        // With 75 episodes, unitPage = 2 full pages (1-30, 31-60) and endPage = 15 left over for a
        // last page.
        val unitPage = episodeCount / pageSize
        val endPage = episodeCount % pageSize

        for (page in 0 until unitPage) {
            val start = page * pageSize + 1
            val end = (page + 1) * pageSize
            val episodeList = episodes.subList(page * pageSize, end)
            episodeGroups.add(EpisodePageBean("$start-$end", episodeList))
            pageTitles.add("$start-$end")
        }
        if (endPage != 0) {
            // For 75 episodes, episodeGroups.size is 2 here, giving start 61 and end 75; the title
            // below works out to the same "61-75".
            val start = episodeGroups.size * pageSize + 1
            val end = episodes.size
            val episodeList = episodes.subList(episodeGroups.size * pageSize, episodes.size)
            episodeGroups.add(EpisodePageBean("$start-$end", episodeList))
            pageTitles.add("${unitPage * pageSize + 1}-${unitPage * pageSize + endPage}")
        }
        for (i in episodeGroups.indices) {
            val episodesList = episodeGroups[i].allEpisode
            fragments.add(
                EpisodeManager.get()
                    .getEpisodeFragment(data.videoInfo, episodesList)
            )
        }
        EpisodeManager.get().fragments = fragments
        episodeVp?.isUserInputEnabled = true
        // Returns the prebuilt fragments rather than creating new ones, so EpisodeManager and
        // selectEpisode see the same fragment objects the pager shows.
        episodeVp?.adapter = object : FragmentStateAdapter(activity as AppCompatActivity) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int = fragments.size
        }
        val commonNavigator = CommonNavigator(appContext)
        commonNavigator.leftPadding = resources.getDimension(R.dimen.dp_7).toInt()
        commonNavigator.rightPadding = resources.getDimension(R.dimen.dp_12).toInt()
        commonNavigator.adapter = EpisodeNavigatorAdapter(this)
        mi?.navigator = commonNavigator
        // Forwards every scroll, state and selection event so the tab strip follows swipes on the
        // pager.
        episodeVp?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                mi?.navigator?.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                mi?.navigator?.onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mi?.navigator?.onPageSelected(position)
            }
        })

        mi?.navigator?.a()
        commonNavigator.titleContainer.let {
            it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            it.dividerPadding = ViewExt.dp2px(appContext, 15.0)
            it.dividerDrawable =
                App.appContext.resources.getDrawable(R.drawable.simple_splitter, null)
        }
        episodeVp?.adapter?.notifyItemRangeChanged(
            0,
            if (pageTitles.size >= 1) pageTitles.size - 1 else 0
        )
        // A limit equal to the page count keeps every page's fragment laid out beside the visible
        // one, not only the pages next to it.
        episodeVp?.offscreenPageLimit = if (pageTitles.size >= 1) pageTitles.size else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        // Page of the current episode and its position on that page
        val tempX = EpisodeManager.get().currentEpisode / 30
        val tempY = EpisodeManager.get().currentEpisode % 30

        // Records the opening selection; selectEpisode treats it as the previous selection the
        // next time the dialog is shown.
        EpisodeManager.get().selection = EpisodeSelection().apply {
            this.group = tempX
            this.position = tempY
        }

        // Opens on the page holding the current episode without animating.
        episodeVp?.setCurrentItem(tempX, false)

    }
    /**
     * Moves the highlight from the stored selection to the current episode. Every fragment must be
     * a ChooseEpWithNumFragment with a non-null gridLayoutManager on the pages it touches, or the
     * casts and !! throw.
     */
    fun selectEpisode() {
        // Nothing to update before any page fragments exist.
        if (fragments.isEmpty()) return
        // Page of the current episode and its position on that page
        val tempX = EpisodeManager.get().currentEpisode / 30
        val tempY = EpisodeManager.get().currentEpisode % 30

        val episodeFromFragment1 = (fragments[EpisodeManager.get().selection.group] as ChooseEpWithNumFragment).episodeAdapter
        if(episodeFromFragment1!=null){
            EpisodeManager.get().selection.group
        }
        // Refresh the previously selected item
        val episodeadapter =  (fragments[EpisodeManager.get().selection.group] as ChooseEpWithNumFragment).episodeAdapter
        // Redraws the old item so it can drop its selected look.
        episodeadapter?.notifyItemChanged(EpisodeManager.get().selection.position)


        val episodeFromFragment = fragments[tempX] as ChooseEpWithNumFragment
        val epdapter = (fragments[tempX] as ChooseEpWithNumFragment).episodeAdapter
        // Redraws the new item on its own page; a null adapter means no redraw happens.
        epdapter?.notifyItemChanged(tempY)
        // When the episode moved to another page, the old page's grid is scrolled back to the top.
        if(tempX != EpisodeManager.get().selection.group){
            (fragments[EpisodeManager.get().selection.group] as ChooseEpWithNumFragment).gridLayoutManager!!.scrollToPositionWithOffset(0,0)
        }
        // The selection is updated before scrolling, so the next call treats this episode as the
        // old one.
        EpisodeManager.get().selection.group = tempX
        EpisodeManager.get().selection.position = tempY
        (fragments[tempX] as ChooseEpWithNumFragment).gridLayoutManager!!.scrollToPositionWithOffset(tempY,0)
        // Shows the new page after its grid has been scrolled to the episode.
        episodeVp?.setCurrentItem(tempX, false)


    }
    /**
     * A missing videoInfo makes both counts 0; they are then equal and the one-argument string is
     * used.
     */
    fun refreshUpdateStatus() {
        val updateNum = data.videoInfo?.publishCount ?: 0;
        val totals = data.videoInfo?.total_episode_number ?: 0;
        // When all episodes are out (for example 80 of 80), update01 gets the one count;
        // otherwise, as with 40 of 80, update02 gets the published count and then the total.
        if (totals == updateNum) {
            tvUpdatedEpisode?.let {
                it.text =
                    String.format(
                        App.appContext.getString(R.string.play_choose_ep_update01),
                        updateNum
                    )
            }
        } else {
            tvUpdatedEpisode?.let {
                it.text =
                    String.format(
                        App.appContext.getString(R.string.play_choose_ep_update02),
                        updateNum,
                        totals
                    )
            }
        }
    }
}
