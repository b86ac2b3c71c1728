/*
 * Three serializable holders for goods calls: the listing details, a wrapper holding them under
 * one field, and a status. Text fields are nullable and id starts at 0; GoodsDetailsBean also
 * types each purchase-records row.
 */
package com.torvenix.accounttransaction.bean

import java.io.Serializable

/** The details of one account on sale. */
class GoodsDetailsBean : Serializable {
    var id: Int = 0
    var title: String? = null
    var price: String? = null
    var status: String? = null
    var gameName: String? = null
    var roleName: String? = null
}

/** The answer of the goods-details call: the details under `goodsDetails`. */
class GoodsDetailsResult : Serializable {
    var goodsDetails: GoodsDetailsBean? = null
}

/** The answer of the goods-status call. */
class GoodsStatusBean : Serializable {
    var status: String? = null
}
