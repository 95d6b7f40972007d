package com.free.baselib.base.viewmodel

import androidx.lifecycle.ViewModel
import com.free.baselib.callback.livedata.event.EventLiveData

/**
 * Base ViewModel: asks the screen to show or dismiss its loading dialog through loadingChange.
 */
open class BaseViewModel : ViewModel() {

    val loadingChange = UiLoadingChange()

    inner class UiLoadingChange {
        // Carries the loading message to show.
        val showDialog = EventLiveData<String>()
        val dismissDialog = EventLiveData<Boolean>()
    }
}
