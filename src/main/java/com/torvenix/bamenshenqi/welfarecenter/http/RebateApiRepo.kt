/*
 * Fetches and submits rebate, reward and gift-code data through Retrofit services and hands each
 * result back as a Kotlin Flow. Nearly every method passes its request map to the matching call on
 * one shared service and wraps that call in requestFlow from the base repository. The one
 * exception builds its own flow against a different Retrofit instance. Callers usually reach the
 * repository through the lazily created shared instance in the companion object.
 */
package com.torvenix.bamenshenqi.welfarecenter.http

import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.BmUserDomanRetrofit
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RebateApiRepo : BaseHttpFlowRepo() {
    /**
     * Created once per repository, when the repository is constructed, and reused by every method
     * except modifyContact.
     */
    private val apiService =
        Api3DomainRetrofit.getInstance().getApiService(RebateApiService::class.java)
    
    /**
     * Typed as Any? because the payload is passed through untouched.
     */
    suspend fun batchApplyReward(map: MutableMap<String, Any>): Flow<Any?> {
        return requestFlow { apiService.batchApplyReward(map) }
    }
    
    /**
     * Returns the same bean type as applicationRecord, but as a non-nullable list.
     */
    suspend fun canApply(map: MutableMap<String, Any>): Flow<List<RebateApplyRecordNewBean>> {
        return requestFlow { apiService.canApply(map) }
    }
    
    suspend fun getApplyGameRole(map: MutableMap<String, Any>): Flow<GameCharacterInformationBean?> {
        return requestFlow { apiService.getApplyGameRole(map) }
    }
    
    suspend fun getRebateApplyData(map: MutableMap<String, Any>): Flow<List<RebateApplyBean>> {
        return requestFlow { apiService.getRebateApplyData(map) }
    }
    
    suspend fun getRebateApplyGameInfo(map: MutableMap<String, Any>): Flow<RebateApplyGameInfosBean?> {
        return requestFlow { apiService.getRebateApplyGameInfo(map) }
    }
    
    suspend fun getRebateGiftCodeData(map: MutableMap<String, Any>): Flow<List<RebateGiftCodeBean>> {
        return requestFlow { apiService.getRebateGiftCodeData(map) }
    }
    
    suspend fun getRebateRecordData(map: MutableMap<String, Any>): Flow<List<RebateApplyRecordBean>> {
        return requestFlow { apiService.getRebateRecordData(map) }
    }
    
    suspend fun getRebateRecordGameInfo(map: MutableMap<String, Any>): Flow<RebateRecordGameInfosBean?> {
        return requestFlow { apiService.getRebateRecordGameInfo(map) }
    }
    
    /**
     * The nullable list type leaves it to the collector to handle a missing payload.
     */
    suspend fun giftCdkList(map: MutableMap<String, Any>): Flow<List<GiftCdkEntity>?> {
        return requestFlow { apiService.giftCdkList(map) }
    }
    
    suspend fun groupApplication(map: MutableMap<String, Any>): Flow<List<ApplicableActivitiesBean>?> {
        return requestFlow { apiService.groupApplication(map) }
    }
    
    // Goes through the user domain instead of the shared api service
    suspend fun modifyContact(map: Map<String, Any>): Flow<String?> {
        return flow {
            // A new service is looked up from getInstance1 on every call rather than reusing
            // apiService, so this request goes to the user-domain base address.
            val response = BmUserDomanRetrofit.getInstance1()
                .getApiService(RebateApiService::class.java)
                .modifyContact(map)
            // Emits exactly one value, the result of data(). Nothing here catches errors, so an
            // exception from the call or from data() reaches the collector. The network work runs
            // on the IO dispatcher because of the flowOn below.
            emit(response.data())
        }.flowOn(Dispatchers.IO)
    }
    
    suspend fun requestApplySubmit(map: MutableMap<String, Any>): Flow<Any?> {
        return requestFlow { apiService.requestApplySubmit(map) }
    }
    
    suspend fun requestReApplySubmit(map: MutableMap<String, Any>): Flow<Any?> {
        return requestFlow { apiService.requestReApplySubmit(map) }
    }
    
    suspend fun rewardDetails(map: MutableMap<String, Any>): Flow<List<RewardDetailsEntity>?> {
        return requestFlow { apiService.rewardDetails(map) }
    }

        /**
         * Unlike canApply, which uses the same record bean, this declares the list nullable.
         */
        suspend fun applicationRecord(map: MutableMap<String, Any>): Flow<List<RebateApplyRecordNewBean>?> {
        return requestFlow { apiService.applicationRecord(map) }
    }


    companion object {
        /**
         * Built under a lock on first access and shared afterwards. The constructor is still
         * public, so separate instances can also be created.
         */
        val instance: RebateApiRepo by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { RebateApiRepo() }
    }
}
