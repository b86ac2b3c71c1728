/*
 * Declares the views of a video block: the player, a cover image, a play icon and a replay label.
 * No bindable variables exist, so it only hands these views to callers that drive the player and
 * toggle the overlays themselves. All inflate overloads end in inflateInternal with the
 * layout_newer_welfare_two_video layout, and the bind overloads wrap an already inflated view. The
 * component-taking overloads are deprecated; the others pass the default component.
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
 * Holds the views of layout_newer_welfare_two_video, the explain video block of the second new-user welfare page.
 */
public abstract class LayoutNewerWelfareTwoVideoBinding extends ViewDataBinding {
  /**
   * A VideoView class from the com.dueeeke video player library, exposed as is for callers to
   * control.
   */
  @NonNull
  public final com.dueeeke.videoplayer.player.VideoView videoView;

  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.ImageView ivPlay;

  @NonNull
  public final android.widget.TextView tvReplay;

  /**
   * Receives the four views already found and cast by the concrete subclass.
   */
  protected LayoutNewerWelfareTwoVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dueeeke.videoplayer.player.VideoView videoView,
      android.widget.ImageView ivCover,
      android.widget.ImageView ivPlay,
      android.widget.TextView tvReplay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvReplay = tvReplay;
  }

  @NonNull
  public static LayoutNewerWelfareTwoVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewerWelfareTwoVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is the subclass built by the mapper for this layout, cast to the abstract type.
    return (LayoutNewerWelfareTwoVideoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_newer_welfare_two_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewerWelfareTwoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller has to attach the returned root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutNewerWelfareTwoVideoBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewerWelfareTwoVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless the view came from layout_newer_welfare_two_video.
    return (LayoutNewerWelfareTwoVideoBinding) bind(component, view, R.layout.layout_newer_welfare_two_video);
  }
}
