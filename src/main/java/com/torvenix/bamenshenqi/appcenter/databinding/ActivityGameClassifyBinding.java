/*
 * Abstract binding type for activity_game_classify, which has no view fields. Each inflate
 * overload goes through ViewDataBinding.inflateInternal with R.layout.activity_game_classify, and
 * each bind overload maps an existing tree with the same id, returning this type.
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

public abstract class ActivityGameClassifyBinding extends ViewDataBinding {
  /**
   * The observable field count is handed unchanged to the base class.
   */
  protected ActivityGameClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGameClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag reach the inflater unchanged, and the layout id chooses the
    // concrete binding.
    return ViewDataBinding.<ActivityGameClassifyBinding>inflateInternal(inflater, R.layout.activity_game_classify, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attaching, so the caller must add the root to a container.
    return ViewDataBinding.<ActivityGameClassifyBinding>inflateInternal(inflater, R.layout.activity_game_classify, null, false, component);
  }

  public static ActivityGameClassifyBinding bind(@NonNull View view) {
    // Binds with the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps a view that is already inflated for this layout instead of inflating, then casts the
    // result to this type.
    return (ActivityGameClassifyBinding)bind(component, view, R.layout.activity_game_classify);
  }
}
