/*
 * Builds the UI settings of the one-key login page: the login button's text and one privacy entry
 * that names the user agreement and links to its address.
 */
package app.usercenter.util

import android.content.Context
import base.lib.core.utils.common.UrlUtils
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.torvenix.bamenshenqi.usercenter.R

/** The look of the carrier's one-key authorization page. */
class OneKeyLoginConfig {
    companion object {
        fun getAuthThemeConfig(context: Context, callback: LoginCallback): ShanYanUIConfig =
            ShanYanUIConfig.Builder()
                .setLogBtnText(context.getString(R.string.one_key_login))
                .setAppPrivacyOne(context.getString(R.string.about_user), UrlUtils.getUserAgreementUrl(context))
                .build()
    }
}
