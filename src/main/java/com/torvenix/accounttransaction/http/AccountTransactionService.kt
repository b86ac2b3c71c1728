/*
 * Declares the account-trading and pay HTTP calls as Retrofit suspend functions, each returning
 * the server's ApiResponse wrapper around its content. GET calls send their map as query
 * parameters, while @FormUrlEncoded POST calls send it as form fields; two paths take one segment
 * from a @Path argument. AccountTransactionService is reached through AccountTransactionRepo and
 * BuyNowService through BuyNowRepo, whose maps hold only strings.
 */
package com.torvenix.accounttransaction.http

import com.torvenix.accounttransaction.bean.ApplyBean
import com.torvenix.accounttransaction.bean.BmbAccountBean
import com.torvenix.accounttransaction.bean.GoodsDetailsResult
import com.torvenix.accounttransaction.bean.GoodsStatusBean
import com.torvenix.accounttransaction.bean.InAuditBean
import com.torvenix.accounttransaction.bean.RefundSwitchBean
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import com.torvenix.accounttransaction.bean.SuperValueConfigBean
import com.torvenix.accounttransaction.bean.TradeGameBean
import com.torvenix.accounttransaction.bean.TransactionParamsBean
import com.torvenix.bamenshenqi.basecommons.bean.PayResultBean
import com.torvenix.bamenshenqi.basecommons.bean.ReportShareBean
import com.torvenix.bamenshenqi.basecommons.bean.SdkPayOrderBean
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/** The account-trading calls (Api3 domain). */
@JvmSuppressWildcards
interface AccountTransactionService {
    @GET("api/account-transaction/v1/home/params")
    suspend fun getInitParams(@QueryMap map: Map<String, Any>): ApiResponse<TransactionParamsBean?>

    @GET("api/account-transaction/v1/home/refund-switch")
    suspend fun getRefundSwitch(@QueryMap map: Map<String, Any>): ApiResponse<RefundSwitchBean?>

    @GET("api/account-transaction/v1/home/copy-write")
    suspend fun getCopyWrite(@QueryMap map: Map<String, Any>): ApiResponse<Map<String, String>?>

    /**
     * The count is typed Int?, so callers must treat a missing value apart from 0.
     */
    @GET("api/account-transaction/v1/message/unread-count")
    suspend fun getUnReadCount(@QueryMap map: Map<String, Any>): ApiResponse<Int?>

    @GET("api/account-transaction/v1/super-value/list")
    suspend fun getSuperValueList(@QueryMap map: Map<String, Any>): ApiResponse<List<SuperValueAccountBean>?>

    @GET("api/account-transaction/v1/super-value/config")
    suspend fun getSuperValueConfig(@QueryMap map: Map<String, Any>): ApiResponse<SuperValueConfigBean?>

    /**
     * type becomes the path segment between goods/ and /details; the details sit inside
     * GoodsDetailsResult.goodsDetails.
     */
    @GET("api/account-transaction/v1/goods/{type}/details")
    suspend fun getGoodsDetails(@Path("type") type: String, @QueryMap map: Map<String, Any>): ApiResponse<GoodsDetailsResult?>

    @GET("api/account-transaction/v1/goods/status")
    suspend fun getGoodsStatus(@QueryMap map: Map<String, Any>): ApiResponse<GoodsStatusBean?>

    /**
     * Places the order; BuyNowActivity takes its orderNo and passes it to payOrder or to the coin
     * payment.
     */
    @FormUrlEncoded
    @POST("api/account-transaction/v1/goods/buy")
    suspend fun buyGoods(@FieldMap map: Map<String, Any>): ApiResponse<ApplyBean>

    /**
     * BuyNowActivity reads payOrderNo from this content to ask queryOrder about the payment,
     * falling back to its own order number.
     */
    @FormUrlEncoded
    @POST("api/account-transaction/v1/order/pay")
    suspend fun payOrder(@FieldMap map: Map<String, Any>): ApiResponse<SdkPayOrderBean.ContentBean?>

    /**
     * Sits under the activity3 path, unlike the other trading calls, while using the same Api3
     * domain.
     */
    @FormUrlEncoded
    @POST("api/activity3/v1/account-transaction/grant-bmd")
    suspend fun grantBmd(@FieldMap map: Map<String, Any>): ApiResponse<Any?>

    /**
     * state fills the segment after my-sale/; each row comes back as an InAuditBean.
     */
    @GET("api/account-transaction/v1/my-sale/{state}")
    suspend fun getMySales(@Path("state") state: String, @QueryMap map: Map<String, Any>): ApiResponse<List<InAuditBean>?>

    /**
     * Cancel reasons reuse the shared ReportShareBean row type.
     */
    @GET("api/account-transaction/v1/goods/cancel-reasons")
    suspend fun getCancelReasons(@QueryMap map: Map<String, Any>): ApiResponse<List<ReportShareBean>?>

    @FormUrlEncoded
    @POST("api/account-transaction/v1/goods/cancel")
    suspend fun cancelTransaction(@FieldMap map: Map<String, Any>): ApiResponse<Any?>

    @FormUrlEncoded
    @POST("api/account-transaction/v1/goods/modify-price")
    suspend fun modifyPrice(@FieldMap map: Map<String, Any>): ApiResponse<Any?>

    @GET("api/account-transaction/v1/game/search")
    suspend fun searchGames(@QueryMap map: Map<String, Any>): ApiResponse<List<TradeGameBean>?>

    @GET("api/account-transaction/v1/purchase/records")
    suspend fun getPurchaseRecords(@QueryMap map: Map<String, Any>): ApiResponse<List<com.torvenix.accounttransaction.bean.GoodsDetailsBean>?>
}

/** The pay service's calls (Taurus domain). */
@JvmSuppressWildcards
interface BuyNowService {
    /**
     * BuyNowService maps are Map<String, String>, so every value must already be text.
     */
    @GET("api/pay/v1/channel/list")
    suspend fun getPayChannel(@QueryMap map: Map<String, String>): ApiResponse<List<JokePayChannelBean.PayChannelBean>?>

    @GET("api/pay/v1/bmb/account")
    suspend fun getBmBiAccount(@QueryMap map: Map<String, String>): ApiResponse<BmbAccountBean?>

    /**
     * BuyNowRepo wraps this content in an SdkPayOrderBean before callers see it.
     */
    @FormUrlEncoded
    @POST("api/pay/v2/bmb/pay")
    suspend fun bmbPayV2(@FieldMap map: Map<String, String>): ApiResponse<SdkPayOrderBean.ContentBean?>

    /**
     * Takes payOrderNo among its query parameters, which BuyNowRepo adds to the common ones; the
     * content type is a non-null PayResultBean.
     */
    @GET("api/pay/v1/order/query")
    suspend fun queryOrder(@QueryMap map: Map<String, String>): ApiResponse<PayResultBean>
}
