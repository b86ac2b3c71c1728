/*
 * Wraps the user-center network calls in cold Flows that run on Dispatchers.IO, so no request is
 * sent until a caller collects the returned Flow. Each method builds a flow that calls one
 * endpoint and emits the result of data() on the response, or null when the service returns null.
 * Most calls go to one of two services that are built once per instance. The only instance is the
 * lazily created INSTANCE in the companion, so all callers share those two services.
 * updateUserInfo is the one method that builds its own parameters: it adds the current user's
 * token to the public params and picks the endpoint from a type code.
 */
package com.torvenix.bamenshenqi.usercenter.repo

import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.bean.BmNewUserInfo
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import com.torvenix.bamenshenqi.basecommons.network.BmUserDomanRetrofit
import com.torvenix.bamenshenqi.usercenter.bean.AccumulatedAchievementEntity
import com.torvenix.bamenshenqi.usercenter.bean.AchievementDetailsEntity
import com.torvenix.bamenshenqi.usercenter.bean.LeadingTheWayEntity
import com.torvenix.bamenshenqi.usercenter.bean.MonthlyAchievementEntity
import com.torvenix.bamenshenqi.usercenter.bean.MyAchievementEntity
import com.torvenix.bamenshenqi.usercenter.bean.useinfo.BamenBeanRecordInfo
import com.torvenix.bamenshenqi.usercenter.bean.useinfo.DefaultHeadInfo
import com.torvenix.bamenshenqi.usercenter.network.LoginApiService
import com.torvenix.bamenshenqi.usercenter.network.MineApiService

import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.base.user.data.UserInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import kotlin.LazyThreadSafetyMode

/**
 * The private constructor means code can only get an instance through INSTANCE.
 */
class UserInfoRepo private constructor() {

    /**
     * Created from the Api3DomainRetrofit instance and used for the task, achievement and
     * bean-record calls.
     */
    private val mineApiService: MineApiService = Api3DomainRetrofit.instance.getApiService(
        MineApiService::class.java)

    /**
     * Created from the BmUserDomanRetrofit instance and used for the profile, account and avatar
     * calls.
     */
    private val loginApiService: LoginApiService = BmUserDomanRetrofit.instance.getApiService(
        LoginApiService::class.java)

    /**
     * Example: type 3 with userParam "1" adds sex = "1" and calls modifySex. A null userParam is
     * sent as an empty string.
     */
    suspend fun updateUserInfo(type:Int,userParam: String?): Flow<Any?> {
        return flow {
            val param = CommonParams.getPublicParams(BaseApplication.getBaseApplication()).apply {
                // With no current user, the token is sent as an empty string instead of leaving
                // the key out.
                put("token", UserInfo.getCurrentUser()?.token ?: "")
            }
            // Any type that matches none of the cases, including TYPE_NICKNAME, goes to the else
            // branch and sets the nickname.
            val emitResult = when (type) {
                TYPE_BIRTHDAY -> {  //修改生日
                    param["birthday"] = userParam ?: ""
                    loginApiService.modifyBirthday(param)
                }
                TYPE_SEX -> {  //修改性别
                    param["sex"] = userParam ?: ""
                    loginApiService.modifySex(param)
                }
                TYPE_AVATAR -> {  //修改头像
                    param["avatar"] = userParam ?: ""
                    loginApiService.modifyAvatar(param)
                }
                else -> {  //修改昵称
                    param["nickname"] = userParam ?: ""
                    loginApiService.modifyNickname(param)
                }
            }
            // The safe call lets a null response be emitted as null rather than throwing.
            emit(emitResult?.data())
        }.flowOn(Dispatchers.IO)
    }

    //获取本月任务
    suspend fun monthlyTask(map: Map<String, Any?>): Flow<MonthlyAchievementEntity?> {
        return flow {
            emit(mineApiService.monthlyTask(map)?.data())
        }.flowOn(Dispatchers.IO)
    }

    //获取累计任务
    suspend fun accumulatedTask(map: Map<String, Any?>): Flow<AccumulatedAchievementEntity?> {
        return flow {
            emit(mineApiService.accumulatedTask(map)?.data())
        }.flowOn(Dispatchers.IO)
    }

    //获取新手引路任务
    suspend fun achievementTaskList(params: Map<String, Any?>): Flow<LeadingTheWayEntity?> {
        return flow {
            emit(mineApiService.achievementTaskList(params)?.data())
        }.flowOn(Dispatchers.IO)
    }

    //我的成就
    suspend fun myAchievement(params: Map<String, Any?>): Flow<MyAchievementEntity?> {
        return flow {
            emit(mineApiService.myAchievement(params)?.data())
        }.flowOn(Dispatchers.IO)
    }

    //获取积分明细
    suspend fun getPointDetails(map: Map<String, Any?>): Flow<List<AchievementDetailsEntity>?> {
        return flow {
            // This gets the service from Api3DomainRetrofit each time the flow is collected,
            // instead of using the mineApiService field.
            emit(Api3DomainRetrofit.instance.getApiService(MineApiService::class.java)
                .getPointDetails(map)
                ?.data())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * 查询魔豆使用记录
     */
    suspend fun queryBamenBeanRecord(params: Map<String, Any?>): Flow<MutableList<BamenBeanRecordInfo>?> {
        return flow {
            val queryBamenBeanRecord = mineApiService.queryBamenBeanRecord(params)
            val bean = queryBamenBeanRecord?.data()
            emit(bean)
        }.flowOn(Dispatchers.IO)
    }

    //修改用户信息
    suspend fun modifyContact(map: Map<String, Any?>): Flow<String?> {
        return flow {
            // There is no safe call here, so the result of modifyContact is used as it is.
            val modifyContact = loginApiService.modifyContact(map).data()
            emit(modifyContact)
        }.flowOn(Dispatchers.IO)
    }

    //根据用户名或手机号查询用户信息
    suspend fun getUserInfoByNameOrTel(map: Map<String, Any?>): Flow<BmNewUserInfo?> {
        return flow {
            emit(loginApiService.getUserInfoByNameOrTel(map)?.data())
        }.flowOn(Dispatchers.IO)
    }


    //获取默认头像列表
    suspend fun getDefaultAvatars(map: Map<String, Any?>): Flow<MutableList<DefaultHeadInfo>?> {
        return flow {
            emit(loginApiService.getDefaultAvatars(map)?.data())
        }.flowOn(Dispatchers.IO)
    }

    //修改用户名
    suspend fun updateUserName(map: MutableMap<String, String?>): Flow<Any?> {
        return flow {
            val userInfo = UserInfo.getCurrentUser()
            var response: ApiResponse<Any>? = null
            // Only a current user whose username state is 0 goes to setUsername. Any other state,
            // and also the case with no current user (null is not 0), goes to modifyUsername.
            if(userInfo?.getUserNameState() == 0){
                //设置用户名
                response = loginApiService.setUsername(map)
            }else{
                //修改用户名
                response = loginApiService.modifyUsername(map)
            }
            emit(response?.data())
        }.flowOn(Dispatchers.IO)
    }

    //通过原密码修改密码
    suspend fun modifyPasswordByOldPassword(map: Map<String, Any?>): Flow<Any?> {
        return flow {
            emit(loginApiService.modifyPasswordByOldPassword(map)?.data())
        }.flowOn(Dispatchers.IO)
    }

    companion object {
        val TYPE_NICKNAME = 1
        val TYPE_BIRTHDAY = 2
        val TYPE_SEX = 3
        val TYPE_AVATAR = 4
        /**
         * SYNCHRONIZED makes sure the first access from any thread builds exactly one repo and its
         * two services.
         */
        val INSTANCE: UserInfoRepo by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UserInfoRepo() }
    }
}
