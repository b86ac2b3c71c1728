/*
 * Runs the plus check through Api3DomainRetrofit and emits the result to the collector as a
 * PlusCheckBean.
 */
package com.torvenix.bamenshenqi.usercenter.repo

import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.usercenter.bean.PlusCheckBean
import com.torvenix.bamenshenqi.usercenter.network.MineApiService
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<PlusCheckBean?>.plusCheck(params: Map<String?, Any?>?){
    // If plusCheck returns null, the safe call skips data() and null is emitted.
    emit(Api3DomainRetrofit.getInstance().getApiService(MineApiService::class.java).plusCheck(params)?.data())
}
