/*
 * Groups one game's data under an appId, with every part nullable: transfer welfare with its plan
 * list, dynamicKaifus, surroundKaiFuVo, a mutable gameActivityList that can be edited in place,
 * rebateDetails and activityRebate. The nested classes are Serializable too, so the whole tree
 * serializes together.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** Welfare around a game: transfer welfare, server openings, activities and recharge rebates. */
class PeripheralInformationEntity : Serializable {
    var appId: Int = 0
    var transferenceWelfare: TransferenceWelfare? = null
    var dynamicKaifus: List<KaifusEntity>? = null
    var surroundKaiFuVo: SurroundKaiFuVoEntity? = null
    var gameActivityList: MutableList<GameActivityEntity>? = null
    var rebateDetails: RebateDetailsEntity? = null
    var activityRebate: ActivityRebate? = null

    class TransferenceWelfare : Serializable {
        var isOutTransference: Boolean = false
        var isInTransference: Boolean = false
        var transferencePlanWelfare: List<TransferencePlanWelfare>? = null
    }

    class TransferencePlanWelfare : Serializable {
        var returnIncomeStr: String? = null
        var endTime: String? = null
        var endTimeStr: String? = null
        var outRebateRateStr: String? = null
        var inRebateRateStr: String? = null
    }

    class ActivityRebate : Serializable {
        var rechargeRebate: String? = null
    }
}
