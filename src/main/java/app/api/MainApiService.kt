/*
 * Declares the Retrofit endpoints the app calls on its main services: platform config, reports,
 * VIP, new-user welfare, tasks and comments. Retrofit generates the implementation, and each
 * suspend method sends one request and returns the parsed body, so it must be called from a
 * coroutine; an HTTP error status surfaces as an exception rather than a value. Almost every
 * method takes a map that becomes the query string of a GET or the url-encoded body of a POST, so
 * the caller supplies every field. Most answers are wrapped in ApiResponse, but a few are parsed
 * straight into their own type and must be read differently.
 */
package app.api

import com.datacollect.bean.MJBDataInfo
import com.torvenix.bamenshenqi.basecommons.bean.AdvContentData
import com.torvenix.bamenshenqi.basecommons.bean.AntiAddictionBean
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.bean.AutomaticDownloadEntity
import com.torvenix.bamenshenqi.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.bamenshenqi.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import com.torvenix.bamenshenqi.basecommons.bean.BmRecurringUserEntity
import com.torvenix.bamenshenqi.basecommons.bean.CommentLimitInfo
import com.torvenix.bamenshenqi.basecommons.bean.CommonActivityInfo
import com.torvenix.bamenshenqi.basecommons.bean.CommonSingleConfig
import com.torvenix.bamenshenqi.basecommons.bean.CommonSwitchContent
import com.torvenix.bamenshenqi.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.bamenshenqi.basecommons.bean.UpdateVersion
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import com.torvenix.bamenshenqi.basecommons.bean.EarnMoneySwitchBean
import com.torvenix.bamenshenqi.bean.BmNewUserWelfare
import com.torvenix.bamenshenqi.bean.CheckReceiveBean
import com.torvenix.bamenshenqi.bean.BmReceiveStatus
import com.torvenix.bamenshenqi.bean.CommentRewardBean
import com.torvenix.bamenshenqi.bean.GameDownloadSwitchBean
import com.torvenix.bamenshenqi.bean.GiftInfoEntity
import com.torvenix.bamenshenqi.bean.RecommendPopBean
import com.torvenix.bamenshenqi.bean.SandBoxBean
import com.torvenix.bamenshenqi.bean.VipCustomerBean
import com.torvenix.bamenshenqi.bean.VipStatusBean
import com.torvenix.bamenshenqi.bean.VipUnreadSumBean
import com.torvenix.bamenshenqi.forum.bean.DataObject
import com.torvenix.bamenshenqi.forum.bean.ModuleUserAuthenBean
import com.torvenix.bamenshenqi.welfarecenter.bean.ReceiveAmountInfo

import kotlin.jvm.JvmSuppressWildcards

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

// Keeps the generic parameter types free of wildcards, as Retrofit requires
@JvmSuppressWildcards
interface MainApiService {

    /**
     * The only map with Any values: Retrofit turns each value into text before it joins the query,
     * so numbers need no conversion by the caller.
     */
    @GET("api/platform/v2/vest-bag-config/list-by-channel-version")
    suspend fun listVestBagConfig(@QueryMap objectMap: Map<String, Any>): ApiResponse<MJBDataInfo>


    // ---------- 评论奖励 ----------
    @GET("api/task/v1/task-info/accumulate-pop-up")
    suspend fun getAccumulatePopUp(@QueryMap objectMap: Map<String, String>): ApiResponse<CommentRewardBean>


    // ---------- 推荐弹窗 ----------
    @GET("api/comment/v1/comment/recommend-pop-up")
    suspend fun getRecommendPop(@QueryMap objectMap: Map<String, String>): ApiResponse<RecommendPopBean>

    /**
     * Form POST: the map's entries go into the request body, not the URL, and the answer's content
     * is typed as a String.
     */
    @FormUrlEncoded
    @POST("api/temporary/v1/start-app/report")
    suspend fun reportAppStart(@FieldMap fieldMap: Map<String, String>): ApiResponse<String>

    /**
     * Same form shape as reportAppStart, on the version-update path of the same service.
     */
    @FormUrlEncoded
    @POST("api/temporary/v1/version-update/report")
    suspend fun reportVersionUpdate(@FieldMap fieldMap: Map<String, String>): ApiResponse<String>

    /**
     * Reads the blacklist check as a SandBoxBean; the switch for the same list is read by
     * getSandboxBlacklistSwitch.
     */
    @GET("api/platform/v1/sandbox-blacklist/check")
    suspend fun checkSandboxBlacklist(@QueryMap fieldMap: Map<String, String>): ApiResponse<SandBoxBean>

    /**
     * Although it sits under the sandbox-blacklist path, its content is parsed as a
     * GameDownloadSwitchBean.
     */
    @GET("api/platform/v1/sandbox-blacklist/get-switch")
    suspend fun getSandboxBlacklistSwitch(@QueryMap fieldMap: Map<String, String>): ApiResponse<GameDownloadSwitchBean>

    /**
     * Query-map GET on the new-message service whose content is a SystemAbnormalityEntity.
     */
    @GET("api/new-message/v1/system/error-info")
    suspend fun getSystemErrorInfo(@QueryMap params: Map<String, String>): ApiResponse<SystemAbnormalityEntity>

    /**
     * Uses the v2 notice path, and its content is a CommonActivityInfo.
     */
    @GET("api/new-message/v2/notice/last-unread")
    suspend fun getLastUnreadNotice(@QueryMap fieldMap: Map<String, String>): ApiResponse<CommonActivityInfo>

    // 广告模块
    @FormUrlEncoded
    @POST("api/temporary/v1/ad/report")
    suspend fun reportAd(@FieldMap fieldMap: Map<String, String>): ApiResponse<String>

    /**
     * Fixed query names come first and then the map's entries, so a map key reusing packageName,
     * channel or versionNo is sent twice; versionNo goes out as the Int's decimal text. The body
     * is parsed straight into UpdateVersion, with no ApiResponse wrapper.
     */
    @GET("api/platform/v1/package-version/get")
    suspend fun getPackageVersion(@Query("packageName") package1: String, @Query("channel") channel: String, @Query("versionNo") version: Int, @QueryMap fieldMap: Map<String, String>): UpdateVersion

    /**
     * This is the only call with no parameters besides the Continuation.
     */
    @GET("api/layout/pages/zksyExitPage")
    suspend fun getExitPage(): ApiResponse<AdvContentData>

    // 会员
    @GET("api/platform/v1/vip-system/get-status")
    suspend fun getVipStatus(@QueryMap fieldMap: Map<String, String>): ApiResponse<VipStatusBean>

    /**
     * This returns the same bean type as getVipUpgradeMessage, but from a different path.
     */
    @GET("api/taurus/v1/vip/upgrade-data")
    suspend fun getVipUpgradeData(@QueryMap fieldMap: Map<String, String>): ApiResponse<VipUnreadSumBean>

    /**
     * Reads the upgrade notice from the new-message service rather than the taurus path.
     */
    @GET("api/new-message/v1/user-message/vip-upgrade")
    suspend fun getVipUpgradeMessage(@QueryMap fieldMap: Map<String, String>): ApiResponse<VipUnreadSumBean>

    /**
     * Query-map GET whose content is a VipCustomerBean.
     */
    @GET("api/platform/v1/vip-system/get-customer-info")
    suspend fun getVipCustomerInfo(@QueryMap fieldMap: Map<String, String>): ApiResponse<VipCustomerBean>

    /**
     * Form POST on the taurus path, beside getVipUpgradeData; its content is typed as a String.
     */
    @FormUrlEncoded
    @POST("api/taurus/v1/vip/receive-upgrade-reward")
    suspend fun receiveVipUpgradeReward(@FieldMap fieldMap: Map<String, String>): ApiResponse<String>

    /**
     * The keys to read are whatever the caller puts in the map; this method names none.
     */
    @GET("api/public/v1/config/list-by-keys")
    suspend fun listPublicConfig(@QueryMap fieldMap: Map<String, String>): ApiResponse<CommonSwitchContent>

    // 新人福利
    @GET("api/activity-new/v2/new-user-welfare/reward-info")
    suspend fun getNewUserWelfareRewardInfo(@QueryMap fieldMap: Map<String, String>): ApiResponse<BmNewUserWelfare>

    /**
     * Same path as checkReceive, but read as ApiResponse<BmReceiveStatus>; the two methods parse
     * answers of one path into different types.
     */
    @GET("api/activity-new/v1/new-user-welfare/check-receive")
    suspend fun checkNewUserWelfareReceive(@QueryMap fieldMap: Map<String, String>): ApiResponse<BmReceiveStatus>

    /**
     * Form POST whose content is a GiftInfoEntity.
     */
    @FormUrlEncoded
    @POST("api/activity-new/v1/new-user-welfare/receive-gift-bag")
    suspend fun receiveNewUserGiftBag(@FieldMap fieldMap: Map<String, String>): ApiResponse<GiftInfoEntity>

    /**
     * Reads the qualification; activating it is the form POST activateNewbieExpireWelfare on the
     * sibling activate path.
     */
    @GET("api/activity-new/v2/new-user-welfare/qualification/get")
    suspend fun getNewbieExpireWelfareQualification(@QueryMap fieldMap: Map<String, String>): ApiResponse<BmNewbieExpireWelfare>

    /**
     * The content is typed as a list of AutomaticDownloadEntity rather than a single item.
     */
    @GET("api/app-new/v1/app/get-user-game-subscript-download-list")
    suspend fun listAutomaticDownloads(@QueryMap fieldMap: Map<String, String>): ApiResponse<List<AutomaticDownloadEntity>>

    /**
     * Same list shape as listAutomaticDownloads, with AppInfoEntity items.
     */
    @GET("api/app-new/v1/app-data/list")
    suspend fun listAppData(@QueryMap fieldMap: Map<String, String>): ApiResponse<List<AppInfoEntity>>

    /**
     * The result is parsed directly as BmNewbieExpireWelfareActiveEntity, with no ApiResponse
     * wrapper.
     */
    @FormUrlEncoded
    @POST("api/activity-new/v2/new-user-welfare/qualification/activate")
    suspend fun activateNewbieExpireWelfare(@FieldMap fieldMap: Map<String, String>): BmNewbieExpireWelfareActiveEntity

    /**
     * Query-map GET whose content is a BmRecurringUserEntity.
     */
    @GET("api/activity-new/v1/lost-user-feedback/info")
    suspend fun getLostUserFeedbackInfo(@QueryMap params: Map<String, String>): ApiResponse<BmRecurringUserEntity>

    /**
     * The map's entries are added before appVersion. A map key named appVersion would therefore be
     * sent twice.
     */
    @GET("api/platform/v1/anti-indulgence/get-game-download-switch")
    suspend fun getAntiAddictionDownloadSwitch(@QueryMap fieldMap: Map<String, String>, @Query("appVersion") appVersion: Int): ApiResponse<AntiAddictionBean>

    /**
     * Query-map GET whose content is a CommonSingleConfig.
     */
    @GET("api/activity-new/v1/account-trans/get-config")
    suspend fun getAccountTransConfig(@QueryMap fieldMap: Map<String, String>): ApiResponse<CommonSingleConfig>

    /**
     * Query-map GET whose content is a CommentLimitInfo.
     */
    @GET("api/comment/v1/comment/commentLimitCondition")
    suspend fun getCommentLimitCondition(@QueryMap fieldMap: Map<String, String>): ApiResponse<CommentLimitInfo>

    /**
     * Form POST on the same task-info path as getAccumulatePopUp; its content is a
     * ReceiveAmountInfo.
     */
    @FormUrlEncoded
    @POST("api/task/v1/task-info/accumulate-receive")
    suspend fun receiveAccumulatedAmount(@FieldMap fieldMap: Map<String, String>): ApiResponse<ReceiveAmountInfo>

    /**
     * One AppInfoEntity, unlike listAppData's list of them.
     */
    @GET("api/platform/v2/apk-identification/get-app-info")
    suspend fun getApkIdentificationInfo(@QueryMap fieldMap: Map<String, String>): ApiResponse<AppInfoEntity>

    /**
     * The whole body is parsed as DataObject<CheckReceiveBean>, a forum-package type, instead of
     * ApiResponse.
     */
    @GET("api/activity-new/v1/new-user-welfare/check-receive")
    suspend fun checkReceive(@QueryMap fieldMap: Map<String, String>): DataObject<CheckReceiveBean>

    /**
     * Form POST whose content is typed Any, so no shape of the answer is assumed.
     */
    @FormUrlEncoded
    @POST("api/new-message/v1/push/report-client-id")
    suspend fun sendPushClientId(@FieldMap fieldMap: Map<String, String>): ApiResponse<Any>

    /**
     * Query-map GET whose content is an EarnMoneySwitchBean.
     */
    @GET("api/task/v1/task-info/earn-money-switch")
    suspend fun earnMoneySwitch(@QueryMap fieldMap: Map<String, String>): ApiResponse<EarnMoneySwitchBean>

    /**
     * Parsed straight into ModuleUserAuthenBean, with no ApiResponse wrapper.
     */
    @GET("api/platform/v1/module-user/authentication")
    suspend fun getModuleUserAuthentication(@QueryMap params: Map<String, String>): ModuleUserAuthenBean
}
