package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.R;

public abstract class ActivityOpenServiceBinding extends ViewDataBinding {

  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar actionBar;

  @NonNull
  public final android.widget.TextView tvTabComing;

  @NonNull
  public final android.widget.TextView tvTabHistory;

  @NonNull
  public final android.view.View flOpenService;

  protected ActivityOpenServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar actionBar, android.widget.TextView tvTabComing, android.widget.TextView tvTabHistory, android.view.View flOpenService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.tvTabComing = tvTabComing;
    this.tvTabHistory = tvTabHistory;
    this.flOpenService = flOpenService;
  }

  @NonNull
  public static ActivityOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenServiceBinding>inflateInternal(inflater, R.layout.activity_open_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOpenServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOpenServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOpenServiceBinding>inflateInternal(inflater, R.layout.activity_open_service, null, false, component);
  }

  public static ActivityOpenServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOpenServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOpenServiceBinding)bind(component, view, R.layout.activity_open_service);
  }
}
