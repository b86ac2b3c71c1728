/*
 * Exposes the welfare-center HTTP endpoints to callers as Kotlin Flows, one method per endpoint.
 * Each method passes its request map or value to one WelfareApiService call; most wrap that call
 * in requestFlow from BaseHttpFlowRepo, while receiveCoupon builds its own flow. A single shared
 * repo comes from getInstance.
 */
package com.torvenix.bamenshenqi.welfarecenter.http

import core.app.config.ConfigUtils
import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.forum.bean.DataObject
import com.torvenix.bamenshenqi.welfarecenter.bean.FriendBean
import com.torvenix.bamenshenqi.welfarecenter.bean.IncomeDetailsEntity
import com.torvenix.bamenshenqi.welfarecenter.bean.InvitingBean
import com.torvenix.bamenshenqi.welfarecenter.bean.RewardInfoBean
import com.torvenix.bamenshenqi.appcenter.data.bean.SignTaskInfoBean
import com.torvenix.bamenshenqi.welfarecenter.bean.WelfareListBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.Dispatchers

class WelfareNetRepo : BaseHttpFlowRepo() {
    private val primaryApiService: WelfareApiService = Api3DomainRetrofit.getInstance().getApiService(WelfareApiService::class.java)
    /**
     * Obtained through the same Api3DomainRetrofit call as primaryApiService, and used only by
     * getSignTaskInfo.
     */
    private val secondApiService: WelfareApiService = Api3DomainRetrofit.getInstance().getApiService(WelfareApiService::class.java)

    //邀请详细和规则
    suspend fun inviteFriends(map: Map<String, Any>): Flow<MutableList<IncomeDetailsEntity>> {

        return requestFlow { primaryApiService.inviteFriends(map) }
    }
    //获取邀请成就页面的信息
    suspend fun getInvitingInfo(map: Map<String, Any>): Flow<FriendBean> {

        return requestFlow { primaryApiService.invitingInfo(map) }
    }
    //邀请好友页面的分享信息
    suspend fun getInvitingShare(map: Map<String, Any>): Flow<InvitingBean> {

        return requestFlow { primaryApiService.invitingShare(map) }
    }
    //领取优惠券
    suspend fun receiveCoupon(map: Map<String, Any>): Flow<DataObject<Any>> = flow {
        val mRule = primaryApiService.receiveCoupon(map)
        emit(mRule)
    }.flowOn(Dispatchers.IO)
    //福利列表
    suspend fun requestWelfareList(map: Map<String, Any>): Flow<MutableList<WelfareListBean>> {

        return requestFlow { primaryApiService.welfareList(map) }
    }
    //收入明细
    suspend fun getIncomeStatement(map: Map<String, Any>): Flow<MutableList<IncomeDetailsEntity>> {

        return requestFlow { primaryApiService.incomeStatement(map) }
    }
    //用户邀请好友数据统计
    suspend fun getStatistics(): Flow<Any> {
        // The full URL is assembled each time this method is called, from the API_DOMAIN config
        // value followed by a fixed path, so a changed config value takes effect on the next call.
        val url = ConfigUtils.getValue("API_DOMAIN") + "v3571/api/userInvitation/count"
        return requestFlow { primaryApiService.statistics(url) }
    }
    suspend fun getRewardInfo(activityCode: String): Flow<RewardInfoBean> {

        return requestFlow { primaryApiService.getRewardInfo(activityCode) }
    }
    //签到活动主页
    suspend fun getSignTaskInfo(map: Map<String, Any>): Flow<SignTaskInfoBean> {

        return requestFlow { secondApiService.signTaskInfo(map) }
    }

    companion object {
        /**
         * SYNCHRONIZED makes the first getInstance call create exactly one repo even under
         * concurrent calls; later calls return that same object.
         */
        private val lazyInstance: Lazy<WelfareNetRepo> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WelfareNetRepo()
        }

        fun getInstance(): WelfareNetRepo = lazyInstance.value
    }
}
