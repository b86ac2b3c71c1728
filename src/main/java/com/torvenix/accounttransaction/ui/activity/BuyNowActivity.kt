/*
 * Runs checkout as a chain of view-model calls, each started by the observer of the previous
 * step's LiveData. onCreate copies id and price into the view model, registers every observer,
 * then requests the goods status and coin balance. pay places the order; its result reaches
 * payApplied, which starts coin or channel payment and then queryOrder, whose answer either grants
 * the bonus and closes the screen or shows a not-paid message. channel, orderNo and bmbOrderNo
 * carry state between these steps.
 */
package com.torvenix.accounttransaction.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torvenix.accounttransaction.viewModel.BuyNowViewModel
import com.torvenix.bamenshenqi.accounttransaction.R
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.base.commons.utils.ImageLoaderUtils

/**
 * Checkout of one account: the goods, the platform-coin balance and its deduction, the amount to
 * pay and the pay channels. Paying places the order, then pays it with coins (full deduction) or
 * through the chosen channel, and asks the pay service whether it was paid.
 */
class BuyNowActivity : AppCompatActivity() {
    private val viewModel: BuyNowViewModel by viewModels()
    /**
     * Code of the chosen pay channel: the first listed by default, changed by a tap, sent as an
     * empty string while null.
     */
    private var channel: String? = null
    private var orderNo: String? = null
    /**
     * Set only on the coin-payment path, so grantBmd runs only after a coin payment.
     */
    private var bmbOrderNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_now)
        viewModel.id = intent.getStringExtra(EXTRA_ID)
        viewModel.price = intent.getStringExtra(EXTRA_PRICE)
        ImageLoaderUtils.loadImage(this, intent.getStringExtra(EXTRA_ICON), findViewById(R.id.iv_game_icon), 0)
        // Null parts become empty strings, so a missing suffix shows the name alone rather than
        // the text null.
        findViewById<TextView>(R.id.tv_game_name).text =
            (intent.getStringExtra(EXTRA_NAME) ?: "") + (intent.getStringExtra(EXTRA_SUFFIX) ?: "")
        findViewById<TextView>(R.id.tv_role_info).text = intent.getStringExtra(EXTRA_INFO)
        findViewById<TextView>(R.id.tv_total_recharge).text = intent.getStringExtra(EXTRA_RECHARGE)
        findViewById<TextView>(R.id.tv_price).text = intent.getStringExtra(EXTRA_PRICE)
        val deductionIcon = findViewById<ImageView>(R.id.iv_deduction)
        // Passes the opposite of isPay, so each tap toggles the deduction on or off.
        deductionIcon.setOnClickListener { viewModel.swipeIco(it, !viewModel.isPay) }
        findViewById<Button>(R.id.btn_pay).setOnClickListener { pay() }
        // Observers go first, so results of the requests below reach the views.
        observe()
        viewModel.loading.value = true
        viewModel.goodsStatus()
        viewModel.getBmBiAccount()
    }

    private fun observe() {
        viewModel.subTextX.observe(this) { findViewById<TextView>(R.id.tv_deduction).text = it }
        viewModel.priceFormat.observe(this) { findViewById<TextView>(R.id.tv_real_price).text = it }
        viewModel.payEnable.observe(this) {
            findViewById<View>(R.id.ll_pay_channels).visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.payChannelsDone.observe(this) { channels ->
            val box = findViewById<android.widget.LinearLayout>(R.id.ll_pay_channels)
            box.removeAllViews()
            // Each emission rebuilds the list and resets the choice to the first channel; a null
            // or empty list leaves channel null.
            channel = channels?.firstOrNull()?.code
            channels?.forEach { item ->
                box.addView(TextView(this).apply {
                    text = item.name
                    setOnClickListener { channel = item.code }
                })
            }
        }
        viewModel.detailsLiveData.observe(this) { details ->
            details?.title?.let { findViewById<TextView>(R.id.tv_goods_title).text = it }
        }
        // A null orderNo goes on as an empty string.
        viewModel.applyResultLiveData.observe(this) { apply -> payApplied(apply.orderNo ?: "") }
        // Only status PAID (1) counts as paid; a null result falls to the not-paid message.
        viewModel.payResultLiveData.observe(this) { result ->
            if (result?.status == PAID) {
                // Runs only when the coin path set bmbOrderNo, with the placed order number or an
                // empty string.
                bmbOrderNo?.let { viewModel.grantBmd(orderNo ?: "", it) }
                ToastUtils.show(this, "购买成功")
                finish()
            } else {
                ToastUtils.show(this, "订单未支付")
            }
        }
        viewModel.orderMessage.observe(this) { ToastUtils.show(this, it) }
    }

    private fun pay() {
        viewModel.loading.value = true
        val params = HashMap<String, Any>()
        params["id"] = viewModel.id ?: ""
        params["price"] = viewModel.price ?: ""
        // Coins are deducted only while isPay is on: with isPay on and deduction "12" the field is
        // "12", otherwise "0".
        params["deduction"] = if (viewModel.isPay) viewModel.deduction ?: "0" else "0"
        viewModel.goodsBuy(params)
    }

    /** The order is placed: coins pay it all, or the channel pays what the coins leave. */
    private fun payApplied(orderNo: String) {
        this.orderNo = orderNo
        // Only a true value takes the coin path; false or null pays through the chosen channel.
        if (viewModel.fullDeduction.value == true) {
            val params = hashMapOf("orderNo" to orderNo, "amount" to (viewModel.deduction ?: "0"))
            viewModel.bmbpayV2(params).observe(this) { order ->
                val content = order?.content ?: return@observe
                // A missing content ends the observer with no order query; otherwise the coin
                // order number is preferred, falling back to the order's own number.
                bmbOrderNo = content.bmbOrderNo ?: content.orderNo
                // Asks about payOrderNo when given, else about the placed order number.
                viewModel.queryOrder(content.payOrderNo ?: orderNo)
            }
        } else {
            val params = hashMapOf<String, Any>("orderNo" to orderNo, "channel" to (channel ?: ""),
                "deduction" to if (viewModel.isPay) viewModel.deduction ?: "0" else "0")
            // Same query step as the coin path; the deduction field follows the same rule as in
            // pay.
            viewModel.payOrder(params).observe(this) { content -> viewModel.queryOrder(content?.payOrderNo ?: orderNo) }
        }
    }

    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_ICON = "icon"
        const val EXTRA_NAME = "masterName"
        const val EXTRA_RECHARGE = "totalRecharge"
        const val EXTRA_PRICE = "price"
        const val EXTRA_SUFFIX = "nameSuffix"
        const val EXTRA_INFO = "roleInfo"
        const val EXTRA_SUPER_VALUE = "superValue"
        /**
         * Status value of a paid order in the query result.
         */
        const val PAID = 1

        fun startActivity(
            context: Context, id: String, icon: String, masterName: String, totalRecharge: String, price: String,
            nameSuffix: String, roleInfo: String, superValue: Boolean
        ) {
            // Each argument goes under its EXTRA key; onCreate reads them back, a missing one as
            // null.
            context.startActivity(Intent(context, BuyNowActivity::class.java)
                .putExtra(EXTRA_ID, id).putExtra(EXTRA_ICON, icon).putExtra(EXTRA_NAME, masterName)
                .putExtra(EXTRA_RECHARGE, totalRecharge).putExtra(EXTRA_PRICE, price).putExtra(EXTRA_SUFFIX, nameSuffix)
                .putExtra(EXTRA_INFO, roleInfo).putExtra(EXTRA_SUPER_VALUE, superValue))
        }
    }
}
