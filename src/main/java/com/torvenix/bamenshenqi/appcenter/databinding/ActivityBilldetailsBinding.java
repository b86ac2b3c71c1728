/*
 * Declares the typed view holder for the bill details layout: an action bar, the bill TextViews,
 * the vLine view and the vside LinearLayout. It declares no bound variable, so a caller only needs
 * to inflate or bind it through the static methods before reading the fields. Every overload
 * resolves to R.layout.activity_billdetails through ViewDataBinding.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar;

public abstract class ActivityBilldetailsBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final TextView billAmount;

  @NonNull
  public final TextView billName;

  @NonNull
  public final TextView billOrder;

  @NonNull
  public final TextView billRemark;

  @NonNull
  public final TextView billStatus;

  @NonNull
  public final TextView billTime;

  @NonNull
  public final TextView billTitle;

  @NonNull
  public final TextView billType;

  @NonNull
  public final View vLine;

  @NonNull
  public final LinearLayout vside;

  /**
   * Parameter order differs from field order, because vside comes second, before billAmount.
   * Callers must pass the views in this parameter order; each one is then stored under its own
   * name.
   */
  public ActivityBilldetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, LinearLayout vside, TextView billAmount, TextView billName,
      TextView billOrder, TextView billRemark, TextView billStatus, TextView billTime,
      TextView billTitle, TextView billType, View vLine) {
    // The local field count passes through to the base class, which sizes its observer slots from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.billAmount = billAmount;
    this.billName = billName;
    this.billOrder = billOrder;
    this.billRemark = billRemark;
    this.billStatus = billStatus;
    this.billTime = billTime;
    this.billTitle = billTitle;
    this.billType = billType;
    this.vLine = vLine;
    this.vside = vside;
  }

  @NonNull
  public static ActivityBilldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the global default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBilldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_billdetails under the given parent, honouring attachToRoot, and casts the
    // binding made for that layout.
    return (ActivityBilldetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_billdetails, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBilldetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBilldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return the root detached; the caller must place it in a
    // hierarchy.
    return (ActivityBilldetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_billdetails, null, false, component);
  }

  public static ActivityBilldetailsBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBilldetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing activity_billdetails root instead of inflating a new one.
    return (ActivityBilldetailsBinding)bind(component, view, R.layout.activity_billdetails);
  }
}
