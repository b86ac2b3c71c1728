/*
 * Abstract binding for activity_recent_updates that exposes one view, the TextView
 * tvVersionRecords, which is set once in the protected constructor and is non-null afterwards.
 * Inflate and bind overloads without a component fill in DataBindingUtil's default component. They
 * delegate to the component-taking overloads, which inflate or bind through ViewDataBinding and
 * return the implementation registered for this layout id.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.R;

public abstract class ActivityRecentUpdatesBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvVersionRecords;

  /**
   * _localFieldCount is the number of observable fields tracked, and the implementation passes 0.
   * tvVersionRecords must be the view the subclass mapped for that id.
   */
  protected ActivityRecentUpdatesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvVersionRecords) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvVersionRecords = tvVersionRecords;
  }

  /**
   * root may be null. With attachToRoot true and a non-null root, the inflated view is added to
   * it.
   */
  @NonNull
  public static ActivityRecentUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecentUpdatesBinding>inflateInternal(inflater, R.layout.activity_recent_updates, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecentUpdatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecentUpdatesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root without parent layout
    // parameters.
    return ViewDataBinding.<ActivityRecentUpdatesBinding>inflateInternal(inflater, R.layout.activity_recent_updates, null, false, component);
  }

  public static ActivityRecentUpdatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecentUpdatesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of an activity_recent_updates tree.
    return (ActivityRecentUpdatesBinding)bind(component, view, R.layout.activity_recent_updates);
  }
}
