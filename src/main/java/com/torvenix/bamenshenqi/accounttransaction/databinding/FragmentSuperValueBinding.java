/*
 * Declares the twelve view fields of the fragment_super_value layout and a bindable
 * SuperValueViewModel slot, with static inflate and bind entry points for that layout. A subclass
 * locates the views and passes them through the protected constructor, which stores them in final
 * fields. The view model, by contrast, can be replaced later through the abstract setter, and the
 * subclass decides what a new value triggers. getViewModel reads the protected field directly, so
 * it returns null until a setter call stores a value.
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

public abstract class FragmentSuperValueBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View statusBar;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView ivUserIcon;

  @NonNull
  public final android.widget.TextView tvHelp;

  @NonNull
  public final android.widget.TextView tvPurchaseRecord;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTopBanner;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPriceSpace;

  @NonNull
  public final android.widget.TextView tvGameFilter;

  @NonNull
  public final android.widget.ImageView ivClearGame;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSort;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerview;

  @NonNull
  public final android.view.View sortMask;

  @Bindable
  protected com.torvenix.accounttransaction.viewModel.SuperValueViewModel mViewModel;

  public abstract void setViewModel(@Nullable com.torvenix.accounttransaction.viewModel.SuperValueViewModel viewModel);

  @Nullable
  public com.torvenix.accounttransaction.viewModel.SuperValueViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The twelve views come from the subclass in layout order and are assigned once. The view model
   * is not a constructor argument and starts null.
   */
  protected FragmentSuperValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View statusBar,
      de.hdodenhof.circleimageview.CircleImageView ivUserIcon,
      android.widget.TextView tvHelp,
      android.widget.TextView tvPurchaseRecord,
      androidx.appcompat.widget.AppCompatImageView ivTopBanner,
      androidx.recyclerview.widget.RecyclerView rvPriceSpace,
      android.widget.TextView tvGameFilter,
      android.widget.ImageView ivClearGame,
      androidx.appcompat.widget.AppCompatTextView tvSort,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView recyclerview,
      android.view.View sortMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.ivUserIcon = ivUserIcon;
    this.tvHelp = tvHelp;
    this.tvPurchaseRecord = tvPurchaseRecord;
    this.ivTopBanner = ivTopBanner;
    this.rvPriceSpace = rvPriceSpace;
    this.tvGameFilter = tvGameFilter;
    this.ivClearGame = ivClearGame;
    this.tvSort = tvSort;
    this.refreshLayout = refreshLayout;
    this.recyclerview = recyclerview;
    this.sortMask = sortMask;
  }

  @NonNull
  public static FragmentSuperValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSuperValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSuperValueBinding>inflateInternal(inflater, R.layout.fragment_super_value, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSuperValueBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentSuperValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuperValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a fragment_super_value layout.
    return (FragmentSuperValueBinding) bind(component, view, R.layout.fragment_super_value);
  }
}
