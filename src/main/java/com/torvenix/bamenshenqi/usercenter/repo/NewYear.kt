/*
 * Calls newYear on the ApiOldRetrofit MineApiService and emits the result.
 */
package com.torvenix.bamenshenqi.usercenter.repo

import com.torvenix.bamenshenqi.basecommons.network.ApiOldRetrofit
import com.torvenix.bamenshenqi.usercenter.network.MineApiService
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.newYear(params: Map<String?, Any?>?){
    var response = ApiOldRetrofit.getInstance().getApiService(MineApiService::class.java).newYear(params);
    // Unlike the neighbouring helpers, this does not apply data(), so collectors receive the whole
    // response object.
    emit(response);
}
