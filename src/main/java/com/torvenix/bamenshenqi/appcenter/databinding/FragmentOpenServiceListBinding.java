/*
 * Gives typed access to fragment_open_service_list and its three id'd views: a LinearLayout, a
 * SmartRefreshLayout and a RecyclerView. A subclass resolves the views and passes them to the
 * constructor, which stores them in final fields. The static helpers use
 * DataBindingUtil.getDefaultComponent() when no component is given and then inflate through
 * inflateInternal or wrap through bind with the layout id.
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
 * The fields are set once in the constructor, so they always point to the views found at
 * construction.
 */
public abstract class FragmentOpenServiceListBinding extends ViewDataBinding {

  /**
   * The LinearLayout with id date_tab_container.
   */
  @NonNull
  public final android.widget.LinearLayout dateTabContainer;

  /**
   * The SmartRefreshLayout with id refresh_layout.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * The RecyclerView with id rv.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rv;

  /**
   * The views arrive already cast from the mapped bindings array, in the order dateTabContainer,
   * refreshLayout, rv.
   */
  protected FragmentOpenServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout dateTabContainer, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTabContainer = dateTabContainer;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static FragmentOpenServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentOpenServiceListBinding>inflateInternal(inflater, R.layout.fragment_open_service_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenServiceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root must be placed by the caller.
    return ViewDataBinding.<FragmentOpenServiceListBinding>inflateInternal(inflater, R.layout.fragment_open_service_list, null, false, component);
  }

  public static FragmentOpenServiceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenServiceListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view from fragment_open_service_list, and the cast narrows the result to this type.
    return (FragmentOpenServiceListBinding)bind(component, view, R.layout.fragment_open_service_list);
  }
}
