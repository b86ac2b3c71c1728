/*
 * Gives typed access to the seven id'd views of the batch-apply panel and the static ways to get a
 * binding for it. Each inflate and bind entry passes DataBindingUtil's default component straight
 * to ViewDataBinding. The concrete subclass hands in the views, already cast, through the
 * protected constructor.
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
 * Holds the views of layout_rebate_batch, the batch-apply panel of one game.
 */
public abstract class LayoutRebateBatchBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout flRebate;

  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.view.BmRoundCardImageView ivIcon;

  @NonNull
  public final android.widget.TextView tvRebateAppName;

  @NonNull
  public final android.widget.TextView tvSelectCount;

  @NonNull
  public final android.widget.TextView tvBatchSubmission;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRebate;

  @NonNull
  public final android.widget.TextView btnSubmit;

  protected LayoutRebateBatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout flRebate,
      com.torvenix.bamenshenqi.basecommons.view.BmRoundCardImageView ivIcon,
      android.widget.TextView tvRebateAppName,
      android.widget.TextView tvSelectCount,
      android.widget.TextView tvBatchSubmission,
      androidx.recyclerview.widget.RecyclerView rvRebate,
      android.widget.TextView btnSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRebate = flRebate;
    this.ivIcon = ivIcon;
    this.tvRebateAppName = tvRebateAppName;
    this.tvSelectCount = tvSelectCount;
    this.tvBatchSubmission = tvBatchSubmission;
    this.rvRebate = rvRebate;
    this.btnSubmit = btnSubmit;
  }

  @NonNull
  public static LayoutRebateBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast relies on the binding created for R.layout.layout_rebate_batch being a
    // LayoutRebateBatchBinding. With attachToRoot true the view is added to root; with false, root
    // only supplies layout params.
    return (LayoutRebateBatchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_rebate_batch, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRebateBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes yield no layout params, and the view
    // stays detached for the caller to add.
    return inflate(inflater, null, false);
  }

  public static LayoutRebateBatchBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_rebate_batch for the lookup by layout id to
    // produce this type.
    return (LayoutRebateBatchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_rebate_batch);
  }
}
