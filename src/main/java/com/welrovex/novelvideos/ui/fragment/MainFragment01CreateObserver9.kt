/*
 * Turns a successful player state into a DeeplinkDialog, shown only while the fragment is added.
 * The data is read as VideoPlayerUrlData, and pageFrom picks between two argument sets. Without
 * pageFrom, "from" is fixed to "devil" and a "deeplink" string is added. With pageFrom, "from"
 * carries it, and a web2app flag is added only when web2App is true.
 */
package com.welrovex.novelvideos.ui.fragment

import android.os.Bundle
import com.welrovex.novelvideos.app.view.dialog.DeeplinkDialog
import com.welrovex.novelvideos.data.response.PlayerUiState
import com.welrovex.novelvideos.data.response.VideoPlayerUrlData

internal class MainFragment01CreateObserver9(private val fragment: MainFragment01) :
    Function1<PlayerUiState<Any>, Unit> {
    override fun invoke(state: PlayerUiState<Any>) {
        // parentFragmentManager throws when the fragment is not attached, so the isAdded check
        // keeps the dialog calls below from failing.
        if (state.isSuccess && fragment.isAdded) {
            val bundle = Bundle()
            val videoPlayerUrlData = state.data as? VideoPlayerUrlData
            // Data that is not a VideoPlayerUrlData also takes this branch, which produces a
            // dialog with null vid, title and video_url.
            if (videoPlayerUrlData?.pageFrom == null) {
                bundle.putString("vid", (state.data as? VideoPlayerUrlData)?.vid)
                // dramaNum comes from the fragment's deeplinkId in string form, not from the
                // state.
                bundle.putString("dramaNum", "${fragment.deeplinkId}")
                bundle.putString("from","devil")
                bundle.putString("deeplink","deeplink")
                bundle.putString("title", (state.data as? VideoPlayerUrlData)?.name)
                bundle.putString("video_url", (state.data as? VideoPlayerUrlData)?.url)
                val deeplinkDialog = DeeplinkDialog()
                deeplinkDialog.arguments = bundle
                deeplinkDialog.showDialog(fragment.parentFragmentManager, "DeeplinkDialog")
            } else {
                bundle.putString("vid", (state.data as? VideoPlayerUrlData)?.vid)
                bundle.putString("dramaNum", "${fragment.deeplinkId}")
                bundle.putString("from", (state.data as? VideoPlayerUrlData)?.pageFrom)
                bundle.putString("title", (state.data as? VideoPlayerUrlData)?.name)
                bundle.putString("video_url", (state.data as? VideoPlayerUrlData)?.url)
                if ((state.data as? VideoPlayerUrlData)?.web2App == true) {
                    bundle.putBoolean("web2app", true)
                }
                val deeplinkDialog = DeeplinkDialog()
                deeplinkDialog.arguments = bundle
                deeplinkDialog.showDialog(fragment.parentFragmentManager, "DeeplinkDialog")
            }
        }
    }
}
