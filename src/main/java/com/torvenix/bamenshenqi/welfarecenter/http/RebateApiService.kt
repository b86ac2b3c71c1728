/*
 * Declares the rebate endpoints for Retrofit as suspend functions, each returning the shared
 * ApiResponse wrapper around its data type. Reads are GETs whose map becomes query parameters.
 * Writes are POSTs marked FormUrlEncoded, which FieldMap needs, so their map is sent as form
 * fields. Paths have no leading slash, so Retrofit resolves them relative to its base URL.
 * @JvmSuppressWildcards stops Kotlin from compiling Map<String, Any> as a wildcard type, which
 * Retrofit rejects for parameters.
 */
package com.torvenix.bamenshenqi.welfarecenter.http

import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import com.torvenix.bamenshenqi.welfarecenter.bean.ApplicableActivitiesBean
import com.torvenix.bamenshenqi.welfarecenter.bean.GameCharacterInformationBean
import com.torvenix.bamenshenqi.welfarecenter.bean.GiftCdkEntity
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateApplyBean
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateApplyGameInfosBean
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateApplyRecordBean
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateApplyRecordNewBean
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateGiftCodeBean
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateRecordGameInfosBean
import com.torvenix.bamenshenqi.welfarecenter.bean.RewardDetailsEntity
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** Rebate applications: applicable activities, roles, submissions and their records. */
@JvmSuppressWildcards
interface RebateApiService {
    /**
     * The data is typed Any? and is not mapped to a bean.
     */
    @FormUrlEncoded
    @POST("api/activity3/v1/rebate/batch-apply")
    suspend fun batchApplyReward(@FieldMap map: Map<String, Any>): ApiResponse<Any?>

    /**
     * Answers in the same record shape as applicationRecord, but its list type is not nullable.
     */
    @GET("api/activity3/v1/rebate/can-apply")
    suspend fun canApply(@QueryMap map: Map<String, Any>): ApiResponse<List<RebateApplyRecordNewBean>>

    @GET("api/activity3/v1/rebate/game-role")
    suspend fun getApplyGameRole(@QueryMap map: Map<String, Any>): ApiResponse<GameCharacterInformationBean?>

    @GET("api/activity3/v1/rebate/apply-list")
    suspend fun getRebateApplyData(@QueryMap map: Map<String, Any>): ApiResponse<List<RebateApplyBean>>

    /**
     * RebateApplySubmitViewModel.loadRebateInfos calls this through RebateApiRepo and takes the
     * first account as the current one.
     */
    @GET("api/activity3/v1/rebate/apply-game-info")
    suspend fun getRebateApplyGameInfo(@QueryMap map: Map<String, Any>): ApiResponse<RebateApplyGameInfosBean?>

    /**
     * Its list fills RebateGiftCodeActivity.
     */
    @GET("api/activity3/v1/rebate/gift-code")
    suspend fun getRebateGiftCodeData(@QueryMap map: Map<String, Any>): ApiResponse<List<RebateGiftCodeBean>>

    @GET("api/activity3/v1/rebate/record-list")
    suspend fun getRebateRecordData(@QueryMap map: Map<String, Any>): ApiResponse<List<RebateApplyRecordBean>>

    @GET("api/activity3/v1/rebate/record-game-info")
    suspend fun getRebateRecordGameInfo(@QueryMap map: Map<String, Any>): ApiResponse<RebateRecordGameInfosBean?>

    @GET("api/activity3/v1/rebate/gift-cdk")
    suspend fun giftCdkList(@QueryMap map: Map<String, Any>): ApiResponse<List<GiftCdkEntity>?>

    /**
     * Returns games with their applicable activities; the list type allows null.
     */
    @GET("api/activity3/v1/rebate/group-application")
    suspend fun groupApplication(@QueryMap map: Map<String, Any>): ApiResponse<List<ApplicableActivitiesBean>?>

    /**
     * Lives under api/user rather than api/activity3 and answers with a string.
     */
    @FormUrlEncoded
    @POST("api/user/v1/rebate/modify-contact")
    suspend fun modifyContact(@FieldMap map: Map<String, Any>): ApiResponse<String?>

    /**
     * RebateApplySubmitViewModel.submit sends the public params plus childUserId and rebateDate
     * here.
     */
    @FormUrlEncoded
    @POST("api/activity3/v1/rebate/apply")
    suspend fun requestApplySubmit(@FieldMap map: Map<String, Any>): ApiResponse<Any?>

    /**
     * The same form-post shape as apply, sent to re-apply.
     */
    @FormUrlEncoded
    @POST("api/activity3/v1/rebate/re-apply")
    suspend fun requestReApplySubmit(@FieldMap map: Map<String, Any>): ApiResponse<Any?>

    @GET("api/activity3/v1/rebate/reward-details")
    suspend fun rewardDetails(@QueryMap map: Map<String, Any>): ApiResponse<List<RewardDetailsEntity>?>

    @GET("api/activity3/v1/rebate/application-record")
    suspend fun applicationRecord(@QueryMap map: Map<String, Any>): ApiResponse<List<RebateApplyRecordNewBean>?>
}
