package com.torvenix.bamenshenqi.usercenter.repo

import android.content.Context
import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.usercenter.bean.FeedbackBean
import com.torvenix.bamenshenqi.usercenter.network.FeedbackApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** The "mine" tab's calls. */
class MineRepo : BaseHttpFlowRepo() {

    private val feedbackService: FeedbackApiService
        get() = Api3DomainRetrofit.getInstance().getApiService(FeedbackApiService::class.java)

    /** Sends the feedback; the answer's status and message come back whatever the status. */
    fun submitFeedback(params: Map<String, String>): Flow<FeedbackBean> = flow {
        val answer = feedbackService.submitFeedback(params)
        emit(FeedbackBean().apply { status = answer.status; msg = answer.msg })
    }.flowOn(Dispatchers.IO)

    /** Tells the server the user opened the VIP privilege [code]. */
    fun reportPrivilegeClick(context: Context, code: String?): Flow<Any?> = requestFlow {
        feedbackService.reportPrivilegeClick(CommonParams.getStringParams(context).apply { put("code", code.orEmpty()) })
    }
}
