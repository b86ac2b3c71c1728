package com.torvenix.base.commons.view.dialog

import android.content.Context
import lib.common.base.ui.widget.dialog.CommonDialog

/** A confirmation: cancel, or confirm ([CommonDialog.BUTTON_RIGHT]). */
fun DialogFactory.showConfirm(context: Context, message: CharSequence?, listener: CommonDialog.ButtonClickListener?): CommonDialog =
    createConfirmDialog(context, message, "取消", "确定", listener)

/** A choice between two answers: [negative] on the left, [positive] ([CommonDialog.BUTTON_RIGHT]) on the right. */
fun DialogFactory.showChoice(
    context: Context, message: CharSequence?, negative: CharSequence?, positive: CharSequence?,
    listener: CommonDialog.ButtonClickListener?
): CommonDialog = createConfirmDialog(context, message, negative, positive, listener)
