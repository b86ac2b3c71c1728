/*
 * A plain Serializable record that is filled field by field; nothing here checks or derives
 * values. Strings start null and Int fields start at 0, so an absent status cannot be told from a
 * status of 0. id is a Long while userId is an Int. The nickname and the avatar each come with an
 * audit state and an auditing copy.
 */
package com.torvenix.bamenshenqi.basecommons.bean

import java.io.Serializable

/** A user's account details as the user server answers them. */
class BmNewUserInfo : Serializable {
    var id: Long = 0
    var userId: Int = 0
    var username: String? = null
    var usernameStatus: Int = 0
    var passwordStatus: Int = 0
    var nickname: String? = null
    var avatar: String? = null
    var birthday: String? = null
    var sex: Int = 0
    var phone: String? = null
    var vipLevel: String? = null
    var contact: String? = null
    var realNameAuthentication: Int = 0
    var wechatStatus: Int = 0
    var qqStatus: Int = 0
    var weiboStatus: Int = 0
    var discountPlan: String? = null
    var nicknameAuditState: Int = 0
    var auditingNickname: String? = null
    var avatarAuditState: Int = 0
    var auditingAvatar: String? = null
    var limitDays: Int = 0
}
