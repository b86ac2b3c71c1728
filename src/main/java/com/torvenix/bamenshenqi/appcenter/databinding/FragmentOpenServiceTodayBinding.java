/*
 * Declares the typed binding for fragment_open_service_today with four view fields: a
 * RecyclerView, a SmartRefreshLayout, a HorizontalScrollView and a LinearLayout. A subclass passes
 * in the resolved views and the constructor stores them once. The static inflate and bind methods
 * use DataBindingUtil.getDefaultComponent() unless a component is given, and then delegate to
 * inflateInternal or bind with this layout's id.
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
 * Every view field is final and set only in the constructor, so the fields keep the views found
 * when the binding was made.
 */
public abstract class FragmentOpenServiceTodayBinding extends ViewDataBinding {

  /**
   * The RecyclerView found in the layout.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The SmartRefreshLayout found in the layout.
   */
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

  /**
   * The HorizontalScrollView found in the layout.
   */
  @NonNull
  public final android.widget.HorizontalScrollView timeScrollView;

  /**
   * The LinearLayout found in the layout.
   */
  @NonNull
  public final android.widget.LinearLayout timeTabLayout;

  /**
   * The views are passed in the order recyclerView, refreshLayout, timeScrollView, timeTabLayout;
   * subclasses must keep that order.
   */
  protected FragmentOpenServiceTodayBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, android.widget.HorizontalScrollView timeScrollView, android.widget.LinearLayout timeTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.timeScrollView = timeScrollView;
    this.timeTabLayout = timeTabLayout;
  }

  @NonNull
  public static FragmentOpenServiceTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenServiceTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches the new tree under root only when attachToRoot is true; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<FragmentOpenServiceTodayBinding>inflateInternal(inflater, R.layout.fragment_open_service_today, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenServiceTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenServiceTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root stays detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentOpenServiceTodayBinding>inflateInternal(inflater, R.layout.fragment_open_service_today, null, false, component);
  }

  public static FragmentOpenServiceTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenServiceTodayBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_open_service_today; the general binding is cast to
    // this type.
    return (FragmentOpenServiceTodayBinding)bind(component, view, R.layout.fragment_open_service_today);
  }
}
