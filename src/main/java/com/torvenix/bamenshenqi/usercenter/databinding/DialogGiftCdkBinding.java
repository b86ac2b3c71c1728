/*
 * Abstract binding for dialog_gift_cdk. It exposes the close icon, the list and the close text,
 * and it declares no binding variables. The inflate and bind methods find the subclass by layout
 * id through ViewDataBinding and the default component. The list content and the clicks are set on
 * the fields directly.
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
 * Holds the views of dialog_gift_cdk: the gift codes by day and two ways to close.
 */
public abstract class DialogGiftCdkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvClose;

  /**
   * Stores the views that the subclass has already located.
   */
  protected DialogGiftCdkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvClose = tvClose;
  }

  /**
   * With attachToRoot false, the calling code attaches the returned root itself.
   */
  @NonNull
  public static DialogGiftCdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return (DialogGiftCdkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_gift_cdk, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGiftCdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Wraps a view already inflated from dialog_gift_cdk.
   */
  public static DialogGiftCdkBinding bind(@NonNull View view) {
    return (DialogGiftCdkBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_gift_cdk);
  }
}
