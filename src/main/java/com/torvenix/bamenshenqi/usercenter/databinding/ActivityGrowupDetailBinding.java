/*
 * Declares the typed handles for the growth detail screen's title bar, refresh layout and list,
 * plus a nullable GrowUpDetailModel variable that the subclass stores. Every static inflate method
 * ends in inflateInternal with the activity_growup_detail layout, using the default binding
 * component unless one is passed in. bind does the same for a view tree that is already inflated.
 * Callers get the concrete subclass back, cast to this type.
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
 * Holds the views of activity_growup_detail: the title bar and the refreshable statement list.
 */
public abstract class ActivityGrowupDetailBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar titleView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvGroupValue;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it unchanged and yields null
   * until it is set.
   */
  @Bindable
  protected com.torvenix.bamenshenqi.welfarecenter.viewmodel.GrowUpDetailModel mViewModel;

  protected ActivityGrowupDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar titleView,
      com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rvGroupValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.refreshLayout = refreshLayout;
    this.rvGroupValue = rvGroupValue;
  }

  public abstract void setViewModel(@Nullable com.torvenix.bamenshenqi.welfarecenter.viewmodel.GrowUpDetailModel viewModel);

  @Nullable
  public com.torvenix.bamenshenqi.welfarecenter.viewmodel.GrowUpDetailModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the layout under root and attaches it only when attachToRoot is true; root may be
   * null, and LayoutInflater then applies no parent layout params.
   */
  @NonNull
  public static ActivityGrowupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGrowupDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGrowupDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_growup_detail, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating with no parent and without attaching, which leaves the caller to add
   * the returned root view.
   */
  @NonNull
  public static ActivityGrowupDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view tree; the library uses the layout id it is given to choose the binding
   * class.
   */
  public static ActivityGrowupDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGrowupDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGrowupDetailBinding) bind(component, view, R.layout.activity_growup_detail);
  }
}
