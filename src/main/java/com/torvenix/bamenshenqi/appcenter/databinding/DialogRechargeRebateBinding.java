/*
 * Typed holder for the dialog_recharge_rebate layout. The constructor stores thirteen views as
 * final fields, so callers reach the buttons, text views, dividers, layouts and list directly
 * instead of finding them by id. The static inflate and bind factories create or wrap views from
 * that layout, using DataBindingUtil's default component when none is given.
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

/** Binding of dialog_recharge_rebate: the rebate grades or text, gain way, rules and the apply button. */
public abstract class DialogRechargeRebateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.TextView gainWayText;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final android.view.View applyDivider;

  @NonNull
  public final android.widget.TextView applyButton;

  @NonNull
  public final android.widget.LinearLayout gradeLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.LinearLayout textLayout;

  @NonNull
  public final android.widget.TextView rebateText;

  @NonNull
  public final android.widget.TextView ruleText;

  @NonNull
  public final android.view.View weekendDivider;

  @NonNull
  public final android.widget.TextView weekendText;

  @NonNull
  public final android.view.View festivalDivider;

  @NonNull
  public final android.widget.TextView festivalText;

  /**
   * Receives the views in the order the concrete class reads them from the binding array, indices
   * 1 to 13. Swapping two arguments of the same type would compile but store the wrong view.
   */
  protected DialogRechargeRebateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView closeButton, android.widget.TextView gainWayText, android.view.View applyDivider, android.widget.TextView applyButton, android.widget.LinearLayout gradeLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout textLayout, android.widget.TextView rebateText, android.widget.TextView ruleText, android.view.View weekendDivider, android.widget.TextView weekendText, android.view.View festivalDivider, android.widget.TextView festivalText) {
    // The concrete subclass passes 0 here as the local field count, because nothing observable is
    // tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.gainWayText = gainWayText;
    this.applyDivider = applyDivider;
    this.applyButton = applyButton;
    this.gradeLayout = gradeLayout;
    this.recyclerView = recyclerView;
    this.textLayout = textLayout;
    this.rebateText = rebateText;
    this.ruleText = ruleText;
    this.weekendDivider = weekendDivider;
    this.weekendText = weekendText;
    this.festivalDivider = festivalDivider;
    this.festivalText = festivalText;
  }

  @NonNull
  public static DialogRechargeRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Goes through inflateInternal, so the result is the concrete binding with all thirteen fields
    // filled. attachToRoot decides whether root becomes the parent.
    return ViewDataBinding.<DialogRechargeRebateBinding>inflateInternal(inflater, R.layout.dialog_recharge_rebate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRechargeRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRechargeRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless variant, so the returned root is detached.
    return ViewDataBinding.<DialogRechargeRebateBinding>inflateInternal(inflater, R.layout.dialog_recharge_rebate, null, false, component);
  }

  public static DialogRechargeRebateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRechargeRebateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from dialog_recharge_rebate, since that layout id selects the class being
    // cast.
    return (DialogRechargeRebateBinding)bind(component, view, R.layout.dialog_recharge_rebate);
  }
}
