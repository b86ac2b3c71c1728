/*
 * Makes one parameterless getUserExtendMore call through TaurusDomainRetrofit and emits its
 * data(). Nothing is caught, so a failed request propagates to the collector.
 */
package com.torvenix.bamenshenqi.usercenter.repo

import com.torvenix.bamenshenqi.basecommons.network.TaurusDomainRetrofit
import com.torvenix.bamenshenqi.usercenter.network.MineApiService
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any?>.getUserExtendMore() {
    emit(TaurusDomainRetrofit.getInstance().getApiService(MineApiService::class.java).getUserExtendMore().data())
}
