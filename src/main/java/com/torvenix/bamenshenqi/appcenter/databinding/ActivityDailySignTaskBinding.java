/*
 * Abstract binding type for activity_daily_sign_task that exposes seven child views as public
 * final fields: an action bar, five text views and a RecyclerView. The protected constructor fills
 * the fields once from views the subclass looked up by id, so they never change afterwards. The
 * static inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.activity_daily_sign_task and return this type.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.R;

public abstract class ActivityDailySignTaskBinding extends ViewDataBinding {

  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar actionBar;

  @NonNull
  public final android.widget.TextView tvContinueDays;

  @NonNull
  public final android.widget.TextView tvTodayPoint;

  @NonNull
  public final android.widget.TextView tvExtraPoint;

  @NonNull
  public final android.widget.TextView tvPointHint;

  @NonNull
  public final android.widget.TextView tvSign;

  /**
   * The list view that fills slot 7 of the implementation's binding array.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The subclass passes the views from binding slots 1 to 7 in exactly this order. The five
   * TextView parameters share one type, so swapping two of them would still compile but would put
   * each view in the other's field.
   */
  protected ActivityDailySignTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar actionBar, android.widget.TextView tvContinueDays, android.widget.TextView tvTodayPoint, android.widget.TextView tvExtraPoint, android.widget.TextView tvPointHint, android.widget.TextView tvSign, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.tvContinueDays = tvContinueDays;
    this.tvTodayPoint = tvTodayPoint;
    this.tvExtraPoint = tvExtraPoint;
    this.tvPointHint = tvPointHint;
    this.tvSign = tvSign;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityDailySignTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so the caller does not have to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailySignTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and the attach flag go straight to the inflater, and the layout id picks the
    // concrete binding that is built.
    return ViewDataBinding.<ActivityDailySignTaskBinding>inflateInternal(inflater, R.layout.activity_daily_sign_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailySignTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailySignTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root comes back unattached and no parent's layout params are
    // applied to it.
    return ViewDataBinding.<ActivityDailySignTaskBinding>inflateInternal(inflater, R.layout.activity_daily_sign_task, null, false, component);
  }

  public static ActivityDailySignTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailySignTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a tree that is already inflated and only maps its views. The result is then cast to
    // this type.
    return (ActivityDailySignTaskBinding)bind(component, view, R.layout.activity_daily_sign_task);
  }
}
