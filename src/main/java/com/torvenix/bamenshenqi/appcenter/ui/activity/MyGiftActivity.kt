/*
 * Shows two gift pages in one container and switches between them by hiding and showing fragments,
 * so each page keeps its state instead of being recreated. Pages are created lazily and tagged
 * page0 and page1, and an EventBus event updates the count on the received tab.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity

import android.graphics.Color
import androidx.fragment.app.Fragment
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.ReceiveEvent
import com.torvenix.bamenshenqi.appcenter.databinding.MyGiftActivityBinding
import com.torvenix.bamenshenqi.appcenter.ui.fragment.MyGiftRebateFragment
import com.torvenix.bamenshenqi.appcenter.ui.fragment.MyGiftReceivedFragment
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** 我的礼包: the received records and the rebate codes, one tab each. */
class MyGiftActivity : BmBaseActivity<MyGiftActivityBinding>() {
    private val pages = arrayOfNulls<Fragment>(2)

    override fun getLayoutId(): Int = R.layout.my_gift_activity

    override fun initView() {
        EventBus.getDefault().register(this)
        binding?.actionBar?.apply {
            setTitle("我的礼包", "#FF000000")
            setBackBtnResource(R.drawable.back_black)
            backBtn.setOnClickListener { finish() }
        }
        binding?.tvTabReceived?.setOnClickListener { showPage(0) }
        binding?.tvTabRebate?.setOnClickListener { showPage(1) }
        showPage(0)
    }

    private fun showPage(index: Int) {
        // After recreation the fragment manager already holds the tagged pages, so they are looked
        // up first; without this lookup a second copy would be added over the restored one.
        pages.indices.forEach { i -> if (pages[i] == null) pages[i] = supportFragmentManager.findFragmentByTag("page$i") }
        val transaction = supportFragmentManager.beginTransaction()
        // Hides every known page so that only the target is shown afterwards.
        pages.forEach { page -> page?.let { transaction.hide(it) } }
        val page = pages[index] ?: createPage(index).also {
            pages[index] = it
            transaction.add(R.id.fl_my_gift, it, "page$index")
        }
        transaction.show(page).commitAllowingStateLoss()
        // The selected tab's text is black and the other one's is gray.
        binding?.tvTabReceived?.setTextColor(if (index == 0) Color.BLACK else Color.GRAY)
        binding?.tvTabRebate?.setTextColor(if (index == 1) Color.BLACK else Color.GRAY)
    }

    private fun createPage(index: Int): Fragment = when (index) {
        0 -> MyGiftReceivedFragment.newInstance()
        else -> MyGiftRebateFragment.newInstance()
    }

    @Subscribe
    fun onReceiveCount(event: ReceiveEvent) {
        // Only type 1 events change the label; for example, count 3 gives 领取记录(3).
        if (event.type == 1) binding?.tvTabReceived?.text = "领取记录(${event.count})"
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
