package app.api;

import com.datacollect.bean.MJBDataInfo;
import com.torvenix.bamenshenqi.basecommons.bean.AdvContentData;
import com.torvenix.bamenshenqi.basecommons.bean.AntiAddictionBean;
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity;
import com.torvenix.bamenshenqi.basecommons.bean.AutomaticDownloadEntity;
import com.torvenix.bamenshenqi.basecommons.bean.BmNewbieExpireWelfare;
import com.torvenix.bamenshenqi.basecommons.bean.BmNewbieExpireWelfareActiveEntity;
import com.torvenix.bamenshenqi.basecommons.bean.BmRecurringUserEntity;
import com.torvenix.bamenshenqi.basecommons.bean.CommentLimitInfo;
import com.torvenix.bamenshenqi.basecommons.bean.CommonActivityInfo;
import com.torvenix.bamenshenqi.basecommons.bean.CommonSingleConfig;
import com.torvenix.bamenshenqi.basecommons.bean.CommonSwitchContent;
import com.torvenix.bamenshenqi.basecommons.bean.SystemAbnormalityEntity;
import com.torvenix.bamenshenqi.basecommons.bean.UpdateVersion;
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse;
import com.torvenix.bamenshenqi.bean.BmNewUserWelfare;
import com.torvenix.bamenshenqi.bean.BmReceiveStatus;
import com.torvenix.bamenshenqi.bean.CommentRewardBean;
import com.torvenix.bamenshenqi.bean.GameDownloadSwitchBean;
import com.torvenix.bamenshenqi.bean.GiftInfoEntity;
import com.torvenix.bamenshenqi.bean.RecommendPopBean;
import com.torvenix.bamenshenqi.bean.SandBoxBean;
import com.torvenix.bamenshenqi.bean.VipCustomerBean;
import com.torvenix.bamenshenqi.bean.VipStatusBean;
import com.torvenix.bamenshenqi.bean.VipUnreadSumBean;
import com.torvenix.bamenshenqi.welfarecenter.bean.ReceiveAmountInfo;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.JvmSuppressWildcards;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

// Keeps the generic parameter types free of wildcards, as Retrofit requires
@JvmSuppressWildcards
public interface MainApiService {

    @GET("api/platform/v2/vest-bag-config/list-by-channel-version")
    Object listVestBagConfig(@QueryMap Map<String, Object> objectMap, Continuation<ApiResponse<MJBDataInfo>> continuation);


    // ---------- 评论奖励 ----------
    @GET("api/task/v1/task-info/accumulate-pop-up")
    Object getAccumulatePopUp(@QueryMap Map<String, String> objectMap, Continuation<ApiResponse<CommentRewardBean>> continuation);


    // ---------- 推荐弹窗 ----------
    @GET("api/comment/v1/comment/recommend-pop-up")
    Object getRecommendPop(@QueryMap Map<String, String> objectMap, Continuation<ApiResponse<RecommendPopBean>> continuation);

    @FormUrlEncoded
    @POST("api/temporary/v1/start-app/report")
    Object reportAppStart(@FieldMap Map<String, String> fieldMap, Continuation<ApiResponse<String>> cont);

    @FormUrlEncoded
    @POST("api/temporary/v1/version-update/report")
    Object reportVersionUpdate(@FieldMap Map<String, String> fieldMap, Continuation<ApiResponse<String>> cont);

    @GET("api/platform/v1/sandbox-blacklist/check")
    Object checkSandboxBlacklist(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<SandBoxBean>> cont);

    @GET("api/platform/v1/sandbox-blacklist/get-switch")
    Object getSandboxBlacklistSwitch(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<GameDownloadSwitchBean>> cont);

    @GET("api/new-message/v1/system/error-info")
    Object getSystemErrorInfo(@QueryMap Map<String, String> params, Continuation<ApiResponse<SystemAbnormalityEntity>> cont);

    @GET("api/new-message/v2/notice/last-unread")
    Object getLastUnreadNotice(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<CommonActivityInfo>> cont);

    // 广告模块
    @FormUrlEncoded
    @POST("api/temporary/v1/ad/report")
    Object reportAd(@FieldMap Map<String, String> fieldMap, Continuation<ApiResponse<String>> cont);

    @GET("api/platform/v1/package-version/get")
    Object getPackageVersion(@Query("packageName") String package1, @Query("channel") String channel, @Query("versionNo") int version,
                             @QueryMap Map<String, String> fieldMap, Continuation<UpdateVersion> cont);

    /**
     * This is the only call with no parameters besides the Continuation.
     */
    @GET("api/layout/pages/zksyExitPage")
    Object getExitPage(Continuation<ApiResponse<AdvContentData>> cont);

    // 会员
    @GET("api/platform/v1/vip-system/get-status")
    Object getVipStatus(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<VipStatusBean>> cont);

    /**
     * This returns the same bean type as getVipUpgradeMessage, but from a different path.
     */
    @GET("api/taurus/v1/vip/upgrade-data")
    Object getVipUpgradeData(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<VipUnreadSumBean>> cont);

    @GET("api/new-message/v1/user-message/vip-upgrade")
    Object getVipUpgradeMessage(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<VipUnreadSumBean>> cont);

    @GET("api/platform/v1/vip-system/get-customer-info")
    Object getVipCustomerInfo(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<VipCustomerBean>> cont);

    @FormUrlEncoded
    @POST("api/taurus/v1/vip/receive-upgrade-reward")
    Object receiveVipUpgradeReward(@FieldMap Map<String, String> fieldMap, Continuation<ApiResponse<String>> cont);

    @GET("api/public/v1/config/list-by-keys")
    Object listPublicConfig(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<CommonSwitchContent>> cont);

    // 新人福利
    @GET("api/activity-new/v2/new-user-welfare/reward-info")
    Object getNewUserWelfareRewardInfo(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<BmNewUserWelfare>> cont);

    @GET("api/activity-new/v1/new-user-welfare/check-receive")
    Object checkNewUserWelfareReceive(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<BmReceiveStatus>> cont);

    @FormUrlEncoded
    @POST("api/activity-new/v1/new-user-welfare/receive-gift-bag")
    Object receiveNewUserGiftBag(@FieldMap Map<String, String> fieldMap, Continuation<ApiResponse<GiftInfoEntity>> cont);

    @GET("api/activity-new/v2/new-user-welfare/qualification/get")
    Object getNewbieExpireWelfareQualification(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<BmNewbieExpireWelfare>> cont);

    @GET("api/app-new/v1/app/get-user-game-subscript-download-list")
    Object listAutomaticDownloads(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<List<AutomaticDownloadEntity>>> cont);

    @GET("api/app-new/v1/app-data/list")
    Object listAppData(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<List<AppInfoEntity>>> cont);

    /**
     * The result is parsed directly as BmNewbieExpireWelfareActiveEntity, with no ApiResponse
     * wrapper.
     */
    @FormUrlEncoded
    @POST("api/activity-new/v2/new-user-welfare/qualification/activate")
    Object activateNewbieExpireWelfare(@FieldMap Map<String, String> fieldMap, Continuation<BmNewbieExpireWelfareActiveEntity> cont);

    @GET("api/activity-new/v1/lost-user-feedback/info")
    Object getLostUserFeedbackInfo(@QueryMap Map<String, String> params, Continuation<ApiResponse<BmRecurringUserEntity>> cont);

    /**
     * The map's entries are added before appVersion. A map key named appVersion would therefore be
     * sent twice.
     */
    @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
    Object getAntiAddictionDownloadSwitch(@QueryMap Map<String, String> fieldMap, @Query("appVersion") int appVersion, Continuation<ApiResponse<AntiAddictionBean>> cont);

    @GET("api/activity-new/v1/account-trans/get-config")
    Object getAccountTransConfig(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<CommonSingleConfig>> cont);

    @GET("api/comment/v1/comment/commentLimitCondition")
    Object getCommentLimitCondition(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<CommentLimitInfo>> cont);

    @FormUrlEncoded
    @POST("api/task/v1/task-info/accumulate-receive")
    Object receiveAccumulatedAmount(@FieldMap Map<String, String> fieldMap, Continuation<ApiResponse<ReceiveAmountInfo>> cont);

    @GET("api/platform/v2/apk-identification/get-app-info")
    Object getApkIdentificationInfo(@QueryMap Map<String, String> fieldMap, Continuation<ApiResponse<AppInfoEntity>> cont);
}
