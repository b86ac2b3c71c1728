/*
 * Turns LoginApiService calls into flows for the login and account code. Each method passes a
 * lambda that makes one suspending service call to the base class's requestFlow. requestFlow
 * decides when that lambda runs and how the response becomes the flow's value. The service comes
 * from BmUserDomanRetrofit, so these requests use that client.
 */
package com.torvenix.bamenshenqi.usercenter.repo

import com.torvenix.bamenshenqi.basecommons.base.BaseHttpFlowRepo
import com.torvenix.bamenshenqi.basecommons.bean.BmNewUserInfo
import com.torvenix.bamenshenqi.basecommons.bean.BmUserInfo
import com.torvenix.bamenshenqi.basecommons.network.BmUserDomanRetrofit
import com.torvenix.bamenshenqi.forum.bean.ConfigurationInformationInfo
import com.torvenix.bamenshenqi.usercenter.network.LoginApiService
import kotlinx.coroutines.flow.Flow

/** Login and account calls; each flow fails with ApiException when the server refuses. */
class LoginRepo : BaseHttpFlowRepo() {

    /**
     * A getter, not a stored value: every access asks BmUserDomanRetrofit.instance for the service
     * again, and the repo keeps no reference of its own.
     */
    private val service: LoginApiService
        get() = BmUserDomanRetrofit.instance.getApiService(LoginApiService::class.java)

    fun byTokenGetUserInfo(params: Map<String, String>): Flow<BmNewUserInfo> =
        requestFlow { service.byTokenGetUserInfo(params) }

    fun sendIdentifyingCode(params: Map<String, String>): Flow<Any?> = requestFlow { service.sendIdentifyingCode(params) }

    fun checkIdentifyingCode(params: Map<String, String>): Flow<Any?> = requestFlow { service.checkIdentifyingCode(params) }

    fun checkUser(params: Map<String, String>): Flow<Int> = requestFlow { service.checkUser(params) }

    fun configuration(identityType: String, params: Map<String, String>): Flow<ConfigurationInformationInfo> =
        requestFlow { service.configuration(identityType, params) }

    fun newLogin(params: Map<String, String>): Flow<BmUserInfo> = requestFlow { service.newLogin(params) }

    fun phoneFlash(params: Map<String, Any>): Flow<BmUserInfo> = requestFlow { service.phoneFlash(params) }

    fun sendPushClientId(params: Map<String, String>): Flow<Any?> = requestFlow { service.sendPushClientId(params) }

    fun setPassword(params: Map<String, Any>): Flow<Any?> = requestFlow { service.setPassword(params) }

    fun thirdPartyLogin(path: String, params: Map<String, String>): Flow<BmUserInfo> =
        requestFlow { service.thirdPartyLogin(path, params) }

    /**
     * A relative path with no scheme or host. Used as a URL, it resolves against the client's base
     * URL.
     */
    companion object {
        /** The carrier one-key login: the carrier's token is exchanged for a session. */
        const val ONE_KEY_LOGIN = "api/user/v1/login/one-key"
    }
}
