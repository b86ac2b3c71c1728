/*
 * bmbAmount is a non-null Int that starts at 0.
 */
package com.torvenix.accounttransaction.bean

import java.io.Serializable

/** The platform-coin account: the balance in hundredths. */
class BmbAccountBean : Serializable {
    var bmbAmount: Int = 0
}
