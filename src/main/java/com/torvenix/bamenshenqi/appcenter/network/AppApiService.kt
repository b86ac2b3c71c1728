/*
 * Declares the app center's HTTP endpoints as Retrofit suspend functions, each returning the
 * shared ApiResponse envelope around the decoded payload. Read calls are GETs whose map argument
 * becomes the query string, while writes are form-encoded POSTs whose map becomes the request
 * body; two calls also fill a path segment. Paths have no leading slash, so Retrofit resolves them
 * under the base URL's own path rather than at the host root. @JvmSuppressWildcards keeps generic
 * parameter types such as Map<String, String> free of wildcards in the JVM signatures that
 * Retrofit inspects by reflection.
 */
package com.torvenix.bamenshenqi.appcenter.network

import com.torvenix.bamenshenqi.appcenter.data.bean.AchievementTaskBean
import com.torvenix.bamenshenqi.appcenter.data.bean.ActivityEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.BillBean
import com.torvenix.bamenshenqi.appcenter.data.bean.DailyTaskBean
import com.torvenix.bamenshenqi.appcenter.data.bean.NewTaskBean
import com.torvenix.bamenshenqi.appcenter.data.bean.NoticeDetails
import com.torvenix.bamenshenqi.appcenter.data.bean.SignTaskInfoBean
import com.torvenix.bamenshenqi.appcenter.data.bean.TaskCenterBean
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.AppVipGiftEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.GameGiftEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.GiftBagCountEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.RechargeGiftListEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appsharedetails.ARewardBean
import com.torvenix.bamenshenqi.appcenter.data.bean.appsharedetails.RewardInformationBean
import com.torvenix.bamenshenqi.appcenter.data.bean.appsharedetails.ShareSuccess
import com.torvenix.bamenshenqi.appcenter.data.bean.cashflow.GameVouchersBean
import com.torvenix.bamenshenqi.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.bamenshenqi.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.bamenshenqi.appcenter.data.bean.comment.CommentScoreInfo
import com.torvenix.bamenshenqi.appcenter.data.bean.comment.ReportDetailsInfo
import com.torvenix.bamenshenqi.appcenter.data.bean.gift.AppGiftBagListEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.gift.CollectionRecordsInfo
import com.torvenix.bamenshenqi.appcenter.data.bean.gift.RebateGiftCodeListBean
import com.torvenix.bamenshenqi.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.openservice.OpenServiceTodayEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.rebate.NoticeRebateBean
import com.torvenix.bamenshenqi.appcenter.data.bean.task.LimitTaskInfo
import com.torvenix.bamenshenqi.appcenter.data.bean.thematic.CommentScore
import com.torvenix.bamenshenqi.appcenter.data.bean.thematic.ThematicDetailsInfo
import com.torvenix.bamenshenqi.appcenter.data.bean.thematic.TopicEntity
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.bean.BmShareInfo
import com.torvenix.bamenshenqi.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.bamenshenqi.basecommons.bean.GameActivityEntity
import com.torvenix.bamenshenqi.basecommons.bean.GameInfoEntity
import com.torvenix.bamenshenqi.basecommons.bean.GameTagsInfo
import com.torvenix.bamenshenqi.basecommons.bean.GiftBagEntity
import com.torvenix.bamenshenqi.basecommons.bean.ModelPageInfo
import com.torvenix.bamenshenqi.basecommons.bean.PayResultBean
import com.torvenix.bamenshenqi.basecommons.bean.RebateDetailsEntity
import com.torvenix.bamenshenqi.basecommons.bean.ReportReasonEntity
import com.torvenix.bamenshenqi.basecommons.bean.ServiceInfoBean
import com.torvenix.bamenshenqi.basecommons.bean.SdkPayOrderBean
import com.torvenix.bamenshenqi.basecommons.bean.ShareInfoEntity
import com.torvenix.bamenshenqi.basecommons.bean.UserPointBean
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import com.torvenix.bamenshenqi.download.bean.ShareRewardBean
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The app center's server calls, reached through the api3 and the layout domains (see AppRepo).
 * Actions whose answer is a bare number (sign-in, claiming a task reward) are read with GET.
 */
@JvmSuppressWildcards
interface AppApiService {

    /**
     * Every entry in the map is sent as a query parameter, and an empty map sends the bare path
     * with no query string.
     */
    @GET("api/platform/v1/app/list-by-date")
    suspend fun getAppListByDate(@QueryMap map: Map<String, String>): ApiResponse<List<AppInfoEntity>>

    @GET("api/platform/v1/app-column/app-list")
    suspend fun getAppColumnList(@QueryMap map: Map<String, String>): ApiResponse<List<AppInfoEntity>>

    @GET("api/platform/v1/customer-service/info")
    suspend fun getServiceInfo(@QueryMap map: Map<String, String>): ApiResponse<ServiceInfoBean>

    @GET("api/platform/v1/sandbox/share-info")
    suspend fun getSandboxShareInfo(@QueryMap map: Map<String, String>): ApiResponse<BmShareInfo>

    /**
     * Decodes into the same TaskCenterBean as getTaskList but through the -unlogin path. The
     * daily, new-user and achievement lists below come in the same kind of pair, so one screen can
     * parse either answer the same way.
     */
    @GET("api/task/v1/task-center/list-unlogin")
    suspend fun getTaskListUnlogin(@QueryMap map: Map<String, String>): ApiResponse<TaskCenterBean>

    @GET("api/task/v1/new-user-task/list-unlogin")
    suspend fun newTaskListUnlogin(@QueryMap map: Map<String, String>): ApiResponse<NewTaskBean>

    @GET("api/task/v1/daily-task/list-unlogin")
    suspend fun getDailyTaskListUnlogin(@QueryMap map: Map<String, String>): ApiResponse<DailyTaskBean>

    @GET("api/task/v1/task-center/list")
    suspend fun getTaskList(@QueryMap map: Map<String, String>): ApiResponse<TaskCenterBean>

    @GET("api/task/v1/user-point/info")
    suspend fun getUserPoint(@QueryMap map: Map<String, String>): ApiResponse<UserPointBean>

    @GET("api/task/v1/achievement-task/list-unlogin")
    suspend fun achievementTaskListUnlogin(@QueryMap map: Map<String, String>): ApiResponse<AchievementTaskBean>

    @GET("api/task/v1/achievement-task/list")
    suspend fun achievementTaskList(@QueryMap map: Map<String, String>): ApiResponse<AchievementTaskBean>

    @GET("api/task/v1/new-user-task/list")
    suspend fun newTaskList(@QueryMap map: Map<String, String>): ApiResponse<NewTaskBean>

    /**
     * The payload is decoded as a bare Int rather than a bean; receivePoint below has the same
     * shape.
     */
    @GET("api/task/v1/sign-task/sign")
    suspend fun signTask(@QueryMap map: Map<String, String>): ApiResponse<Int>

    @GET("api/task/v1/task-info/receive-point")
    suspend fun receivePoint(@QueryMap map: Map<String, String>): ApiResponse<Int>

    @GET("api/task/v1/daily-task/list")
    suspend fun getDailyTaskList(@QueryMap map: Map<String, String>): ApiResponse<DailyTaskBean>

    @GET("api/task/v1/sign-task/info")
    suspend fun signTaskInfo(@QueryMap map: Map<String, String>): ApiResponse<SignTaskInfoBean>

    /**
     * The map has non-null Any values, which Retrofit turns into strings with its string converter
     * (toString by default), so numbers and strings can share one map.
     */
    @GET("api/new-message/v1/notice/details")
    suspend fun getNoticeDetails(@QueryMap map: MutableMap<String, Any>): ApiResponse<NoticeDetails>

    @GET("api/platform/v1/special/game-list")
    suspend fun specialGame(@QueryMap map: Map<String, String>): ApiResponse<List<AppInfoEntity>>

    @GET("api/comment/v1/special/topic")
    suspend fun specialTopic(@QueryMap map: Map<String, String>): ApiResponse<CommentScore>

    @GET("api/comment/v1/special/comment-list")
    suspend fun specialComments(@QueryMap map: Map<String, String>): ApiResponse<List<CommentListInfo>>

    @GET("api/platform/v1/special/details")
    suspend fun specialDetails(@QueryMap map: Map<String, String>): ApiResponse<ThematicDetailsInfo>

    @GET("api/activity/v1/activity/list-by-app-id")
    suspend fun listActivityByAppId(@QueryMap map: MutableMap<String, Any>): ApiResponse<List<GameActivityEntity>>

    @GET("api/activity/v1/rebate-activity/details")
    suspend fun rebateActivityDetails(@QueryMap map: MutableMap<String, Any>): ApiResponse<RebateDetailsEntity>

    @GET("api/rebate/v1/rebate/unread-info")
    suspend fun getRebateUnreadInfo(@QueryMap params: Map<String, Any>): ApiResponse<NoticeRebateBean>

    @FormUrlEncoded
    @POST("api/gift/v1/gift-bag/get-cdk")
    suspend fun getCdk(@FieldMap params: Map<String, Any?>): ApiResponse<AppGiftCdkEntity>

    @GET("api/platform/v1/app/info-by-id")
    suspend fun getByIdAppInfo(@QueryMap params: Map<String, Any?>): ApiResponse<AppInfoEntity>

    @GET("api/gift/v1/gift-bag/count")
    suspend fun bagCount(@QueryMap params: Map<String, Any?>): ApiResponse<GiftBagCountEntity>

    @GET("api/gift/v1/gift-bag/details")
    suspend fun giftDetails(@QueryMap params: Map<String, Any?>): ApiResponse<GiftDetailsEntity>

    /**
     * Returns the payload as a String rather than a bean, like most of the write calls below.
     */
    @FormUrlEncoded
    @POST("api/voucher/v1/app-voucher/receive")
    suspend fun receiveVouchers(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    @GET("api/voucher/v1/app-voucher/exclusive-list")
    suspend fun exclusiveList(@QueryMap params: Map<String, Any?>): ApiResponse<GameVouchersBean>

    /**
     * The -unlogin partner of exclusiveList, decoding into the same GameVouchersBean.
     */
    @GET("api/voucher/v1/app-voucher/exclusive-list-unlogin")
    suspend fun exclusiveListNotLogin(@QueryMap params: Map<String, Any?>): ApiResponse<GameVouchersBean>

    @GET("api/gift/v1/gift-bag/list-by-app-id")
    suspend fun listByAppId(@QueryMap params: Map<String, Any?>): ApiResponse<GameGiftEntity>

    /**
     * Returns a bare list, while the voucher and VIP gift lists around it come wrapped in entity
     * beans.
     */
    @GET("api/gift/v1/recharge-gift/list")
    suspend fun rechargeBagList(@QueryMap params: Map<String, Any?>): ApiResponse<List<RechargeGiftListEntity>>

    @GET("api/gift/v1/vip-gift/list")
    suspend fun appVipGiftList(@QueryMap params: Map<String, Any?>): ApiResponse<AppVipGiftEntity>

    @GET("api/gift/v1/rebate-gift/user-list")
    suspend fun getRebateGiftBag(@QueryMap params: Map<String, Any?>): ApiResponse<RebateGiftCodeListBean>

    /**
     * Posts to create an order and gets back an SdkPayOrderBean; queryOrder, further down, looks
     * up an order by its orderId.
     */
    @FormUrlEncoded
    @POST("api/gift/v1/vip-gift/order")
    suspend fun getGiftOrderNo(@FieldMap params: Map<String, Any?>): ApiResponse<SdkPayOrderBean>

    @FormUrlEncoded
    @POST("api/gift/v1/recharge-gift/receive")
    suspend fun receiveGift(@FieldMap params: Map<String, Any?>): ApiResponse<RechargeGiftDetailsEntity>

    @FormUrlEncoded
    @POST("api/gift/v1/gift-bag/receive-whole")
    suspend fun receiveWhole(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    @GET("api/gift/v1/vip-gift/details")
    suspend fun vipGiftDetail(@QueryMap params: Map<String, Any?>): ApiResponse<GiftBagEntity>

    /**
     * Values are non-null Any here, which matches the rule that the nullable maps must also follow
     * in practice.
     */
    @GET("api/platform/v1/new-tour/booking-list")
    suspend fun getNewTourBookingList(@QueryMap map: MutableMap<String, Any>): ApiResponse<List<AppInfoEntity>>

    @GET("api/platform/v1/app/tags")
    suspend fun getGameTags(@QueryMap params: Map<String, Any?>): ApiResponse<List<GameTagsInfo>>

    /**
     * The three open-service calls share the MutableMap<String, Any> form. Date tabs come back as
     * a list, today's list as one entity, and the general list as plain AppInfoEntity items.
     */
    @GET("api/platform/v1/open-service/date-tab")
    suspend fun getOpenServiceDateTab(@QueryMap map: MutableMap<String, Any>): ApiResponse<List<OpenServiceTimeEntity>>

    @GET("api/platform/v1/open-service/today-list")
    suspend fun getOpenServiceTodayList(@QueryMap map: MutableMap<String, Any>): ApiResponse<OpenServiceTodayEntity>

    @GET("api/platform/v1/open-service/list")
    suspend fun getOpenServiceList(@QueryMap map: MutableMap<String, Any>): ApiResponse<List<AppInfoEntity>>

    @GET("api/platform/v1/app-share/list")
    suspend fun getAppShareList(@QueryMap params: Map<String, Any?>): ApiResponse<List<AppInfoEntity>>

    @GET("api/platform/v1/app-share/info")
    suspend fun getShareInfo(@QueryMap params: Map<String, Any?>): ApiResponse<ShareInfoEntity>

    @GET("api/platform/v1/app-share/reward-record")
    suspend fun listRewardRecord(@QueryMap params: Map<String, Any?>): ApiResponse<List<ShareRewardBean>>

    @GET("api/platform/v1/app-share/reward-comment")
    suspend fun getRewardComment(@QueryMap params: Map<String, Any?>): ApiResponse<ARewardBean>

    @GET("api/platform/v1/app-share/reward-info")
    suspend fun getRewardInfo(@QueryMap params: Map<String, Any?>): ApiResponse<RewardInformationBean>

    @GET("api/gift/v1/gift-bag/can-draw-list")
    suspend fun getCanDrawList(@QueryMap params: Map<String, Any?>): ApiResponse<List<AppGiftBagListEntity>>

    @FormUrlEncoded
    @POST("api/gift/v1/gift-bag/update-read-mark")
    suspend fun updateReadMark(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * userCdkList and its sibling path below both decode into CollectionRecordsInfo, so one
     * adapter can show either answer.
     */
    @GET("api/gift/v1/gift-bag/user-cdk-list")
    suspend fun userCdkList(@QueryMap params: Map<String, Any?>): ApiResponse<CollectionRecordsInfo>

    @GET("api/gift/v1/gift-bag/user-no-cdk-list")
    suspend fun userNoCdkList(@QueryMap params: Map<String, Any?>): ApiResponse<CollectionRecordsInfo>

    /**
     * The app-share writes (update-upgrade, upgrade, share and, further down, update) all return
     * ShareSuccess, so their results are handled by one type.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/app-share/update-upgrade")
    suspend fun updateUpgradeApp(@FieldMap params: Map<String, Any?>): ApiResponse<ShareSuccess>

    @FormUrlEncoded
    @POST("api/platform/v1/app-share/upgrade")
    suspend fun upgradeApp(@FieldMap params: Map<String, Any?>): ApiResponse<ShareSuccess>

    @FormUrlEncoded
    @POST("api/platform/v1/app-share/share")
    suspend fun shareApp(@FieldMap params: Map<String, Any?>): ApiResponse<ShareSuccess>

    @GET("api/platform/v1/app-share/shareable")
    suspend fun shareableApp(@QueryMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * collect and cancelCollect take Map<String, String>, so unlike the Any? maps, the Kotlin type
     * itself requires non-null string values.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/app-collect/collect")
    suspend fun collect(@FieldMap params: Map<String, String>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/platform/v1/app-collect/cancel")
    suspend fun cancelCollect(@FieldMap params: Map<String, String>): ApiResponse<String>

    @GET("api/platform/v1/app-collect/list")
    suspend fun collectList(@QueryMap params: Map<String, Any?>): ApiResponse<List<AppInfoEntity>>

    /**
     * gameId fills the {gameId} segment while the map goes in the form body. Retrofit URL-encodes
     * the id because the path is not marked encoded, so a slash in it is sent as %2F rather than
     * adding a segment.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/new-game/appointment/{gameId}")
    suspend fun getNewGameAppointment(@Path("gameId") gameId: String, @FieldMap params: Map<String, Any?>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/platform/v1/app-report/report")
    suspend fun userReport(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/platform/v1/app-share/user-reward")
    suspend fun userReward(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * Activity-center list in its logged-in and -unlogin forms, both decoding into a
     * List<ActivityEntity>.
     */
    @GET("api/activity/v1/activity-center/list")
    suspend fun activityList(@QueryMap params: Map<String, String>): ApiResponse<List<ActivityEntity>>

    @GET("api/activity/v1/activity-center/list-unlogin")
    suspend fun activityListUnlogin(@QueryMap params: Map<String, String>): ApiResponse<List<ActivityEntity>>

    @GET("api/pay/v1/order/query")
    suspend fun queryOrder(@Query("orderId") orderId: String): ApiResponse<PayResultBean>

    @FormUrlEncoded
    @POST("api/platform/v1/app-share/update")
    suspend fun updateShareApp(@FieldMap params: Map<String, Any?>): ApiResponse<ShareSuccess>

    /**
     * getAppInfo and getIsNormalRequestFlag hit different paths but decode into the same
     * GameInfoEntity.
     */
    @GET("api/platform/v1/app/details")
    suspend fun getAppInfo(@QueryMap params: Map<String, String>): ApiResponse<GameInfoEntity>

    @GET("api/platform/v1/app/normal-request-flag")
    suspend fun getIsNormalRequestFlag(@QueryMap params: Map<String, String>): ApiResponse<GameInfoEntity>

    /**
     * Decodes into JokePayChannelBean from the pay plugin package rather than into an app-center
     * bean.
     */
    @GET("api/pay/v1/pay-channel/list")
    suspend fun getChannel(@QueryMap params: Map<String, String>): ApiResponse<JokePayChannelBean>

    @GET("api/task/v1/limit-task/list")
    suspend fun limitTask(@QueryMap params: Map<String, Any?>): ApiResponse<List<LimitTaskInfo>>

    @FormUrlEncoded
    @POST("api/platform/v1/app-report/modify-contact")
    suspend fun modifyContact(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    @GET("api/comment/v1/comment/my-list")
    suspend fun myComment(@QueryMap params: Map<String, Any?>): ApiResponse<List<CommentListInfo>>

    @GET("api/platform/v1/app/my-play-list")
    suspend fun myPlayList(@QueryMap params: Map<String, Any?>): ApiResponse<List<AppInfoEntity>>

    @FormUrlEncoded
    @POST("api/comment/v1/comment/add")
    suspend fun addAppComment(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/comment/v1/reply/add")
    suspend fun addAppReply(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    @GET("api/platform/v1/app-report/reason-list")
    suspend fun reaSonList(@QueryMap params: Map<String, Any?>): ApiResponse<List<ReportReasonEntity>>

    @FormUrlEncoded
    @POST("api/comment/v1/special/comment-add")
    suspend fun addSpecialComment(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/comment/v1/special/reply-add")
    suspend fun addSpecialReply(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * The comment list, the reply list and the score statistics for an app; specialComments,
     * specialReplyList and specialTopic mirror them under the comment/special paths.
     */
    @GET("api/comment/v1/comment/list")
    suspend fun appComment(@QueryMap params: Map<String, Any?>): ApiResponse<List<CommentListInfo>>

    @FormUrlEncoded
    @POST("api/comment/v1/comment/praise")
    suspend fun appPraise(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    @GET("api/comment/v1/reply/list")
    suspend fun appReplyList(@QueryMap params: Map<String, Any?>): ApiResponse<CommentReplyInfo>

    @GET("api/comment/v1/comment/statistics")
    suspend fun appStatistics(@QueryMap params: Map<String, Any?>): ApiResponse<CommentScoreInfo>

    @FormUrlEncoded
    @POST("api/platform/v1/app/ask-update")
    suspend fun askUpdate(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/new-message/v1/red-point/cancel")
    suspend fun redPointCancel(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/comment/v1/comment/report")
    suspend fun report(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    @FormUrlEncoded
    @POST("api/platform/v1/app/batch-visit-report")
    suspend fun batchVisitReport(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    @GET("api/comment/v1/comment/report-details")
    suspend fun reportDetails(@QueryMap params: Map<String, Any?>): ApiResponse<ReportDetailsInfo>

    /**
     * The bill list comes wrapped in ModelPageInfo<BillBean>, unlike the other lists here, which
     * are plain List payloads.
     */
    @GET("api/pay/v1/bill/list")
    suspend fun billList(@QueryMap params: Map<String, Any?>): ApiResponse<ModelPageInfo<BillBean>>

    @GET("api/vip/v1/user/check-vip")
    suspend fun checkVip(@QueryMap params: Map<String, Any?>): ApiResponse<BmUserVipStatusInfo>

    @FormUrlEncoded
    @POST("api/comment/v1/special/praise")
    suspend fun specialPraise(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    @GET("api/comment/v1/special/reply-list")
    suspend fun specialReplyList(@QueryMap params: Map<String, Any?>): ApiResponse<CommentReplyInfo>

    /**
     * pageCode fills the segment under api/layout/v1/topic and the map becomes the query string.
     * Because the path is relative, the request goes to whichever base URL this service was built
     * with.
     */
    @GET("api/layout/v1/topic/{pageCode}")
    suspend fun allTopic(@Path("pageCode") pageCode: String, @QueryMap map: Map<String, String>): ApiResponse<TopicEntity>
}
