/*
 * A LoadSir page shown while content loads, drawn from the shared loading layout of the base
 * commons module.
 */
package com.torvenix.bamenshenqi.forum.view

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.torvenix.bamenshenqi.basecommons.R

class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.view_default_page_loading

    // 加载中点击不重新加载
    override fun onReloadEvent(context: Context?, view: View?): Boolean = true
}
