/*
 * Produces typed bindings for include_app_detail_internal_description. inflate builds a new view
 * tree from R.layout.include_app_detail_internal_description through
 * ViewDataBinding.inflateInternal, and bind wraps a tree built from the same layout. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent() and forward to their
 * deprecated counterparts. Each pair therefore behaves the same whenever the default component is
 * the intended one.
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

public abstract class IncludeAppDetailInternalDescriptionBinding extends ViewDataBinding {
  protected IncludeAppDetailInternalDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeAppDetailInternalDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root is allowed; the binding is then created with no parent and no parent layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAppDetailInternalDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeAppDetailInternalDescriptionBinding>inflateInternal(inflater, R.layout.include_app_detail_internal_description, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeAppDetailInternalDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeAppDetailInternalDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the three-argument inflate with a null parent and attachToRoot false.
    return ViewDataBinding.<IncludeAppDetailInternalDescriptionBinding>inflateInternal(inflater, R.layout.include_app_detail_internal_description, null, false, component);
  }

  public static IncludeAppDetailInternalDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeAppDetailInternalDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes component first, matching the argument order of ViewDataBinding's protected bind
    // helper.
    return (IncludeAppDetailInternalDescriptionBinding)bind(component, view, R.layout.include_app_detail_internal_description);
  }
}
