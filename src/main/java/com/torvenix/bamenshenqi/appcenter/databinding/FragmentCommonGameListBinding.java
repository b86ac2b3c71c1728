/*
 * Supplies the inflate and bind factories for the fragment_common_game_list layout, which has no
 * named child views. The overloads without a component fill in DataBindingUtil's default and
 * forward to the deprecated forms. Those forms call inflateInternal or bind with this layout id,
 * so the library returns the matching concrete subclass.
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

public abstract class FragmentCommonGameListBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because this binding holds no view references of its own.
   */
  protected FragmentCommonGameListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCommonGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonGameListBinding>inflateInternal(inflater, R.layout.fragment_common_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent; the root's layout_ attributes stay unresolved until the caller
    // adds the view to a container.
    return ViewDataBinding.<FragmentCommonGameListBinding>inflateInternal(inflater, R.layout.fragment_common_game_list, null, false, component);
  }

  public static FragmentCommonGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonGameListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to this binding type.
    return (FragmentCommonGameListBinding)bind(component, view, R.layout.fragment_common_game_list);
  }
}
