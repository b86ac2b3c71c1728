/*
 * Serializable comment row holding an id, text, author nickname, praise state and whetherBiu, plus
 * a nested reward amount and reply and praise counts. Those nested Int? fields can be null even
 * when the nested objects exist.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.comment

import java.io.Serializable

class CommentListInfo : Serializable {
    var id: Int = 0
    var content: String? = null
    var nickname: String? = null
    /** 1 when the user praised it. */
    var praise: Int = 0
    var whetherBiu: Int = 0
    var commentReward: CommentReward? = null
    var commentCount: CommentCount? = null

    class CommentReward : Serializable {
        var amount: Int? = null
    }

    class CommentCount : Serializable {
        var replyCount: Int? = null
        var praiseCount: Int? = null
    }
}
