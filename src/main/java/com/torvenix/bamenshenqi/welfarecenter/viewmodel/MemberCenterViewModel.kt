/*
 * Backs the member center screen by loading member center data and the privilege list as flows
 * from VipCenterRepo and posting each result, or null on failure, to LiveData for observers.
 * Privilege section clicks are routed by jumpUrl and code; the customer service entry is gated by
 * VIP level and by a stored "addFriends" flag. That flag is written by
 * ContactServiceDialogListener and read back by vipPrivilegeSectionItemClick, so the dialog shows
 * until the user ticks its checkbox. After any click, a pending privilege red point is reported to
 * MineRepo and removed.
 */
package com.torvenix.bamenshenqi.welfarecenter.viewmodel

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.MemberCenterBean
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.repo.MineRepo
import com.torvenix.bamenshenqi.welfarecenter.bean.PriviteInfoBean
import com.torvenix.bamenshenqi.welfarecenter.http.VipCenterRepo
import com.torvenix.bamenshenqi.welfarecenter.viewmodel.observable.MemberCenterObservable
import common.module.base.config.BmConstants
import com.torvenix.base.user.data.UserInfo
import app.core.base.common.data.AppCache as DataManager
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import app.common.base.helper.utils.IgnoredUpdateStore
import com.torvenix.bamenshenqi.basecommons.utils.JumpUtils
import app.core.base.common.utils.RedPointManager
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import lib.common.base.ui.widget.dialog.CommonDialog
import com.torvenix.base.commons.view.dialog.DialogFactory
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MemberCenterViewModel : BaseViewModel() {
    val observable = MemberCenterObservable()
    private val vipCenterRepo = VipCenterRepo.INSTANCE
    private val mineRepo = MineRepo()

    /**
     * 会员中心信息
     */
    val memberCenterLiveData = MutableLiveData<MemberCenterBean?>()

    /**
     * 会员特权信息
     */
    val priviteInfoLiveData = MutableLiveData<List<PriviteInfoBean>?>()

    /**
     * A failed load goes to handleException and then posts null, so observers see a cleared value
     * instead of the previous one.
     */
    fun loadMemberCenterInfo() {
        viewModelScope.launch {
            vipCenterRepo.getMemberCenter(CommonParams.getPublicParams(BaseApplication.getBaseApplication()))
                .catch {
                    handleException(it)
                    memberCenterLiveData.postValue(null)
                }
                .collect {
                    memberCenterLiveData.postValue(it)
                }
        }
    }

    /**
     * Unlike loadMemberCenterInfo, a failure here skips handleException and only posts null.
     */
    fun loadPriviteInfo() {
        viewModelScope.launch {
            vipCenterRepo.getPriviteInfo(CommonParams.getPublicParams(BaseApplication.getBaseApplication()))
                .catch {
                    priviteInfoLiveData.postValue(null)
                }
                .collect {
                    priviteInfoLiveData.postValue(it)
                }
        }
    }

    fun openVipIntro(view: View) {
        JumpUtils.openWebView(BaseApplication.getBaseApplication(), BmConstants.VIPINTR_URL, 1, null)
    }

    /**
     * Same target as openVipIntro, but a click does nothing while the user is logged out.
     */
    fun openVipIntroIfAllowed(view: View) {
        if (UserInfo.isLoggedIn())
            JumpUtils.openWebView(BaseApplication.getBaseApplication(), BmConstants.VIPINTR_URL, 1, null)
    }

    /**
     * Handles the contact service dialog's buttons and saves its checkbox state so later service
     * clicks can skip the dialog.
     */
    class ContactServiceDialogListener(
        private val context: Context,
        private val section: PriviteInfoBean
    ) : CommonDialog.ButtonClickListener {

        override fun onClick(dialog: CommonDialog?, which: Int) {
            // The flag is stored whenever the box is checked, whichever button was pressed, so
            // even button 3 not being chosen still stops the dialog from reappearing.
            if (dialog != null && dialog.isChecked()) {
                IgnoredUpdateStore.getInstance().putBoolean("addFriends", true)
            }

            // 第三个按钮：联系客服
            if (which == 3) {
                JumpUtils.jumpByUrl(context, section.jumpUrl, null)
            }
        }
    }

    /**
     * 处理分区点击事件
     */
    fun vipPrivilegeSectionItemClick(
        context: Context,
        section: PriviteInfoBean,
        userVipLevel: Int,
        onVipPrivilegeOpen: () -> Unit,
        onRedPointChange: () -> Unit
    ) {
        // A null or empty jumpUrl skips all navigation, but the red point handling below still
        // runs.
        if (!TextUtils.isEmpty(section.jumpUrl)) {
            when {
                // 特殊处理VIP特权开通
                "bm://vip.privilege.open" == section.jumpUrl -> {
                    onVipPrivilegeOpen.invoke()
                }
                // 处理联系客服的跳转-添加好友
                TextUtils.equals("service", section.code) -> {
                    // Example: userVipLevel 2 and section.vipLevel 3 show the toast with no jump;
                    // levels 3 and 3 pass.
                    if (userVipLevel < section.vipLevel) {
                        ToastUtils.show(context, "vip等级不足")
                    } else {
                        // True only after the dialog was closed with its checkbox ticked, so the
                        // jump then happens directly.
                        if (IgnoredUpdateStore.getBoolean("addFriends")) {
                            JumpUtils.jumpByUrl(context, section.jumpUrl, null)
                        } else {
                            DialogFactory.createDialog(
                                context,
                                context.getString(R.string.warm_prompt),
                                context.getString(R.string.contact_customer_service_tips),
                                "联系客服",
                                context.getString(R.string.add_friend_tips),
                                "取消",
                                ContactServiceDialogListener(context, section)
                            ).show()
                        }
                    }
                }
                // 通用跳转处理
                else -> {
                    JumpUtils.jumpByUrl(context, section.jumpUrl, null)
                }
            }
        }

        // 处理红点逻辑
        val id = section.code
        // When no red point manager is available, nothing is reported or cleared.
        DataManager.getRedPointManager()?.let {
            if (it.hasRedPoint(RedPointManager.KEY_PRIVILEGE, id)) {
                viewModelScope.launch {
                    // A null code is sent as an empty string; the response is discarded and only
                    // failures are handled.
                    mineRepo.reportPrivilegeClick(BaseApplication.getBaseApplication(), section.code?:"").catch {
                        handleException(it)
                    }.collect {

                    }
                }
                // Removal and the callback run at once, without waiting for the report, so the red
                // point clears even if the report fails.
                it.removeRedPoint(RedPointManager.KEY_PRIVILEGE, id)
                onRedPointChange.invoke()

            }
        }
    }
}
