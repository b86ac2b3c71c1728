/*
 * Builds the whole content in init from the codes: a padded vertical list with two rows per code,
 * the title first and then the code text. newInstance only builds the dialog; the caller shows it.
 */
package core.app.common.ui.dialog.rebate

import android.app.Dialog
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.torvenix.bamenshenqi.welfarecenter.bean.RebateGiftCodeBean

/** Shows the gift codes a recharge rebate handed out. */
class RebateGiftCodeDialog private constructor(activity: FragmentActivity, codes: List<RebateGiftCodeBean>) :
    Dialog(activity) {

    init {
        // 16 dp truncated to whole pixels: at density 2.625 this is 42.
        val pad = (16 * activity.resources.displayMetrics.density).toInt()
        val root = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
        }
        codes.forEach { code ->
            root.addView(TextView(activity).apply { text = code.actTitle })
            // A null cardNo shows the label with nothing after it.
            root.addView(TextView(activity).apply { text = "礼包码：${code.cardNo ?: ""}" })
        }
        setContentView(root)
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: FragmentActivity, codes: List<RebateGiftCodeBean>) = RebateGiftCodeDialog(activity, codes)
    }
}
