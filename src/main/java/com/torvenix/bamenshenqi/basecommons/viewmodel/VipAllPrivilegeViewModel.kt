/*
 * Holds a user's VIP standing for a privilege screen and turns it into an upgrade prompt.
 * loadAllPrivilege fetches every level's privileges, works out the current level and the display
 * fields through computeVipLevel and updateVipInfo, then posts the result to privilegeLiveData.
 * currentVipLevelLiveData maps each of those emissions to vipLevel. loadMemberCenterInfo fills the
 * same private fields from a separate member-centre request, so whichever response is collected
 * last decides what the dialog shows. showUpgradeDialog reads growthValue, totalRechargeStr and
 * vipValueStr as they stand, so it shows the "0" defaults until a load has finished.
 */
package com.torvenix.bamenshenqi.basecommons.viewmodel

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope

import com.torvenix.bamenshenqi.basecommons.R
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.VipPricilegeBean
import com.torvenix.bamenshenqi.basecommons.network.Api3DomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.TaurusDomainRetrofit
import com.torvenix.bamenshenqi.basecommons.network.service.VipCommonService

import lib.shared.base.common.utils.CommonParams
import lib.shared.base.common.utils.CustomDialog
import lib.shared.base.common.utils.RouterHelper
import lib.shared.base.common.utils.ToastUtils
import lib.shared.base.user.helper.RechargeTextFormatter
import lib.shared.base.user.helper.UserInfo

import java.math.BigDecimal
import java.text.DecimalFormat

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class VipAllPrivilegeViewModel : BaseViewModel() {

    private val app = BaseApplication.getBaseApplication()

    /**
     * 距离下个vip等级还需成长值
     */
    private var growthValue = "0"

    /**
     * 当前vip实时价值
     */
    private var vipValueStr: String? = "0"

    /**
     * 用户累计充值金额
     */
    private var totalRechargeStr: String? = "0"

    /**
     * 加载特权信息的liveData
     */
    val privilegeLiveData = MutableLiveData<VipPricilegeBean?>()

    /**
     * The same service interface is bound to two hosts: allPrivilege goes through this one,
     * getMemberCenter through api3Service.
     */
    private val taurusService = TaurusDomainRetrofit.getInstance()
        .getApiService(VipCommonService::class.java)
    private val api3Service = Api3DomainRetrofit.getInstance1()
        .getApiService(VipCommonService::class.java)

    /**
     * Set before each post to privilegeLiveData, so the mapping below reads the level that matches
     * the posted data; a null post from the error path or an empty response leaves the previous
     * level in place.
     */
    var vipLevel = 0
    val currentVipLevelLiveData: LiveData<Int> =
        Transformations.map(privilegeLiveData) {
            this.vipLevel
        }

    /**
     * 加载会员中心用户部分信息及成长值
     */
    fun loadMemberCenterInfo() {
        val u = UserInfo.getCurrentUser() ?: UserInfo()
        val params = CommonParams.buildParams(app, u)
        // Params are built before launch from the current user or an empty UserInfo, but the
        // request only runs if a current user exists when the coroutine starts.
        viewModelScope.launch {
            UserInfo.getCurrentUser()?.let {
                flow {
                    val memberCenterBean = api3Service.getMemberCenter(params)?.data()
                    emit(memberCenterBean)
                }.catch {
                    it.printStackTrace()
                    handleException(it)
                }.collect {
                    it?.apply {
                        // Here the values are used unscaled, unlike updateVipInfo which divides by
                        // 100; for example next 50000 and current 12345 give growthValue "37655".
                        growthValue = (nextNeedVipValue - currentVipValue).toString()
                        vipValueStr = currentVipValue.toString()
                        totalRechargeStr = totalRechargeAmountStr ?: "0"
                    }
                }
            }
        }
    }


    /**
     * 加载所有等级的特权信息
     */
    fun loadAllPrivilege() {
        viewModelScope.launch {
            val u = UserInfo.getCurrentUser()
            u?.let {
                val params = CommonParams.buildParams(app, u)
                flow {
                    val data = taurusService.allPrivilege(params)?.data()
                    emit(data)
                }.catch {
                    it.printStackTrace()
                    handleException(it)
                    privilegeLiveData.postValue(null)
                }.collect {
                    it?.apply {
                        val curVipValue = this.userExtend?.vipValue ?: 0
                        vipLevel = computeVipLevel(curVipValue, this.userVipLevels)
                        updateVipInfo(this)
                    }
                    privilegeLiveData.postValue(it)
                }
            }
        }
    }

    /**
     * 更新视图部分数据变量
     * 当前vip价值vipValueStr
     * 累计充值金额totalRechargeStr
     * 当前vip等级vipLevel
     * 成长值growthValue
     */
    private fun updateVipInfo(privilegeData: VipPricilegeBean) {
        // Amounts arrive as integers in hundredths; each is divided by 100 to two decimals,
        // rounded down, and "#.##" drops trailing zeros, so 12345 gives "123.45" and 10000 gives
        // "100".
        val df = DecimalFormat("#.##")
        privilegeData.userExtend?.apply {
            vipValueStr = df.format(
                BigDecimal.valueOf(privilegeData.userExtend?.vipValue?.toLong() ?: 0L)
                    .divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN)
            )
            this@VipAllPrivilegeViewModel.totalRechargeStr =
                privilegeData.userExtend?.totalRechargeStr ?: "0"
        }
        val curVipValue = privilegeData.userExtend?.vipValue ?: 0
        vipLevel = computeVipLevel(curVipValue, privilegeData.userVipLevels)
        privilegeData.userVipLevels?.apply {
            // The entry at index vipLevel is taken as the next threshold; when vipLevel reaches
            // the list size there is no higher entry and growthValue keeps its earlier value.
            // Example: neededAmount 50000 and vipValue 12345 give 500.00 − 123.45 = "376.55".
            if (vipLevel < this.size) {
                val neededAmount = this[vipLevel].neededAmount
                growthValue = df.format(
                    BigDecimal.valueOf(neededAmount.toLong())
                        .divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN)
                        .subtract(
                            BigDecimal.valueOf(curVipValue.toLong())
                                .divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_DOWN)
                        )
                )
            }
        }
    }

    /**
     * 取当前成长值已达到的最高vip等级
     */
    private fun computeVipLevel(
        curVipValue: Int, userVipLevels: List<VipPricilegeBean.UserVipLevelsEntity>?
    ): Int {
        // Picks the largest level whose neededAmount is at most curVipValue, whatever the list
        // order; a null or empty list, or no level reached, yields 0. Example: levels (1, 1000)
        // and (2, 5000) with value 3000 give 1.
        var level = 0
        userVipLevels?.forEach {
            if (curVipValue >= it.neededAmount && level < it.level) {
                level = it.level
            }
        }
        return level
    }

    /**
     * 弹出升级弹框
     */
    fun showUpgradeDialog(context: Context, isCashCount: Boolean = false) {
        val mb = if (isCashCount) context.getString(R.string.upgrade_cash_coupon_vip, growthValue)
        else context.getString(R.string.upgrade_vip, growthValue)
        val u = UserInfo.getCurrentUser()
        // Without a logged-in user no dialog is built; the user gets a toast and is routed to the
        // login screen instead.
        if (u != null && u.isLogin()) {
            val builder = CustomDialog.CustomDialogBuilder(context)
            UserInfo.getCurrentUser()?.let { user ->
                builder.setAvatar(user.getAvatar())
                    .setNickname(user.getNickname())
                    .setSummary(
                        RechargeTextFormatter.format(
                            context.getString(
                                R.string.cumulative_recharge, totalRechargeStr, vipValueStr
                            )
                        )
                    )
                    .setContent(mb)
                    .setPositiveListener(object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                            val bundle = Bundle()
                            bundle.putString(
                                "growthValue",
                                (try {
                                    // growthValue divided by 10 is passed as text to the recharge
                                    // screen, so "50" gives "5", while a decimal value such as
                                    // "376.55" fails toInt and falls back to "1".
                                    growthValue.toInt() / 10
                                } catch (e: NumberFormatException) {
                                    1
                                }).toString()
                            )
                            RouterHelper.navigateWithExtras(bundle, "/userCenter/BmRechargeActivity")
                        }
                    })
                    .setNegativeListener(DismissClickListener.instance)
                    .create().show()
            }
        } else {
            ToastUtils.show(app, app.getString(R.string.not_logged_in))
            RouterHelper.navigate("/userCenter/LoginActivity")
        }
    }
}
