package com.welrovex.novelvideos.ui.fragment.home

import android.net.Uri
import android.os.Handler
import appcontext.AppContextHolder
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.free.baselib.util.toast.ToastBox
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.facebook.FacebookSdk
import com.welrovex.novelvideos.app.view.dialog.LoadingDialogHelper
import net.sydalor.ListDataUiState
import java.util.Collections
import kotlin.jvm.internal.Lambda

/**
 * Shares a link to the app store page once the share data has been loaded.
 */
internal class TabGiftObserver7(private val fragment: TabGiftFragment) : Lambda<Unit>(1),
    Function1<ListDataUiState<Any?>?, Unit> {
    override operator fun invoke(it: ListDataUiState<Any?>?) {
        if (it!!.isSuccess) {
            // The share is skipped silently when the Facebook SDK is not initialized or the share
            // dialog cannot show link content.
            if (FacebookSdk.isInitialized()) {
                if (ShareDialog.canShow(ShareLinkContent::class.java)) {
                    // pick a random share text, the video details take precedence when present
                    Collections.shuffle(fragment.shareContents)
                    var shareSelect: String =
                        AppContextHolder.getAppContext().getString(fragment.shareContents[0])
                    // A non-empty videoDetails on the first item replaces the random text.
                    if (!it.isFirstEmpty) {
                        val info = it.listData[0] as EpisodeInfoBean
                        if (!info.videoDetails.isNullOrEmpty()) {
                            shareSelect = (it.listData[0] as EpisodeInfoBean).videoDetails!!
                        }
                    }
                    val builder = ShareLinkContent.Builder()
                    // The link always points to the store page of this app's own package.
                    builder.setContentUrl(Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + AppContextHolder.getAppContext().packageName
                    ))
                    val hashtagBuilder = ShareHashtag.Builder()
                    hashtagBuilder.setHashtag(shareSelect)
                    builder.setShareHashtag(hashtagBuilder.build())
                    val content = builder.build()
                    fragment.permissionHelper!!.show(content)
                }
            }
        } else {
            if (it.errCode == "1221" || it.errCode == "1105") {
                fragment.getViewModel().getUserInfo()
            }
            ToastBox.showToast(AppContextHolder.getAppContext().getString(R.string.fragment_bg_net_error))
        }
        // Runs on both outcomes: the "requesting" popup of the share click closes one second
        // later. The no-argument Handler posts to the calling thread's Looper.
        Handler().postDelayed({ LoadingDialogHelper.loadingView?.b() }, 1000L)
    }
}
