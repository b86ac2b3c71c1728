/*
 * Event that carries an int flag, which can only be read through getFlag.
 */
package com.torvenix.bamenshenqi.appcenter.data.event

/**
 * 首页列表滚动事件：1 离开顶部，2 回到顶部，3 请求滚动到顶部
 */
class HomeScollEvent(private val flag: Int) {
    fun getFlag(): Int = flag
}
