package com.welrovex.novelvideos.ui.fragment.home

import android.net.Uri
import android.os.Handler
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.App
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.facebook.FacebookSdk
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import net.sydalor.ListDataUiState
import java.util.Collections

class GiftShareObserver(private val fragment: GiftFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        val it = it as ListDataUiState<*>


        if (it.isSuccess) {
            // A success shares only when the Facebook SDK is initialized (the share dialog exists
            // only then) and the share dialog can show link content. Otherwise nothing visible happens.
            if (FacebookSdk.isInitialized()) {
                if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                    // Shuffles shareContentIds in place and takes the first entry as a random
                    // fallback hashtag. An empty list throws here.
                    Collections.shuffle(fragment.shareContentIds)
                    var videoDetails = App.instance!!.getString(fragment.shareContentIds[0])
                    // The first episode's videoDetails replace the fallback only when present and
                    // non-empty.
                    if (!it.isFirstEmpty) {
                        if (!(it.listData[0] as EpisodeInfoBean).videoDetails.isNullOrEmpty()) {
                            videoDetails = (it.listData[0] as EpisodeInfoBean).videoDetails!!
                        }
                    }
                    val build = ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse("https://play.google.com/store/apps/details?id=" + App.instance!!.packageName))
                        .setShareHashtag(ShareHashtag.Builder().setHashtag(videoDetails).build())
                        .build()
                    fragment.shareDialog!!.show(build)
                }
            }
        } else {
            if (it.errCode == "1221" || it.errCode == "1105") {
                fragment.viewModel.getUserInfo()
            }
            ToastBox.showToast(App.instance!!.getString(R.string.fragment_bg_net_error))
        }

        // The "requesting" popup of the share click closes one second after every result, success
        // or failure. Handler() binds to the calling thread's looper.
        Handler().postDelayed(Runnable { LoadingDialogHelper.loadingView?.b() }, 1000)
    }
}
