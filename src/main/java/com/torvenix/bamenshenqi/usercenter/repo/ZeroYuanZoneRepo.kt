/*
 * Each public method hands its parameter map unchanged to the matching ZeroYuanZoneService call
 * and wraps that call in requestFlow from BaseHttpFlowRepo. Callers therefore get a Flow of the
 * answer's content. The service is obtained once per repo instance, so every request made through
 * one repo goes through the same Api3DomainRetrofit service object.
 */
package com.torvenix.bamenshenqi.usercenter.repo

import com.torvenix.bamenshenqi.appcenter.data.bean.ZeroYuanTabStatus
import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.bean.AppVoucherEntity
import com.torvenix.bamenshenqi.basecommons.bean.MemberCenterBean
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.usercenter.network.ZeroYuanZoneService
import kotlinx.coroutines.flow.Flow

/** The zero-yuan zone's requests, each a cold flow of the answer's content. */
class ZeroYuanZoneRepo : BaseHttpFlowRepo() {
    private val service: ZeroYuanZoneService =
        Api3DomainRetrofit.getInstance().getApiService(ZeroYuanZoneService::class.java)

    /**
     * Nothing is added to the map here, so the caller must already have put in the token and any
     * public parameters.
     */
    fun getZeroYuanList(map: Map<String, Any>): Flow<List<AppVoucherEntity>> = requestFlow { service.getZeroYuanList(map) }

    fun receiveVouchers(params: Map<String, Any>): Flow<String> = requestFlow { service.receiveVouchers(params) }

    fun getZeroYuanTabStatus(params: Map<String, Any>): Flow<ZeroYuanTabStatus> =
        requestFlow { service.getZeroYuanTabStatus(params) }

    fun getMemberCenterInfo(param: MutableMap<String, String>): Flow<MemberCenterBean> =
        requestFlow { service.getMemberCenterInfo(param) }
}
