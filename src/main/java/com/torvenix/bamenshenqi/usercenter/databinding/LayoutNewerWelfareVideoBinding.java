/*
 * Declares the typed view handles of the welfare video layout and the static ways to get a binding
 * for it. Every inflate and bind overload ends in one of the two deprecated variants that take an
 * explicit component. The others supply DataBindingUtil's default component. The concrete subclass
 * fills the four view fields through the protected constructor.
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
 * Holds the views of layout_newer_welfare_video, the explain video block included by the new-user welfare pages.
 */
public abstract class LayoutNewerWelfareVideoBinding extends ViewDataBinding {
  @NonNull
  public final com.dueeeke.videoplayer.player.VideoView dkPlayer;

  @NonNull
  public final android.widget.ImageView cover;

  @NonNull
  public final android.widget.ImageView play;

  @NonNull
  public final android.widget.TextView replay;

  /**
   * Only reachable through a subclass constructor, since the class is abstract. The local field
   * count goes straight to ViewDataBinding, and the four views arrive already cast from the mapped
   * layout.
   */
  protected LayoutNewerWelfareVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dueeeke.videoplayer.player.VideoView dkPlayer,
      android.widget.ImageView cover,
      android.widget.ImageView play,
      android.widget.TextView replay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dkPlayer = dkPlayer;
    this.cover = cover;
    this.play = play;
    this.replay = replay;
  }

  @NonNull
  public static LayoutNewerWelfareVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewerWelfareVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.layout_newer_welfare_video being this
    // type. With attachToRoot true the view is added to root; with false, root only supplies
    // layout params.
    return (LayoutNewerWelfareVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_newer_welfare_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewerWelfareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes produce no layout params, and the view
    // stays detached for the caller to add.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNewerWelfareVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewerWelfareVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_newer_welfare_video for the lookup by layout
    // id to yield this binding type.
    return (LayoutNewerWelfareVideoBinding) bind(component, view, R.layout.layout_newer_welfare_video);
  }
}
