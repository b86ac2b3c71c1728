/*
 * Typed access to the views of fragment_search_key, plus a slot for a SearchKeyVM. The six final
 * view fields are set once by the constructor, which the generated subclass calls with views cast
 * from its mapped array. The view model is written only through the abstract setViewModel, which
 * the subclass implements and which setVariable reaches by variable id. getViewModel reads it
 * back. The static inflate and bind methods all resolve through ViewDataBinding with this layout
 * id, and the overloads that take no component use DataBindingUtil's default one.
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
 * Holds the views of fragment_search_key: the history header, the history / fuzzy-result list and the hot words.
 */
public abstract class FragmentSearchKeyBinding extends ViewDataBinding {
  /**
   * Receives slot 1 of the Impl's array; the other five fields take slots 2 to 6 in declaration
   * order.
   */
  @NonNull
  public final android.widget.LinearLayout linearHistory;

  @NonNull
  public final android.widget.TextView clearHistory;

  /**
   * A PullToRefreshRecyclerView from the app.core common widgets, not a plain RecyclerView; the
   * Impl's cast of slot 3 must use the same type.
   */
  @NonNull
  public final app.core.common.widget.refresh.PullToRefreshRecyclerView recyclerSearch;

  @NonNull
  public final android.widget.LinearLayout linearHotWords;

  @NonNull
  public final android.widget.TextView tvShowAll;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerPopular;

  /**
   * Null until setViewModel is called, and getViewModel returns null until then. Subclasses write
   * it directly.
   */
  @Nullable
  protected com.torvenix.bamenshenqi.appcenter.vm.search.SearchKeyVM mViewModel;

  /**
   * The parameter order fixes which mapped slot lands in which field; it must stay in step with
   * the cast list in the Impl constructor.
   */
  protected FragmentSearchKeyBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout linearHistory, android.widget.TextView clearHistory, app.core.common.widget.refresh.PullToRefreshRecyclerView recyclerSearch, android.widget.LinearLayout linearHotWords, android.widget.TextView tvShowAll, androidx.recyclerview.widget.RecyclerView recyclerPopular) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearHistory = linearHistory;
    this.clearHistory = clearHistory;
    this.recyclerSearch = recyclerSearch;
    this.linearHotWords = linearHotWords;
    this.tvShowAll = tvShowAll;
    this.recyclerPopular = recyclerPopular;
  }

  /**
   * Implemented by the subclass, which only stores the value; nothing in the shown code refreshes
   * views when it changes.
   */
  public abstract void setViewModel(@Nullable com.torvenix.bamenshenqi.appcenter.vm.search.SearchKeyVM viewModel);

  @Nullable
  public com.torvenix.bamenshenqi.appcenter.vm.search.SearchKeyVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout params, and the caller must attach the
    // returned view.
    return ViewDataBinding.<FragmentSearchKeyBinding>inflateInternal(inflater, R.layout.fragment_search_key, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root's layout params do not come from a container.
    return ViewDataBinding.<FragmentSearchKeyBinding>inflateInternal(inflater, R.layout.fragment_search_key, null, false, component);
  }

  public static FragmentSearchKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchKeyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchKeyBinding)bind(component, view, R.layout.fragment_search_key);
  }
}
