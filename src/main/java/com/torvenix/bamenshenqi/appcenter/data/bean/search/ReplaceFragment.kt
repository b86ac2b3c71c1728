package com.torvenix.bamenshenqi.appcenter.data.bean.search

/**
 * Asks the search screen to search [name]; [type] tells where the word was picked
 * (1 fuzzy result, 2 popular word, 4 history).
 */
data class ReplaceFragment(val isReplace: Boolean, val name: String, val type: Int)
