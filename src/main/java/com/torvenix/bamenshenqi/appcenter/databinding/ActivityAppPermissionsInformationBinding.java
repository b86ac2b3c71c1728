/*
 * Base binding type for the activity_app_permissions_information layout, with static factories
 * that inflate that layout or bind a view already inflated from it. Each overload without a
 * component adds DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload
 * taking a component. That overload calls ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_app_permissions_information and casts the result to this type. The protected
 * constructor only forwards the component, root and local field count, so the concrete subclass
 * decides how many fields it observes.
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

public abstract class ActivityAppPermissionsInformationBinding extends ViewDataBinding {
  protected ActivityAppPermissionsInformationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityAppPermissionsInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. With attachToRoot true, the inflated layout is added to
    // root, yet the binding still refers to the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppPermissionsInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root means nothing is attached and the layout params from the layout file are not
    // applied.
    return ViewDataBinding.<ActivityAppPermissionsInformationBinding>inflateInternal(inflater, R.layout.activity_app_permissions_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppPermissionsInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppPermissionsInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with a null parent and attachToRoot false, so the caller has to
    // place the returned root view into a parent.
    return ViewDataBinding.<ActivityAppPermissionsInformationBinding>inflateInternal(inflater, R.layout.activity_app_permissions_information, null, false, component);
  }

  public static ActivityAppPermissionsInformationBinding bind(@NonNull View view) {
    // Uses the default component for binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppPermissionsInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_app_permissions_information layout, or binding
    // fails before the cast.
    return (ActivityAppPermissionsInformationBinding)bind(component, view, R.layout.activity_app_permissions_information);
  }
}
