/*
 * Wraps AppApiService calls in Kotlin Flows, so each caller gets one result per request. The calls
 * cover app lists, the task center, gifts and vouchers, share rewards, open-service tables,
 * comments, reports and bills. Three AppApiService instances are built once per repository from
 * two retrofit holders, and each method picks one and forwards its arguments to it unchanged.
 * Methods written with flowRequest leave the wrapping to the inherited BaseHttpFlowRepo helper.
 * The other methods build the flow by hand: they call the service, run checkError on the response,
 * then emit its data on Dispatchers.IO, and none of their requests is sent until the flow is
 * collected. Only getAppInfo combines two requests, and only activityList chooses its service call
 * from login state.
 */
package com.torvenix.bamenshenqi.appcenter.repo

import com.torvenix.bamenshenqi.appcenter.data.bean.AchievementTaskBean
import com.torvenix.bamenshenqi.appcenter.data.bean.ActivityEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.BillBean
import com.torvenix.bamenshenqi.appcenter.data.bean.DailyTaskBean
import com.torvenix.bamenshenqi.appcenter.data.bean.NewTaskBean
import com.torvenix.bamenshenqi.appcenter.data.bean.NoticeDetails
import com.torvenix.bamenshenqi.appcenter.data.bean.SignTaskInfoBean
import com.torvenix.bamenshenqi.appcenter.data.bean.TaskCenterBean
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.AppGiftCdkEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.AppVipGiftEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.GameGiftEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.GiftBagCountEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.GiftDetailsEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.RechargeGiftDetailsEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.RechargeGiftListEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.appsharedetails.ARewardBean
import com.torvenix.bamenshenqi.appcenter.data.bean.appsharedetails.RewardInformationBean
import com.torvenix.bamenshenqi.appcenter.data.bean.appsharedetails.ShareSuccess
import com.torvenix.bamenshenqi.appcenter.data.bean.cashflow.GameVouchersBean
import com.torvenix.bamenshenqi.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.bamenshenqi.appcenter.data.bean.comment.CommentReplyInfo
import com.torvenix.bamenshenqi.appcenter.data.bean.comment.CommentScoreInfo
import com.torvenix.bamenshenqi.appcenter.data.bean.comment.ReportDetailsInfo
import com.torvenix.bamenshenqi.appcenter.data.bean.gift.AppGiftBagListEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.gift.CollectionRecordsInfo
import com.torvenix.bamenshenqi.appcenter.data.bean.gift.RebateGiftCodeListBean
import com.torvenix.bamenshenqi.appcenter.data.bean.openservice.OpenServiceTimeEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.openservice.OpenServiceTodayEntity
import com.torvenix.bamenshenqi.appcenter.data.bean.rebate.NoticeRebateBean
import com.torvenix.bamenshenqi.appcenter.data.bean.task.LimitTaskInfo
import com.torvenix.bamenshenqi.appcenter.data.bean.thematic.CommentScore
import com.torvenix.bamenshenqi.appcenter.data.bean.thematic.ThematicDetailsInfo
import com.torvenix.bamenshenqi.appcenter.data.bean.thematic.TopicEntity
import com.torvenix.bamenshenqi.appcenter.network.AppApiService
import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import com.torvenix.bamenshenqi.basecommons.bean.BmShareInfo
import com.torvenix.bamenshenqi.basecommons.bean.BmUserVipStatusInfo
import com.torvenix.bamenshenqi.basecommons.bean.GameActivityEntity
import com.torvenix.bamenshenqi.basecommons.bean.GameInfoEntity
import com.torvenix.bamenshenqi.basecommons.bean.GameTagsInfo
import com.torvenix.bamenshenqi.basecommons.bean.GiftBagEntity
import com.torvenix.bamenshenqi.basecommons.bean.ModelPageInfo
import com.torvenix.bamenshenqi.basecommons.bean.PayResultBean
import com.torvenix.bamenshenqi.basecommons.bean.RebateDetailsEntity
import com.torvenix.bamenshenqi.basecommons.bean.ReportReasonEntity
import com.torvenix.bamenshenqi.basecommons.bean.SdkPayOrderBean
import com.torvenix.bamenshenqi.basecommons.bean.ShareInfoEntity
import com.torvenix.bamenshenqi.basecommons.bean.UserPointBean
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.BmLayoutDomainRetrofit
import com.torvenix.bamenshenqi.download.bean.ShareRewardBean
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import com.torvenix.base.user.data.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Has no mutable fields of its own, only the retrofit holders and the services created from them
 * at construction, so each AppRepo builds its services once and reuses them for every call.
 */
class AppRepo : BaseHttpFlowRepo() {
    /**
     * The service built from this holder backs allTopic and every hand-built flow in the class.
     */
    private val layoutRetrofit: BmLayoutDomainRetrofit = BmLayoutDomainRetrofit.getInstance()
    /**
     * Kotlin runs property initializers in declaration order, so layoutRetrofit must stay declared
     * above this line, or getApiService would be called on a property that is not yet set.
     */
    private val layoutApiService: AppApiService = layoutRetrofit.getApiService(AppApiService::class.java)
    /**
     * domainRetrofit and api3Retrofit are both obtained from the same
     * Api3DomainRetrofit.getInstance1() call.
     */
    private val domainRetrofit = Api3DomainRetrofit.getInstance1()
    /**
     * Serves the date and column app lists, sandbox share info, notices, the special topic calls,
     * activities, rebate details, new-tour bookings and the open-service tables.
     */
    private val domainApiService: AppApiService = domainRetrofit.getApiService(AppApiService::class.java)
    private val api3Retrofit = Api3DomainRetrofit.getInstance1()
    /**
     * Serves only the task-center group: the task lists in logged-in and Unlogin forms, user
     * points, signing, point receipt and sign info.
     */
    private val api3ApiService: AppApiService = api3Retrofit.getApiService(AppApiService::class.java)

    /**
     * flowRequest receives the suspending service call as a block, and BaseHttpFlowRepo decides
     * how it runs it and how errors surface. Changes to error handling or threading for these
     * methods therefore belong there, not in this class.
     */
    suspend fun getAppListByDate(map:Map<String, String>): Flow<List<AppInfoEntity>> = flowRequest {
        domainApiService.getAppListByDate(map)
    }

    suspend fun getAppColumnList(map:Map<String, String>): Flow<List<AppInfoEntity>> = flowRequest {
        domainApiService.getAppColumnList(map)
    }

    suspend fun getSandboxShareInfo(map:Map<String, String>): Flow<BmShareInfo> = flowRequest {
        domainApiService.getSandboxShareInfo(map)
    }

    /**
     * The Unlogin variants take the same map type as their logged-in twins (getTaskList,
     * newTaskList, getDailyTaskList, achievementTaskList), and this class never chooses between
     * them, so the caller must pick the one that matches the user's state.
     */
    suspend fun getTaskListUnlogin(map:Map<String, String>): Flow<TaskCenterBean> = flowRequest {
        api3ApiService.getTaskListUnlogin(map)
    }

    suspend fun newTaskListUnlogin(map:Map<String, String>): Flow<NewTaskBean> = flowRequest {
        api3ApiService.newTaskListUnlogin(map)
    }

    suspend fun getDailyTaskListUnlogin(map:Map<String, String>): Flow<DailyTaskBean> = flowRequest {
        api3ApiService.getDailyTaskListUnlogin(map)
    }


    suspend fun getTaskList(map:Map<String, String>): Flow<TaskCenterBean> = flowRequest {
        api3ApiService.getTaskList(map)
    }

    /**
     * getUserPoint is listed with the task calls and uses api3ApiService like them; it takes the
     * same Map<String, String> parameter.
     */
    suspend fun getUserPoint(map:Map<String, String>): Flow<UserPointBean> = flowRequest {
        api3ApiService.getUserPoint(map)
    }


    suspend fun achievementTaskListUnlogin(map:Map<String, String>): Flow<AchievementTaskBean> = flowRequest {
        api3ApiService.achievementTaskListUnlogin(map)
    }



    suspend fun achievementTaskList(map:Map<String, String>): Flow<AchievementTaskBean> = flowRequest {
        api3ApiService.achievementTaskList(map)
    }

    suspend fun newTaskList(map:Map<String, String>): Flow<NewTaskBean> = flowRequest {
        api3ApiService.newTaskList(map)
    }

    /**
     * signTask and receivePoint expose the result as Flow<Int>, so the caller gets a bare integer
     * instead of a bean and has to interpret that value itself.
     */
    suspend fun signTask(map:Map<String, String>): Flow<Int> = flowRequest {
        api3ApiService.signTask(map)
    }

    suspend fun receivePoint(map:Map<String, String>): Flow<Int> = flowRequest {
        api3ApiService.receivePoint(map)

    }

    suspend fun getDailyTaskList(map:Map<String, String>): Flow<DailyTaskBean> = flowRequest {
        api3ApiService.getDailyTaskList(map)
    }

    suspend fun signTaskInfo(map:Map<String, String>): Flow<SignTaskInfoBean> = flowRequest {
        api3ApiService.signTaskInfo(map)
    }


    /**
     * This method, the activity and rebate-detail calls, getNewTourBookingList and the
     * open-service calls take MutableMap<String, Any>. A read-only Map, or one typed with nullable
     * values, will not compile here, unlike the Map<String, Any?> methods further down.
     */
    suspend fun getNoticeDetails(map:MutableMap<String, Any>): Flow<NoticeDetails> = flowRequest {
        domainApiService.getNoticeDetails(map)
    }

    /**
     * pageCode goes to the service as its own argument, apart from the query map. This is the only
     * flowRequest method that goes through layoutApiService.
     */
    suspend fun allTopic(pageCode:String,map:Map<String, String>): Flow<TopicEntity> = flowRequest {
        layoutApiService.allTopic(pageCode, map)
    }

    suspend fun specialGame(map:Map<String, String>): Flow<List<AppInfoEntity>> = flowRequest {
        domainApiService.specialGame(map)
    }

    suspend fun specialTopic(map:Map<String, String>): Flow<CommentScore> = flowRequest {
        domainApiService.specialTopic(map)
    }

    suspend fun specialComments(map:Map<String, String>): Flow<List<CommentListInfo>> = flowRequest {
        domainApiService.specialComments(map)
    }

    suspend fun specialDetails(map:Map<String, String>): Flow<ThematicDetailsInfo> = flowRequest {
        domainApiService.specialDetails(map)
    }

    /**
     * listActivityByAppId serves app-scoped activities through domainApiService. activityList
     * further down serves a different list through layoutApiService and has its own login
     * handling.
     */
    suspend fun listActivityByAppId(map:MutableMap<String, Any>): Flow<List<GameActivityEntity>> = flowRequest {
        domainApiService.listActivityByAppId(map)
    }

    suspend fun rebateActivityDetails(map:MutableMap<String, Any>): Flow<RebateDetailsEntity> = flowRequest {
        domainApiService.rebateActivityDetails(map)
    }

    //获取返利信息
    suspend fun getRebateUnreadInfo(params: Map<String, Any>): Flow<NoticeRebateBean> = flow {
        // The request is made inside the flow builder, so calling this suspend function only
        // builds the flow. The service call runs when the flow is collected, on Dispatchers.IO
        // because of flowOn. apply returns the response itself, so checkError runs before
        // response.data is read; if checkError throws, collection fails and nothing is emitted.
        val response = layoutApiService.getRebateUnreadInfo(params = params).apply {
            checkError()
        }
        // At most one value is emitted per collection, after which the flow completes; collecting
        // the same flow again sends the request again.
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * params is Map<String, Any?>, so entries with null values can reach the service. The named
     * argument params = params binds to the service parameter of that name, so renaming it in
     * AppApiService breaks every call written this way.
     */
    suspend fun getCdk(params: Map<String, Any?>): Flow<AppGiftCdkEntity> = flow {
        val response = layoutApiService.getCdk(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    //获取游戏或礼包
    suspend fun getByIdAppInfo(params: Map<String, Any?>): Flow<AppInfoEntity> = flow {
        val response = layoutApiService.getByIdAppInfo(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun bagCount(params: Map<String, Any?>): Flow<GiftBagCountEntity> = flow {
        val response = layoutApiService.bagCount(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun giftDetails(params: Map<String, Any?>): Flow<GiftDetailsEntity> = flow {
        val response = layoutApiService.giftDetails(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * receiveVouchers, like the other write calls further down that return Flow<String>, hands
     * back the response's data field as plain text, so any meaning in it must be parsed by the
     * caller.
     */
    suspend fun receiveVouchers(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.receiveVouchers(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    //获取代金券
    suspend fun exclusiveList(params: Map<String, Any?>): Flow<GameVouchersBean> = flow {
        val response = layoutApiService.exclusiveList(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * exclusiveListNotLogin returns the same GameVouchersBean as exclusiveList; the caller picks
     * between them, because this class does not check login state here.
     */
    suspend fun exclusiveListNotLogin(params: Map<String, Any?>): Flow<GameVouchersBean> = flow {
        val response = layoutApiService.exclusiveListNotLogin(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    //获取礼包
    suspend fun listByAppId(params: Map<String, Any?>): Flow<GameGiftEntity> = flow {
        val response = layoutApiService.listByAppId(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * Emits the list exactly as the service returns it, with no sorting or filtering in this
     * class.
     */
    suspend fun rechargeBagList(params: Map<String, Any?>): Flow<List<RechargeGiftListEntity>> = flow {
        val response = layoutApiService.rechargeBagList(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * The repository method is named vipGiftList, but it calls appVipGiftList on the service, so a
     * search for one name will not find the other.
     */
    suspend fun vipGiftList(params: Map<String, Any?>): Flow<AppVipGiftEntity> = flow {
        val response = layoutApiService.appVipGiftList(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun getRebateGiftBag(params: Map<String, Any?>): Flow<RebateGiftCodeListBean> = flow {
        val response = layoutApiService.getRebateGiftBag(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * getGiftOrderNo only returns an SdkPayOrderBean. queryOrder further down reads a
     * PayResultBean by order id, and nothing in this class links the two calls, so ordering them
     * is up to the caller.
     */
    suspend fun getGiftOrderNo(params: Map<String, Any?>): Flow<SdkPayOrderBean> = flow {
        val response = layoutApiService.getGiftOrderNo(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun receiveGift(params: Map<String, Any?>): Flow<RechargeGiftDetailsEntity> = flow {
        val response = layoutApiService.receiveGift(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun receiveWhole(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.receiveWhole(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun vipGiftDetail(params: Map<String, Any?>): Flow<GiftBagEntity> = flow {
        val response = layoutApiService.vipGiftDetail(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * Here the file switches back to flowRequest on domainApiService. Bookings and open-service
     * tables are wrapped by the base class, while the gift and tag calls around them are built by
     * hand.
     */
    suspend fun getNewTourBookingList(params: MutableMap<String, Any>): Flow<List<AppInfoEntity>> = flowRequest {
        domainApiService.getNewTourBookingList(params)
    }

    //获取标签
    suspend fun getGameTags(params: Map<String, Any?>): Flow<List<GameTagsInfo>> = flow {
        val response = layoutApiService.getGameTags(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * getOpenServiceDateTab, getOpenServiceTodayList and getOpenServiceList all take the same
     * MutableMap<String, Any> and share one service. Each request carries only what is in its own
     * map, so nothing here carries a selected date from one call to the next.
     */
    suspend fun getOpenServiceDateTab(params: MutableMap<String, Any>): Flow<List<OpenServiceTimeEntity>> =flowRequest{
        domainApiService.getOpenServiceDateTab(params)
    }

    //开服表
    suspend fun getOpenServiceTodayList(params: MutableMap<String, Any>): Flow<OpenServiceTodayEntity> = flowRequest{
        domainApiService.getOpenServiceTodayList(params)
    }

    //开服表-根据日期添加开服表
    suspend fun getOpenServiceList(params: MutableMap<String, Any>): Flow<List<AppInfoEntity>> = flowRequest{
        domainApiService.getOpenServiceList(params)
    }

    /**
     * The sharing calls from here down (share list, share info, reward records and reward info)
     * all use layoutApiService with hand-built flows.
     */
    suspend fun getAppShareList(params: Map<String, Any?>): Flow<List<AppInfoEntity>> = flow {
        val response = layoutApiService.getAppShareList(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun getShareInfo(params: Map<String, Any?>): Flow<ShareInfoEntity> = flow {
        val response = layoutApiService.getShareInfo(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun listRewardRecord(params: Map<String, Any?>): Flow<List<ShareRewardBean>> = flow {
        val response = layoutApiService.listRewardRecord(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun getRewardComment(params: Map<String, Any?>): Flow<ARewardBean> = flow {
        val response = layoutApiService.getRewardComment(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)


    suspend fun getRewardInfo(params: Map<String, Any?>): Flow<RewardInformationBean> = flow {
        val response = layoutApiService.getRewardInfo(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun getCanDrawList(params: Map<String, Any?>): Flow<List<AppGiftBagListEntity>> = flow {
        val response = layoutApiService.getCanDrawList(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * updateReadMark sends a write request but still has to be collected; if nobody collects the
     * returned flow, the mark is never sent.
     */
    suspend fun updateReadMark(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.updateReadMark(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)


    /**
     * userCdkList and userNoCdkList both emit CollectionRecordsInfo, so the caller tells the two
     * results apart only by which method it called.
     */
    suspend fun userCdkList(params: Map<String, Any?>): Flow<CollectionRecordsInfo> = flow {
        val response = layoutApiService.userCdkList(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun userNoCdkList(params: Map<String, Any?>): Flow<CollectionRecordsInfo> = flow {
        val response = layoutApiService.userNoCdkList(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)


    /**
     * updateUpgradeApp, upgradeApp, shareApp and updateShareApp all emit ShareSuccess, each from
     * its own service endpoint.
     */
    suspend fun updateUpgradeApp(params: Map<String, Any?>): Flow<ShareSuccess> = flow {
        val response = layoutApiService.updateUpgradeApp(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun upgradeApp(params: Map<String, Any?>): Flow<ShareSuccess> = flow {
        val response = layoutApiService.upgradeApp(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun shareApp(params: Map<String, Any?>): Flow<ShareSuccess> = flow {
        val response = layoutApiService.shareApp(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)


    suspend fun shareableApp(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.shareableApp(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)


    /**
     * collect and cancelCollect take Map<String, String>, so the caller must convert non-string
     * values before calling, unlike the Map<String, Any?> methods around them.
     */
    suspend fun collect(params: Map<String, String>): Flow<String> = flow {
        val response = layoutApiService.collect(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)


    suspend fun cancelCollect(params: Map<String, String>): Flow<String> = flow {
        val response = layoutApiService.cancelCollect(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun collectList(params: Map<String, Any?>): Flow<List<AppInfoEntity>> = flow {
        val response = layoutApiService.collectList(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * gameId goes to the service as a separate argument ahead of params, so it is not read from
     * the map.
     */
    suspend fun getNewGameAppointment(gameId: String, params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.getNewGameAppointment(gameId, params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)


    suspend fun userReport(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.userReport(params = params).apply {
            checkError()
        }
        // The extra parentheses around response.data change nothing; the emitted value is the same
        // as in the other methods.
        emit((response.data))
    }.flowOn(Dispatchers.IO)


    suspend fun userReward(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.userReward(params = params).apply {
            checkError()
        }
        emit((response.data))
    }.flowOn(Dispatchers.IO)


    //已登录与未登录用户请求不同的活动列表
    suspend fun activityList(params: Map<String, String>): Flow<List<ActivityEntity>> =
        if (UserInfo.currentUser()?.isLogin() == true) {
            // The login check runs when activityList is called, not when the returned flow is
            // collected. A flow built while logged out therefore still requests
            // activityListUnlogin when it is collected later, even if the user has logged in
            // since.
            flow {
                val result = layoutApiService.activityList(params).apply {
                    checkError()
                }
                emit(result.data)
            }.flowOn(Dispatchers.IO)
        } else {
            // Reached when currentUser() is null or isLogin() is false: the safe call yields null,
            // and null == true is false.
            flow {
                val result = layoutApiService.activityListUnlogin(params).apply {
                    checkError()
                }
                emit(result.data)
            }.flowOn(Dispatchers.IO)
        }

    /**
     * queryOrder takes the order id alone, with no parameter map, and passes it to the service
     * positionally.
     */
    suspend fun queryOrder(orderId: String): Flow<PayResultBean> = flow {
        val response = layoutApiService.queryOrder(orderId).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun updateShareApp(params: Map<String, Any?>): Flow<ShareSuccess> = flow {
        val response = layoutApiService.updateShareApp(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)


    /**
     * Makes two requests in sequence inside one flow: getAppInfo with params, then
     * getIsNormalRequestFlag with params2. The second starts only after the first has returned and
     * passed checkError.
     */
    suspend fun getAppInfo(params: Map<String, String>, params2: Map<String, String>): Flow<GameInfoEntity> = flow {
        val response = layoutApiService.getAppInfo(params = params).apply {
            checkError()
        }
        // If either checkError throws, no entity is emitted, so a failed flag request also
        // withholds an app-info response that succeeded.
        val rquest = layoutApiService.getIsNormalRequestFlag(params2).apply {
            checkError()
        }
        // The flag from the second response overwrites the same field on the first response's data
        // object before it is emitted. Whatever isNormalRequestFlg the app-info request returned
        // is replaced by the value from getIsNormalRequestFlag.
        response.data.isNormalRequestFlg = rquest.data.isNormalRequestFlg
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * getChannel emits JokePayChannelBean from the pay plugin's bean package, so changes to that
     * bean affect this repository's callers.
     */
    suspend fun getChannel(params: Map<String, String>): Flow<JokePayChannelBean> = flow {
        val response = layoutApiService.getChannel(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * limitTask emits a bare list of LimitTaskInfo, and it uses layoutApiService, not the
     * api3ApiService used by the other task methods.
     */
    suspend fun limitTask(params: Map<String, Any?>): Flow<List<LimitTaskInfo>> = flow {
        val response = layoutApiService.limitTask(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun modifyContact(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.modifyContact(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun myComment(params: Map<String, Any?>): Flow<List<CommentListInfo>> = flow {
        val response = layoutApiService.myComment(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun myPlayList(params: Map<String, Any?>): Flow<List<AppInfoEntity>> = flow {
        val response = layoutApiService.myPlayList(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun addAppComment(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.addAppComment(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun addAppReply(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.addAppReply(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * The method keeps the service's name reaSonList and emits the report reasons as a list of
     * ReportReasonEntity.
     */
    suspend fun reaSonList(params: Map<String, Any?>): Flow<List<ReportReasonEntity>> = flow {
        val response = layoutApiService.reaSonList(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * addSpecialComment and addSpecialReply post to the special topic, while addAppComment and
     * addAppReply post to an app; all four emit the response data as a String.
     */
    suspend fun addSpecialComment(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.addSpecialComment(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun addSpecialReply(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.addSpecialReply(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun appComment(params: Map<String, Any?>): Flow<List<CommentListInfo>> = flow {
        val response = layoutApiService.appComment(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun appPraise(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.appPraise(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun appReplyList(params: Map<String, Any?>): Flow<CommentReplyInfo> = flow {
        val response = layoutApiService.appReplyList(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun appStatistics(params: Map<String, Any?>): Flow<CommentScoreInfo> = flow {
        val response = layoutApiService.appStatistics(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun askUpdate(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.askUpdate(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun redPointCancel(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.redPointCancel(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun report(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.report(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * batchVisitReport sends everything the caller puts in params in one request and emits a
     * single String for the whole batch.
     */
    suspend fun batchVisitReport(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.batchVisitReport(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun reportDetails(params: Map<String, Any?>): Flow<ReportDetailsInfo> = flow {
        val response = layoutApiService.reportDetails(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * billList emits ModelPageInfo<BillBean>, so paging data comes back with the bills, while the
     * other list methods here emit a bare List.
     */
    suspend fun billList(params: Map<String, Any?>): Flow<ModelPageInfo<BillBean>> = flow {
        val response = layoutApiService.billList(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * checkVip emits a BmUserVipStatusInfo for whatever the map asks about; this class keeps no
     * copy of it between calls.
     */
    suspend fun checkVip(params: Map<String, Any?>): Flow<BmUserVipStatusInfo> = flow {
        val response = layoutApiService.checkVip(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    suspend fun specialPraise(params: Map<String, Any?>): Flow<String> = flow {
        val response = layoutApiService.specialPraise(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)

    /**
     * specialReplyList and appReplyList both emit CommentReplyInfo, one for special-topic comments
     * and one for app comments, through different service endpoints.
     */
    suspend fun specialReplyList(params: Map<String, Any?>): Flow<CommentReplyInfo> = flow {
        val response = layoutApiService.specialReplyList(params = params).apply {
            checkError()
        }
        emit(response.data)
    }.flowOn(Dispatchers.IO)


}
