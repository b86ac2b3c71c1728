package com.torvenix.bamenshenqi.basecommons.weight

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * A radio group whose buttons may sit in nested rows: one button checked across all rows. The
 * listener gets the button's id as it is when checked (callers may set ids after inflating).
 */
class XRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(group: XRadioGroup?, checkId: Int)
    }

    private var listener: OnCheckedChangeListener? = null
    private var checkedButton: RadioButton? = null
    private var protectFromCheckedChange = false

    private val buttonListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        if (protectFromCheckedChange || !isChecked) return@OnCheckedChangeListener
        protectFromCheckedChange = true
        checkedButton?.takeIf { it !== button }?.isChecked = false
        protectFromCheckedChange = false
        checkedButton = button as RadioButton
        listener?.onCheckedChanged(this, button.id)
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        watch(this)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        child?.let { watch(it) }
    }

    private fun watch(view: View) {
        if (view is RadioButton) {
            view.setOnCheckedChangeListener(buttonListener)
            if (view.isChecked) checkedButton = view
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) watch(view.getChildAt(i))
        }
    }
}
