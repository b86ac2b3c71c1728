/*
 * Holds a single word that is null until set.
 */
package com.torvenix.bamenshenqi.forum.bean

/**
 * 搜索热词
 */
class HotWordsInfo {
    var word: String? = null
}
