/*
 * Exposes the app's remote calls as Kotlin Flows. Each method passes its parameters to exactly one
 * Retrofit service method and returns a Flow of that result. Service proxies are built once per
 * repository instance from four domain Retrofit objects (layout, api, user and taurus), so a
 * method's host depends on which proxy it calls. Most methods hand the call to the inherited
 * request helper. checkAppVersion, getModuleUserAuthentication and receiveNewbieExpireWelfare
 * instead build a plain cold flow moved to Dispatchers.IO, which makes its call only when
 * collected and again on every collection.
 */
package app.repo.main

import app.api.MainApiService
import com.datacollect.bean.MJBDataInfo
import com.torvenix.bamenshenqi.basecommons.bean.AdvContentData
import com.torvenix.bamenshenqi.basecommons.bean.AntiAddictionBean
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.bean.AutomaticDownloadEntity
import com.torvenix.bamenshenqi.basecommons.bean.BmNewbieExpireWelfare
import com.torvenix.bamenshenqi.basecommons.bean.BmNewbieExpireWelfareActiveEntity
import com.torvenix.bamenshenqi.basecommons.bean.BmRecurringUserEntity
import com.torvenix.bamenshenqi.basecommons.bean.CommentLimitInfo
import com.torvenix.bamenshenqi.basecommons.bean.CommonActivityInfo
import com.torvenix.bamenshenqi.basecommons.bean.CommonSingleConfig
import com.torvenix.bamenshenqi.basecommons.bean.CommonSwitchContent
import com.torvenix.bamenshenqi.basecommons.bean.SystemAbnormalityEntity
import com.torvenix.bamenshenqi.basecommons.bean.UpdateVersion
import com.torvenix.bamenshenqi.basecommons.network.ApiDomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.BmUserDomanRetrofit
import com.torvenix.bamenshenqi.basecommons.network.TaurusDomainRetrofit
import com.torvenix.bamenshenqi.bean.BmNewUserWelfare
import com.torvenix.bamenshenqi.bean.BmReceiveStatus
import com.torvenix.bamenshenqi.bean.CommentRewardBean
import com.torvenix.bamenshenqi.bean.GameDownloadSwitchBean
import com.torvenix.bamenshenqi.bean.GiftInfoEntity
import com.torvenix.bamenshenqi.bean.RecommendPopBean
import com.torvenix.bamenshenqi.bean.SandBoxBean
import com.torvenix.bamenshenqi.bean.VipCustomerBean
import com.torvenix.bamenshenqi.bean.VipStatusBean
import com.torvenix.bamenshenqi.bean.VipUnreadSumBean
import com.torvenix.bamenshenqi.forum.bean.ModuleUserAuthenBean
import com.torvenix.bamenshenqi.welfarecenter.bean.ReceiveAmountInfo
import app.common.base.BaseFlowRepo
import com.torvenix.bamenshenqi.basecommons.network.service.ConfigApiService
import com.torvenix.bamenshenqi.usercenter.network.LoginApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no mutable state: every field is a read-only service proxy created when the repository is
 * constructed, and the methods only forward their arguments to those proxies.
 */
class AppDataRepo : BaseFlowRepo() {
    //地址在布局域名
    private val layoutRetrofit = BmLayoutDomainRetrofit.getInstance()
    /**
     * This is the layout-domain MainApiService proxy, and only getExitDialog uses it. advOpen
     * reaches the same host through layoutConfigService instead.
     */
    private val layoutApiService = layoutRetrofit.getApiService(MainApiService::class.java)

    /**
     * Both apiDomainApiService and apiDomainConfigService are created from this one Retrofit
     * object, so they target the same host.
     */
    private val apiDomainRetrofit = ApiDomainRetrofit.getInstance1()
    private val apiDomainApiService = apiDomainRetrofit.getApiService(MainApiService::class.java)


    //user模块
    private val userDomainRetrofit = BmUserDomanRetrofit.getInstance1()
    private val userDomainApiService = userDomainRetrofit.getApiService(LoginApiService::class.java)


    /**
     * A ConfigApiService on the layout host. advOpen goes through this proxy rather than
     * apiDomainConfigService, so the ad switch is fetched from the layout domain.
     */
    private val layoutConfigService = layoutRetrofit.getApiService(ConfigApiService::class.java)

    /**
     * The same ConfigApiService interface as layoutConfigService, but on the api host.
     * getCommonSingleConfig uses it.
     */
    private val apiDomainConfigService = apiDomainRetrofit.getApiService(ConfigApiService::class.java)

    //冲级活动地址为taurus
    private val taurusApiService =
        TaurusDomainRetrofit.getInstance().getApiService(MainApiService::class.java)

    

    /**
     * 获取弹窗
     */
    suspend fun getExitDialog(): Flow<AdvContentData?> {
        // Unlike every other MainApiService call here, the exit-page request goes to the layout
        // domain and sends no parameters.
        return request {
            layoutApiService.getExitPage()
        }
    }
    
    /**
     * 广告开关
     */
    suspend fun advOpen(map: MutableMap<String, String>): Flow<AdvContentData?> {
        // The map is passed through unchanged. This repository adds no keys of its own, so callers
        // must supply every parameter the endpoint needs.
        return request {
            layoutConfigService.advOpen(map)
        }
    }

    /**
     * 广告上报
     */
    suspend fun advReport(map: Map<String, String>): Flow<String?> {
        // Report calls like this one return Flow<String?>, carrying whatever string payload the
        // service method yields.
        return request {
            apiDomainApiService.reportAd(map)
        }
    }

    /**
     * 检查开关，是否可以领取
     */
    suspend fun checkReceive(map: Map<String, String>): Flow<BmReceiveStatus?> {
        return request {
            apiDomainApiService.checkNewUserWelfareReceive(map)
        }
    }


    /**
     * 上报版本跟新
     * @return Flow<String?>
     */
    suspend fun versionUpdateReport(map: MutableMap<String, String>): Flow<String?> {
        return request {
            apiDomainApiService.reportVersionUpdate(map)
        }
    }

    /**
     * 获取应用最新版本信息
     * @param packageName String  包名
     * @param versionNo Int
     * @return Flow<UpdateVersion>
     */
    suspend fun checkAppVersion(
        packageName: String,
        channel: String,
        versionNo: Int,
        map: Map<String, String>
    ): Flow<UpdateVersion> {
        // Uses a raw flow rather than request, so the UpdateVersion is emitted exactly as the
        // service returns it, with a non-null element type. Nothing here catches exceptions, so a
        // failed call reaches the collector. flowOn(Dispatchers.IO) runs the emit block, and with
        // it the network call, on the IO dispatcher, while the collector stays in its own context.
        return flow {
            emit(
                apiDomainApiService.getPackageVersion(
                    packageName,
                    channel,
                    versionNo,
                    map
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 通用的单个key的Value接口
     */
    suspend fun getCommonSingleConfig(key: String): Flow<CommonSingleConfig?> {
        // The key is the only input; unlike the other methods, no map of extra parameters is sent.
        return request {
            apiDomainConfigService.getCommonSingleConfig(key)
        }
    }

    /**
     * 获取VIP状态
     */
    suspend fun getVipStatus(map: MutableMap<String, String>): Flow<VipStatusBean?> {
        return request {
            apiDomainApiService.getVipStatus(map)
        }
    }

    /**
     * 获取冲级数据
     */
    suspend fun upGradeData(map: Map<String, String>): Flow<VipUnreadSumBean?> {
        // Upgrade-activity data comes from the taurus domain, not the api domain that most methods
        // use.
        return request {
            taurusApiService.getVipUpgradeData(map)
        }
    }

    /**
     * 领取冲级奖励
     *
     */
    suspend fun receiveUpGradeReward(map: Map<String, String>): Flow<String?> {
        // Uses the same taurus proxy as upGradeData, so reading and claiming the upgrade reward go
        // to the same host.
        return request {
            taurusApiService.receiveVipUpgradeReward(map)
        }
    }

    /**
     * 猜你喜欢列表弹窗
     */
    suspend fun recommendPopUp(map: MutableMap<String, String>): Flow<RecommendPopBean?> {
        return request {
            apiDomainApiService.getRecommendPop(map)
        }
    }


    /**
     * 获取付费用户状态
     */
    suspend fun vipCustomerInfo(map: MutableMap<String, String>): Flow<CommonActivityInfo?> {
        return request {
            // Despite the method's name, this fetches the service's getLastUnreadNotice result,
            // typed as CommonActivityInfo.
            apiDomainApiService.getLastUnreadNotice(map)
        }
    }

    /**
     * 获取VIP客服信息
     */
    suspend fun getCustomerInfo(map: MutableMap<String, String>): Flow<VipCustomerBean?> {
        return request {
            apiDomainApiService.getVipCustomerInfo(map)
        }
    }

    /**
     * 获取应用信息
     */
    suspend fun getAppInfo(map: MutableMap<String, String>): Flow<AppInfoEntity?> {
        return request {
            apiDomainApiService.getApkIdentificationInfo(map)
        }
    }

    /**
     * 获取应用栏目列表
     */
    suspend fun getAppColumnList(map: MutableMap<String, String>): Flow<List<AppInfoEntity>?> {
        return request {
            apiDomainApiService.listAppData(map)
        }
    }

    /**
     * 模块用户资格校验
     * @param params Map<String, String>
     * @return Flow<ModuleUserAuthenBean?>
     */
    suspend fun getModuleUserAuthentication(params: Map<String, String>): Flow<ModuleUserAuthenBean?> {
        // Built the same way as checkAppVersion: a cold flow that calls the service only when
        // collected, on Dispatchers.IO. There is no error handling here, so a failed request
        // surfaces as an exception in the collector.
        return flow {
            emit(apiDomainApiService.getModuleUserAuthentication(params))
        }.flowOn(Dispatchers.IO)
    }


    /**
     * 我的预约列表
     * @param map MutableMap<String, String>
     * @return Flow<List<AutomaticDownloadEntity>?>
     */
    suspend fun getMyAppointmentList(map: MutableMap<String, String>): Flow<List<AutomaticDownloadEntity>?> {
        return request {
            apiDomainApiService.listAutomaticDownloads(map)
        }
    }

    /**
     * 获取签到回传开关
     * @param map Map<String, String>
     * @return Flow<CommonSingleConfig?>
     */
    suspend fun getReturningBeans(map: Map<String, String>): Flow<CommonSingleConfig?> {
        return request {
            apiDomainApiService.getAccountTransConfig(map)
        }
    }

    /**
     * 公共开关配置
     * @param map Map<String, String>
     * @return Flow<CommonSwitchContent?>
     */
    suspend fun getVowSwitch(map: Map<String, String>): Flow<CommonSwitchContent?> {
        return request {
            apiDomainApiService.listPublicConfig(map)
        }
    }

    /**
     * 上报 app 启动事件
     * @param map MutableMap<String, String>
     * @return Flow<String?>
     */
    suspend fun startReport(map: MutableMap<String, String>): Flow<String?> {
        return request {
            apiDomainApiService.reportAppStart(map)
        }
    }

    /**
     * 回流用户信息
     */
    suspend fun recurringUser(map: Map<String, String>): Flow<BmRecurringUserEntity?> {
        return request {
            apiDomainApiService.getLostUserFeedbackInfo(map)
        }
    }

    /**
     * 检查新人专享礼包是否可以领取
     * @param map MutableMap<String, String>
     * @return Flow<BmNewbieExpireWelfare?>
     */
    suspend fun newbieExpireWelfare(
        map: MutableMap<String, String>
    ): Flow<BmNewbieExpireWelfare?> {
        return request {
            apiDomainApiService.getNewbieExpireWelfareQualification(map)
        }
    }

    /**
     * 领取新人专享礼包
     * @param map MutableMap<String, String>
     * @return Flow<BmNewbieExpireWelfareActiveEntity?>
     */
    suspend fun receiveNewbieExpireWelfare(
        map: MutableMap<String, String>
    ): Flow<BmNewbieExpireWelfareActiveEntity?> {
        // The explicit type argument makes the flow non-null. Flow is covariant in its element
        // type, so it still matches the declared Flow<BmNewbieExpireWelfareActiveEntity?> return
        // type.
        return flow<BmNewbieExpireWelfareActiveEntity> {
            // Activation runs once per collection, so collecting this flow twice sends two
            // activation requests.
            val curBean = apiDomainApiService.activateNewbieExpireWelfare(map)
            emit(curBean)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 封号异常申请
     * @return Flow<SystemAbnormalityEntity?>
     */
    suspend fun errorInfo(map: MutableMap<String, String>): Flow<SystemAbnormalityEntity?> {
        return request {
            apiDomainApiService.getSystemErrorInfo(map)
        }
    }

    /**
     * 游戏下载功能开关
     */
    suspend fun gameSwitch(map: MutableMap<String, String>): Flow<GameDownloadSwitchBean?> {
        return request {
            // gameSwitch queries getSandboxBlacklistSwitch, while checkSandboxEnvironment below
            // calls checkSandboxBlacklist. The two methods differ only in the service method they
            // call.
            apiDomainApiService.getSandboxBlacklistSwitch(map)
        }
    }

    /**
     * 玩家是否为沙盒黑名单
     */
    suspend fun checkSandboxEnvironment(map: MutableMap<String, String>): Flow<SandBoxBean?> {
        return request {
            apiDomainApiService.checkSandboxBlacklist(map)
        }
    }

    /**
     * 用户申诉评论的条件
     */
    suspend fun commentLimit(map: Map<String, String>): Flow<CommentLimitInfo?> {
        return request {
            apiDomainApiService.getCommentLimitCondition(map)
        }
    }

    /**
     * 新人礼包
     */
    suspend fun receiveGiftBag(map: MutableMap<String, String>): Flow<GiftInfoEntity?> {
        return request {
            // Claims the new-user gift bag in a single call. checkReceive and rewardInfo read
            // related welfare status through their own separate endpoints.
            apiDomainApiService.receiveNewUserGiftBag(map)
        }
    }

    /**
     * 系统模块开关
     *
     * @param map Map<String, Any>
     * @return Flow<MJBDataInfo?>
     */
    suspend fun simpleSwitch(map: Map<String, Any>): Flow<MJBDataInfo?> {
        // The only method that takes Map<String, Any>. Its values go to listVestBagConfig without
        // being converted to strings here.
        return request {
            apiDomainApiService.listVestBagConfig(map)
        }
    }

    /**
     * 新人福利——奖励状态信息
     * @param map MutableMap<String, String>
     * @return Flow<BmNewUserWelfare?>
     */
    suspend fun rewardInfo(
        map: MutableMap<String, String>
    ): Flow<BmNewUserWelfare?> {
        return request {
            apiDomainApiService.getNewUserWelfareRewardInfo(map)
        }
    }

    /**
     * 累充活动弹窗接口
     * @param map MutableMap<String, String>
     * @return Flow<CommentRewardBean?>
     */
    suspend fun accumulatePopUp(
        map: MutableMap<String, String>
    ): Flow<CommentRewardBean?> {
        return request {
            apiDomainApiService.getAccumulatePopUp(map)
        }
    }

    /**
     * 获取累充弹框领取数据
     * @param map MutableMap<String, String>
     * @return Flow<ReceiveAmountInfo?>
     */
    suspend fun accumulateReceive(
        map: MutableMap<String, String>
    ): Flow<ReceiveAmountInfo?> {
        return request {
            apiDomainApiService.receiveAccumulatedAmount(map)
        }
    }

    /**
     * 自用兜底是否开启
     *
     * @param map MutableMap<String, String>
     * @param appVersion Int 版本信息
     * @return Flow<AntiAddictionBean?>
     */
    suspend fun antiAddictionSwitch(map: MutableMap<String, String>, appVersion: Int): Flow<AntiAddictionBean?> {
        return request {
            // appVersion is passed to the service as its own argument alongside the map, so
            // callers do not need to add it to the map as well.
            apiDomainApiService.getAntiAddictionDownloadSwitch(map, appVersion)
        }
    }

}
