/*
 * Exposes the views of bm_newhome_fragment as typed final fields and offers the usual inflate and
 * bind entry points, each resolving to the bm_newhome_fragment layout id through ViewDataBinding.
 * The constructor fills the fields once from the array the implementation subclass maps, so a
 * caller gets every view without findViewById or casts.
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
 * Holds the views of bm_newhome_fragment: the refresh list, the search bar over it and the floating balls.
 */
public abstract class BmNewhomeFragmentBinding extends ViewDataBinding {
  /**
   * Typed as the SmartRefreshLayout library class, so callers can use its own methods without a
   * cast.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Declared as a plain View, so only View methods are available without casting.
   */
  @NonNull
  public final android.view.View viewStatusBar;

  /**
   * Typed as the app's own BmHomepageSearchView from basecommons.
   */
  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.view.BmHomepageSearchView searchView;

  /**
   * rlSuspensionBall, ivSuspensionBall and ivCloseSuspensionBall form one
   * RelativeLayout-and-images group. rlChannelQq with its two images below forms the same kind of
   * group. How they nest is set by the layout, not by this class.
   */
  @NonNull
  public final android.widget.RelativeLayout rlSuspensionBall;

  @NonNull
  public final android.widget.ImageView ivSuspensionBall;

  @NonNull
  public final android.widget.ImageView ivCloseSuspensionBall;

  @NonNull
  public final android.widget.ImageView ivNewerWelfare;

  @NonNull
  public final android.widget.RelativeLayout rlChannelQq;

  @NonNull
  public final android.widget.ImageView ivChannelQq;

  @NonNull
  public final android.widget.ImageView ivCloseChannelQq;

  /**
   * Parameters arrive in the order of slots 1 to 11 in the implementation's id table. Reordering
   * one side without the other hands a view to the wrong field or fails a cast.
   */
  protected BmNewhomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.view.View viewStatusBar, com.torvenix.bamenshenqi.basecommons.view.BmHomepageSearchView searchView, android.widget.RelativeLayout rlSuspensionBall, android.widget.ImageView ivSuspensionBall, android.widget.ImageView ivCloseSuspensionBall, android.widget.ImageView ivNewerWelfare, android.widget.RelativeLayout rlChannelQq, android.widget.ImageView ivChannelQq, android.widget.ImageView ivCloseChannelQq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.viewStatusBar = viewStatusBar;
    this.searchView = searchView;
    this.rlSuspensionBall = rlSuspensionBall;
    this.ivSuspensionBall = ivSuspensionBall;
    this.ivCloseSuspensionBall = ivCloseSuspensionBall;
    this.ivNewerWelfare = ivNewerWelfare;
    this.rlChannelQq = rlChannelQq;
    this.ivChannelQq = ivChannelQq;
    this.ivCloseChannelQq = ivCloseChannelQq;
  }

  @NonNull
  public static BmNewhomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmNewhomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BmNewhomeFragmentBinding>inflateInternal(inflater, R.layout.bm_newhome_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BmNewhomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BmNewhomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attach false, so the fragment's root view comes back
    // detached.
    return ViewDataBinding.<BmNewhomeFragmentBinding>inflateInternal(inflater, R.layout.bm_newhome_fragment, null, false, component);
  }

  public static BmNewhomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BmNewhomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing bm_newhome_fragment view and casts the base result to this type.
    return (BmNewhomeFragmentBinding)bind(component, view, R.layout.bm_newhome_fragment);
  }
}
