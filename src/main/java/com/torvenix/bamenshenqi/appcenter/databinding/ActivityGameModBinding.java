/*
 * Supplies the inflate and bind factories for activity_game_mod, a layout whose binding exposes no
 * child views. The inflate forms that take a parent reach inflateInternal with that parent, while
 * the forms without one inflate a detached tree. Each non-deprecated method only adds
 * DataBindingUtil's default component.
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

public abstract class ActivityGameModBinding extends ViewDataBinding {
  /**
   * Only subclasses can call this; the localFieldCount passed here sets how many observable fields
   * the base class will watch.
   */
  protected ActivityGameModBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameModBinding>inflateInternal(inflater, R.layout.activity_game_mod, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameModBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameModBinding>inflateInternal(inflater, R.layout.activity_game_mod, null, false, component);
  }

  public static ActivityGameModBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameModBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view that is already inflated; the layout id tells the lookup which binding class
    // to expect.
    return (ActivityGameModBinding)bind(component, view, R.layout.activity_game_mod);
  }
}
