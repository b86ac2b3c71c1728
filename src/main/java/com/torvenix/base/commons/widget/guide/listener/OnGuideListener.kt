/*
 * Callbacks from Guide: onShown after show, onDismiss after dismiss, onClick on taps.
 */
package com.torvenix.base.commons.widget.guide.listener

import android.view.View

interface OnGuideListener {
    fun onClick(view: View?)
    fun onDismiss()
    fun onShown()
}
