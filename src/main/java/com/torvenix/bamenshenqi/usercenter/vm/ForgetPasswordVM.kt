/*
 * Looks up a user by name or phone through the shared user-info repository and publishes the
 * result as LiveData, passing any flow failure to the base class's onError.
 */
package com.torvenix.bamenshenqi.usercenter.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.BmNewUserInfo
import com.torvenix.bamenshenqi.usercenter.repo.UserInfoRepo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ForgetPasswordVM : BaseViewModel() {
	private val userInfoRepo = UserInfoRepo.INSTANCE

	/**
	 * 根据名称获取用户信息
	 */
	fun getUserInfoByNameOrTel(map: Map<String, Any>): LiveData<BmNewUserInfo> {
		// Each call gets its own LiveData, which stays empty if the lookup fails.
		val userInfoByNameOrTelLiveData = MutableLiveData<BmNewUserInfo>()
		viewModelScope.launch {
			userInfoRepo.getUserInfoByNameOrTel(map)
				.catch {
					onError(it)
				}
				.collect { data ->
					userInfoByNameOrTelLiveData.postValue(data)
				}
		}
		return userInfoByNameOrTelLiveData
	}
}
