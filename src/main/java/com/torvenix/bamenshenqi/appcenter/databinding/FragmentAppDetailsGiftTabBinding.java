/*
 * Gives the fragment_app_details_gift_tab layout a typed binding whose final fields hold its
 * thirteen id-bearing views and whose vm property holds an AppDetailsGiftTabVM. The concrete
 * subclass finds those views and passes them through the protected constructor, which only assigns
 * them. setVm is left abstract, so the subclass decides how a new vm is stored. Inflation and
 * binding funnel into ViewDataBinding.inflateInternal and ViewDataBinding.bind with
 * R.layout.fragment_app_details_gift_tab, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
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

/** Binding of fragment_app_details_gift_tab: the gift sub-tabs with their counts, the my-gifts entry and the child container. */
public abstract class FragmentAppDetailsGiftTabBinding extends ViewDataBinding {
  /**
   * Three groups follow the same shape, a FrameLayout and two TextViews each, for gift, recharge
   * gift and vip gift, with a plain View after each of the first two.
   */
  @NonNull
  public final android.widget.FrameLayout flGiftNum;

  @NonNull
  public final android.widget.TextView tvGift;

  @NonNull
  public final android.widget.TextView tvGiftNum;

  @NonNull
  public final android.view.View divideLayout;

  @NonNull
  public final android.widget.FrameLayout flRechargeGiftNum;

  @NonNull
  public final android.widget.TextView tvRechargeGift;

  @NonNull
  public final android.widget.TextView tvRechargeGiftNum;

  @NonNull
  public final android.view.View divideRechargeLayout;

  @NonNull
  public final android.widget.FrameLayout flVipGiftNum;

  @NonNull
  public final android.widget.TextView tvVipGift;

  @NonNull
  public final android.widget.TextView tvVipGiftNum;

  @NonNull
  public final android.widget.TextView tvMyGift;

  @NonNull
  public final android.widget.ImageView ivGiftRed;

  @Bindable
  protected com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppDetailsGiftTabVM mVm;

  /**
   * Arguments arrive in the same order as the subclass's bindings slots 1 to 13, and each is
   * assigned to its final field unchanged.
   */
  protected FragmentAppDetailsGiftTabBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flGiftNum, android.widget.TextView tvGift, android.widget.TextView tvGiftNum, android.view.View divideLayout, android.widget.FrameLayout flRechargeGiftNum, android.widget.TextView tvRechargeGift, android.widget.TextView tvRechargeGiftNum, android.view.View divideRechargeLayout, android.widget.FrameLayout flVipGiftNum, android.widget.TextView tvVipGift, android.widget.TextView tvVipGiftNum, android.widget.TextView tvMyGift, android.widget.ImageView ivGiftRed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flGiftNum = flGiftNum;
    this.tvGift = tvGift;
    this.tvGiftNum = tvGiftNum;
    this.divideLayout = divideLayout;
    this.flRechargeGiftNum = flRechargeGiftNum;
    this.tvRechargeGift = tvRechargeGift;
    this.tvRechargeGiftNum = tvRechargeGiftNum;
    this.divideRechargeLayout = divideRechargeLayout;
    this.flVipGiftNum = flVipGiftNum;
    this.tvVipGift = tvVipGift;
    this.tvVipGiftNum = tvVipGiftNum;
    this.tvMyGift = tvMyGift;
    this.ivGiftRed = ivGiftRed;
  }

  /**
   * Abstract so the concrete binding owns the write to mVm; callers may also reach it through
   * setVariable with BR.vm.
   */
  public abstract void setVm(@Nullable com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppDetailsGiftTabVM vm);

  @Nullable
  public com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppDetailsGiftTabVM getVm() {
    // Returns whatever setVm last stored, or null before any vm is set.
    return mVm;
  }

  @NonNull
  public static FragmentAppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppDetailsGiftTabBinding>inflateInternal(inflater, R.layout.fragment_app_details_gift_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDetailsGiftTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: there is no parent, so attachToRoot is forced to false.
    return ViewDataBinding.<FragmentAppDetailsGiftTabBinding>inflateInternal(inflater, R.layout.fragment_app_details_gift_tab, null, false, component);
  }

  public static FragmentAppDetailsGiftTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppDetailsGiftTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_app_details_gift_tab.
    return (FragmentAppDetailsGiftTabBinding)bind(component, view, R.layout.fragment_app_details_gift_tab);
  }
}
