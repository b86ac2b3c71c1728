/*
 * getApplyGameRole answers with one of these or with null; every field is a nullable string.
 */
package com.torvenix.bamenshenqi.welfarecenter.bean

/** The player's game role as last applied with; prefills the application form. */
class GameCharacterInformationBean {
    var roleName: String? = null
    var roleId: String? = null
    var serviceName: String? = null
    var contactInformation: String? = null
}
