/*
 * Gives typed access to the view_game_select_tag layout through data binding. Callers hold this
 * abstract class, and its static factories either inflate the layout or attach to a view that is
 * already inflated. The short inflate overloads and the one-argument bind fetch the default
 * binding component from DataBindingUtil and pass it to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding's internal inflate and bind helpers.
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

public abstract class ViewGameSelectTagBinding extends ViewDataBinding {
  /**
   * Passes the component, root view and number of observed local fields straight up; the concrete
   * subclass supplies that count.
   */
  protected ViewGameSelectTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewGameSelectTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGameSelectTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewGameSelectTagBinding>inflateInternal(inflater, R.layout.view_game_select_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGameSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewGameSelectTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // view hierarchy itself.
    return ViewDataBinding.<ViewGameSelectTagBinding>inflateInternal(inflater, R.layout.view_game_select_tag, null, false, component);
  }

  public static ViewGameSelectTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGameSelectTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGameSelectTagBinding)bind(component, view, R.layout.view_game_select_tag);
  }
}
