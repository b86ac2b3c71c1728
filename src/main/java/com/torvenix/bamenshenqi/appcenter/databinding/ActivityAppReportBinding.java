/*
 * Declares the typed view holder for the app report layout, with direct fields for the action bar,
 * the game and user info views, two EditTexts, a RecyclerView and a customer-service TextView,
 * plus an AppReportVM slot. Each inflate and bind overload resolves to
 * R.layout.activity_app_report through ViewDataBinding and casts the result to this type.
 * ActivityAppReportBindingImpl supplies the mapped views and implements setViewModel.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppReportVM;
import com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityAppReportBinding extends ViewDataBinding {
  @NonNull
  public final BamenActionBar actionBar;

  @NonNull
  public final EditText etReportPhone;

  @NonNull
  public final LinearLayout linearComefrom;

  @NonNull
  public final TextView reportCustomerService;

  @NonNull
  public final EditText reportEt;

  @NonNull
  public final TextView reportGameDownloads;

  @NonNull
  public final ImageView reportGameIcon;

  @NonNull
  public final TextView reportGameName;

  @NonNull
  public final TextView reportGameSize;

  @NonNull
  public final RecyclerView reportRecyclerView;

  /**
   * A CircleImageView from the hdodenhof library, which is an ImageView that draws its image
   * clipped to a circle.
   */
  @NonNull
  public final CircleImageView reportUserIcon;

  @NonNull
  public final TextView reportUserName;

  /**
   * Holds the model given to setViewModel and returned by getViewModel; it is null until a model
   * is set.
   */
  @Bindable
  public AppReportVM mViewModel;

  public ActivityAppReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BamenActionBar actionBar, EditText etReportPhone, LinearLayout linearComefrom,
      TextView reportCustomerService, EditText reportEt, TextView reportGameDownloads,
      ImageView reportGameIcon, TextView reportGameName, TextView reportGameSize,
      RecyclerView reportRecyclerView, CircleImageView reportUserIcon, TextView reportUserName) {
    // ActivityAppReportBindingImpl passes 0 here because this layout has no includes and no
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.etReportPhone = etReportPhone;
    this.linearComefrom = linearComefrom;
    this.reportCustomerService = reportCustomerService;
    this.reportEt = reportEt;
    this.reportGameDownloads = reportGameDownloads;
    this.reportGameIcon = reportGameIcon;
    this.reportGameName = reportGameName;
    this.reportGameSize = reportGameSize;
    this.reportRecyclerView = reportRecyclerView;
    this.reportUserIcon = reportUserIcon;
    this.reportUserName = reportUserName;
  }

  /**
   * The subclass implements this, and in ActivityAppReportBindingImpl it stores the model in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable AppReportVM viewModel);

  @Nullable
  public AppReportVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAppReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the global default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_app_report under the given parent. With attachToRoot true the root is
    // added to that parent; with false it only takes the parent's layout params.
    return (ActivityAppReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return the root detached and without parent layout params.
    return (ActivityAppReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_app_report, null, false, component);
  }

  public static ActivityAppReportBinding bind(@NonNull View view) {
    // Binds an existing view using the global default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing root view of activity_app_report instead of inflating a new one. The cast
    // relies on the view coming from that layout.
    return (ActivityAppReportBinding)bind(component, view, R.layout.activity_app_report);
  }
}
