/*
 * Supplies the static factories that produce a typed binding for fragment_new_game_top. The public
 * overloads pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Those either
 * inflate a new tree with inflateInternal or wrap an existing view with bind, both keyed by this
 * layout id.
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

/**
 * Carries no view fields; callers use getRoot() for the inflated tree.
 */
public abstract class FragmentNewGameTopBinding extends ViewDataBinding {
  protected FragmentNewGameTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNewGameTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so that callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewGameTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The parent receives the new root only when attachToRoot is true.
    return ViewDataBinding.<FragmentNewGameTopBinding>inflateInternal(inflater, R.layout.fragment_new_game_top, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewGameTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewGameTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must place the returned root itself.
    return ViewDataBinding.<FragmentNewGameTopBinding>inflateInternal(inflater, R.layout.fragment_new_game_top, null, false, component);
  }

  public static FragmentNewGameTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewGameTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_new_game_top; the result is cast to this type.
    return (FragmentNewGameTopBinding)bind(component, view, R.layout.fragment_new_game_top);
  }
}
