/*
 * Holds only a fragment with no layout or logic, created through a factory that attaches an empty
 * argument bundle.
 */
package com.torvenix.bamenshenqi.usercenter.ui.fragment.user

import android.os.Bundle

import androidx.fragment.app.Fragment

class UpdateEmailFragment : Fragment() {

    companion object Factory {
        fun newInstance(): UpdateEmailFragment {
            val args = Bundle()

            val fragment = UpdateEmailFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
