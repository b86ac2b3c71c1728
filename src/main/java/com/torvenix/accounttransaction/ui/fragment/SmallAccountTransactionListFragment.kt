package com.torvenix.accounttransaction.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/** The trading tab's account-list page: it hosts the super-value market. */
class SmallAccountTransactionListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = CONTAINER_ID }

    companion object {
        val CONTAINER_ID = View.generateViewId()
    }
}
