/*
 * Drives a video player screen. Each method sends one request through requestWithLoading and turns
 * the reply into a LiveData value, a saved setting or a report status. Episode lists and play URLs
 * are wrapped in PlayerUiState, while purchases and the end-of-series recommendation use
 * ResultUiState. The aliases near the top map other names onto the same states and methods, so
 * several observers can share buyState and recommendState. Failed purchase, episode and URL
 * requests post a failed state carrying the server's error code and message.
 */
package com.welrovex.novelvideos.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.free.baselib.base.viewmodel.BaseViewModel
import com.welrovex.novelvideos.app.ext.requestWithLoading
import com.welrovex.novelvideos.app.network.NetworkApi
import com.welrovex.novelvideos.app.network.NetworkConfig
import com.welrovex.novelvideos.app.util.DspDataState
import com.welrovex.novelvideos.data.manager.UserInfoManager
import com.welrovex.novelvideos.data.response.BuyEpisodeBean
import com.welrovex.novelvideos.data.response.EpisodeDataBean
import com.welrovex.novelvideos.data.response.EpisodeInfoBean
import com.welrovex.novelvideos.data.response.PlayerUiState
import com.welrovex.novelvideos.data.response.PraiseDataBean
import com.welrovex.novelvideos.data.response.VideoPlayerUrlData
import com.welrovex.novelvideos.ui.adapter.TikTokViewHolder
import kotlinx.coroutines.Job
import net.sydalor.ResultUiState

class PlayerViewModel : BaseViewModel() {

    val episodeState = MutableLiveData<PlayerUiState<EpisodeDataBean>>()
    /**
     * Holds the Job returned for the episode list request so a caller can cancel or check it; only
     * getEpisodeAllVideo assigns it.
     */
    var episodeJob: Job? = null

    val playUrlState = MutableLiveData<PlayerUiState<VideoPlayerUrlData>>()
    val buyState = MutableLiveData<ResultUiState<BuyEpisodeBean>>()
    private val timesShowBuyState = MutableLiveData<Any>()
    /**
     * Starts empty and changes only when getVideosEndRecommend succeeds with a non-null reply;
     * nextVid reads this value.
     */
    var currentVid: String = ""
    val recommendState = MutableLiveData<ResultUiState<Any>>()
    private val preloadState = MutableLiveData<Any>()
    val popBuyState = MutableLiveData<Any>()
    val abTestLiveData = MutableLiveData<Any>()
    val allSkuLiveData = MutableLiveData<Any>()
    val praiseLiveData = MutableLiveData<PraiseDataBean>()

    // The names the player screen uses for the states and requests here.
    val unlockLiveData: MutableLiveData<ResultUiState<BuyEpisodeBean>> get() = buyState
    val episodeLiveData: MutableLiveData<PlayerUiState<EpisodeDataBean>> get() = episodeState
    fun fetchAllSku() = getAllSku()
    fun fetchAbTest() = getABTest()
    fun getAbTest() = getABTest()
    fun fetchWeb2AppDrama(vid: String?) = postDsp(vid)
    fun checkEpisode(dramaNum: Int, vid: String) = buyEpisode(dramaNum, vid)
    val buyEpisodeResult: MutableLiveData<ResultUiState<BuyEpisodeBean>> get() = buyState
    /**
     * unlockLiveData, buyEpisodeResult and rewardUrlResult are all buyState itself, so an observer
     * on any of them receives every purchase result, whether it came from checkEpisode,
     * requestRewardUrl or buyEpisode.
     */
    val rewardUrlResult: MutableLiveData<ResultUiState<BuyEpisodeBean>> get() = buyState
    val nextVideoResult: MutableLiveData<ResultUiState<Any>> get() = recommendState
    val nextVid: String get() = currentVid
    fun getEpisodeList(vid: String?) = getEpisodeAllVideo(vid)
    fun requestRewardUrl(vid: String?, dramaNum: Int) = buyEpisode(dramaNum, vid)
    fun reportWeb2app(vid: String?) = postDsp(vid)
    fun recordWatchHistory(vid: String?, dramaNum: Int?, publishTime: String?) = saveUserVideoLogs(vid, dramaNum, publishTime)
    /**
     * pos goes into both the success and the failure state so the observer can tell which page the
     * reply belongs to. For example, pos 3 with dramaNo "5" posts a state with pos 3 whatever the
     * outcome.
     */
    fun getEpisodePlayUrl(pos: Int, vid: String?, dramaNo: String) {
        requestWithLoading({
            NetworkApi.getApiService().getVideoDramaSite(mutableMapOf("id" to dramaNo, "vid" to vid))
        }, { resp ->
            playUrlState.value = PlayerUiState(isSuccess = true, data = resp, pos = pos)
        }, { e ->
            playUrlState.value =
                PlayerUiState(
                    isSuccess = false, errorCode = e.errCode, errorMsg = e.errorMsg, pos = pos
                )
        })
    }

    fun getEpisodeAllVideo(vid: String?) {
        episodeJob = requestWithLoading({
            NetworkApi.getApiService().getVideoDrama(mutableMapOf("vid" to vid))
        }, { resp ->
            episodeState.value =
                PlayerUiState(
                    isSuccess = true, data = resp, errorMsg = ""
                )
        }, { e ->
            episodeState.value =
                PlayerUiState(
                    isSuccess = false, errorCode = e.errCode, errorMsg = e.errorMsg
                )
        })
    }

    /**
     * The reply's dramaNum is overwritten with the requested number before posting, so the
     * observer learns which episode was bought. A null reply posts nothing and leaves buyState as
     * it was.
     */
    fun buyEpisode(dramaNum1: Int, vid: String?) {
        requestWithLoading({
            NetworkApi.getApiService().buyVideosDrama(mutableMapOf("id" to dramaNum1.toString(), "vid" to vid))
        }, { resp ->
            resp?.let { data ->
                data.dramaNum = dramaNum1
                // Notify the UI that the purchase succeeded
                buyState.value = ResultUiState(isSuccess = true, data = resp)
            }
        }, { e ->
            buyState.value = ResultUiState(
                isSuccess = false, errorMsg = e.errorMsg, errorCode = e.errCode
            )
        })
    }

    fun getAllSku() {
        requestWithLoading({
            NetworkApi.getApiService().getSwitcherSettings()
        }, { resp ->
            if (resp != null) {
                // The reply is stored in UserInfoManager before it is posted. A null reply or a
                // failure changes neither the store nor allSkuLiveData.
                UserInfoManager.saveAllSkus(resp)
                allSkuLiveData.value = resp
            }
        }, {
        })
    }

    fun getABTest() {
        requestWithLoading({
            NetworkApi.getApiService().getAbTestConfig()
        }, { resp ->
            if (resp != null) {
                // Works the same way as getAllSku: the config is saved first, and errors are
                // ignored.
                UserInfoManager.saveAbTest(resp)
                abTestLiveData.value = resp
            }
        }, {
        })
    }

    fun getVideosEndRecommend() {
        requestWithLoading({
            NetworkApi.getApiService().getVideosEndRecommend()
        }, { resp ->
            resp?.let { data ->
                this.currentVid = data.vid!!

                // The success state carries no data, so observers must read the next video id from
                // currentVid or nextVid, which is set just before this.
                recommendState.value = ResultUiState(isSuccess = true)
            }
        }, {
            // Any failure posts a bare failed state and leaves currentVid unchanged.
            recommendState.value = ResultUiState(isSuccess = false)
        })
    }

    fun userVideoPraise(
        episodeBean: EpisodeInfoBean?, vid: String?, drama_id: String, drama_num: String, holder: TikTokViewHolder?, from_vid: String?
    ) {
        requestWithLoading({
            NetworkApi.getApiService().praiseVideo(mutableMapOf("vid" to vid, "drama_id" to drama_id, "drama_num" to drama_num))
        }, { praiseData ->
            praiseLiveData.value = praiseData
            // The holder update is queued on the praise count view rather than run directly. A
            // null holder skips it, but praiseLiveData is still set.
            holder?.praiseCountText?.post { holder.updatePraise(episodeBean, praiseData) }
        }, {})
    }

    fun saveUserVideoLogs(
        vid: String?,
        id: Int?,
        publishTime: String?,
    ) {
        // A null vid or publishTime is sent as an empty string, and from_location always takes the
        // value from NetworkConfig. The reply and any error are ignored.
        requestWithLoading({
            NetworkApi.getApiService().saveUserVideoLogs(mutableMapOf(
                "vid" to (vid ?: ""),
                "id" to "$id",
                "publishTime" to (publishTime ?: ""),
                "from_location" to NetworkConfig.FROM_LOCATION_VALUE,
            ))
        }, {
        }, {})
    }

    fun postDsp(vid: String?) {
        // DSP report state: 1 while sending, 2 on success, 3 on failure
        DspDataState.getInstance().status = 1
        Log.e("web2app", "web2app==>>postDsp")
        requestWithLoading({
            NetworkApi.getApiService().reportDspPlay(mutableMapOf("vid" to vid))
        }, {
            DspDataState.getInstance().status = 2
        }, {
            DspDataState.getInstance().status = 3
        })
    }

    /**
     * Always sends payment_location "playing". Nothing is posted on success or failure, and
     * popBuyState is not touched here.
     */
    fun popBuy(id: Int?, vid: String?) {
        requestWithLoading({
            NetworkApi.getApiService().buyFromEventPopup(
                mutableMapOf(
                    "vid" to (vid ?: ""),
                    "drama_num" to "$id",
                    "payment_location" to "playing",
                )
            )
        }, {
        }, {
        })
    }
}
