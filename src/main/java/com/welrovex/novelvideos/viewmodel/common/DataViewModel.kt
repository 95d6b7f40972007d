package com.welrovex.novelvideos.viewmodel.common

import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.data.response.PraiseDataBean

/**
 * Activity-scoped state the player hands to the pages behind it: the play state of the episode
 * that was left (home reloads its recently watched row from it) and the praise of the explore clip.
 */
class DataViewModel : BaseViewModel() {

    val playState = MutableLiveData<String>()

    val praiseData = MutableLiveData<PraiseDataBean>()

    // Other names the pages read the same LiveData under.
    val episodePlayState get() = playState
    val recentlyWatchedEvent get() = playState
    val dataEvent get() = playState
    val liveData get() = playState
    val praiseLiveData get() = praiseData
}
