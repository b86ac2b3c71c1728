/*
 * On load, the screen asks the view model for the real-name record, using the public parameters
 * plus the token, this package's name and a fixed module code. It then draws whatever realNameInfo
 * posts. A null post means the record can't be shown, so the state line says it is unavailable and
 * both detail fields are blanked. Any other post shows the state and the masked name and ID
 * number.
 */
package com.torvenix.bamenshenqi.usercenter.ui.activity

import androidx.activity.viewModels
import app.common.utils.AppInfoUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityRealNameAntiAddictionBinding
import com.torvenix.bamenshenqi.usercenter.vm.RealNameAntiAddictionVM
import com.torvenix.base.binding.BR
import com.torvenix.base.user.data.UserInfo
import shared.module.base.account.utils.StringUtils

/** The user's real-name and anti-addiction state (route of the mine header's real-name tag), with the FAQ. */
@Route(path = "/userCenter/RealNameAntiAddictionActivity")
class RealNameAntiAddictionActivity : BmBaseActivity<ActivityRealNameAntiAddictionBinding>() {

    private val viewModel by viewModels<RealNameAntiAddictionVM>()

    override fun getLayoutId() = R.layout.activity_real_name_anti_addiction

    override fun getTitleText(): String = getString(R.string.real_name_anti_addiction)

    override fun getDataBindingConfig() =
        DataBindingConfig(layoutId, viewModel).addBindingParam(BR.viewModel, viewModel)

    override fun loadData() {
        viewModel.getUserRealNameInfo(PublicParamsUtils.getPublicParams(this).apply {
            // When signed out, the token is sent as an empty string rather than being left out.
            put("token", UserInfo.token ?: "")
            put("packageName", AppInfoUtils.getPackageName(this@RealNameAntiAddictionActivity))
            put("moduleCode", "common_real_name_type")
        })
    }

    override fun observe() {
        viewModel.realNameInfo.observe(this) { info ->
            binding?.run {
                // The fields are blanked on null so that values from an earlier post don't stay on
                // screen.
                if (info == null) {
                    tvRealNameState.setText(R.string.real_name_info_unavailable)
                    tvRealName.text = ""
                    tvIdCard.text = ""
                } else {
                    // Only status 1 counts as verified. Every other value, such as 0 or 2, shows
                    // the in-progress text.
                    tvRealNameState.setText(if (info.status == 1) R.string.be_real_name else R.string.real_name_in)
                    tvRealName.text = StringUtils.maskName(info.realName)
                    tvIdCard.text = StringUtils.maskIdCard(info.idCard)
                }
            }
        }
    }
}
