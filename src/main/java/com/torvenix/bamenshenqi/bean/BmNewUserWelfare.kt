package com.torvenix.bamenshenqi.bean

import java.io.Serializable

class BmNewUserWelfare : Serializable {
    /** 1 when the new-user welfare popup is to be shown, with [rewardInfo] as its content. */
    var showPopup: Int = 0
    var rewardInfo: com.torvenix.bamenshenqi.welfarecenter.bean.RewardInfoBean? = null
}
