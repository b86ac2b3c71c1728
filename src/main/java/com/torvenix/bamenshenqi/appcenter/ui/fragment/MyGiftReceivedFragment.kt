/*
 * Holds two record tabs, collection records and application records, and shows one child fragment
 * at a time in fl_layout. Switching tabs uses one child transaction that hides both cached
 * fragments and shows the chosen one. The first fragment is added lazily on its first display. The
 * fragment is registered with EventBus between onViewCreated and onDestroyView. While registered,
 * each GiftReceiveCountEvent updates the two tab counters and posts a ReceiveEvent carrying their
 * total. Clicking a tab header restyles both headers and then switches the visible fragment.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentTransaction
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.ReceiveEvent
import com.torvenix.bamenshenqi.appcenter.data.event.GiftReceiveCountEvent
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentMyGiftReceivedBinding
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 领取记录
 */
class MyGiftReceivedFragment : LazyVmFragment<FragmentMyGiftReceivedBinding>() {
    /**
     * Each of these two fields stays null until its fragment is first shown or found among the
     * restored child fragments.
     */
    private var collectionRecordsFragment: CollectionRecordsFragment? = null
    private var applicationRecordFragment: ApplicationRecordFragment? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_gift_received
    }

    /**
     * The bindings are null-safe, so an event that arrives without a view changes no text but
     * still re-posts. For example, count 3 and noCdkTotal 2 post ReceiveEvent(1, 5).
     */
    @Subscribe
    fun getReceiveCount(receiveCount: GiftReceiveCountEvent) {
        binding?.tvCollectionCount?.text = receiveCount.count.toString()
        binding?.tvApplicationCount?.text = receiveCount.noCdkTotal.toString()
        EventBus.getDefault().post(ReceiveEvent(1, receiveCount.count + receiveCount.noCdkTotal))
    }

    /**
     * Unregistering here pairs with the register in onViewCreated. Without it, registering again
     * on the next view creation would make EventBus throw for an already-registered subscriber.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration comes before setupClickListeners, so count events can be received while the
        // first tab is being shown.
        EventBus.getDefault().register(this)
        setupClickListeners()
    }

    override fun lazyInit() {
    }

    private fun showCollectionRecords() {
        // After re-creation, the FragmentManager restores child fragments but these fields start
        // as null. Looking the fragments up first avoids adding a second copy into fl_layout.
        collectionRecordsFragment = collectionRecordsFragment ?: childFragmentManager.fragments.filterIsInstance<CollectionRecordsFragment>().firstOrNull()
        applicationRecordFragment = applicationRecordFragment ?: childFragmentManager.fragments.filterIsInstance<ApplicationRecordFragment>().firstOrNull()
        val fragmentTransaction = childFragmentManager.beginTransaction()
        if (collectionRecordsFragment == null) {
            collectionRecordsFragment = CollectionRecordsFragment()
            fragmentTransaction.add(R.id.fl_layout, collectionRecordsFragment!!)
        }
        if (collectionRecordsFragment != null) {
            // Hiding both fragments and then showing one in the same transaction leaves exactly
            // one of them visible. A freshly added fragment is shown in that same commit.
            hideRecordFragments(fragmentTransaction)
            fragmentTransaction.show(collectionRecordsFragment!!)
            // commitAllowingStateLoss does not throw if state was already saved, but the change
            // may then not survive a restore.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * The application fragment is created and added on the first switch to this tab. Later
     * switches reuse the cached field.
     */
    private fun showApplicationRecords() {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        if (applicationRecordFragment == null) {
            applicationRecordFragment = ApplicationRecordFragment()
            fragmentTransaction.add(R.id.fl_layout, applicationRecordFragment!!)
        }
        if (applicationRecordFragment != null) {
            hideRecordFragments(fragmentTransaction)
            fragmentTransaction.show(applicationRecordFragment!!)
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    @SuppressLint("CheckResult")
    private fun setupClickListeners() {
        // Collection records are shown by default. Initial header colours come from the layout,
        // not from this method.
        showCollectionRecords()
        // The click handler returns early if the fragment is detached. The selected header gets
        // main_color with a white title and a light count, and the other header reverts to white
        // with grey text.
        binding?.llCollectionRecords?.clickNoRepeat(1000L, onClick = {
            val context = context ?: return@clickNoRepeat
            binding?.llCollectionRecords?.setBackgroundColor(ContextCompat.getColor(context, R.color.main_color))
            binding?.tvCollectionRecords?.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
            binding?.tvCollectionCount?.setTextColor(ContextCompat.getColor(context, R.color.color_CBE6FF))

            binding?.llApplicationRecords?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff))
            binding?.tvApplicationRecords?.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
            binding?.tvApplicationCount?.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
            showCollectionRecords()
        })

        binding?.llApplicationRecords?.clickNoRepeat(1000L, onClick = {
            val context = context ?: return@clickNoRepeat
            binding?.llApplicationRecords?.setBackgroundColor(ContextCompat.getColor(context, R.color.main_color))
            binding?.tvApplicationRecords?.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
            binding?.tvApplicationCount?.setTextColor(ContextCompat.getColor(context, R.color.color_CBE6FF))

            binding?.llCollectionRecords?.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffffff))
            binding?.tvCollectionRecords?.setTextColor(ContextCompat.getColor(context, R.color.color_505050))
            binding?.tvCollectionCount?.setTextColor(ContextCompat.getColor(context, R.color.color_909090))
            showApplicationRecords()
        })
    }

    /**
     * Null fields are skipped. On the first call, for example, only the collection fragment exists
     * to hide.
     */
    private fun hideRecordFragments(fragmentTransaction: FragmentTransaction) {
        collectionRecordsFragment?.let { fragmentTransaction.hide(it) }
        applicationRecordFragment?.let { fragmentTransaction.hide(it) }
    }

    companion object {
        fun newInstance(): MyGiftReceivedFragment {
            return MyGiftReceivedFragment()
        }
    }
}
