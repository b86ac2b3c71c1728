/*
 * Inflates the details header into itself with data binding and offers two setters: one hands the
 * view model to the binding, the other writes the app name straight into its text view.
 */
package com.torvenix.bamenshenqi.appcenter.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.torvenix.bamenshenqi.appcenter.databinding.ViewAppDetailsHeaderBinding
import com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsHeaderVM

/** The header of the app-details screen: the app's name and the shortcuts of [AppDetailsHeaderVM]. */
open class AppDetailsHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * attachToParent is true, so the inflated layout becomes this LinearLayout's child at once.
     */
    val binding: ViewAppDetailsHeaderBinding =
        ViewAppDetailsHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    fun setViewModel(viewModel: AppDetailsHeaderVM?) {
        binding.setViewModel(viewModel)
    }

    fun setAppName(name: String?) {
        binding.tvAppName.text = name
    }
}
