/*
 * Returns the fragment it was built with on every call.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import androidx.fragment.app.Fragment

class ViewModelsFragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
