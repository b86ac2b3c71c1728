/*
 * Base binding for fragment_app_share_details that holds only the root view: no child views and no
 * variables are exposed. Static inflate overloads create the layout, optionally inside a parent,
 * and bind overloads wrap an existing view. Every path ends in ViewDataBinding with this layout
 * id, and the returned object is the subclass that handles the binding pass.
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

public abstract class FragmentAppShareDetailsBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no views to store.
   */
  protected FragmentAppShareDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; a non-null root with attachToRoot false still lends its layout params.
    return ViewDataBinding.<FragmentAppShareDetailsBinding>inflateInternal(inflater, R.layout.fragment_app_share_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppShareDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with neither a parent nor attachment.
    return ViewDataBinding.<FragmentAppShareDetailsBinding>inflateInternal(inflater, R.layout.fragment_app_share_details, null, false, component);
  }

  public static FragmentAppShareDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppShareDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAppShareDetailsBinding)bind(component, view, R.layout.fragment_app_share_details);
  }
}
