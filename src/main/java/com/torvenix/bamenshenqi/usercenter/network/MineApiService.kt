/*
 * Declares the Retrofit calls behind the user's "mine" tab, from unread counts and profile data to
 * points, tasks, feedback and vouchers. Each suspending function returns the ApiResponse envelope.
 * GETs send a query map and POSTs a form-encoded field map. @JvmSuppressWildcards keeps the map
 * parameter types free of the wildcards Retrofit refuses. MineRepo wraps these calls in flows or
 * in a suspend function.
 */
package com.torvenix.bamenshenqi.usercenter.network

import com.torvenix.bamenshenqi.usercenter.bean.cashflow.CardWrapBean
import com.torvenix.bamenshenqi.basecommons.bean.RedPointInfo
import com.torvenix.bamenshenqi.basecommons.bean.UserPointBean
import com.torvenix.bamenshenqi.usercenter.bean.BamenPeas
import com.torvenix.bamenshenqi.usercenter.bean.BmShareInfo
import com.torvenix.bamenshenqi.usercenter.bean.ContentBean
import com.torvenix.bamenshenqi.usercenter.bean.TaskCenterInfo
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import com.torvenix.bamenshenqi.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.bamenshenqi.usercenter.bean.AchievementDetailsEntity
import com.torvenix.bamenshenqi.usercenter.bean.LeadingTheWayEntity
import com.torvenix.bamenshenqi.usercenter.bean.MonthlyAchievementEntity
import com.torvenix.bamenshenqi.usercenter.bean.MyAchievementEntity
import com.torvenix.bamenshenqi.usercenter.bean.PlusCheckBean
import com.torvenix.bamenshenqi.usercenter.bean.useinfo.BamenBeanRecordInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The "mine" tab's calls; used on the Api3, Taurus and old-api domains. */
@JvmSuppressWildcards
interface MineApiService {

    @GET("api/message/v1/message/unread-count")
    suspend fun getUnReadMessageCount(@QueryMap params: Map<String?, Any?>?): ApiResponse<Any?>

    @GET("api/user/v1/user-extend/info")
    suspend fun getUserExtend(@QueryMap params: Map<String?, Any?>?): ApiResponse<Any?>

    /**
     * Takes no parameters, so the request sends no query values of its own.
     */
    @GET("api/user/v1/user-extend/more")
    suspend fun getUserExtendMore(): ApiResponse<Any?>

    @GET("api/point/v1/user-point/info")
    suspend fun getUserPoint(@QueryMap params: Map<String?, Any?>?): ApiResponse<UserPointBean>?

    @GET("api/user/v1/manage/info")
    suspend fun manage(@QueryMap params: Map<String?, Any?>?): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("api/card/v1/card/merge")
    suspend fun mergeCard(@FieldMap params: Map<String?, Any?>?): ApiResponse<Any?>

    @GET("api/activity/v1/new-year/info")
    suspend fun newYear(@QueryMap params: Map<String?, Any?>?): ApiResponse<Any?>

    @GET("api/vip/v1/plus/check")
    suspend fun plusCheck(@QueryMap params: Map<String?, Any?>?): ApiResponse<PlusCheckBean>?

    @GET("api/task/v1/achievement/monthly")
    suspend fun monthlyTask(@QueryMap params: Map<String, Any?>): ApiResponse<MonthlyAchievementEntity>?

    @GET("api/task/v1/achievement/accumulated")
    suspend fun accumulatedTask(@QueryMap params: Map<String, Any?>): ApiResponse<AccumulatedAchievementEntity>?

    @GET("api/task/v1/achievement/leading-the-way")
    suspend fun achievementTaskList(@QueryMap params: Map<String, Any?>): ApiResponse<LeadingTheWayEntity>?

    @GET("api/task/v1/achievement/mine")
    suspend fun myAchievement(@QueryMap params: Map<String, Any?>): ApiResponse<MyAchievementEntity>?

    @GET("api/point/v1/user-point/details")
    suspend fun getPointDetails(@QueryMap params: Map<String, Any?>): ApiResponse<List<AchievementDetailsEntity>>?

    @GET("api/bean/v1/bean-record/list")
    suspend fun queryBamenBeanRecord(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<BamenBeanRecordInfo>>?

    @FormUrlEncoded
    @POST("api/user/v1/red-point/cancel")
    suspend fun cancelRedPoint(@FieldMap params: Map<String, String>): ApiResponse<String?>

    /**
     * Elements come back untyped as Any. MineRepo's getRevenueExpenditureList passes the data on
     * as Any? without converting it.
     */
    @GET("api/pay/v1/revenue-expenditure/list")
    suspend fun getRevenueExpenditureList(@QueryMap params: Map<String, String>): ApiResponse<List<Any>>

    /**
     * MineRepo reads status and msg off this envelope directly, whatever the status, instead of
     * going through requestFlow.
     */
    @FormUrlEncoded
    @POST("api/platform/v1/feedback/submit")
    suspend fun submitFeedback(@FieldMap params: Map<String, String>): ApiResponse<Any?>

    /**
     * The data itself is typed nullable, so a successful envelope can still carry no BamenPeas.
     */
    @GET("api/user/v1/assets/info")
    suspend fun getBamenPeas(@QueryMap params: Map<String, Any>): ApiResponse<BamenPeas?>

    @GET("api/app/v1/my-menu/list")
    suspend fun getMyMenuList(@QueryMap params: Map<String, Any>): ApiResponse<List<ContentBean>?>

    @GET("api/user/v1/red-point/list")
    suspend fun getRedPointList(@QueryMap params: Map<String, Any>): ApiResponse<List<RedPointInfo>?>

    @GET("api/task/v1/task-center/info")
    suspend fun getTaskCenterInfo(@QueryMap params: Map<String, Any>): ApiResponse<TaskCenterInfo?>

    @GET("api/share/v1/share/info")
    suspend fun getShareInfo(@QueryMap params: Map<String, Any>): ApiResponse<BmShareInfo?>

    /**
     * A POST that sends its map as form fields. The data in the answer is untyped.
     */
    @FormUrlEncoded
    @POST("api/app/v1/collect/batch")
    suspend fun collectApps(@FieldMap params: Map<String, Any>): ApiResponse<Any?>

    /**
     * The voucher list arrives wrapped in a CardWrapBean rather than as a bare list.
     */
    @GET("api/card/v1/voucher/list-by-user")
    suspend fun getCouponByUserId(@QueryMap params: Map<String, String>): ApiResponse<CardWrapBean?>
}
