/*
 * Builds CommonDialog instances by filling the constructor's arguments in one order: context,
 * title, message, left button text, right button text, a flag that adds the check box, and the
 * listener. The builders differ only in which texts are null or fixed and whether that flag is
 * true; createCommonDialog supplies its own left text. createImageViewer instead chains an
 * ImageViewerPopupView: source view and start position, the address list, a page listener
 * forwarding each index to onPage, then the loader.
 */
package com.torvenix.base.commons.view.dialog

import android.content.Context
import lib.common.base.ui.widget.dialog.CommonDialog

/**
 * Every builder returns a new dialog; those passing null as the right text are the one-button
 * forms.
 */
object DialogFactory {
    /** A notice with a "don't show again" box and one button, which reports [CommonDialog.BUTTON_LEFT]. */
    @JvmStatic
    fun createCommonDialog(context: Context, content: CharSequence?, listener: CommonDialog.ButtonClickListener?): CommonDialog =
        CommonDialog(context, null, content, "我知道了", null, true, listener)

    /** A two-button dialog: cancel reports [CommonDialog.BUTTON_LEFT], confirm [CommonDialog.BUTTON_RIGHT]. */
    @JvmStatic
    fun createDialog(
        context: Context, title: CharSequence?, message: CharSequence?, cancel: CharSequence?, confirm: CharSequence?,
        listener: CommonDialog.ButtonClickListener?
    ): CommonDialog = CommonDialog(context, title, message, cancel, confirm, false, listener)

    /** A message with cancel and confirm buttons; [CommonDialog.BUTTON_RIGHT] is confirm. */
    @JvmStatic
    fun createConfirmDialog(
        context: Context, message: CharSequence?, cancel: CharSequence?, confirm: CharSequence?,
        listener: CommonDialog.ButtonClickListener?
    ): CommonDialog = CommonDialog(context, null, message, cancel, confirm, false, listener)

    /** A dialog with a "don't ask again" box: [cancel] reports [CommonDialog.BUTTON_LEFT], [confirm] [CommonDialog.BUTTON_RIGHT]. */
    @JvmStatic
    fun createDialog(
        context: Context, title: CharSequence?, message: CharSequence?, confirm: CharSequence?, checkLabel: CharSequence?,
        cancel: CharSequence?, listener: CommonDialog.ButtonClickListener?
    ): CommonDialog = CommonDialog(context, title, message, cancel, confirm, true, listener)

    /** A one-button dialog; the button reports [CommonDialog.BUTTON_LEFT]. */
    @JvmStatic
    fun create(
        context: Context, title: CharSequence?, message: CharSequence?, button: CharSequence?,
        listener: CommonDialog.ButtonClickListener?
    ): CommonDialog = CommonDialog(context, title, message, button, null, false, listener)

    /**
     * Same dialog as create with the same arguments; the createDialog overloads differ by
     * parameter count: five here, six for two buttons, seven for the check-box form.
     */
    @JvmStatic
    fun createDialog(
        context: Context, title: CharSequence?, message: CharSequence?, button: CharSequence?,
        listener: CommonDialog.ButtonClickListener?
    ): CommonDialog = create(context, title, message, button, listener)
    /** A picture viewer opened on [position] of [urls] from [srcView]; [onPage] hears each page turned to. */
    @JvmStatic
    fun createImageViewer(
        context: Context, srcView: android.widget.ImageView, position: Int, urls: List<*>?,
        onPage: (com.lxj.xpopup.core.ImageViewerPopupView, Int) -> Unit,
        loader: com.lxj.xpopup.interfaces.XPopupImageLoader
    ): com.lxj.xpopup.core.ImageViewerPopupView =
        com.lxj.xpopup.core.ImageViewerPopupView(context)
            .setSrcView(srcView, position)
            .setImageUrls(urls)
            .setSrcViewUpdateListener { popupView, index -> onPage(popupView, index) }
            .setXPopupImageLoader(loader)
}
