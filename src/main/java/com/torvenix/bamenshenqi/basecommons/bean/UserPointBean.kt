/*
 * Holds one Int amount, which reads 0 when absent.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

class UserPointBean : Serializable {
    var amount: Int = 0
}
