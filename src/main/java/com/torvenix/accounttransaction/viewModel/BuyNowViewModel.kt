/*
 * Backs a buy-now screen for a listed account: it checks the goods status, then loads its details,
 * the user's platform-coin balance and the pay channels, and works out the payable price when that
 * balance is used as a deduction. getBmBiAccount sets count and then calls reset. swipeIco
 * switches between reset and deduction. Both of those write the shared price fields and LiveData,
 * and fetch pay channels if none are cached yet. payOrder and bmbpayV2 return a new LiveData on
 * each call. The other requests post to shared LiveData and clear loading when they finish.
 */
package com.torvenix.accounttransaction.viewModel

import android.app.Application
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.base.helper.utils.IgnoredUpdateStore
import app.common.base.helper.utils.LogUtils
import app.common.base.helper.utils.MD5Util
import app.common.base.config.format.RechargeTextFormatter
import app.common.config.Provider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torvenix.accounttransaction.bean.ApplyBean
import com.torvenix.accounttransaction.bean.GoodsDetailsBean
import com.torvenix.accounttransaction.http.AccountTransactionRepo
import com.torvenix.accounttransaction.http.BuyNowRepo
import com.torvenix.bamenshenqi.accounttransaction.R
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.base.BaseViewModel
import com.torvenix.bamenshenqi.basecommons.bean.PayResultBean
import com.torvenix.bamenshenqi.basecommons.bean.SdkPayOrderBean
import com.torvenix.bamenshenqi.basecommons.network.ApiException
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.plugin.pay.http.bean.JokePayChannelBean
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class BuyNowViewModel : BaseViewModel() {
    /**
     * Balance in whole coins, from bmbAmount / 100 with integer division, so 250 becomes 2; stays
     * 0 until getBmBiAccount gets a response.
     */
    var count = 0
    /**
     * Raw price text; every use parses it with parseInt and falls back to 0 when it cannot be
     * read.
     */
    var price: String? = null
    /**
     * Written only by deduction() and never cleared by reset(), so it keeps the last deducted
     * amount after the deduction is switched off.
     */
    var deduction: String? = null
    var id: String? = null
    /**
     * Amount left to pay; the full-deduction branch of deduction() does not update it, so it keeps
     * its previous value there.
     */
    var realPrice = 0
    var realPriceStr: String? = null
    /**
     * Mirrors the last auto flag passed to swipeIco.
     */
    var isPay = false
    private val context: Application = BaseApplication.getBaseApplication()
    var wechatContent = ""
    var alipayContent = ""
    var multiple = ""

    /**
     * Cached pay channels; while the list is empty, reset() and deduction() request them again.
     */
    private val payChannelsContent = mutableListOf<JokePayChannelBean.PayChannelBean>()
    val buyShow = MutableLiveData<Boolean>()
    val buyText = MutableLiveData<CharSequence>()
    val subText = MutableLiveData<CharSequence>()
    val tip = MutableLiveData<CharSequence>()
    val subIntent = MutableLiveData<CharSequence>()
    val subTextX = MutableLiveData<CharSequence>()
    val priceFormat = MutableLiveData<CharSequence>()
    val payEnable = MutableLiveData<Boolean>()
    // true when the balance covers the whole price
    val fullDeduction = MutableLiveData<Boolean>()
    /**
     * Posts a copy of the fetched channel list, or null when the response has no content.
     */
    val payChannelsDone = MutableLiveData<List<JokePayChannelBean.PayChannelBean>?>()
    val loading = MutableLiveData<Boolean>()

    private val buyNowRepo = BuyNowRepo.getInstance()
    private val accountTransactionRepo = AccountTransactionRepo.getInstance()

    val detailsLiveData = MutableLiveData<GoodsDetailsBean?>()
    val applyResultLiveData = MutableLiveData<ApplyBean>()
    val payResultLiveData = MutableLiveData<PayResultBean>()
    val orderMessage = MutableLiveData<String>()

    /**
     * Runs once per instance; when the stored string is empty, buyShow and buyText stay unset and
     * the three content fields stay "".
     */
    init {
        // stored JSON map with the texts of the return activity
        if (!TextUtils.isEmpty(IgnoredUpdateStore.getString("account_transaction_return_bmd"))) {
            val type = object : TypeToken<Map<String, String>>() {}.type
            // Keys missing from the stored map read as null, so the fields below fall back to "".
            val paramsMap = Gson().fromJson<Map<String, String>>(IgnoredUpdateStore.getString("account_transaction_return_bmd"), type)
            if (!TextUtils.isEmpty(paramsMap["buy_page_content"])) {
                buyText.value = RechargeTextFormatter.fromHtml(paramsMap["buy_page_content"] as String)
                buyShow.value = true
            } else {
                buyShow.value = false
            }
            wechatContent = paramsMap["wechat_content"] ?: ""
            alipayContent = paramsMap["alipay_content"] ?: ""
            multiple = paramsMap["multiple"] ?: ""
        }
    }

    /**
     * The sign is computed over the map before "sign" is added, so it covers only appId.
     */
    private fun getChannel() {
        val hashMap = HashMap<String, String>()
        hashMap["appId"] = Provider.getProperty("TAURUS_APP_ID")
        val sign = MD5Util.getSign(hashMap)
        hashMap["sign"] = sign
        viewModelScope.launch {
            buyNowRepo.getPayChannel(hashMap)
                .catch { it.emitThrow() }
                .collect { response ->
                    response?.content?.let { payChannelsContent.clear(); payChannelsContent.addAll(it) }
                    payChannelsDone.postValue(response?.content?.toList())
                }
        }
    }

    /**
     * Clears loading on both success and failure, which ends the loading state that goodsStatus
     * leaves open.
     */
    private fun getShopDetails() {
        viewModelScope.launch {
            val params = CommonParams.getParams()
            params["id"] = id ?: ""
            accountTransactionRepo.getGoodsDetails("sale", params)
                .catch {
                    loading.value = false
                    it.emitThrow()
                }.collect { response ->
                    loading.value = false
                    detailsLiveData.postValue(response?.goodsDetails)
                }
        }
    }

    /**
     * Full price with no deduction: price "30" gives realPrice 30 and realPriceStr "30个平台币"; the
     * label uses the raw price text, not the parsed number.
     */
    private fun reset() {
        payEnable.value = true
        fullDeduction.value = false
        subTextX.value = count.toString()
        realPrice = RechargeTextFormatter.parseInt(price, 0)
        realPriceStr = "$realPrice" + "个平台币"
        priceFormat.value = RechargeTextFormatter.fromHtml(context.getString(R.string.pay_allprice, price))
        if (payChannelsContent.size == 0) getChannel()
    }

    /**
     * Example: price "30", count 12 gives 18 > 0, so subTextX becomes "-12" and realPrice 18. With
     * count 30 or more, 30 - count is not above 0, so the full-deduction branch shows "-30" and a
     * price of 0, and payment through a channel is disabled.
     */
    private fun deduction() {
        val price_int = RechargeTextFormatter.parseInt(price, 0)
        if (price_int - count > 0) {
            // A zero balance shows "0" and leaves the earlier deduction value untouched.
            subTextX.value = if (count == 0) {
                "0"
            } else {
                deduction = count.toString()
                "-$count"
            }
            realPrice = price_int - count
            realPriceStr = "$realPrice" + "个平台币"
            priceFormat.value = RechargeTextFormatter.fromHtml(context.getString(R.string.pay_allprice, realPrice.toString()))
            payEnable.value = true
            fullDeduction.value = false
            if (payChannelsContent.size == 0) getChannel()
        } else {
            // A zero or unreadable price shows "0" here without changing deduction.
            subTextX.value = if (price_int == 0) {
                "0"
            } else {
                deduction = price
                "-$price"
            }
            priceFormat.value = RechargeTextFormatter.fromHtml(context.getString(R.string.pay_allprice, "0"))
            payEnable.value = false
            fullDeduction.value = true
        }
    }

    /**
     * reset() also runs on failure, so the screen still shows the full price; a null response
     * keeps the previous count.
     */
    fun getBmBiAccount() {
        viewModelScope.launch {
            buyNowRepo.getBmBiAccount()
                .catch {
                    it.emitThrow()
                    reset()
                }
                .collect { response ->
                    if (response != null) {
                        count = response.bmbAmount / 100
                    }
                    reset()
                }
        }
    }

    /**
     * Status "4" or "5" stops with a toast; any other status, and a null response, go on to load
     * details.
     */
    fun goodsStatus() {
        viewModelScope.launch {
            val params = CommonParams.getParams()
            params["id"] = id ?: ""
            accountTransactionRepo.getGoodsStatus(params)
                .catch {
                    loading.value = false
                    it.emitThrow()
                }
                .collect { response ->
                    if ((null != response) && (TextUtils.equals("4", response.status) ||
                                TextUtils.equals("5", response.status))) {
                        ToastUtils.show("该小号已出售或已关闭")
                        loading.value = false
                    } else {
                        getShopDetails()
                    }
                }
        }
    }

    /**
     * Views that are not ImageViews are ignored entirely, so isPay is not updated for them either.
     */
    fun swipeIco(view: View, auto: Boolean) {
        if (view is ImageView) {
            isPay = auto
            if (!auto) {
                reset()
                view.setImageResource(R.drawable.ic_pay_unselect)
            } else {
                deduction()
                view.setImageResource(R.drawable.ic_pay_select)
            }
        }
    }

    /**
     * Each call makes its own LiveData, so callers must observe the instance returned; on error no
     * value is set.
     */
    fun payOrder(map: Map<String, Any>): LiveData<SdkPayOrderBean.ContentBean?> {
        val lockOrder = MutableLiveData<SdkPayOrderBean.ContentBean?>()
        viewModelScope.launch {
            accountTransactionRepo.payOrder(map)
                .catch {
                    it.printStackTrace()
                    it.emitThrow()
                }.collect {
                    // Set directly rather than posted, because viewModelScope runs on the main
                    // dispatcher.
                    lockOrder.value = it
                }
        }
        return lockOrder
    }

    /**
     * Errors are handled here with toasts instead of emitThrow: no network comes first, then the
     * server message from an ApiException, otherwise a generic failure text.
     */
    fun goodsBuy(map: Map<String, Any>) {
        viewModelScope.launch {
            accountTransactionRepo.buyGoods(map)
                .catch {
                    if (!BmNetWorkUtils.isNetworkAvailable()) ToastUtils.show("请检查网络设置")
                    else if (it is ApiException) ToastUtils.show(it.errorMsg) else ToastUtils.show("支付失败，请稍后重试")
                    loading.value = false
                }
                .collect { response ->
                    loading.value = false
                    applyResultLiveData.postValue(response)
                }
        }
    }

    /**
     * The result is only logged; nothing is posted to the UI apart from clearing loading.
     */
    fun grantBmd(orderNo: String, bmbOrderNo: String) {
        viewModelScope.launch {
            val params = CommonParams.getParams()
            params["orderNo"] = orderNo
            params["bmbOrderNo"] = bmbOrderNo

            params["activityCode"] = "account-transaction-return-bmd"
            accountTransactionRepo.grantBmd(params)
                .catch {
                    loading.value = false
                    it.emitThrow()
                }
                .collect {
                    loading.value = false
                    LogUtils.log("bnv", "grantBmd:success")
                }
        }
    }

    /**
     * Like payOrder, it returns a new LiveData per call; here loading is cleared on both paths.
     */
    fun bmbpayV2(map: HashMap<String, String>): LiveData<SdkPayOrderBean?> {
        val liveData = MutableLiveData<SdkPayOrderBean?>()
        viewModelScope.launch {
            buyNowRepo.bmbPayV2(map)
                .catch {
                    loading.value = false
                    it.emitThrow()
                }
                .collect { response ->
                    loading.value = false
                    liveData.postValue(response)
                }
        }
        return liveData
    }

    /**
     * A null payOrderNo ends the coroutine before any request and posts nothing.
     */
    fun queryOrder(payOrderNo: String?) {
        viewModelScope.launch {
            buyNowRepo.queryOrder(payOrderNo ?: return@launch)
                .catch { error ->
                    if (error is ApiException) {
                        // Failures go to orderMessage as text, never to payResultLiveData.
                        orderMessage.postValue(error.errorMsg)
                    } else {
                        orderMessage.postValue("支付失败")
                    }
                }
                .collect {
                    payResultLiveData.postValue(it)
                }
        }
    }
}
