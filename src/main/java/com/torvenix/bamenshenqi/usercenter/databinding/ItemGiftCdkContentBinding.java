/*
 * Declares the views of one gift-code row, the gift name, the code and a copy view, along with the
 * bindable item that feeds them. The subclass writes name and code from the item on each rebind.
 * The static inflate and bind methods use the default component with the item_gift_cdk_content
 * layout.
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
 * Holds the views of item_gift_cdk_content, one gift code with its copy button.
 */
public abstract class ItemGiftCdkContentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvGiftName;

  @NonNull
  public final android.widget.TextView tvGiftCode;

  @NonNull
  public final android.widget.TextView tvCopy;

  /**
   * The row's section entry; the subclass reads its reward through getCdkItem.
   */
  @Bindable
  protected com.torvenix.bamenshenqi.usercenter.bean.GiftCdkSection mItem;

  protected ItemGiftCdkContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvGiftName,
      android.widget.TextView tvGiftCode,
      android.widget.TextView tvCopy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGiftName = tvGiftName;
    this.tvGiftCode = tvGiftCode;
    this.tvCopy = tvCopy;
  }

  /**
   * The subclass stores the value and schedules a rebind; null clears both texts.
   */
  public abstract void setItem(@Nullable com.torvenix.bamenshenqi.usercenter.bean.GiftCdkSection item);

  @Nullable
  public com.torvenix.bamenshenqi.usercenter.bean.GiftCdkSection getItem() {
    return mItem;
  }

  @NonNull
  public static ItemGiftCdkContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The cast holds because the generated mapper builds this binding type for
    // item_gift_cdk_content.
    return (ItemGiftCdkContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_gift_cdk_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGiftCdkContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the root view itself.
    return inflate(inflater, null, false);
  }

  public static ItemGiftCdkContentBinding bind(@NonNull View view) {
    // Needs a view inflated from item_gift_cdk_content, or the lookup fails.
    return (ItemGiftCdkContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_gift_cdk_content);
  }
}
