/*
 * Declares the user server's account calls for Retrofit as suspending functions that return the
 * server's ApiResponse envelope. GETs carry their values in a query map and POSTs in a
 * form-encoded field map. @JvmSuppressWildcards keeps Kotlin's Map<String, Any> from compiling to
 * a wildcard type, which Retrofit rejects as a parameter type. LoginRepo turns the login,
 * verification and configuration calls into flows.
 */
package com.torvenix.bamenshenqi.usercenter.network

import com.torvenix.bamenshenqi.basecommons.bean.BmNewUserInfo
import com.torvenix.bamenshenqi.basecommons.bean.BmUserInfo
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import com.torvenix.bamenshenqi.forum.bean.ConfigurationInformationInfo
import com.torvenix.bamenshenqi.usercenter.bean.useinfo.DefaultHeadInfo
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/** The user server's account calls (BmUserDomanRetrofit). */
@JvmSuppressWildcards
interface LoginApiService {

    // ---------- 登录 ----------
    @GET("api/user/v1/login/account")
    suspend fun newLogin(@QueryMap params: Map<String, String>): ApiResponse<BmUserInfo>

    @GET
    suspend fun thirdPartyLogin(@Url path: String, @QueryMap params: Map<String, String>): ApiResponse<BmUserInfo>

    /**
     * The map takes Any values; Retrofit turns each into query text through its string converter.
     */
    @GET("api/user/v1/login/phone-flash")
    suspend fun phoneFlash(@QueryMap params: Map<String, Any>): ApiResponse<BmUserInfo>

    @GET("api/user/v1/user/by-token")
    suspend fun byTokenGetUserInfo(@QueryMap params: Map<String, String>): ApiResponse<BmNewUserInfo>

    @GET("api/user/v1/user/check")
    suspend fun checkUser(@QueryMap params: Map<String, String>): ApiResponse<Int>

    /**
     * identityType fills the {identityType} segment and is URL-encoded first. For example, "a/b"
     * is sent as a%2Fb inside one segment rather than adding a path level.
     */
    @GET("api/user/v1/config/{identityType}")
    suspend fun configuration(
        @Path("identityType") identityType: String,
        @QueryMap params: Map<String, String>
    ): ApiResponse<ConfigurationInformationInfo>

    @FormUrlEncoded
    @POST("api/user/v1/push/client-id")
    suspend fun sendPushClientId(@FieldMap params: Map<String, String>): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("api/user/v1/user/set-password")
    suspend fun setPassword(@FieldMap params: Map<String, Any>): ApiResponse<Any?>

    // ---------- 用户信息 ----------
    @FormUrlEncoded
    @POST("api/user/v1/user/modify-birthday")
    suspend fun modifyBirthday(@FieldMap params: Map<String, String>): ApiResponse<Any?>?

    @FormUrlEncoded
    @POST("api/user/v1/user/modify-sex")
    suspend fun modifySex(@FieldMap params: Map<String, String>): ApiResponse<Any?>?

    @FormUrlEncoded
    @POST("api/user/v1/user/modify-avatar")
    suspend fun modifyAvatar(@FieldMap params: Map<String, String>): ApiResponse<Any?>?

    @FormUrlEncoded
    @POST("api/user/v1/user/modify-nickname")
    suspend fun modifyNickname(@FieldMap params: Map<String, String>): ApiResponse<Any?>?

    @FormUrlEncoded
    @POST("api/user/v1/user/modify-contact")
    suspend fun modifyContact(@FieldMap params: Map<String, Any?>): ApiResponse<String>

    /**
     * Keys and values are typed nullable, but Retrofit rejects a null key or value when it builds
     * the request, so callers must leave such entries out.
     */
    @GET("api/user/v1/user/by-name-or-tel")
    suspend fun getUserInfoByNameOrTel(@QueryMap params: Map<String, Any?>): ApiResponse<BmNewUserInfo>?

    @GET("api/user/v1/avatar/default-list")
    suspend fun getDefaultAvatars(@QueryMap params: Map<String, Any?>): ApiResponse<MutableList<DefaultHeadInfo>>?

    @FormUrlEncoded
    @POST("api/user/v1/user/set-username")
    suspend fun setUsername(@FieldMap params: Map<String, String?>): ApiResponse<Any>?

    @FormUrlEncoded
    @POST("api/user/v1/user/modify-username")
    suspend fun modifyUsername(@FieldMap params: Map<String, String?>): ApiResponse<Any>?

    @FormUrlEncoded
    @POST("api/user/v1/user/modify-password")
    suspend fun modifyPasswordByOldPassword(@FieldMap params: Map<String, Any?>): ApiResponse<Any?>?

    // ---------- 验证码 ----------

    @FormUrlEncoded
    @POST("api/user/v1/sms/send-code")
    suspend fun sendIdentifyingCode(@FieldMap params: Map<String, String>): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("api/user/v1/sms/check-code")
    suspend fun checkIdentifyingCode(@FieldMap params: Map<String, String>): ApiResponse<Any?>
}
