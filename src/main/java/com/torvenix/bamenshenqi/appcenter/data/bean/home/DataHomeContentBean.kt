/*
 * Plain holder, not Serializable, for a nullable list of home templates.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.home

/**
 * 首页布局接口返回的模板页
 */
class DataHomeContentBean {
    var templates: List<BmHomeNewTemplates>? = null
}
