/*
 * Handles clicks on the "mine" page header: each handler records a tracking event and then routes
 * to a page, opens a web page or starts one-key login. bind must run first, because the coupon,
 * avatar, login and VIP-label paths read context and lifecycleOwner. The badge handlers check
 * AppCache's red-point manager, call redPointCancel to cancel the code through MineRepo, and hide
 * the badge through mineHeadModel.
 */
package com.torvenix.bamenshenqi.usercenter.vm

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.repo.MineRepo
import app.usercenter.util.OneKeyLoginHelper
import com.tendcloud.tenddata.TCAgent
import common.module.base.config.BmConstants
import app.common.utils.UserCache as CurrentUser
import app.core.base.common.data.AppCache
import common.module.base.core.event.AppEvent
import com.torvenix.bamenshenqi.basecommons.utils.EventTracker
import common.module.base.core.utils.LogHelper
import core.app.common.tool.utils.RouterUtils as PageRouter
import common.module.base.core.utils.RealNameHelper
import app.core.base.common.utils.RedPointManager as RedPointHandle
import common.module.base.core.utils.WebLauncher
import common.module.base.state.AppState
import com.torvenix.base.user.data.UserInfo
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class MineHeadVM : BaseViewModel() {

	/**
	 * View state whose red-point and VIP-label setters the handlers update.
	 */
	var mineHeadModel = MineHeadModel()
	var lifecycleOwner: LifecycleOwner? = null
	var context: Context? = null
	val repo: MineRepo by lazy { MineRepo() }

	fun onVipClick(view: View) {
		//vip红点判断
		val basicBean = AppCache.getRedPointManager()
		// The VIP badge is removed from the local red-point manager, cancelled through the repo
		// and hidden, and only when it is pending. Navigation happens either way.
		if (basicBean?.hasVipRedPoint() == true) {
			AppCache.getRedPointManager()?.removeRedPoint(RedPointHandle.CODE_VIP)
			redPointCancel(view.context, RedPointHandle.CODE_VIP)
			mineHeadModel.setVipRedPointVisibility(View.GONE)
		}
		TCAgent.onEvent(view.context, "我的页面点击", "VIP会员")
		PageRouter.navigate("/userCenter/MemberCenterActivity")
	}

	fun onCoinClick(view: View) {
		EventTracker.onEvent(view.context, "我的", "平台币")
		PageRouter.navigate("/userCenter/MyEightGateCoinActivity")
		//平台币红点判断
		val basicBean = AppCache.getRedPointManager()
		// The platform-coin badge shares setRedPointVisibility with the coupon badge.
		if (basicBean?.hasBmbRedPoint() == true) {
			redPointCancel(view.context, RedPointHandle.CODE_BMB)
			mineHeadModel.setRedPointVisibility(View.GONE)
		}
		// Set whether or not a badge was pending.
		AppState.needRefresh = true
	}

	fun onCouponClick(view: View) {
		// Restricted users get no navigation, and needRefresh is not set.
		if (CurrentUser.isRestricted())
			return
		// With no bound context, badge handling and navigation are skipped, but needRefresh is
		// still set below.
		context?.let {
			//优惠券红点判断
			val basicBean = AppCache.getRedPointManager()
			if (basicBean?.hasKqbRedPoint() == true) {
				redPointCancel(it, RedPointHandle.CODE_KQB)
				mineHeadModel.setRedPointVisibility(View.GONE)
			}
			PageRouter.navigate("/userCenter/CouponPackageActivity")
		}
		AppState.needRefresh = true
	}

	fun onBmdouClick(view: View) {
		EventTracker.onEvent(view.context, "我的页面点击", "积分")
		WebLauncher.open(view.context, BmConstants.BMDOU_URL, 1, null)
	}

	fun onMessageClick(view: View) {
		if (CurrentUser.isRestricted()) return
		EventTracker.onEvent(view.context, "我的", "消息")
		PageRouter.navigate("/userCenter/MessageCenterActivity")
	}

	fun onSettingClick(view: View) {
		EventTracker.onEvent(view.context, "我的", "设置")
		PageRouter.navigate("/userCenter/SettingActivity")
	}

	fun onAvatarClick(view: View) {
		EventTracker.onEvent(view.context, "我的", "头像")
		val userInfo = CurrentUser.getCurrentUser()
		if (userInfo?.isLoggedIn() == true) {
			PageRouter.navigate("/userCenter/UserInfoActivity")
		} else {
			// For a logged-out user, nothing happens unless context is an Activity and
			// lifecycleOwner is bound.
			if (context is Activity) {
				lifecycleOwner?.let {
					OneKeyLoginHelper.getInstance()?.openOneKeyActivity(context as? Activity, it)
				}
				return
			}
		}
	}

	fun onLoginClick(view: View) {
		EventTracker.onEvent(view.context, "我的", "立即登录")
		val userInfo = CurrentUser.getCurrentUser()
		// For a logged-in user, only the tracking event fires.
		if (userInfo?.isLoggedIn() != true) {
			if (context is Activity) {
				lifecycleOwner?.let {
					OneKeyLoginHelper.getInstance()?.openOneKeyActivity(context as? Activity, it)
				}
				return
			}
		}
	}

	fun bind(pContext: Context?, pLifecycleOwner: LifecycleOwner?) {
		this.context = pContext
		this.lifecycleOwner = pLifecycleOwner
	}

	fun onBindTelClick(view: View) {
		val userInfo = CurrentUser.getCurrentUser()
		// TextUtils.isEmpty counts a null user or a null tel as empty, so the bind page also opens
		// in those cases.
		if (TextUtils.isEmpty(userInfo?.tel)) {
			PageRouter.navigate("/userCenter/BindTelActivity")
		}
	}

	fun onRefreshClick(view: View) {
		EventBus.getDefault().post(AppEvent(2, "1"))
	}

	fun onSignInClick(view: View) {
		// If checkLogin returns false, the method returns before the tracking event.
		if (!UserInfo.checkLogin()) return // 检查是否登录

		EventTracker.onEvent(view.context, "我的", "每日签到")
		PageRouter.navigate("/appCenter/SignTaskActivity")
	}

	fun redPointCancel(context: Context, code: String) {
		// Runs without waiting for a result, and the caller hides the badge right away. Both the
		// result and any error are only logged.
		viewModelScope.launch {
			repo.cancelRedPoint(context, code)
				.catch {
					LogHelper.log(it.message)
				}.collect {
					LogHelper.log(it)
				}
		}
	}

	fun onRealNameClick(pView: View) {
		// Status 1 opens AuthenticationMsgActivity and status 2 opens
		// RealNameAntiAddictionActivity. Any other status falls through to the RealNameHelper
		// check.
		val authenType = CurrentUser.getRealNameStatus()
		if (authenType == 1) {
			PageRouter.navigate("/userCenter/AuthenticationMsgActivity")
			return
		} else {
			if (CurrentUser.getRealNameStatus() == 2) {
				PageRouter.navigate("/userCenter/RealNameAntiAddictionActivity")
				return
			}
		}
		val isPass = RealNameHelper.isPassed(pView.context)
		// When RealNameHelper already reports a pass, no page opens and no event is tracked.
		if (isPass) return

		//实名认证页面
		val mBundle = Bundle()
		mBundle.putString("moduleCode", "common_real_name_type")
		mBundle.putInt("authentication_type", CurrentUser.getRealNameType())
		PageRouter.navigate(mBundle, "/userCenter/RealNameActivity")
		EventTracker.onEvent(pView.context, "我的", "实名认证")
	}

	fun updateVipLabel() {
		// If context is unbound, setVipLabel receives null.
		mineHeadModel.setVipLabel(context?.let { ContextCompat.getDrawable(it, R.drawable.vip_label_level1) })
	}
}
