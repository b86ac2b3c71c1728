/*
 * Runs the payment as two chained requests in lifecycleScope. loadData sends the public params
 * plus giftBagId and amount to get an order number, and checkPaid then queries that order. Only a
 * status equal to PAID posts VipGiftBuySuccessEvent on the default EventBus and closes the screen.
 * Any other status shows the server's msg, or the unpaid text, and the screen stays open. A
 * failure of the order request toasts its message; a failure of the query toasts the unpaid text.
 */
package com.torvenix.bamenshenqi.appcenter.ui.activity

import androidx.lifecycle.lifecycleScope
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.event.VipGiftBuySuccessEvent
import com.torvenix.bamenshenqi.appcenter.databinding.ActivitySecurePaymentBinding
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.basecommons.base.activity.BmBaseActivity
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Pays for a VIP gift bag (extras amount, priceStr, giftBagId): makes the order, then asks the pay
 * service for its state. Only a paid order counts as a purchase; anything else leaves it unbought.
 */
class SecurePaymentActivity : BmBaseActivity<ActivitySecurePaymentBinding>() {
    /**
     * Created on first use and shared by both requests.
     */
    private val repo by lazy { AppRepo() }

    override fun getLayoutId(): Int = R.layout.activity_secure_payment

    override fun initView() {
        binding.tvPrice.text = intent.getStringExtra("priceStr")
    }

    override fun loadData() {
        val params = PublicParamsUtils.getPublicParams(this).apply {
            put("giftBagId", intent.getIntExtra("giftBagId", 0))
            put("amount", intent.getLongExtra("amount", 0L))
        }
        // Runs in lifecycleScope, so both requests are cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            repo.getGiftOrderNo(params)
                .catch { ToastUtils.show(this@SecurePaymentActivity, it.message) }
                .collect { checkPaid(it.content?.orderNo ?: "") }
        }
    }

    /**
     * Suspends inside the launching coroutine, so the query starts only after an order number has
     * arrived.
     */
    private suspend fun checkPaid(orderNo: String) {
        repo.queryOrder(orderNo)
            .catch { ToastUtils.show(this@SecurePaymentActivity, UNPAID) }
            .collect {
                if (it.status == PAID) {
                    EventBus.getDefault().post(VipGiftBuySuccessEvent())
                    finish()
                } else {
                    ToastUtils.show(this@SecurePaymentActivity, it.msg ?: UNPAID)
                }
            }
    }

    companion object {
        /**
         * The only status value that counts as paid.
         */
        const val PAID = 1
        private const val UNPAID = "支付未完成"
    }
}
