/*
 * Handles a tap on one of three subscription options: the tab index picks which option row to
 * highlight and which VIP config position to select, both at the same position.
 */
package com.welrovex.novelvideos.ui.fragment

import android.view.View

class TabClickListener(private val fragment: MainFragment01, private val tabIndex: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = this.fragment
        when (tabIndex) {
            0 -> {
                val option1Root = fragment.mBinding.subscribeBinding.rootLl1
                fragment.highlightSelectedOption(option1Root)
                fragment.selectVipConfig(0)
            }
            1 -> {
                val option2Root = fragment.mBinding.subscribeBinding.rootLl2
                fragment.highlightSelectedOption(option2Root)
                fragment.selectVipConfig(1)
            }
            else -> {
                val option3Root = fragment.mBinding.subscribeBinding.rootLl3
                fragment.highlightSelectedOption(option3Root)
                fragment.selectVipConfig(2)
            }
        }
    }
}
