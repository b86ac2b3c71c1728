/*
 * Exposes the VIP center endpoints as Flows. Each method passes its query map straight to
 * VipCenterService and wraps the suspend call in the inherited requestFlow.
 */
package com.torvenix.bamenshenqi.welfarecenter.http

import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.bean.MemberCenterBean
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.welfarecenter.bean.GroupUpValueBean
import com.torvenix.bamenshenqi.welfarecenter.bean.PriviteInfoBean
import kotlinx.coroutines.flow.Flow
import kotlin.LazyThreadSafetyMode

class VipCenterRepo private constructor() : BaseHttpFlowRepo() {
    companion object {
        /**
         * Built lazily under a lock, so concurrent first accesses share one instance. The private
         * constructor makes this the only way to get one.
         */
        val INSTANCE: VipCenterRepo by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { VipCenterRepo() }
    }

    /**
     * Created when the singleton is first built and reused by every later call.
     */
    private val service = Api3DomainRetrofit.getInstance().getApiService(VipCenterService::class.java)

    suspend fun getMemberCenter(map: Map<String, String>): Flow<MemberCenterBean> = requestFlow {
        service.getMemberCenter(map)
    }
    suspend fun getPriviteInfo(map: Map<String,String>): Flow<List<PriviteInfoBean>> = requestFlow {
        service.getPriviteInfo(map)
    }

    suspend fun getGroupUpDetails(map: Map<String, String>): Flow<List<GroupUpValueBean>> = requestFlow {
        service.getGroupUpDetails(map)
    }
}
