/*
 * Collects layout variables by BR id in a SparseArray; BaseVmFragment calls bindTo right after
 * inflation, while layout and stateViewModel are only stored here.
 */
package com.torvenix.bamenshenqi.basecommons.config

import android.util.SparseArray
import androidx.lifecycle.ViewModel

/**
 * What a binding screen binds: its layout, its view model, and the layout variables (BR id to
 * value) that the base class sets on the binding once it is inflated.
 */
class DataBindingConfig(val layout: Int, val stateViewModel: ViewModel?) {
    val bindingParams = SparseArray<Any?>()

    fun addBindingParam(variableId: Int, value: Any?): DataBindingConfig {
        // A second put for the same id replaces the first, so the last value wins.
        bindingParams.put(variableId, value)
        return this
    }

    /** Sets every variable on [binding]. */
    fun bindTo(binding: androidx.databinding.ViewDataBinding) {
        for (i in 0 until bindingParams.size()) {
            // An id the layout does not declare makes setVariable return false, and that result is
            // ignored.
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
    }
}
