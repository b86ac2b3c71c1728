/*
 * All fields, id included, are nullable and start null; appInfo reuses the shared app-info entity,
 * and priceStr keeps the price as text.
 */
package com.torvenix.accounttransaction.bean

import com.torvenix.bamenshenqi.basecommons.bean.AppInfoEntity
import java.io.Serializable

/** An account on sale in the super-value market. */
class SuperValueAccountBean : Serializable {
    var id: Int? = null
    var appInfo: AppInfoEntity? = null
    var totalRecharge: String? = null
    var priceStr: String? = null
    var gameServiceInfo: String? = null
    var roleName: String? = null
}
