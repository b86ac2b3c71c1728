/*
 * Abstract binding type for activity_daily_task. It exposes five child views: a title action bar,
 * an avatar image, a points text, a plain web-entry view and a RecyclerView. The protected
 * constructor stores the views its subclass found by id, and the static inflate and bind overloads
 * resolve through ViewDataBinding with R.layout.activity_daily_task and return this type.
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

public abstract class ActivityDailyTaskBinding extends ViewDataBinding {

  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar mTitleBar;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvPoints;

  /**
   * Typed as plain View, so a caller can set visibility or listeners but must cast it for anything
   * specific to a container.
   */
  @NonNull
  public final android.view.View llWebEntry;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Arguments arrive in the slot order 1 to 5 from the subclass, so this parameter list has to
   * stay in step with those casts.
   */
  protected ActivityDailyTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar mTitleBar, android.widget.ImageView ivAvatar, android.widget.TextView tvPoints, android.view.View llWebEntry, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTitleBar = mTitleBar;
    this.ivAvatar = ivAvatar;
    this.tvPoints = tvPoints;
    this.llWebEntry = llWebEntry;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component for callers that have none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflater receives the parent and the attach flag unchanged, and the layout id selects
    // the implementation.
    return ViewDataBinding.<ActivityDailyTaskBinding>inflateInternal(inflater, R.layout.activity_daily_task, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDailyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root stands alone without layout params from a
    // parent.
    return ViewDataBinding.<ActivityDailyTaskBinding>inflateInternal(inflater, R.layout.activity_daily_task, null, false, component);
  }

  public static ActivityDailyTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDailyTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps the views of an existing tree instead of inflating, then casts the result to this type.
    return (ActivityDailyTaskBinding)bind(component, view, R.layout.activity_daily_task);
  }
}
