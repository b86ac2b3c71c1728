/*
 * Abstract binding type for the activity_official_stand_alone layout, declaring no view fields.
 * Its static inflate and bind methods are the way callers obtain a binding. The short overloads
 * supply DataBindingUtil's default component and delegate to the component-taking overloads, which
 * reach ViewDataBinding's inflateInternal or bind with this layout id and return the concrete
 * subclass built for it.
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

public abstract class ActivityOfficialStandAloneBinding extends ViewDataBinding {
  protected ActivityOfficialStandAloneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false and a non-null root, the root only provides layout parameters for the
   * inflated view.
   */
  @NonNull
  public static ActivityOfficialStandAloneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialStandAloneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_official_stand_alone and returns the binding
    // attached to its root.
    return ViewDataBinding.<ActivityOfficialStandAloneBinding>inflateInternal(inflater, R.layout.activity_official_stand_alone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfficialStandAloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfficialStandAloneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attachToRoot false: the root comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityOfficialStandAloneBinding>inflateInternal(inflater, R.layout.activity_official_stand_alone, null, false, component);
  }

  public static ActivityOfficialStandAloneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfficialStandAloneBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast succeeds only when view is the root of an activity_official_stand_alone tree.
    return (ActivityOfficialStandAloneBinding)bind(component, view, R.layout.activity_official_stand_alone);
  }
}
