package com.welrovex.novelvideos.viewmodel.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welrovex.novelvideos.data.response.PraiseDataBean

/**
 * Activity-scoped state the player hands to the lists behind it: the play flag of the episode it
 * left (the home tabs reload "recently watched" when it changes) and the praise state of the drama.
 * Callers reach each value under more than one name; those names read the same LiveData.
 */
class DataViewModel : ViewModel() {

    val playState = MutableLiveData<String>()
    val episodePlayState: MutableLiveData<String> get() = playState
    val liveData: MutableLiveData<String> get() = playState
    val dataEvent: MutableLiveData<String> get() = playState
    val recentlyWatchedEvent: MutableLiveData<String> get() = playState

    val praiseData = MutableLiveData<PraiseDataBean>()
    val praiseLiveData: MutableLiveData<PraiseDataBean> get() = praiseData
}
