/*
 * Declares the views of one rebate-activity row, its name and apply button, and two bindable
 * inputs: application and the activity item. The subclass stores each input, rebinds, and uses
 * them to set the name text and the button's visibility. The static inflate and bind methods
 * always use the default component and the item_activity_rebate layout.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.usercenter.R;

/**
 * Holds the views of item_activity_rebate, one rebate activity.
 */
public abstract class ItemActivityRebateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvActivityName;

  @NonNull
  public final android.widget.TextView btApply;

  /**
   * A boxed Boolean, so it can be null; the subclass treats null the same as false.
   */
  @Bindable
  protected java.lang.Boolean mApplication;

  /**
   * The row's data; a null item leaves the name text empty.
   */
  @Bindable
  protected com.torvenix.bamenshenqi.welfarecenter.bean.GameActivityBean mItem;

  protected ItemActivityRebateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvActivityName,
      android.widget.TextView btApply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvActivityName = tvActivityName;
    this.btApply = btApply;
  }

  /**
   * Setting this hides or shows the apply button on the next rebind.
   */
  public abstract void setApplication(@Nullable java.lang.Boolean application);

  @Nullable
  public java.lang.Boolean getApplication() {
    return mApplication;
  }

  public abstract void setItem(@Nullable com.torvenix.bamenshenqi.welfarecenter.bean.GameActivityBean item);

  @Nullable
  public com.torvenix.bamenshenqi.welfarecenter.bean.GameActivityBean getItem() {
    return mItem;
  }

  @NonNull
  public static ItemActivityRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false still uses that parent to build the root's layout
    // params.
    return (ItemActivityRebateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_activity_rebate, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActivityRebateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static ItemActivityRebateBinding bind(@NonNull View view) {
    // Fails unless the view was inflated from item_activity_rebate.
    return (ItemActivityRebateBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_activity_rebate);
  }
}
