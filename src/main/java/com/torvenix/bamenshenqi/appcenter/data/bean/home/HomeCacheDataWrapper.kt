/*
 * Immutable pair of a string key and a non-null list of home templates.
 */
package com.torvenix.bamenshenqi.appcenter.data.bean.home

class HomeCacheDataWrapper(val key: String, val templates: List<BmHomeNewTemplates>)
