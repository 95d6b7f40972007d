/*
 * Routes two callbacks from HomeFragment1 into its view model, which must be a HomeViewModel2 or
 * the cast throws. A pull-to-refresh triggers a banner fetch, and a completed String task supplies
 * a token that is logged and then pushed.
 */
package com.welrovex.novelvideos.ui.fragment.home

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.view.refreshview.SmartRefreshLayout
import com.welrovex.novelvideos.viewmodel.HomeViewModel2
import refreshlistener.OnRefreshListener

class HomeFragmentCallbacks(
    private val fragment: HomeFragment1
) : OnCompleteListener<String>,
    OnRefreshListener {

    override fun onRefresh(refreshLayout: SmartRefreshLayout) {
        // Clears the shared isFirstLoad flag before the fetch starts, so any code that reads it
        // during this fetch sees false.
        NetworkConfig.isFirstLoad = false
        (fragment.viewModel as HomeViewModel2).fetchBannerDatas()
    }

    override fun onComplete(task: Task<String>) {
        // A failed task is dropped, with no log and no retry.
        if (!task.isSuccessful) {
            return
        }
        // The !! below throws if a successful task still yields a null result.
        val token = task.result
        Log.e("initFireBase", fragment.getString(R.string.msg_token_fmt, token))
        (fragment.viewModel as HomeViewModel2).pushFirebaseToken(token!!)


    }
}
