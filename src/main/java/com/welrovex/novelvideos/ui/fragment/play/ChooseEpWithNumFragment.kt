package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.wrapper2.MultiTypeHolder
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.base.BaseFragment
import com.welrovex.novelvideos.app.view.dialog.PlayNotifyDialog
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.databinding.FragmentEpisodeChooseWithNumBinding
import com.welrovex.novelvideos.ui.adapter.ChooseDialogEPAdapter
import com.welrovex.novelvideos.viewmodel.ChooeEpiosodeViewModel

/**
 * One page of the episode picker: up to 30 episodes in a grid of six columns. The picker dialog
 * reaches its adapter to refresh the lock marks and its layout manager to scroll to the current
 * episode.
 */
class ChooseEpWithNumFragment :
    BaseFragment<ChooeEpiosodeViewModel, FragmentEpisodeChooseWithNumBinding>() {

    var videoInfo: EpisodeInfoBean? = null
    val episodes: MutableList<EpisodeInfoBean> = ArrayList()
    var episodeAdapter: ChooseDialogEPAdapter? = null
    val adapter: ChooseDialogEPAdapter? get() = episodeAdapter
    var gridLayoutManager: GridLayoutManager? = null

    /** The notify dialog this page opened for an unpublished episode, if any. */
    var playNotifyDialog: PlayNotifyDialog? = null

    override fun initViews() {
        gridLayoutManager = GridLayoutManager(requireContext(), 6)
        episodeAdapter = ChooseDialogEPAdapter(R.layout.item_choose_ep_num, episodes).apply {
            fragmentRef = MultiTypeHolder(this@ChooseEpWithNumFragment, 0)
        }
        mDataBinding.recyclerView.layoutManager = gridLayoutManager
        mDataBinding.recyclerView.adapter = episodeAdapter
        mDataBinding.recyclerView.visibility = View.VISIBLE
        mDataBinding.loadingProgress.visibility = View.INVISIBLE
    }
}
