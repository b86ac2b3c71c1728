/*
 * Declares the zero-yuan zone's Retrofit calls as suspending functions returning the ApiResponse
 * envelope. The GETs send a query map, and the claim is a form POST. @JvmSuppressWildcards keeps
 * the Map<String, Any> parameters free of the wildcards Retrofit rejects.
 */
package com.torvenix.bamenshenqi.usercenter.network

import com.torvenix.bamenshenqi.appcenter.data.bean.ZeroYuanTabStatus
import com.torvenix.bamenshenqi.basecommons.bean.AppVoucherEntity
import com.torvenix.bamenshenqi.basecommons.bean.MemberCenterBean
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/** The zero-yuan zone's calls: its vouchers, claiming one, its tabs, and the member-center values. */
@JvmSuppressWildcards
interface ZeroYuanZoneService {
    @GET("api/voucher/v1/zero-yuan/list")
    suspend fun getZeroYuanList(@QueryMap map: Map<String, Any>): ApiResponse<List<AppVoucherEntity>>

    /**
     * Form-encoded POST. The server answers a claim with a plain String in the envelope's data.
     */
    @FormUrlEncoded
    @POST("api/voucher/v1/zero-yuan/receive")
    suspend fun receiveVouchers(@FieldMap map: Map<String, Any>): ApiResponse<String>

    @GET("api/voucher/v1/zero-yuan/tab-status")
    suspend fun getZeroYuanTabStatus(@QueryMap map: Map<String, Any>): ApiResponse<ZeroYuanTabStatus>

    @GET("api/vip/v1/home/center")
    suspend fun getMemberCenterInfo(@QueryMap map: Map<String, String>): ApiResponse<MemberCenterBean>
}
