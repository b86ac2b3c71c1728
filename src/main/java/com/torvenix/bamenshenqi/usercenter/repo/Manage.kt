/*
 * Sends the manage request with params through the ApiOldRetrofit MineApiService and emits the
 * data() of its response once to the collector.
 */
package com.torvenix.bamenshenqi.usercenter.repo

import com.torvenix.bamenshenqi.basecommons.network.ApiOldRetrofit
import com.torvenix.bamenshenqi.usercenter.network.MineApiService
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.manage(params: Map<String?, Any?>?) {
    emit(ApiOldRetrofit.getInstance().getApiService(MineApiService::class.java).manage(params).data())
}
