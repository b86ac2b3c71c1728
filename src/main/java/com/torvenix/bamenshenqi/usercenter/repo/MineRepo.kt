/*
 * Serves the "mine" tab from MineApiService on the Api3 domain in three shapes. Most methods hand
 * one service call to the base class's requestFlow. A group builds plain flows moved to
 * Dispatchers.IO. getRevenueExpenditureList is an ordinary suspend function. submitFeedback builds
 * its own flow so the server's status and message reach the caller unchanged. Only the real-name
 * lookup goes to the user domain's UserCommonService.
 */
package com.torvenix.bamenshenqi.usercenter.repo

import com.torvenix.bamenshenqi.usercenter.bean.cashflow.CardWrapBean
import android.content.Context
import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.bean.BmUserIDInfo
import com.torvenix.bamenshenqi.basecommons.bean.RedPointInfo
import com.torvenix.bamenshenqi.basecommons.bean.UserPointBean
import com.torvenix.bamenshenqi.basecommons.network.BmUserDomanRetrofit
import com.torvenix.bamenshenqi.basecommons.network.service.UserCommonService
import com.torvenix.bamenshenqi.usercenter.bean.BamenPeas
import com.torvenix.bamenshenqi.usercenter.bean.BmShareInfo
import com.torvenix.bamenshenqi.usercenter.bean.ContentBean
import com.torvenix.bamenshenqi.usercenter.bean.TaskCenterInfo
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.usercenter.bean.FeedbackBean
import com.torvenix.bamenshenqi.usercenter.bean.PlusCheckBean
import com.torvenix.bamenshenqi.usercenter.network.MineApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The "mine" tab's calls; the emit helpers of this package are the flow bodies. */
class MineRepo : BaseHttpFlowRepo() {

    /**
     * Fetched again from Api3DomainRetrofit.instance on every access, so the repo holds no service
     * reference.
     */
    private val service: MineApiService
        get() = Api3DomainRetrofit.instance.getApiService(MineApiService::class.java)

    fun cancelRedPoint(context: Context, code: String): Flow<String?> = requestFlow {
        // plus returns a new map and leaves the public params unchanged. If they already hold a
        // "code" key, the given code replaces it: for example, {a=1, code=x} plus code to y gives
        // {a=1, code=y}.
        service.cancelRedPoint(CommonParams.getPublicParams(context) + ("code" to code))
    }

    /**
     * also returns the response itself, so checkError runs on it before data() is read from the
     * same object. The list comes back typed only as Any?.
     */
    suspend fun getRevenueExpenditureList(params: MutableMap<String, String>): Any? =
        service.getRevenueExpenditureList(params).also { it.checkError() }.data()

    /**
     * Inside flow, the explicit this is the FlowCollector, so the call resolves to a function on
     * the collector and not back to this method. flowOn(Dispatchers.IO) runs that body on IO while
     * collection stays in the caller's context.
     */
    fun getUnReadMessageCount(params: Map<String?, Any?>?): Flow<Any?> =
        flow<Any?> { this.getUnReadMessageCount(params) }.flowOn(Dispatchers.IO)

    fun getUserExtend(params: Map<String?, Any?>?): Flow<Any?> =
        flow<Any?> { this.getUserExtend(params) }.flowOn(Dispatchers.IO)

    fun getUserExtendMore(): Flow<Any?> = flow<Any?> { this.getUserExtendMore() }.flowOn(Dispatchers.IO)

    fun getUserPoint(params: Map<String?, Any?>?): Flow<UserPointBean?> =
        flow<UserPointBean?> { this.getUserPoint(params) }.flowOn(Dispatchers.IO)

    fun manage(params: Map<String?, Any?>?): Flow<Any?> = flow<Any?> { this.manage(params) }.flowOn(Dispatchers.IO)

    fun mergeCard(params: Map<String?, Any?>?): Flow<Any?> = flow<Any?> { this.mergeCard(params) }.flowOn(Dispatchers.IO)

    fun newYear(params: Map<String?, Any?>?): Flow<Any?> = flow<Any?> { this.newYear(params) }.flowOn(Dispatchers.IO)

    fun plusCheck(params: Map<String?, Any?>?): Flow<PlusCheckBean?> =
        flow<PlusCheckBean?> { this.plusCheck(params) }.flowOn(Dispatchers.IO)

    /** Sends the feedback; the answer's status and message come back whatever the status. */
    fun submitFeedback(params: Map<String, String>): Flow<FeedbackBean> = flow {
        // Not wrapped in requestFlow, so an error status does not fail the flow here. An exception
        // from the call itself does fail it.
        val answer = service.submitFeedback(params)
        emit(FeedbackBean().apply { status = answer.status; msg = answer.msg })
    }.flowOn(Dispatchers.IO)

    /** Reports a tap on the VIP privilege [code]: the server drops that privilege's red point. */
    fun reportPrivilegeClick(context: Context, code: String?): Flow<String?> = cancelRedPoint(context, code.orEmpty())

    fun getBamenPeas(params: Map<String, Any>): Flow<BamenPeas?> = requestFlow { service.getBamenPeas(params) }

    fun getMyMenuList(params: Map<String, Any>): Flow<List<ContentBean>?> = requestFlow { service.getMyMenuList(params) }

    fun getRedPointList(params: Map<String, Any>): Flow<List<RedPointInfo>?> = requestFlow { service.getRedPointList(params) }

    fun getTaskCenterInfo(params: Map<String, Any>): Flow<TaskCenterInfo?> = requestFlow { service.getTaskCenterInfo(params) }

    fun getShareInfo(params: Map<String, Any>): Flow<BmShareInfo?> = requestFlow { service.getShareInfo(params) }

    fun collectApps(params: Map<String, Any>): Flow<Any?> = requestFlow { service.collectApps(params) }

    fun getUserRealNameInfo(params: Map<String, Any>): Flow<BmUserIDInfo?> = requestFlow {
        // !! turns a null response into a NullPointerException thrown inside the block given to
        // requestFlow.
        BmUserDomanRetrofit.instance.getApiService(UserCommonService::class.java).getUserRealNameInfo(params)!!
    }

    fun getCouponByUserId(params: Map<String, String>): Flow<CardWrapBean?> = requestFlow { service.getCouponByUserId(params) }
}
