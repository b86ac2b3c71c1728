/*
 * A LoadSir page for an empty result, drawn from the shared empty layout.
 */
package com.torvenix.bamenshenqi.forum.view

import com.kingja.loadsir.callback.Callback
import com.torvenix.bamenshenqi.basecommons.R

class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.view_default_page_empty
}
