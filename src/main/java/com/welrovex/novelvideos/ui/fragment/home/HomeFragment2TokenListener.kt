/*
 * Serves HomeFragment2 as both the completion callback for a string token task and its
 * pull-to-refresh listener. A successful token is logged and passed to the view model's
 * pushFirebaseToken, and a refresh reloads banner data.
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

class HomeFragment2TokenListener(val fragment: HomeFragment2) : OnCompleteListener<String>,
    OnRefreshListener {
    override fun onComplete(task: Task<String>) {
        // A failed task is dropped with no log or retry, and task.result is read only after
        // success, because reading it on a failed task throws.
        if (!task.isSuccessful) {
            return
        }

        // Get registration token
        val token = task.result

        // The token is formatted into the msg_token_fmt string resource and logged at error level.
        val msg = fragment.getString(R.string.msg_token_fmt, token)
        Log.e("initFireBase", msg)

        (fragment.viewModel as HomeViewModel2).pushFirebaseToken(token)
    }

    override fun onRefresh(layout: SmartRefreshLayout) {
        // The flag is cleared before fetchBannerDatas, so that call and anything it triggers see
        // isFirstLoad as false.
        NetworkConfig.isFirstLoad = false
        (fragment.viewModel as HomeViewModel2).fetchBannerDatas()
    }
}
