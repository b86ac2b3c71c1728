/*
 * Shows an app's recharge gifts: initView sets up the list, builds the public request parameters
 * with the app id taken from the arguments, and collects the repository flow into the adapter once
 * per created view.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.databinding.FragmentAppRechargeGiftBinding
import com.torvenix.bamenshenqi.appcenter.repo.AppRepo
import com.torvenix.bamenshenqi.appcenter.ui.adapter.AppRechargeGiftAdapter
import com.torvenix.bamenshenqi.basecommons.base.fragment.BaseVmFragment
import com.torvenix.bamenshenqi.basecommons.bean.AppEntity
import com.torvenix.bamenshenqi.basecommons.bean.AppPackageEntity
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/** The recharge gifts of an app, a child of the gift tab. */
class AppRechargeGiftFragment : BaseVmFragment<FragmentAppRechargeGiftBinding>() {
    private val repo by lazy { AppRepo() }
    /**
     * Created with the fragment, so it outlives a destroyed view and is attached again to the next
     * one.
     */
    private val adapter = AppRechargeGiftAdapter(null)

    override fun getLayoutId(): Int = R.layout.fragment_app_recharge_gift

    override fun initView() {
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        // The app comes from the "app" argument that newInstance stores; without it,
        // app?.id.toString() sends the text "null" as appId.
        val app = arguments?.getSerializable("app") as AppEntity?
        val params = PublicParamsUtils.getPublicParams(context).apply { put("appId", app?.id.toString()) }
        // Bound to the view's lifecycle, so the request is cancelled when the view goes away.
        viewLifecycleOwner.lifecycleScope.launch {
            // The empty catch swallows errors and leaves the rows as they were; each emitted list
            // replaces all rows.
            repo.rechargeBagList(params)
                .catch { }
                .collect { list ->
                    adapter.setList(list)
                }
        }
    }

    companion object {
        /**
         * Packs the app, its package and the H5 flag under fixed keys; initView reads only the
         * "app" key.
         */
        fun newInstance(app: AppEntity?, appPackage: AppPackageEntity?, h5GameFlag: Boolean): AppRechargeGiftFragment =
            AppRechargeGiftFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("app", app)
                    putSerializable("appPackage", appPackage)
                    putBoolean("mH5GameFlag", h5GameFlag)
                }
            }
    }
}
