/*
 * Gives typed access to the activity_vip_gift_details layout and its three TextViews: the gift
 * name, the content and the remark. The inflate overloads create a new tree; the bind overloads
 * attach to a tree that already exists. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those pass the
 * layout id to ViewDataBinding, and the concrete subclass's constructor supplies the views to the
 * field assignments here.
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

public abstract class ActivityVipGiftDetailsBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped array; the view's text is not set by this binding, so callers set it
   * themselves.
   */
  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftContent;

  @NonNull
  public final TextView tvGiftRemark;

  /**
   * The three TextView parameters share one type, so their order must match the bindings[1],
   * bindings[2], bindings[3] casts in the concrete constructor. Reordering them would compile but
   * mix up name, content and remark.
   */
  protected ActivityVipGiftDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGiftName, TextView tvGiftContent, TextView tvGiftRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGiftName = tvGiftName;
    this.tvGiftContent = tvGiftContent;
    this.tvGiftRemark = tvGiftRemark;
  }

  @NonNull
  public static ActivityVipGiftDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false keeps it detached and uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipGiftDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every parent-aware inflation of activity_vip_gift_details ends in this call.
    return ViewDataBinding.<ActivityVipGiftDetailsBinding>inflateInternal(inflater, R.layout.activity_vip_gift_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipGiftDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipGiftDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root comes back detached and without parent layout parameters.
    return ViewDataBinding.<ActivityVipGiftDetailsBinding>inflateInternal(inflater, R.layout.activity_vip_gift_details, null, false, component);
  }

  public static ActivityVipGiftDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipGiftDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from activity_vip_gift_details.
    return (ActivityVipGiftDetailsBinding)bind(component, view, R.layout.activity_vip_gift_details);
  }
}
