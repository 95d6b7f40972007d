/*
 * Fills the recommended-drama section. On success the title and list are shown and the adapter
 * receives the data, or both are hidden when the list is null or empty. On failure the title stays
 * visible and the recycler load service shows an error.
 */
package com.welrovex.novelvideos.ui.fragment.play

import android.view.View
import com.welrovex.novelvideos.app.ext.showError
import com.welrovex.novelvideos.data.response.HotDrama
import net.sydalor.ResultUiState

// 推荐剧集
internal class PlayerFragmentObserver14(private val fragment: PlayerFragment) : Function1<ResultUiState<ArrayList<HotDrama>>, Unit> {
    override fun invoke(it: ResultUiState<ArrayList<HotDrama>>): Unit {
        if (it.isSuccess) {
            val data: ArrayList<HotDrama>? = it.data
            if (data.isNullOrEmpty()){
                fragment.mDataBinding.tvHotDramaTitle.visibility = View.GONE
                fragment.mDataBinding.recyclerView.visibility = View.GONE
                // An empty result still calls showSuccess rather than an error, so the section is
                // hidden quietly.
                fragment.recyclerLoadService?.showSuccess()
            }else{
                fragment.mDataBinding.tvHotDramaTitle.visibility = View.VISIBLE
                fragment.mDataBinding.recyclerView.visibility = View.VISIBLE
                fragment.playRecommendAdapterHolder.value.setList(data!!)
                fragment.recyclerLoadService?.showSuccess()
            }
        } else {
            // On failure only the title is made visible; the recycler's visibility is left as it
            // was.
            fragment.mDataBinding.tvHotDramaTitle.visibility = View.VISIBLE
            fragment.recyclerLoadService?.showError("")
        }
        return Unit
    }
}
