/*
 * Declares the views of the expired-coupon layout that are reachable by id: a refresh container, a
 * list, a bottom bar and a check-all text, plus a CouponPackageVM slot. Subclasses fill the fields
 * through the constructor and implement setViewModel, and getViewModel only reads what they
 * stored.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentExpiredBinding extends ViewDataBinding {
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlRefresh;
  public final androidx.recyclerview.widget.RecyclerView rvPackage;
  public final android.widget.LinearLayout llBottom;
  public final android.widget.TextView tvCheckAll;
  /**
   * Written by the implementation's setViewModel and null until a view model is set.
   */
  protected com.torvenix.bamenshenqi.usercenter.vm.cashflow.CouponPackageVM mViewModel;

  protected FragmentExpiredBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout srlRefresh,
      androidx.recyclerview.widget.RecyclerView rvPackage,
      android.widget.LinearLayout llBottom,
      android.widget.TextView tvCheckAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlRefresh = srlRefresh;
    this.rvPackage = rvPackage;
    this.llBottom = llBottom;
    this.tvCheckAll = tvCheckAll;
  }

  public abstract void setViewModel(com.torvenix.bamenshenqi.usercenter.vm.cashflow.CouponPackageVM viewModel);

  public com.torvenix.bamenshenqi.usercenter.vm.cashflow.CouponPackageVM getViewModel() {
    return mViewModel;
  }
}
