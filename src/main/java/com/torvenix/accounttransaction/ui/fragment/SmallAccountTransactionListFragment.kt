/*
 * Hosts the super-value fragment inside a plain container whose view id is generated once per
 * process.
 */
package com.torvenix.accounttransaction.ui.fragment

import accounttransaction.ui.fragment.SuperValueFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** The trading tab's account-list page: it hosts the super-value market. */
class SmallAccountTransactionListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R_ID_CONTAINER }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the child itself, so it is added
        // only when missing. commitNow makes it present before this method returns.
        if (childFragmentManager.findFragmentById(R_ID_CONTAINER) == null) {
            childFragmentManager.beginTransaction().replace(R_ID_CONTAINER, SuperValueFragment()).commitNow()
        }
    }

    companion object {
        /**
         * generateViewId avoids clashes with resource ids. Keeping the id in the companion gives
         * every instance the same id, so a restored child finds its container.
         */
        private val R_ID_CONTAINER = View.generateViewId()
    }
}
