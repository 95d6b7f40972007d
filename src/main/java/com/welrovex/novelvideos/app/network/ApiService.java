/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose methods are Kotlin suspend
 * functions. The trailing Continuation parameter receives the result, and each returned Object is
 * either the response or the coroutine suspension marker. Most requests carry their fields as a
 * String-to-String map sent as the @Body and serialized by the Retrofit instance's converter; the
 * rest send no body. Every response type is wrapped in ApiResponse, so callers unwrap one common
 * envelope before reading the typed data. Paths without a leading slash resolve under the base
 * URL's path, while those starting with '/' resolve from the host root.
 */
package com.welrovex.novelvideos.app.network;

import com.welrovex.novelvideos.data.response.ABTest;
import com.welrovex.novelvideos.data.response.AllSku;
import com.welrovex.novelvideos.data.response.ApiResponse;
import com.welrovex.novelvideos.data.response.BannerDataBean;
import com.welrovex.novelvideos.data.response.BindData;
import com.welrovex.novelvideos.data.response.BuyEpisodeBean;
import com.welrovex.novelvideos.data.response.ChargeRecordDataBean;
import com.welrovex.novelvideos.data.response.ChrismasReward;
import com.welrovex.novelvideos.data.response.ConfigBean;
import com.welrovex.novelvideos.data.response.Confirm;
import com.welrovex.novelvideos.data.response.CostRecordDataBean;
import com.welrovex.novelvideos.data.response.CouponPeizBean;
import com.welrovex.novelvideos.data.response.DspData;
import com.welrovex.novelvideos.data.response.DyFlowBean;
import com.welrovex.novelvideos.data.response.EpisodeDataBean;
import com.welrovex.novelvideos.data.response.EpisodeInfoBean;
import com.welrovex.novelvideos.data.response.FindNewVideoInfo;
import com.welrovex.novelvideos.data.response.FindVideoInfo;
import com.welrovex.novelvideos.data.response.GiftTask;
import com.welrovex.novelvideos.data.response.HotDrama;
import com.welrovex.novelvideos.data.response.InitDataBean;
import com.welrovex.novelvideos.data.response.IsGDPR;
import com.welrovex.novelvideos.data.response.LoginBean;
import com.welrovex.novelvideos.data.response.LoginOutBean;
import com.welrovex.novelvideos.data.response.OrderPayRetBean;
import com.welrovex.novelvideos.data.response.PayParamsBean;
import com.welrovex.novelvideos.data.response.PaymentResultBean;
import com.welrovex.novelvideos.data.response.PraiseDataBean;
import com.welrovex.novelvideos.data.response.RecentVideoBean;
import com.welrovex.novelvideos.data.response.SearchResultBean;
import com.welrovex.novelvideos.data.response.SignInDataBean;
import com.welrovex.novelvideos.data.response.SubOrderBean;
import com.welrovex.novelvideos.data.response.TaskBean;
import com.welrovex.novelvideos.data.response.TheaterListDataBean;
import com.welrovex.novelvideos.data.response.UpdateVersionBean;
import com.welrovex.novelvideos.data.response.UserInfoDataBean;
import com.welrovex.novelvideos.data.response.VideoFlowDataBean;
import com.welrovex.novelvideos.data.response.VideoPlayerUrlData;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    int ZERO_VALUE = 0;

    @POST("User/init")
    Object initUser(Continuation<? super ApiResponse<InitDataBean>> continuation);

    /**
     * 更新AB_test参数
     */
    @GET("Abtest/config")
    Object getAbTestConfig(Continuation<? super ApiResponse<ABTest>> continuation);

    /**
     * 广告归因参数
     */
    @POST("User/save_user_campaign")
    Object saveUserCampaign(
            @Body Map<String, String> map,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Returns the flow as a bare list inside ApiResponse, unlike the HomePage variant, which wraps
     * its flow in VideoFlowDataBean.
     */
    @POST("HomeCube/getVideoFlow")
    Object getCubeVideoFlow(
            @Body Map<String, String> map,
            Continuation<? super ApiResponse<ArrayList<DyFlowBean>>> continuation
    );

    @GET("Setting/getConfig")
    Object getSettingsConfig(Continuation<? super ApiResponse<ConfigBean>> continuation);

    /**
     * Gold history answers with CostRecordDataBean and pay history with ChargeRecordDataBean; both
     * take their request fields in the body map.
     */
    @POST("WechatPay/getGoldHistory")
    Object getGoldHistory(
            @Body Map<String, String> map,
            Continuation<? super ApiResponse<CostRecordDataBean>> continuation
    );

    @POST("WechatPay/getPayHistory")
    Object getPayHistory(
            @Body Map<String, String> map,
            Continuation<? super ApiResponse<ChargeRecordDataBean>> continuation
    );

    @POST("WechatPay/userAbroadSign")
    Object getAbroadSignIn(Continuation<? super ApiResponse<SignInDataBean>> continuation);

    /**
     * A POST with no body; its UpdateVersionBean type matches the payload that EventViewModel
     * broadcasts on its update-version channel.
     */
    @POST("VideoCenter/getUpdateVersion")
    Object getUpdateVersion(Continuation<? super ApiResponse<UpdateVersionBean>> continuation);

    @POST("VideoCenter/getRotation")
    Object getBannerRotation(
            Continuation<? super ApiResponse<BannerDataBean>> continuation
    );

    /**
     * This body parameter is named data rather than map, but Retrofit serializes it the same way.
     */
    @POST("user/userKbCouponPrize")
    Object claimCouponPrize(
            @Body Map<String, String> data,
            Continuation<? super ApiResponse<CouponPeizBean>> continuation
    );

    @POST("VideoCenter/userVideoPraise")
    Object praiseVideo(
            @Body Map<String, String> map,
            Continuation<? super ApiResponse<PraiseDataBean>> continuation
    );

    @POST("WechatPay/getPrePayId")
    Object getWechatPrePayId(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<PayParamsBean>> continuation
    );

    @POST("User/getRecentlyWatched")
    Object getRecentlyWatched(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<RecentVideoBean>> continuation
    );

    @POST("WechatPay/getOrderRet")
    Object getOrderPayResult(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<OrderPayRetBean>> continuation
    );

    @POST("WechatPay/appQueryPurchase")
    Object queryAppPurchase(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<SubOrderBean>> continuation
    );

    /**
     * Google 支付
     */
    @POST("WechatPay/appGoogleNotify")
    Object notifyGooglePayment(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<PaymentResultBean>> continuation
    );


    /**
     * 上报信息
     */
    @POST("User/saveUserVideoLogs")
    Object saveUserVideoLogs(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * 反馈接口
     */
    @POST("User/add_feed_back")
    Object addFeedback(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<Map<String,String>>> continuation
    );

    /**
     * History comes back as TheaterListDataBean, a different type from the RecentVideoBean that
     * the recently watched endpoint returns.
     */
    @POST("User/getVideoHistory")
    Object getVideoHistory(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<TheaterListDataBean>> continuation
    );

    /**
     * 保存用户信息
     */
    @POST("User/save_info")
    Object saveUserInfo(
            @Body Map<String, String> map,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * 获取用户最新信息
     */
    @POST("User/get_info")
    Object getUserInfo(
            Continuation<? super ApiResponse<UserInfoDataBean>> continuation
    );

    /**
     * Drama episodes, play URLs and episode purchases are three separate calls, returning
     * EpisodeDataBean, VideoPlayerUrlData and BuyEpisodeBean respectively.
     */
    @POST("VideoCenter/getVideoDrama")
    Object getVideoDrama(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<EpisodeDataBean>> continuation
    );

    @POST("VideoCenter/getVideoDramaSite")
    Object getVideoDramaSite(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<VideoPlayerUrlData>> continuation
    );

    @POST("WechatPay/buyVideosDrama")
    Object buyVideosDrama(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<BuyEpisodeBean>> continuation
    );


    @POST("VideoCenter/getVideosEndRecommend")
    Object getVideosEndRecommend(
            Continuation<? super ApiResponse<EpisodeInfoBean>> continuation
    );


    @POST ("TaskCenter/browser")
    Object browseGiftTask(
            Continuation<? super ApiResponse<GiftTask>> continuation
    );

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL; paths without it are appended under that segment.
     */
    @POST("/Notification/event")
    Object postNotificationEvent(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<Object>> continuation
    );


    /**
     * Also root-relative, so a path segment in the base URL does not apply here either.
     */
    @POST("/notification/saveToken")
    Object saveNotificationToken(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<Object>> continuation
    );

    @POST("Recommend/getRecentUpdateVideo")
    Object getRecentUpdateVideos(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<ArrayList<HotDrama>>> continuation
    );

    @POST("/TaskCenter/completeTask")
    Object completeTask(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<TaskBean>> continuation
    );


    /**
     * Both OAuth logins return LoginBean, so one handler can process either provider's result.
     */
    @POST("/OAuth/facebook")
    Object loginWithFacebook(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<LoginBean>> continuation
    );

    @POST("/OAuth/google")
    Object loginWithGoogle(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<LoginBean>> continuation
    );



    @POST("Mail/send")
    Object sendMail(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<Object>> continuation
    );

    @POST("Mail/bind")
    Object bindMail(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<BindData>> continuation
    );

    /**
     * Logout sends no body while revokeOAuth sends a map, but both answer with LoginOutBean.
     */
    @POST("/OAuth/logout")
    Object logout(
            Continuation<? super ApiResponse<LoginOutBean>> continuation
    );



    /**
     * A GET with no parameters; the switcher settings come back typed as AllSku.
     */
    @GET("setting/switcher")
    Object getSwitcherSettings(
            Continuation<? super ApiResponse<AllSku>> continuation
    );


    @POST("/OAuth/revoke")
    Object revokeOAuth(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<LoginOutBean>> continuation
    );


    /**
     * The EU check is a POST with no body and returns IsGDPR.
     */
    @POST("Geo/isEU")
    Object isEu(
            Continuation<? super ApiResponse<IsGDPR>> continuation
    );


    @POST("Discovery/getSelectionVideo")
    Object getSelectionVideo(
            Continuation<? super ApiResponse<FindVideoInfo>> continuation
    );

    /**
     * The three h5/login calls take the same String map body; only confirm returns a typed result,
     * and the other two return ApiResponse<Object>.
     */
    @POST("h5/login/confirm")
    Object confirmH5Login(
            @Body Map<String, String> data,
            Continuation<? super ApiResponse<Confirm>> continuation
    );

    @POST("h5/login/cancel")
    Object cancelH5Login(
            @Body Map<String, String> data,
            Continuation<? super ApiResponse<Object>> continuation
    );


    @POST("h5/login/verifyAuthKey")
    Object verifyH5AuthKey(
            @Body Map<String, String> data,
            Continuation<? super ApiResponse<Object>> continuation
    );



    @POST("Discovery/watchVideo")
    Object watchDiscoveryVideo(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<Object>> continuation
    );

    @POST("Event/popBuy")
    Object buyFromEventPopup(
            @Body Map<String, String> data,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * Search parameters travel in the POST body, not in the query string.
     */
    @POST("VideoCenter/getSearchVideoList")
    Object searchVideos(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<SearchResultBean>> continuation
    );

    /**
     * Chrismas Coin Bonus
     */
    @GET("Christmas/sendCoinBonus")
    Object claimChristmasCoinBonus(
            Continuation<? super ApiResponse<ChrismasReward>> continuation
    );

    /**
     * Returns FindNewVideoInfo and takes a body map, whereas getSelectionVideo takes no body and
     * returns FindVideoInfo.
     */
    @POST("Discovery/browserSelection")
    Object getBrowserSelection(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<FindNewVideoInfo>> continuation
    );

    @POST("Dsp/play")
    Object reportDspPlay(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<Object>> continuation
    );

    /**
     * A GET with no parameters, returning DspData.
     */
    @GET("Dsp/getAttVid")
    Object getAttVid(
            Continuation<? super ApiResponse<DspData>> continuation
    );

    /**
     * The home-page flow arrives wrapped in VideoFlowDataBean rather than as a bare list.
     */
    @POST("HomePage/getVideoFlow")
    Object getHomeVideoFlow(
            @Body Map<String,String> map,
            Continuation<? super ApiResponse<VideoFlowDataBean>> continuation
    );

}
