/*
 * Binds the bm search layout, which nests an include_view_search binding and one FrameLayout with
 * an id, and accepts a SearchKeyVM as its viewModel variable. Every lifecycle call is passed on to
 * the nested search bar binding: invalidation, pending checks, the lifecycle owner and execution.
 * This keeps the outer and inner bindings refreshing together.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.bamenshenqi.appcenter.vm.search.SearchKeyVM;

public class ActivityBmSearchBindingImpl extends ActivityBmSearchBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Sized to 3 to match the binding count: the root, the include and the FrameLayout.
    sIncludes = new IncludedLayouts(3);
    // Inside the view at slot 0, the include_view_search layout is bound and its binding is stored
    // at slot 1.
    sIncludes.setIncludes(0,
        new String[] {"include_view_search"},
        new int[] {1},
        new int[] {com.torvenix.bamenshenqi.basecommons.R.layout.include_view_search});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_search_layout, 2);
  }

  public long mDirtyFlags = -1L;

  public ActivityBmSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityBmSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (com.torvenix.bamenshenqi.basecommons.databinding.IncludeViewSearchBinding) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Marks the search bar dirty too, so the next pass rebinds both.
    includeSearchBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reached only when this binding is clean; a dirty search bar still counts as pending.
    return includeSearchBar.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The id comes from com.torvenix.base.binding.BR. Any other id returns false, and a value that
    // is not a SearchKeyVM throws ClassCastException.
    if (com.torvenix.base.binding.BR.viewModel == variableId) {
      setViewModel((SearchKeyVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable SearchKeyVM viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeSearchBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(includeSearchBar);
  }
}
