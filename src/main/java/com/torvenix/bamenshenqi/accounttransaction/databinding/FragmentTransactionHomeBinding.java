/*
 * Declares the nine views of fragment_transaction_home, among them an AppBarLayout, a
 * MagicIndicator, a SmartRefreshLayout and a ViewPager. It also holds a bindable
 * BmTransactionViewModel slot and static inflate and bind entry points for that layout. A subclass
 * finds the views and passes them through the protected constructor into final fields, while the
 * view model can be swapped afterwards through the abstract setter. All inflate overloads end in
 * inflateInternal with the layout id, and the bind overloads in a library bind call whose result
 * is cast back to this type.
 */
package com.torvenix.bamenshenqi.accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.accounttransaction.R;

public abstract class FragmentTransactionHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View headerView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbarlayout;

  @NonNull
  public final android.widget.ImageView avatarImage;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator indicator;

  @NonNull
  public final android.view.View guideTarget;

  @NonNull
  public final android.view.View badgeText;

  @NonNull
  public final android.view.View recoveryLayout;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager transactionIndexContent;

  /**
   * Set through setViewModel, whose behaviour belongs to the subclass. getViewModel hands back the
   * field directly, which is null before any set.
   */
  @Bindable
  protected com.torvenix.accounttransaction.viewModel.BmTransactionViewModel mViewModel;

  public abstract void setViewModel(@Nullable com.torvenix.accounttransaction.viewModel.BmTransactionViewModel viewModel);

  @Nullable
  public com.torvenix.accounttransaction.viewModel.BmTransactionViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Views are assigned once, in parameter order. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentTransactionHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View headerView,
      com.google.android.material.appbar.AppBarLayout appbarlayout,
      android.widget.ImageView avatarImage,
      net.lucode.hackware.magicindicator.MagicIndicator indicator,
      android.view.View guideTarget,
      android.view.View badgeText,
      android.view.View recoveryLayout,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      androidx.viewpager.widget.ViewPager transactionIndexContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.appbarlayout = appbarlayout;
    this.avatarImage = avatarImage;
    this.indicator = indicator;
    this.guideTarget = guideTarget;
    this.badgeText = badgeText;
    this.recoveryLayout = recoveryLayout;
    this.refreshLayout = refreshLayout;
    this.transactionIndexContent = transactionIndexContent;
  }

  @NonNull
  public static FragmentTransactionHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransactionHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransactionHomeBinding>inflateInternal(inflater, R.layout.fragment_transaction_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransactionHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentTransactionHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransactionHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to produce, and the cast assumes it matches
    // this class.
    return (FragmentTransactionHomeBinding) bind(component, view, R.layout.fragment_transaction_home);
  }
}
