/*
 * Typed factory surface for the activity_home_hot_classify layout. Each inflate variant ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind variant ends in the inherited
 * bind, so every path returns a binding of this type. The undeprecated overloads add
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins.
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

public abstract class ActivityHomeHotClassifyBinding extends ViewDataBinding {
  protected ActivityHomeHotClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The subclass decides how many observed fields the base class tracks; the shown one uses 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityHomeHotClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeHotClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil with the given component and returns the
    // binding created for the new root.
    return ViewDataBinding.<ActivityHomeHotClassifyBinding>inflateInternal(inflater, R.layout.activity_home_hot_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeHotClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeHotClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeHotClassifyBinding>inflateInternal(inflater, R.layout.activity_home_hot_classify, null, false, component);
  }

  public static ActivityHomeHotClassifyBinding bind(@NonNull View view) {
    // Uses whatever default component was set globally, or null when none was.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeHotClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeHotClassifyBinding)bind(component, view, R.layout.activity_home_hot_classify);
  }
}
