/*
 * Declares three Retrofit GET endpoints for the VIP center. Every entry in the caller's map
 * becomes a query parameter, and each reply arrives wrapped in ApiResponse.
 */
package com.torvenix.bamenshenqi.welfarecenter.http

import com.torvenix.bamenshenqi.basecommons.bean.MemberCenterBean
import com.torvenix.bamenshenqi.basecommons.network.ApiResponse
import com.torvenix.bamenshenqi.welfarecenter.bean.GroupUpValueBean
import com.torvenix.bamenshenqi.welfarecenter.bean.PriviteInfoBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface VipCenterService {
    @GET("api/vip/v1/home/center")
    suspend fun getMemberCenter(@QueryMap  map: Map<String, String>): ApiResponse<MemberCenterBean> //获取会员中心的数据

    @GET("api/vip/v1/home/privileges")
    suspend fun getPriviteInfo(@QueryMap  map: Map<String,String>):ApiResponse<List<PriviteInfoBean>> // 获取特权信息

    /**
     * Uses the same query-map pattern, but reads from the user statement path rather than the home
     * paths.
     */
    @GET("api/vip/v1/user/statement")
    suspend fun getGroupUpDetails(@QueryMap map: Map<String, String>): ApiResponse<List<GroupUpValueBean>>

}
