/*
 * Abstract binding for activity_rebate_apply_record. It exposes the refresh layout, the record
 * list and the gift-code text, and it holds the view model that a subclass applies. The inflate
 * and bind methods find the subclass by layout id through ViewDataBinding and the default
 * component, so callers work only with this type.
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
 * Holds the views of activity_rebate_apply_record: the paged list of applications.
 */
public abstract class ActivityRebateApplyRecordBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRecord;

  @NonNull
  public final android.widget.TextView tvGiftCode;

  /**
   * Assigned through the subclass's setViewModel, which also schedules a rebind. The getter
   * returns whatever was last set, possibly null.
   */
  @Bindable
  protected com.torvenix.bamenshenqi.welfarecenter.viewmodel.RebateApplyRecordViewModel mViewModel;

  /**
   * Takes the views already located and cast, and only stores them.
   */
  protected ActivityRebateApplyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rvRecord,
      android.widget.TextView tvGiftCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvRecord = rvRecord;
    this.tvGiftCode = tvGiftCode;
  }

  public abstract void setViewModel(@Nullable com.torvenix.bamenshenqi.welfarecenter.viewmodel.RebateApplyRecordViewModel viewModel);

  @Nullable
  public com.torvenix.bamenshenqi.welfarecenter.viewmodel.RebateApplyRecordViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the caller attaches the
   * returned root itself.
   */
  @NonNull
  public static ActivityRebateApplyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (ActivityRebateApplyRecordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_rebate_apply_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRebateApplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from activity_rebate_apply_record instead of inflating a new
   * one.
   */
  public static ActivityRebateApplyRecordBinding bind(@NonNull View view) {
    return (ActivityRebateApplyRecordBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_rebate_apply_record);
  }
}
