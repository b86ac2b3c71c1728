/*
 * Holds a single name that is empty rather than null by default.
 */
package com.torvenix.bamenshenqi.forum.bean

/**
 * 模糊搜索结果
 */
class FuzzySearchInfo {
    var name: String = ""
}
