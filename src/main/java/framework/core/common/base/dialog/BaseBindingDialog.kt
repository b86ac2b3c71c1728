/*
 * Inflates the subclass's layout lazily and caches the binding.
 */
package framework.core.common.base.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/** A dialog on a data binding layout: [getLayoutId] is inflated on the first [getBinding]. */
abstract class BaseBindingDialog<B : ViewDataBinding>(context: Context, theme: Int) : Dialog(context, theme) {

    private var binding: B? = null

    abstract fun getLayoutId(): Int

    fun getBinding(): B? {
        if (binding == null) {
            // With no parent and no attach, only the binding holds the view. A layout the mappers
            // don't recognise gives null, and the next call tries again.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        }
        return binding
    }
}
