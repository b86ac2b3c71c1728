/*
 * Declares the abstract binding for item_score_five_progress and its static entry points. inflate
 * produces a fresh view tree from that layout, optionally under a parent, while bind wraps an
 * existing root; overloads without a component fill in DataBindingUtil.getDefaultComponent() and
 * delegate, so all calls reach ViewDataBinding with R.layout.item_score_five_progress.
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

public abstract class ItemScoreFiveProgressBinding extends ViewDataBinding {
  /**
   * _localFieldCount, the number of observable fields a subclass watches, is passed straight
   * through.
   */
  protected ItemScoreFiveProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params and the view stays detached.
    return ViewDataBinding.<ItemScoreFiveProgressBinding>inflateInternal(inflater, R.layout.item_score_five_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScoreFiveProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent at all, so no parent layout params are applied.
    return ViewDataBinding.<ItemScoreFiveProgressBinding>inflateInternal(inflater, R.layout.item_score_five_progress, null, false, component);
  }

  public static ItemScoreFiveProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScoreFiveProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemScoreFiveProgressBinding)bind(component, view, R.layout.item_score_five_progress);
  }
}
