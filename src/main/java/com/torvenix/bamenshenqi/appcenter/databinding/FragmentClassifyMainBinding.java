/*
 * Gives typed access to the eight views of the fragment_classify_main layout and provides the
 * static ways to obtain a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps a view that was already
 * inflated from it. In each case the data binding library builds the concrete subclass, whose
 * constructor fills the final fields below exactly once. Callers then read the fields directly and
 * cannot reassign them.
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
 * Holds the views of fragment_classify_main: search bar, the three filter tabs, the level-2 list beside the app list (rv_list in refreshLayout).
 */
public abstract class FragmentClassifyMainBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View topBar;

  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.view.BmHomepageSearchView searchView;

  @NonNull
  public final android.widget.LinearLayout filterLayout;

  @NonNull
  public final android.widget.TextView topTab;

  @NonNull
  public final android.widget.TextView subTab;

  @NonNull
  public final android.widget.TextView sizeTab;

  @NonNull
  public final android.widget.LinearLayout loadSirTarget;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView classifyList;

  /**
   * Receives views the subclass has already located and stores them in declaration order;
   * _localFieldCount tells the base class how many observable fields to watch.
   */
  protected FragmentClassifyMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View topBar, com.torvenix.bamenshenqi.basecommons.view.BmHomepageSearchView searchView, android.widget.LinearLayout filterLayout, android.widget.TextView topTab, android.widget.TextView subTab, android.widget.TextView sizeTab, android.widget.LinearLayout loadSirTarget, androidx.recyclerview.widget.RecyclerView classifyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBar = topBar;
    this.searchView = searchView;
    this.filterLayout = filterLayout;
    this.topTab = topTab;
    this.subTab = subTab;
    this.sizeTab = sizeTab;
    this.loadSirTarget = loadSirTarget;
    this.classifyList = classifyList;
  }

  @NonNull
  public static FragmentClassifyMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassifyMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassifyMainBinding>inflateInternal(inflater, R.layout.fragment_classify_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassifyMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root's layout_ attributes get no LayoutParams, so
    // the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassifyMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentClassifyMainBinding>inflateInternal(inflater, R.layout.fragment_classify_main, null, false, component);
  }

  public static FragmentClassifyMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassifyMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_classify_main; the cast relies on the
    // library mapping this layout id to this binding type.
    return (FragmentClassifyMainBinding)bind(component, view, R.layout.fragment_classify_main);
  }
}
