/*
 * Declares Retrofit endpoints for sign-in tasks, new-user rewards, the welfare list and friend
 * invitations. Most calls take a map of query or form parameters and return ApiResponse.
 * receiveCoupon returns DataObject instead, and statistics takes a full URL.
 */
package com.torvenix.bamenshenqi.welfarecenter.http

import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import com.torvenix.bamenshenqi.forum.bean.DataObject
import com.torvenix.bamenshenqi.welfarecenter.bean.FriendBean
import com.torvenix.bamenshenqi.welfarecenter.bean.IncomeDetailsEntity
import com.torvenix.bamenshenqi.welfarecenter.bean.InvitingBean
import com.torvenix.bamenshenqi.welfarecenter.bean.RewardInfoBean
import com.torvenix.bamenshenqi.appcenter.data.bean.SignTaskInfoBean
import com.torvenix.bamenshenqi.welfarecenter.bean.WelfareListBean
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Without this, the Map<String, Any> parameters would reach Retrofit as wildcard types on the JVM,
 * and Retrofit rejects wildcards in parameter types.
 */
@JvmSuppressWildcards
interface WelfareApiService {
    @GET("api/task/v1/sign-task/info")
    suspend fun signTaskInfo(@QueryMap map: Map<String, Any>): ApiResponse<SignTaskInfoBean>

    /**
     * Has no fixed path: the whole request URL comes from the argument, and the response body type
     * is left as Any.
     */
    @GET
    suspend fun statistics(@Url url: String): ApiResponse<Any>

    /**
     * A null activityCode makes Retrofit leave the parameter out of the query.
     */
    @GET("api/activity3/v1/new-user-welfare/reward-info")
    suspend fun getRewardInfo(@Query("activityCode") activityCode: String?): ApiResponse<RewardInfoBean>

    /**
     * Sends the map as a URL-encoded form body, since FieldMap needs FormUrlEncoded.
     */
    @FormUrlEncoded
    @POST("api/activity3/v1/new-user-welfare/receive")
    suspend fun receiveCoupon(@FieldMap map: Map<String, Any>): DataObject<Any>

    @GET("api/platform/v1/welfare/list")
    suspend fun welfareList(@QueryMap map: Map<String, Any>): ApiResponse<MutableList<WelfareListBean>>

    @GET("api/yy-platform/v1/invite-friends/info")
    suspend fun invitingInfo(@QueryMap map: Map<String, Any>): ApiResponse<FriendBean>

    @GET("api/yy-platform/v1/invite-friends/share")
    suspend fun invitingShare(@QueryMap map: Map<String, Any>): ApiResponse<InvitingBean>

    @GET("api/platform/v1/invite-friends/friends")
    suspend fun inviteFriends(@QueryMap map: Map<String, Any>): ApiResponse<MutableList<IncomeDetailsEntity>>

    @GET("api/platform/v1/invite-friends/income-statement")
    suspend fun incomeStatement(@QueryMap map: Map<String, Any>): ApiResponse<MutableList<IncomeDetailsEntity>>
}
