/*
 * Lists the user's vouchers for flag "3" inside a lazily loaded fragment, with LoadSir switching
 * between the loading, success, empty, timeout and error views. initView sets up the adapter and
 * the load service, then calls reload, which asks CouponPackageVM for data. observe reacts to
 * packageData and stores the result in cardWrap. onItemClick later reads cardWrap, so clicks
 * resolve against whatever data was last received.
 */
package com.torvenix.bamenshenqi.usercenter.ui.fragment.cashflow

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.download.utils.BmNetWorkUtils
import com.torvenix.bamenshenqi.forum.view.ErrorCallback
import com.torvenix.bamenshenqi.forum.view.LoadingCallback
import com.torvenix.bamenshenqi.forum.view.TimeoutCallback
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.adapter.CashCouponAdapter
import com.torvenix.bamenshenqi.usercenter.bean.cashflow.CardWrapBean
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentExpiredBinding
import core.app.common.tool.utils.RouterUtils
import com.torvenix.bamenshenqi.usercenter.vm.cashflow.CouponPackageVM
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.torvenix.bamenshenqi.constants.AppConstants
import com.torvenix.base.binding.BR
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import app.shared.base.ui.utils.LoadStatusUtils as LoadSirUtils

class BmExpiredFragment : LazyVmFragment<FragmentExpiredBinding>(), OnItemClickListener {

    val couponPackageVM: CouponPackageVM by viewModels()

    private val mBinding get() = binding

    override fun initView() {
        // Setup runs only when the binding and its recycler view exist; otherwise nothing is
        // requested.
        mBinding?.rvPackage?.let {
            adapter = CashCouponAdapter(null, AppConstants.SINGLE)
            adapter?.setOnItemClickListener(this)
            it.layoutManager = LinearLayoutManager(context)
            // Registers once on srlRefresh; its retry callback shows loading again and repeats the
            // request.
            if (loadService == null) loadService = LoadSir.getDefault()
                .register(mBinding?.srlRefresh) {
                    loadService?.showCallback(LoadingCallback::class.java)
                    reload()
                }
            loadService?.showCallback(LoadingCallback::class.java)
            // The view-model state is set before the first request, and this flag matches the one
            // reload sends.
            couponPackageVM.apply {
                flag.value = "3"
                showAll.value = false
            }
            reload()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        couponPackageVM.packageData.observe(this) { data ->
            if (data != null) {
                loadService?.showSuccess()
                cardWrap = data
                mBinding?.tvCheckAll?.text = "查看全部(${data.voucherTotal})"
                mBinding?.llBottom?.visibility =
                    if (data.voucherTotal == AppConstants.SINGLE) View.GONE else View.VISIBLE
                adapter?.setList(data.vouchers)
                // The adapter is attached only once data has arrived, not in initView.
                mBinding?.rvPackage?.adapter = adapter
                // The empty view replaces the list only when both bmbCards and vouchers have size
                // AppConstants.SINGLE; a null list never matches.
                if (data.bmbCards?.size == AppConstants.SINGLE && data.vouchers?.size == AppConstants.SINGLE) LoadSirUtils.showEmpty(
                    loadService,
                    getString(R.string.empty_record),
                    R.drawable.default_page_app_list_empty
                )
            } else {
                // Null data means the request failed, and network availability decides between the
                // timeout view and the error view.
                if (!BmNetWorkUtils.isNetworkAvailable()) {
                    loadService?.showCallback(TimeoutCallback::class.java)
                } else {
                    loadService?.showCallback(ErrorCallback::class.java)
                }
            }
        }
    }

    private var loadService: LoadService<*>? = null

    private var adapter: CashCouponAdapter? = null

    private var cardWrap: CardWrapBean? = null

    private fun reload() {
        val params = CommonParams.build(context)
        // Always asks for the first page of ten items, and no later pages are requested here.
        params["pageNum"] = AppConstants.ONE.toString()
        params["pageSize"] = 10.toString()
        params["flag"] = "3"
        couponPackageVM.getCouponByUserId(params)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Bundle()
        // The position indexes cardWrap.vouchers, the same list given to the adapter in observe; a
        // missing id becomes the text "null".
        intent.putString("id", cardWrap?.vouchers?.get(position)?.id.toString())
        intent.putString("flag", AppConstants.ONE.toString())
        intent.putString("relationId", cardWrap?.vouchers?.get(position)?.relationId.toString())
        RouterUtils.navigate(context, intent, "/userCenter/VoucherDetailsActivity")
    }

    override fun getLayoutId(): Int = R.layout.fragment_expired

    override fun getDataBindingConfig(): DataBindingConfig? {
        // Binds the view model as the layout's viewModel variable.
        return DataBindingConfig(getLayoutId(), couponPackageVM).addBindingParam(BR.viewModel, couponPackageVM)
    }
}
