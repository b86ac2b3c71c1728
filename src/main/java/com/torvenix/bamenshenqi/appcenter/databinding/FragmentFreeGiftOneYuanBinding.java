/*
 * Supplies the typed factories for the fragment_free_gift_one_yuan layout, which has no named
 * child views. The overloads without a component pass DataBindingUtil's default to the deprecated
 * forms. Those forms call inflateInternal or bind with this layout id, so the library creates the
 * matching concrete subclass.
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

public abstract class FragmentFreeGiftOneYuanBinding extends ViewDataBinding {
  /**
   * Only passes its arguments to ViewDataBinding, because there are no view fields to store.
   */
  protected FragmentFreeGiftOneYuanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFreeGiftOneYuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeGiftOneYuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFreeGiftOneYuanBinding>inflateInternal(inflater, R.layout.fragment_free_gift_one_yuan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFreeGiftOneYuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeGiftOneYuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is not attached anywhere yet.
    return ViewDataBinding.<FragmentFreeGiftOneYuanBinding>inflateInternal(inflater, R.layout.fragment_free_gift_one_yuan, null, false, component);
  }

  public static FragmentFreeGiftOneYuanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeGiftOneYuanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to this binding type.
    return (FragmentFreeGiftOneYuanBinding)bind(component, view, R.layout.fragment_free_gift_one_yuan);
  }
}
