/*
 * Gives typed access to the activity_voucher_acquisition layout, which has no view fields and no
 * variables. It lets callers inflate the layout, or bind a tree that already exists, and then
 * reach the root. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload. That overload
 * hands the layout id to ViewDataBinding, which performs the inflation or lookup and builds the
 * concrete subclass.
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

public abstract class ActivityVoucherAcquisitionBinding extends ViewDataBinding {
  protected ActivityVoucherAcquisitionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // The local field count sets how many observables the base class tracks; 0 is expected here
    // because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false leaves it unattached, with root used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects activity_voucher_acquisition for every inflation with a
    // parent.
    return ViewDataBinding.<ActivityVoucherAcquisitionBinding>inflateInternal(inflater, R.layout.activity_voucher_acquisition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false yields a detached root that the caller must add and size.
    return ViewDataBinding.<ActivityVoucherAcquisitionBinding>inflateInternal(inflater, R.layout.activity_voucher_acquisition, null, false, component);
  }

  public static ActivityVoucherAcquisitionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherAcquisitionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from activity_voucher_acquisition for this cast to
    // succeed.
    return (ActivityVoucherAcquisitionBinding)bind(component, view, R.layout.activity_voucher_acquisition);
  }
}
