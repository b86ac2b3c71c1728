package lib.shared.base.common.utils

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.torvenix.base.commons.utils.ImageLoaderUtils
import de.hdodenhof.circleimageview.CircleImageView

/** A dialog with the user's avatar and nickname, a message, a tip and confirm/cancel buttons. */
class CustomDialog private constructor(context: Context) : Dialog(context) {

    class CustomDialogBuilder(private val context: Context) {
        private var avatar: String? = null
        private var nickname: String? = null
        private var content: CharSequence? = null
        private var tips: CharSequence? = null
        private var confirmListener: ((Dialog, Int) -> Unit)? = null
        private var cancelListener: ((Dialog, Int) -> Unit)? = null

        fun setAvatar(url: String?) = apply { avatar = url }
        fun setNickname(name: String?) = apply { nickname = name }
        fun setContent(text: CharSequence?) = apply { content = text }
        fun setTips(text: CharSequence?) = apply { tips = text }
        fun setConfirmListener(listener: (Dialog, Int) -> Unit) = apply { confirmListener = listener }
        fun setCancelListener(listener: (Dialog, Int) -> Unit) = apply { cancelListener = listener }

        fun build(): CustomDialog {
            val dialog = CustomDialog(context)
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad, pad, pad)
            }
            val size = (48 * context.resources.displayMetrics.density).toInt()
            root.addView(CircleImageView(context).also {
                ImageLoaderUtils.loadImage(context, avatar, it, 0)
            }, LinearLayout.LayoutParams(size, size))
            root.addView(TextView(context).apply { text = nickname })
            root.addView(TextView(context).apply { text = content })
            root.addView(TextView(context).apply { text = tips })
            val buttons = LinearLayout(context)
            buttons.addView(button("取消", BUTTON_CANCEL, dialog, cancelListener))
            buttons.addView(button("去充值", BUTTON_CONFIRM, dialog, confirmListener))
            root.addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            dialog.setContentView(root)
            return dialog
        }

        private fun button(label: String, which: Int, dialog: Dialog, listener: ((Dialog, Int) -> Unit)?) =
            Button(context).apply {
                text = label
                layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                setOnClickListener { listener?.invoke(dialog, which) ?: dialog.dismiss() }
            }
    }

    companion object {
        const val BUTTON_CANCEL = 2
        const val BUTTON_CONFIRM = 3
    }
}
