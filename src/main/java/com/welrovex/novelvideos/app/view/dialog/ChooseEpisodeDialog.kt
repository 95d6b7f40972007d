package com.welrovex.novelvideos.app.view.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.lxj.xpopup.core.BottomPopupView
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.data.response.EpisodeDataBean
import com.welrovex.novelvideos.databinding.PlayerChooseEpisodeDialogBinding

/**
 * onCreate always throws after binding, so no instance finishes setup.
 */
class ChooseEpisodeDialog protected constructor(context: Context) : BottomPopupView(context) {
    var binding: PlayerChooseEpisodeDialogBinding? = null

    lateinit var fragments: ArrayList<Fragment>

    override fun getImplLayoutId(): Int {
        return R.layout.player_choose_episode_dialog
    }

    override fun getInternalFragmentNames(): List<String> {
        return listOf("ChooseEpisodeFragment")
    }

    override fun onCreate() {
        binding = DataBindingUtil.bind(popupImplView)
        binding!!
        // data is never set, so the rest of the setup cannot run
        throw NullPointerException()
    }

    /**
     * Both getters always return null, and nothing here assigns them.
     */
    val data: EpisodeDataBean?
        get() = null

    val fragment: Fragment?
        get() = null
}
