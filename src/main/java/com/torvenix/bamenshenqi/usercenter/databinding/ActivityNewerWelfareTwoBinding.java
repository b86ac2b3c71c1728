/*
 * Abstract binding for the activity_newer_welfare_two layout. It exposes the action bar, the
 * title, the claim text and the included video layout as fields, and it holds the click listener
 * and view model that a generated subclass applies to them. The static inflate and bind methods go
 * through ViewDataBinding's lookup by layout id, and the result is cast to this type. Callers then
 * hand in variables through setClick and setViewModel.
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
 * Holds the views of activity_newer_welfare_two; the claim button and the video's controls go to the click listener.
 */
public abstract class ActivityNewerWelfareTwoBinding extends ViewDataBinding {
  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar actionBar;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * The included video layout is exposed as its own binding. Its cover, play, replay and video
   * views are reached through that binding, not through fields on this class.
   */
  @NonNull
  public final com.torvenix.bamenshenqi.usercenter.databinding.LayoutNewerWelfareTwoVideoBinding layoutVideo;

  @NonNull
  public final android.widget.TextView tvReceive;

  /**
   * This field is written by the subclass's setClick, which also marks the bindings dirty. The
   * getter just returns the last value, which is null until a listener is set.
   */
  @Bindable
  protected app.shared.core.common.listener.ViewClickListener mClick;

  @Bindable
  protected com.torvenix.bamenshenqi.welfarecenter.viewmodel.NewerWelfareVM mViewModel;

  /**
   * The views arrive already located by the subclass. The component, root and local field count go
   * straight to ViewDataBinding.
   */
  protected ActivityNewerWelfareTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar actionBar,
      android.widget.TextView tvTitle,
      com.torvenix.bamenshenqi.usercenter.databinding.LayoutNewerWelfareTwoVideoBinding layoutVideo,
      android.widget.TextView tvReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.tvTitle = tvTitle;
    this.layoutVideo = layoutVideo;
    this.tvReceive = tvReceive;
  }

  /**
   * The subclass stores the listener and requests a rebind, so the new listener reaches the views
   * on the next pass.
   */
  public abstract void setClick(@Nullable app.shared.core.common.listener.ViewClickListener click);

  @Nullable
  public app.shared.core.common.listener.ViewClickListener getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable com.torvenix.bamenshenqi.welfarecenter.viewmodel.NewerWelfareVM viewModel);

  @Nullable
  public com.torvenix.bamenshenqi.welfarecenter.viewmodel.NewerWelfareVM getViewModel() {
    return mViewModel;
  }

  /**
   * This overload uses the default component set through DataBindingUtil. When attachToRoot is
   * false, the root only supplies layout params.
   */
  @NonNull
  public static ActivityNewerWelfareTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here. The cast holds because this layout id resolves to this
   * binding's subclass.
   */
  @NonNull
  @Deprecated
  public static ActivityNewerWelfareTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityNewerWelfareTwoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_newer_welfare_two, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and the caller must add it or set it
   * as content.
   */
  @NonNull
  public static ActivityNewerWelfareTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityNewerWelfareTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from activity_newer_welfare_two for the cast to hold.
   */
  @Deprecated
  public static ActivityNewerWelfareTwoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewerWelfareTwoBinding) bind(component, view, R.layout.activity_newer_welfare_two);
  }
}
