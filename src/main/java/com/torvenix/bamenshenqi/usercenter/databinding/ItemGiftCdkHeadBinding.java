/*
 * Declares the header row of the gift-code list, whose only view is the root itself. It carries
 * one bindable string, header, which the subclass writes into that root view. The static inflate
 * and bind methods use the default component with item_gift_cdk_head.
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
 * Holds item_gift_cdk_head, the day a group of gift codes was issued.
 */
public abstract class ItemGiftCdkHeadBinding extends ViewDataBinding {
  /**
   * Null is allowed and leaves the header text empty.
   */
  @Bindable
  protected java.lang.String mHeader;

  /**
   * No view fields are passed because the root is the only view.
   */
  protected ItemGiftCdkHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setHeader(@Nullable java.lang.String header);

  @Nullable
  public java.lang.String getHeader() {
    return mHeader;
  }

  @NonNull
  public static ItemGiftCdkHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned binding has no text until setHeader is called and a rebind runs.
    return (ItemGiftCdkHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gift_cdk_head, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGiftCdkHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemGiftCdkHeadBinding bind(@NonNull View view) {
    // The view must have been inflated from item_gift_cdk_head.
    return (ItemGiftCdkHeadBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_gift_cdk_head);
  }
}
