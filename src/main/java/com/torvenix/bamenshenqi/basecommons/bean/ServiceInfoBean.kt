/*
 * Not Serializable; it holds a single nullable string field.
 */
package com.torvenix.bamenshenqi.basecommons.bean

/**
 * 客服信息
 */
class ServiceInfoBean {
    var customerServiceQQ: String? = null
}
