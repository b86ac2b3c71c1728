/*
 * Forwards each emitted ID record, including null, to the view model's realNameInfo LiveData
 * through postValue.
 */
package com.torvenix.bamenshenqi.usercenter.vm

import com.torvenix.bamenshenqi.basecommons.bean.BmUserIDInfo
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(private val viewModel: RealNameAntiAddictionVM) : FlowCollector<BmUserIDInfo?> {
    override suspend fun emit(value: BmUserIDInfo?) {
        viewModel.realNameInfo.postValue(value)
    }

}
