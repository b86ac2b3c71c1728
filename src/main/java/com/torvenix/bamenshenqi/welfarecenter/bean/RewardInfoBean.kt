/*
 * Plain holder whose numbers default to 0 and whose texts and lists default to null until filled.
 */
package com.torvenix.bamenshenqi.welfarecenter.bean

/** The new-user welfare: the coupons handed out, the points, and the explain video. */
class RewardInfoBean {
    var goodsInfos: List<GoodsInfosBean>? = null
    var explainVideoImgUrl: String? = null
    var explainVideoUrl: String? = null
    /**
     * point is an Int that defaults to 0.
     */
    var point: Int = 0
    /** 1: coupons (with points), 2: points and gifts. */
    var goodsType: Int = 0

    class GoodsInfosBean {
        var name: String? = null
        var amount: Int = 0
        /**
         * amount and num are separate Ints, and both default to 0.
         */
        var num: Int = 0
        /** The points entry the page puts at the head of the coupon grid. */
        var isPointItem: Boolean = false
    }
}
