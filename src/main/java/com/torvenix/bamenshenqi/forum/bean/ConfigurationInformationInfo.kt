/*
 * A plain holder of two nullable strings, both null until set.
 */
package com.torvenix.bamenshenqi.forum.bean

/** Login settings the server gives for an identity type. */
class ConfigurationInformationInfo {
    var identityType: String? = null
    var content: String? = null
}
