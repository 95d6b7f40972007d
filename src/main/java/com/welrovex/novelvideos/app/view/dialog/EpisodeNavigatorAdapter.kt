/*
 * Feeds the chooser dialog's page-title tabs. There is one tab per entry in the dialog's
 * pageTitles, drawn in grey and switching to the selected colour when active. A tap moves the
 * dialog's episode pager to that tab's page.
 */
package com.welrovex.novelvideos.app.view.dialog

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.welrovex.novelvideos.R
import navigator.NavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class EpisodeNavigatorAdapter(private val self: ChooseEPWithNumDialog) : NavigatorAdapter() {
    override fun getCount(): Int {
        return self.pageTitles.size
    }


    /**
     * Zero line height and width leave the indicator with nothing visible, so only the title
     * colour marks the selected tab.
     */
    override fun createIndicator(context: Context): LinePagerIndicator {
        return LinePagerIndicator(context).apply {
            mode = LinePagerIndicator.MODE_EXACTLY
            lineHeight = 0f
            lineWidth = 0f
        }
    }

    override fun createTitleView(context: Context, index: Int): SimplePagerTitleView {

        return SimplePagerTitleView(context).apply {
            text = self.pageTitles.get(index)
            selectedColor = ContextCompat.getColor(context, R.color._FE375F)
            normalColor = Color.parseColor("#8E8E93")
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            // Event 0 makes the listener call setCurrentItem(index, false) on the dialog's
            // episodeVp, jumping to the page without a smooth scroll.
            setOnClickListener(EpisodeClickListener(index, 0, self))
        }
    }

}
