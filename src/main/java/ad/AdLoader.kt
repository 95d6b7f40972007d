package ad

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.welrovex.adstub.RewardedAdStandIn as MaxRewardedAd
import com.welrovex.novelvideos.app.view.dialog.AdShowListener

/**
 * The rewarded ad (AppLovin MAX's, through its stand-in in stubs/) of the reward tasks. preload loads it ahead of time; schedule
 * shows it for one watch and reports to that watch's listener, loading it first when it is not
 * ready yet.
 */
object AdLoader {

    /** MAX ad unit of the rewarded ad. The app names none, so it is set from outside; empty means no ad. */
    @JvmStatic
    var rewardedAdUnitId: String = ""

    private var rewardedAd: MaxRewardedAd? = null
    private var listener: AdShowListener? = null
    private var rewarded = false

    @JvmStatic
    fun preload(activity: Activity?) {
        if (activity == null || rewardedAdUnitId.isEmpty()) return
        val ad = rewardedAd ?: MaxRewardedAd.getInstance(rewardedAdUnitId, activity).also {
            it.setListener(Events)
            rewardedAd = it
        }
        if (!ad.isReady) ad.loadAd()
    }

    @JvmStatic
    fun schedule(listener: AdShowListener) {
        this.listener = listener
        rewarded = false
        val ad = rewardedAd
        when {
            ad == null -> finish()?.onError(null)
            ad.isReady -> ad.showAd()
            // Shown as soon as it has loaded.
            else -> ad.loadAd()
        }
    }

    /** Asks for a fresh ad when the last one did not answer in time; nothing before the first preload. */
    @JvmStatic
    fun load() {
        rewardedAd?.loadAd()
    }

    private fun finish(): AdShowListener? = listener.also { listener = null }

    private object Events : MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            if (listener != null) rewardedAd?.showAd()
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            finish()?.onError(error)
        }

        override fun onAdDisplayed(ad: MaxAd) {
            listener?.dismissDialog()
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            finish()?.onError(error)
            rewardedAd?.loadAd()
        }

        override fun onAdClicked(ad: MaxAd) {}

        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            rewarded = true
        }

        override fun onAdHidden(ad: MaxAd) {
            val watch = finish()
            if (rewarded) watch?.onCompleteCallback() else watch?.showRewardFailure()
            // The next watch gets a fresh ad.
            rewardedAd?.loadAd()
        }
    }
}
