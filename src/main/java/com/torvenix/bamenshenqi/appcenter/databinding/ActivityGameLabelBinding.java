/*
 * Exposes the activity_game_label layout as a typed binding with two text views, tvTitle and
 * tvTags. The subclass constructor hands these in after finding them in the inflated tree. The
 * static inflate and bind methods pick the layout by id and either take a DataBindingComponent or
 * fall back to the default one, so callers normally use the non-deprecated overloads.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.R;

public abstract class ActivityGameLabelBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the subclass passes the view it mapped to slot 1.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTags;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the label binding
   * passes 0.
   */
  protected ActivityGameLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvTags = tvTags;
  }

  @NonNull
  public static ActivityGameLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameLabelBinding>inflateInternal(inflater, R.layout.activity_game_label, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameLabelBinding>inflateInternal(inflater, R.layout.activity_game_label, null, false, component);
  }

  public static ActivityGameLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameLabelBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGameLabelBinding)bind(component, view, R.layout.activity_game_label);
  }
}
