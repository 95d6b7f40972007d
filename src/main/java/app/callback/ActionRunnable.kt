package app.callback

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.StateListDrawable
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.camera.core.impl.CameraStateRegistry
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.communicator.AppLovinCommunicatorMessage
import com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.exoplayer2.g2_2
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.lxj.xpopup.util.b
import com.welrovex.novelvideos.R
import com.welrovex.novelvideos.app.util.BannerTrackState
import com.welrovex.novelvideos.app.view.dialog.RedeemDialog
import com.welrovex.novelvideos.app.view.img.CornerImageView
import com.welrovex.novelvideos.app.view.textview.LangTextView
import com.welrovex.novelvideos.ui.fragment.my.My01Fragment
import com.welrovex.novelvideos.ui.fragment.my.MyFragment
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.BaseAd
import com.vungle.ads.e0_2
import com.vungle.ads.internal.VungleInitializer
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor
import com.vungle.ads.internal.util.h_2
import com.vungle.ads.j_2
import app.playsession.AndroidUtils
import app.wrapper.SwitchWrapper
import app.wrapper2.MultiTypeHolder
import kotlin.jvm.internal.Ref
import popup.ColorPalette
import v4.FutureCompleter
import java.util.ArrayList

/**
 * Runs one of many actions chosen by code. Target must match the type the chosen action casts to,
 * or run throws ClassCastException. Codes outside 0..28 fall through to h_2.
 */
class ActionRunnable(val target: Any, val action: Int) : java.lang.Runnable {

    override fun run() {
        when (action) {
            0 -> {
                val popupView = target as InputConfirmPopupView
                // Width stays 0 until A is measured; in that case no background is built and this
                // run does nothing.
                if (popupView.A.getMeasuredWidth() > 0) {
                    val bg1: BitmapDrawable = b.b(popupView.getContext(), popupView.A.getMeasuredWidth(), Color.parseColor("#888888"))
                    val bg2: BitmapDrawable = b.b(popupView.getContext(), popupView.A.getMeasuredWidth(), ColorPalette.primaryColor)
                    // focused state uses the primary color, all other states the grey one
                    val selector = StateListDrawable()
                    selector.addState(intArrayOf(android.R.attr.state_focused), bg2)
                    // The empty state set matches every state, so it must be added after the
                    // focused entry, because StateListDrawable uses the first match.
                    selector.addState(IntArray(0), bg1)
                    popupView.A.setBackgroundDrawable(selector)
                }
            }
            1 -> (target as Toolbar).invalidateMenu()

            2 -> (target as CameraStateRegistry.OnOpenAvailableListener).onOpenAvailable()

            3 -> DeferrableSurfaces.d(target as FutureCompleter)
            4 -> DefaultSpecialEffectsController.g(target as ArrayList<*>)
            5 -> Fragment.b(target as Fragment)
            6 -> (target as com.google.firebase.installations.a_2).a(false)
            7 -> AppLovinFullscreenActivity.a(target as AppLovinFullscreenActivity)
            8 -> com.applovin.exoplayer2.ui.b.b(target as com.applovin.exoplayer2.ui.b)
            9 -> MessagingServiceImpl.c(target as AppLovinCommunicatorMessage)
            10 -> MaxNativeAdView.c(target as MaxNativeAdView)
            11 -> MaxAdPlacer.c(target as MaxAdPlacer)
            12 -> (target as g2_2).b()
            13 -> (target as com.google.android.exoplayer2.source.hls.d).a()
            // A null target makes this action a no-op.
            14 -> (target as Runnable?)?.run()

            15 -> {
                val dialog = target as RedeemDialog
                val myEditText = dialog.inputView
                val context: Context = dialog.getActivity()
                // requestFocus fails on a view that is not focusable, so both flags are set first.
                myEditText.setFocusable(true)
                myEditText.setFocusableInTouchMode(true)
                myEditText.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(myEditText, InputMethodManager.SHOW_FORCED)
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
            }
            16 -> {
                val ads = BannerTrackState.lazyInstance
                val ip = target as Ref.ObjectRef<CornerImageView?>
                // -1 marks the height as not yet recorded, so only the first run stores it: a
                // stored 210 stays 210 on later runs. ip.element must be non-null here or the !!
                // throws.
                if (AndroidUtils.getAppSettings().bannerHeight == -1) {
                    AndroidUtils.getAppSettings().bannerHeight = ip.element!!.getHeight()
                    Log.e("bannerHeight70P", "" + ip.element!!.getHeight())
                }
            }
            17 -> {
                val holder = target as BaseViewHolder
                // A two-line title leaves 3 description lines and a one-line title leaves 4. Any
                // other count, including 0 before the title is laid out, leaves max lines
                // unchanged.
                if (holder.getView<LangTextView>(R.id.tv_title).getLineCount() == 2) {
                    holder.getView<LangTextView>(R.id.tv_desc).setMaxLines(3)
                } else if (holder.getView<LangTextView>(R.id.tv_title).getLineCount() == 1) {
                    holder.getView<LangTextView>(R.id.tv_desc).setMaxLines(4)
                }
            }
            18 -> {
                val adapter = target as My01Fragment
                val dialog37 =  RedeemDialog()
                // The dialog is stored on the fragment before show, so the fragment holds the same
                // instance that is displayed.
                adapter.redeemDialog = dialog37
                dialog37.keyboardPasteListener = MultiTypeHolder(adapter,12)
                dialog37.show(adapter.getParentFragmentManager(), "RedeemDialog")
            }

            19 -> {
                val adapter = target as MyFragment
                val dialog37 =  RedeemDialog()
                adapter.redeemDialog = dialog37
                dialog37.keyboardPasteListener = SwitchWrapper(adapter,8)
                dialog37.show(adapter.getParentFragmentManager(), "RedeemDialog")
            }
            20 -> UnityAdsImplementation.a(target as IUnityAdsTokenListener)
            21 -> BiddingBaseManager.c(target as BiddingBaseManager)
            22 -> ShowOperationState.a(target as ShowOperationState)
            23 -> BannerView.a(target as BannerView)
            24 -> ScarBannerContainer.a(target as ScarBannerContainer)
            25 -> (target as IUnityAdsInitializationListener).onInitializationComplete()
            26 -> j_2.b(target as VungleThreadPoolExecutor)
            27 -> BaseAd.b(target as BaseAd)
            28 -> VungleInitializer.b(target as e0_2)
            else -> h_2.a(target as h_2)
        }
    }
}
