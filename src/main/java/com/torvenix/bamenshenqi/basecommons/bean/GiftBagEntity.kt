/*
 * price is a Long kept beside priceStr, its text form; remainNum and bagForm are Ints defaulting
 * to 0.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** A gift bag: what it holds, how many are left, and its price (0 for a free bag). */
class GiftBagEntity : Serializable {
    var id: Int = 0
    var appId: Int = 0
    var name: String? = null
    var content: String? = null
    var remark: String? = null
    var bagForm: Int = 0
    var remainNum: Int = 0
    var price: Long = 0
    var priceStr: String? = null
}
