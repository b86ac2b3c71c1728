/*
 * Static factories for the all_topics_activity binding: four inflate overloads and two bind
 * overloads that all funnel into ViewDataBinding with R.layout.all_topics_activity. The
 * non-deprecated forms fill in DataBindingUtil.getDefaultComponent() and forward to their
 * deprecated siblings, which take the component as a plain Object.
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

public abstract class AllTopicsActivityBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here, as it observes no fields.
   */
  protected AllTopicsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AllTopicsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllTopicsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AllTopicsActivityBinding>inflateInternal(inflater, R.layout.all_topics_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AllTopicsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllTopicsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the returned root is detached and left for the caller to place.
    return ViewDataBinding.<AllTopicsActivityBinding>inflateInternal(inflater, R.layout.all_topics_activity, null, false, component);
  }

  public static AllTopicsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllTopicsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from all_topics_activity, casting the base
    // result to this type.
    return (AllTopicsActivityBinding)bind(component, view, R.layout.all_topics_activity);
  }
}
