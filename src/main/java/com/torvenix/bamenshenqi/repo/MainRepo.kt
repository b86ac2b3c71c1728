/*
 * Exposes the app's main-screen and configuration network endpoints as Kotlin Flows. Each public
 * function picks one of three Retrofit service proxies created when the repo is constructed, and
 * wraps a single call on it. Most functions go through the inherited requestFlow. checkAppVersion
 * and checkReceive instead build cold flows directly, so their request runs only when the flow is
 * collected, and again on each collection. Query maps from callers are forwarded unchanged, except
 * in the two functions that build their own.
 */
package com.torvenix.bamenshenqi.repo

import com.datacollect.bean.MJBDataInfo
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.bean.AdvContentData
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.bean.BmRecurringUserEntity
import com.torvenix.bamenshenqi.basecommons.bean.CommentLimitInfo
import com.torvenix.bamenshenqi.basecommons.bean.CommonSwitchContent
import com.torvenix.bamenshenqi.basecommons.bean.EarnMoneySwitchBean
import com.torvenix.bamenshenqi.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.bamenshenqi.basecommons.bean.UpdateVersion
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.service.ConfigApiService
import com.torvenix.bamenshenqi.bean.BmNewUserWelfare
import com.torvenix.bamenshenqi.bean.CheckReceiveBean
import com.torvenix.bamenshenqi.bean.GiftInfoEntity
import com.torvenix.bamenshenqi.bean.VipUnreadSumBean
import com.torvenix.bamenshenqi.forum.bean.DataObject
import app.api.MainApiService
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MainRepo : BaseHttpFlowRepo() {

    /**
     * Both layoutMainApiService and configApiService are created from this one layout-domain
     * instance, so they share its host settings.
     */
    private val bmLayoutRetrofit = BmLayoutDomainRetrofit.getInstance()
    private val layoutMainApiService = bmLayoutRetrofit.getApiService(MainApiService::class.java)
    /**
     * Obtained through getInstance1, whereas checkAppVersion calls getInstance, so the api3
     * requests here and there may go through different Retrofit instances.
     */
    private val api3Retrofit = Api3DomainRetrofit.getInstance1()
    private val api3MainApiService = api3Retrofit.getApiService(MainApiService::class.java)
    private val configApiService = bmLayoutRetrofit.getApiService(ConfigApiService::class.java)

    suspend fun getAppColumnList(map: Map<String, String>): Flow<List<AppInfoEntity>> {
        return requestFlow { api3MainApiService.listAppData(map) }
    }

    /**
     * 用户领取礼包
     */
    suspend fun receiveGiftBag(map: Map<String, String>): Flow<GiftInfoEntity> {
        return requestFlow { api3MainApiService.receiveNewUserGiftBag(map) }
    }

    suspend fun recurringUser(map: Map<String, String>): Flow<BmRecurringUserEntity> {
        return requestFlow { api3MainApiService.getLostUserFeedbackInfo(map) }
    }

    /**
     * 新人专享红包信息接口
     */
    suspend fun rewardInfo(map: Map<String, String>): Flow<BmNewUserWelfare> {
        return requestFlow { api3MainApiService.getNewUserWelfareRewardInfo(map) }
    }

    /**
     * 提交推送信息
     */
    suspend fun sendPushClientId(map: Map<String, String>): Flow<Any> {
        return requestFlow { api3MainApiService.sendPushClientId(map) }
    }

    /**
     * 公用开关接口
     */
    suspend fun simpleSwitch(map: Map<String, Any>): Flow<MJBDataInfo> {
        return requestFlow { api3MainApiService.listVestBagConfig(map) }
    }

    /**
     * VIP未读消息数量
     */
    suspend fun vipUnreadSum(map: Map<String, String>): Flow<VipUnreadSumBean> {
        return requestFlow { api3MainApiService.getVipUpgradeMessage(map) }
    }

    suspend fun getVowSwitch(keys: String): Flow<CommonSwitchContent> {
        // The caller's string becomes the only "keys" parameter, so nothing else is added to this
        // request.
        return requestFlow { api3MainApiService.listPublicConfig(mapOf("keys" to keys)) }
    }

    /**
     * 赚钱入口接口
     */
    suspend fun earnMoneySwitch(): Flow<EarnMoneySwitchBean> {
        // Built eagerly when earnMoneySwitch is called, not when the flow is collected, so a flow
        // collected later still sends the parameters captured at call time.
        val map = CommonParams.getArgsField(BaseApplication.getAppContext())
        return requestFlow { api3MainApiService.earnMoneySwitch(map) }
    }

    /**
     * 获取退出弹框
     */
    suspend fun getExitDialog(): Flow<AdvContentData> {
        return requestFlow { layoutMainApiService.getExitPage() }
    }

    /**
     * app是否需要更新
     */
    suspend fun checkAppVersion(
        packageName: String,
        versionNo: Int,
        map: Map<String, String>
    ): Flow<UpdateVersion> = flow {
        // The service proxy is looked up inside the block, so each collection resolves it again.
        // flowOn runs both the lookup and the request on the IO dispatcher. Nothing here catches a
        // thrown exception, so it reaches the collector.
        emit(
            Api3DomainRetrofit.getInstance().getApiService(ConfigApiService::class.java)
                .checkAppVersion(packageName, versionNo, map)
        )
    }.flowOn(Dispatchers.IO)

    /**
     * 获取系统异常信息
     */
    suspend fun errorInfo(map: Map<String, String>): Flow<SystemAbnormalityEntity> {
        return requestFlow { api3MainApiService.getSystemErrorInfo(map) }
    }

    /**
     * 判断用户是否允许发布评论
     */
    suspend fun commentLimit(map: Map<String, String>): Flow<CommentLimitInfo> {
        return requestFlow { api3MainApiService.getCommentLimitCondition(map) }
    }

    suspend fun checkReceive(map: Map<String, String>): Flow<DataObject<CheckReceiveBean>> {
        // Unlike the other calls, this bypasses requestFlow and sets no dispatcher, so the request
        // runs on the collector's context and the DataObject wrapper is emitted as received.
        return flow {
            emit(api3MainApiService.checkReceive(map))
        }
    }

    suspend fun advOpen(): Flow<AdvContentData> {
        // Uses the config service on the layout domain rather than the api3 service.
        return requestFlow { configApiService.advOpen() }
    }

    suspend fun startReport(map: Map<String, String>): Flow<String> {
        // The caller's map is forwarded as is, and the response is typed as a plain String.
        return requestFlow { api3MainApiService.reportAppStart(map) }
    }

}
