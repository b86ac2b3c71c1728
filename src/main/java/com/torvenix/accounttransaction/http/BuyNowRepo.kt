/*
 * Reaches the pay service through the Taurus Retrofit domain and exposes its calls as flows from
 * BaseHttpFlowRepo.requestFlow. Two calls rewrap their content into the JokePayChannelBean and
 * SdkPayOrderBean shapes, while the balance and order queries build their parameters from
 * CommonParams; one lazily built instance is shared through getInstance.
 */
package com.torvenix.accounttransaction.http

import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.bean.SdkPayOrderBean
import com.torvenix.bamenshenqi.basecommons.network.TaurusDomainRetrofit
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import kotlinx.coroutines.flow.map

/** The pay service: channels, the platform-coin balance, coin payment and the order state. */
class BuyNowRepo private constructor() : BaseHttpFlowRepo() {
    private val service: BuyNowService
        get() = TaurusDomainRetrofit.getInstance().getApiService(BuyNowService::class.java)

    /**
     * map runs on each emitted list and sets it as the content of a new JokePayChannelBean, so a
     * null list becomes null content.
     */
    fun getPayChannel(params: HashMap<String, String>) =
        requestFlow { service.getPayChannel(params) }.map { list -> JokePayChannelBean().apply { content = list } }

    fun getBmBiAccount() = requestFlow { service.getBmBiAccount(CommonParams.getParams()) }

    fun bmbPayV2(params: HashMap<String, String>) =
        requestFlow { service.bmbPayV2(params) }.map { order -> SdkPayOrderBean().apply { content = order } }

    fun queryOrder(payOrderNo: String) = requestFlow {
        // Adds payOrderNo to the map CommonParams.getParams() returns, then sends that map as the
        // query.
        service.queryOrder(CommonParams.getParams().apply { put("payOrderNo", payOrderNo) })
    }

    companion object {
        private val holder by lazy { BuyNowRepo() }

        @JvmStatic
        fun getInstance(): BuyNowRepo = holder
    }
}
