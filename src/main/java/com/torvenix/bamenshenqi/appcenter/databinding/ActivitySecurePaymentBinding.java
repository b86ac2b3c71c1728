/*
 * Gives typed access to the activity_secure_payment layout and its price TextView. The layout can
 * be inflated fresh through the inflate overloads, or an existing view tree can be wrapped through
 * the bind overloads. Each overload without a component argument reads
 * DataBindingUtil.getDefaultComponent() and forwards to the matching deprecated overload. That
 * overload hands the layout id to ViewDataBinding, which creates the concrete subclass, and its
 * constructor fills the field.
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

public abstract class ActivitySecurePaymentBinding extends ViewDataBinding {
  /**
   * Filled once from slot 1 of the mapped bindings array and never reassigned, so it keeps
   * pointing at the same view for the life of the binding.
   */
  @NonNull
  public final TextView tvPrice;

  protected ActivitySecurePaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; changing it without changing the concrete class
    // would map ids against the wrong tree.
    return ViewDataBinding.<ActivitySecurePaymentBinding>inflateInternal(inflater, R.layout.activity_secure_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root has no parent
    // layout parameters, so the caller must place it.
    return ViewDataBinding.<ActivitySecurePaymentBinding>inflateInternal(inflater, R.layout.activity_secure_payment, null, false, component);
  }

  public static ActivitySecurePaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySecurePaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from activity_secure_payment for the cast to hold.
    return (ActivitySecurePaymentBinding)bind(component, view, R.layout.activity_secure_payment);
  }
}
