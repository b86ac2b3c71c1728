/*
 * Turns fragment_new_online_games into a typed binding through static inflate and bind helpers.
 * The overloads without a component add DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated versions. Those call inflateInternal to inflate the layout id, or bind to wrap a view
 * that already exists.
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
 * No view fields are generated, so the views are reached through getRoot().
 */
public abstract class FragmentNewOnlineGamesBinding extends ViewDataBinding {
  protected FragmentNewOnlineGamesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentNewOnlineGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fetches the default component at call time and passes it on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewOnlineGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Adds the new root to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentNewOnlineGamesBinding>inflateInternal(inflater, R.layout.fragment_new_online_games, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewOnlineGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewOnlineGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent and no parent layout parameters.
    return ViewDataBinding.<FragmentNewOnlineGamesBinding>inflateInternal(inflater, R.layout.fragment_new_online_games, null, false, component);
  }

  public static FragmentNewOnlineGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewOnlineGamesBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from fragment_new_online_games and casts the result to this type.
    return (FragmentNewOnlineGamesBinding)bind(component, view, R.layout.fragment_new_online_games);
  }
}
