/*
 * Gives the my_gift_activity layout a typed binding that holds the action bar, two tab TextViews
 * and the gift page view as final fields. The fields are filled once from the constructor's
 * arguments, and every inflate and bind overload ends in a ViewDataBinding helper keyed by
 * R.layout.my_gift_activity. Overloads without a component fetch DataBindingUtil's default
 * component and pass through to the deprecated overloads.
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

public abstract class MyGiftActivityBinding extends ViewDataBinding {

  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar actionBar;

  /**
   * The first tab label, filled from the view with id tv_tab_received.
   */
  @NonNull
  public final android.widget.TextView tvTabReceived;

  /**
   * The second tab label, filled from the view with id tv_tab_rebate.
   */
  @NonNull
  public final android.widget.TextView tvTabRebate;

  /**
   * Typed only as View, so callers must cast it themselves to reach container methods.
   */
  @NonNull
  public final android.view.View flMyGift;

  protected MyGiftActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar actionBar, android.widget.TextView tvTabReceived, android.widget.TextView tvTabRebate, android.view.View flMyGift) {
    // The views arrive already resolved, so each field is assigned exactly once here and stays
    // fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.tvTabReceived = tvTabReceived;
    this.tvTabRebate = tvTabRebate;
    this.flMyGift = flMyGift;
  }

  @NonNull
  public static MyGiftActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyGiftActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a null root the activity layout is inflated detached, whatever attachToRoot says.
    return ViewDataBinding.<MyGiftActivityBinding>inflateInternal(inflater, R.layout.my_gift_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MyGiftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyGiftActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, the form used when the root becomes an activity's
    // content.
    return ViewDataBinding.<MyGiftActivityBinding>inflateInternal(inflater, R.layout.my_gift_activity, null, false, component);
  }

  public static MyGiftActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyGiftActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view tree came from my_gift_activity, whose id selects the
    // binding.
    return (MyGiftActivityBinding)bind(component, view, R.layout.my_gift_activity);
  }
}
