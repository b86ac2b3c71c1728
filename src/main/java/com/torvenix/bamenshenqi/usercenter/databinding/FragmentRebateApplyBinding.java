/*
 * Declares the rebate-apply fragment's binding: a SmartRefreshLayout, its RecyclerView and a
 * nested LayoutRebateBatchBinding for the batch panel. Static factories inflate
 * fragment_rebate_apply, or bind an existing view, through the default DataBindingComponent. The
 * concrete object comes from the data binding library's lookup by layout id, which is why each
 * factory casts its result.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.usercenter.R;

/**
 * Holds the views of fragment_rebate_apply: the refreshable list of games and the batch panel.
 */
public abstract class FragmentRebateApplyBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srlRebate;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * A binding object of its own, built over the included view in the implementation's constructor
   * rather than held as a plain view.
   */
  @NonNull
  public final com.torvenix.bamenshenqi.usercenter.databinding.LayoutRebateBatchBinding gameRebate;

  protected FragmentRebateApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout srlRebate,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      com.torvenix.bamenshenqi.usercenter.databinding.LayoutRebateBatchBinding gameRebate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlRebate = srlRebate;
    this.recyclerView = recyclerView;
    this.gameRebate = gameRebate;
  }

  @NonNull
  public static FragmentRebateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (FragmentRebateApplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rebate_apply, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRebateApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Casts the binding that the library returns for the view and layout id; the view must have been
   * inflated from fragment_rebate_apply.
   */
  public static FragmentRebateApplyBinding bind(@NonNull View view) {
    return (FragmentRebateApplyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rebate_apply);
  }
}
