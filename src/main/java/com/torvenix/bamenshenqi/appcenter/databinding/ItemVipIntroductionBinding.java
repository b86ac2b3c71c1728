/*
 * Exposes the item_vip_introduction layout as a typed binding holding one VipIntroductionTextVo
 * and one named child view. A subclass stores the value through the abstract setIntroduction, and
 * getIntroduction reads back whatever sits in mIntroduction. Every inflate and bind overload ends
 * in a ViewDataBinding helper keyed by R.layout.item_vip_introduction, and the overloads without a
 * component fetch DataBindingUtil's default component first.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.VipIntroductionTextVo;

public abstract class ItemVipIntroductionBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view a subclass mapped, and never reassigned.
   */
  @NonNull
  public final View viewSingleDayRechargeNumber;

  @Bindable
  protected VipIntroductionTextVo mIntroduction;

  protected ItemVipIntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewSingleDayRechargeNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the child view is stored here; mIntroduction is left for setIntroduction to fill.
    this.viewSingleDayRechargeNumber = viewSingleDayRechargeNumber;
  }

  /**
   * Left to the subclass, which decides how the value reaches the views; null is an accepted
   * argument.
   */
  public abstract void setIntroduction(@Nullable VipIntroductionTextVo introduction);

  @Nullable
  public VipIntroductionTextVo getIntroduction() {
    // Returns the stored field directly, so it is null before the first setIntroduction or after
    // setting null.
    return mIntroduction;
  }

  @NonNull
  public static ItemVipIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root means attachToRoot has no effect and the view is returned unattached.
    return ViewDataBinding.<ItemVipIntroductionBinding>inflateInternal(inflater, R.layout.item_vip_introduction, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipIntroductionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root.
    return ViewDataBinding.<ItemVipIntroductionBinding>inflateInternal(inflater, R.layout.item_vip_introduction, null, false, component);
  }

  public static ItemVipIntroductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipIntroductionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from item_vip_introduction, whose id picks the
    // binding.
    return (ItemVipIntroductionBinding)bind(component, view, R.layout.item_vip_introduction);
  }
}
