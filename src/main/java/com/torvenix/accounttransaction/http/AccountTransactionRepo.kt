/*
 * Passes each AccountTransactionService call through BaseHttpFlowRepo.requestFlow, so callers
 * collect a Flow rather than calling the suspend function, as GameSearchActivity does for
 * searchGames. Parameter maps go to the service unchanged, becoming query parameters or form
 * fields by each call's annotations. The service comes from the Api3 Retrofit singleton, and one
 * repository instance is built lazily and shared through getInstance.
 */
package com.torvenix.accounttransaction.http

import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit

/** The account-trading requests, each a cold flow of the answer's content. */
class AccountTransactionRepo private constructor() : BaseHttpFlowRepo() {
    /**
     * A getter, not a stored field: the service is fetched from the Retrofit singleton on each
     * access.
     */
    private val service: AccountTransactionService
        get() = Api3DomainRetrofit.getInstance().getApiService(AccountTransactionService::class.java)

    fun getInitParams(params: Map<String, Any>) = requestFlow { service.getInitParams(params) }
    fun getRefundSwitch(params: Map<String, Any>) = requestFlow { service.getRefundSwitch(params) }
    fun getCopyWrite(params: Map<String, Any>) = requestFlow { service.getCopyWrite(params) }
    fun getUnReadCount(params: Map<String, Any>) = requestFlow { service.getUnReadCount(params) }
    fun getSuperValueList(params: Map<String, Any>) = requestFlow { service.getSuperValueList(params) }
    fun getSuperValueConfig(params: Map<String, Any>) = requestFlow { service.getSuperValueConfig(params) }
    /**
     * type fills the {type} segment of the details path.
     */
    fun getGoodsDetails(type: String, params: Map<String, Any>) = requestFlow { service.getGoodsDetails(type, params) }
    fun getGoodsStatus(params: Map<String, Any>) = requestFlow { service.getGoodsStatus(params) }
    fun buyGoods(params: Map<String, Any>) = requestFlow { service.buyGoods(params) }
    fun payOrder(params: Map<String, Any>) = requestFlow { service.payOrder(params) }
    fun grantBmd(params: Map<String, Any>) = requestFlow { service.grantBmd(params) }
    /**
     * state fills the {state} segment of the my-sale path.
     */
    fun getMySales(state: String, params: Map<String, Any>) = requestFlow { service.getMySales(state, params) }
    fun getCancelReasons(params: Map<String, Any>) = requestFlow { service.getCancelReasons(params) }
    fun cancelTransaction(params: Map<String, Any>) = requestFlow { service.cancelTransaction(params) }
    fun modifyPrice(params: Map<String, Any>) = requestFlow { service.modifyPrice(params) }
    fun searchGames(params: Map<String, Any>) = requestFlow { service.searchGames(params) }
    fun getPurchaseRecords(params: Map<String, Any>) = requestFlow { service.getPurchaseRecords(params) }

    companion object {
        /**
         * by lazy uses synchronized mode by default, so the repository is built once, on the first
         * getInstance call.
         */
        private val holder by lazy { AccountTransactionRepo() }

        @JvmStatic
        fun getInstance(): AccountTransactionRepo = holder
    }
}
