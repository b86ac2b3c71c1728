/*
 * Declares the binding for one row of the rebate-apply list: typed handles for the icon, name,
 * batch-submission text and inner list, plus the bindable item the row shows. Callers set the
 * row's data through setItem, which the concrete subclass implements, and read it back through
 * getItem. The inflate and bind methods reach ViewDataBinding with DataBindingUtil's default
 * component.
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
 * Holds the views of recycle_item_rebate_apply, one game with its activities.
 */
public abstract class RecycleItemRebateApplyBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.view.BmRoundCardImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvRebateAppName;

  @NonNull
  public final android.widget.TextView tvBatchSubmission;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Null until setItem is called. It is kept here so getItem can return it without involving the
   * subclass.
   */
  @Bindable
  protected com.torvenix.bamenshenqi.welfarecenter.bean.ApplicableActivitiesBean mItem;

  protected RecycleItemRebateApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torvenix.bamenshenqi.basecommons.view.BmRoundCardImageView ivIcon,
      android.widget.TextView tvRebateAppName,
      android.widget.TextView tvBatchSubmission,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvRebateAppName = tvRebateAppName;
    this.tvBatchSubmission = tvBatchSubmission;
    this.recyclerView = recyclerView;
  }

  /**
   * In the subclass this stores the item and requests a rebind. The name and icon change only when
   * pending bindings run.
   */
  public abstract void setItem(@Nullable com.torvenix.bamenshenqi.welfarecenter.bean.ApplicableActivitiesBean item);

  @Nullable
  public com.torvenix.bamenshenqi.welfarecenter.bean.ApplicableActivitiesBean getItem() {
    return mItem;
  }

  @NonNull
  public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (RecycleItemRebateApplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recycle_item_rebate_apply, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, which suits a caller that adds the row view itself.
    return inflate(inflater, null, false);
  }

  public static RecycleItemRebateApplyBinding bind(@NonNull View view) {
    // The view must be the root of an inflated recycle_item_rebate_apply layout.
    return (RecycleItemRebateApplyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycle_item_rebate_apply);
  }
}
