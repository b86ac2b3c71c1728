/*
 * Inflate and bind entry points for thematic_comment_fragment, exposing its list and its refresh
 * container as typed fields. Inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.thematic_comment_fragment. Bind overloads return the binding of an already inflated
 * view. When no component is passed, DataBindingUtil.getDefaultComponent() is used, and it may be
 * null. The two fields are filled once, in the constructor, from the views the subclass finds by
 * id.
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

public abstract class ThematicCommentFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * The fields are final, so they keep the views found at construction for the binding's whole
   * life.
   */
  protected ThematicCommentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThematicCommentFragmentBinding>inflateInternal(inflater, R.layout.thematic_comment_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThematicCommentFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent null and attachToRoot false, so the caller must attach the returned root itself.
    return ViewDataBinding.<ThematicCommentFragmentBinding>inflateInternal(inflater, R.layout.thematic_comment_fragment, null, false, component);
  }

  public static ThematicCommentFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThematicCommentFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThematicCommentFragmentBinding)bind(component, view, R.layout.thematic_comment_fragment);
  }
}
