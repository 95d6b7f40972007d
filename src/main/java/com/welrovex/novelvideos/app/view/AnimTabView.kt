/*
 * Builds a three-tab bar from an inflated layout and keeps each tab's icon and label views in
 * parallel lists indexed 0 to 2. selectTab uses that same index to pick icons from the selected
 * and unselected resource arrays. The chosen index is stored in NetworkConfig.currentTab, so a
 * newly created bar shows the tab that was last selected. Each tab row's click is handed to
 * TabClickListener along with that row's index.
 */
package com.welrovex.novelvideos.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import tabs.HomeLongClickListener
import tabs.OnHomeLongClickListener
import tabs.OnTabSelectedListener
import tabs.TabClickListener

class AnimTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Filled in init in home, rank, my order; each position must match the icon arrays and the
     * index passed to TabClickListener.
     */
    val imageViews: MutableList<View> = ArrayList()
    val textViews: MutableList<View> = ArrayList()

    /**
     * Indexed by tab position in the same order as imageViews; selectTab reads entry i for tab i.
     */
    val selectedIcons = intArrayOf(
        R.mipmap.home_selected,
        R.mipmap.find_select,
        R.mipmap.my_select
    )
    val unselectedIcons = intArrayOf(
        R.mipmap.home_unselect,
        R.mipmap.find_unselected,
        R.mipmap.my_unselected
    )

    companion object {
        const val defaultTab = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_tab_svg, this)
        findViewById<View>(R.id.img_home).run { imageViews.add(this) }
        findViewById<View>(R.id.img_rank).run { imageViews.add(this) }
        findViewById<View>(R.id.img_my).run { imageViews.add(this) }
        findViewById<View>(R.id.tv_home).run { textViews.add(this) }
        findViewById<View>(R.id.tv_rank).run { textViews.add(this) }
        findViewById<View>(R.id.tv_my).run { textViews.add(this) }
        findViewById<RelativeLayout>(R.id.rl_home).setOnClickListener(TabClickListener(this, 0))
        findViewById<RelativeLayout>(R.id.rl_rank).setOnClickListener(TabClickListener(this, 1))
        findViewById<RelativeLayout>(R.id.rl_my).setOnClickListener(TabClickListener(this, 2))
        // Passing true forces a full redraw even though currentTab already equals the index, so
        // icons and label states are set on first display.
        selectTab(NetworkConfig.currentTab, true)
        findViewById<RelativeLayout>(R.id.rl_home).setOnLongClickListener(HomeLongClickListener(this))
    }

    fun setOnTabSelectedListener(onTabSelectedListener: OnTabSelectedListener?) {
    }

    var onLongClickHome: OnHomeLongClickListener?
        get() = null
        set(value) {}

    fun selectTab(selectIndex: Int, fromCreate: Boolean) {
        // Reselecting the current tab after creation returns early, e.g. tapping tab 1 while
        // currentTab is 1 changes nothing; fromCreate bypasses this so init can paint the initial
        // state.
        if (selectIndex == NetworkConfig.currentTab && !fromCreate) {
            return
        }
        NetworkConfig.currentTab = selectIndex
        // The bound is fixed because exactly three views are registered; an index outside 0..2 is
        // still stored but leaves every tab unselected.
        for (i in 0..2) {
            if (selectIndex == i) {
                textViews[i].isSelected = true
                (imageViews[i] as ImageView).setImageResource(selectedIcons[i])
            } else {
                textViews[i].isSelected = false
                (imageViews[i] as ImageView).setImageResource(unselectedIcons[i])
            }
        }
    }
}
