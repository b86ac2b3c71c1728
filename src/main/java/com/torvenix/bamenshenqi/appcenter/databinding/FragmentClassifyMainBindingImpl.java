/*
 * Builds the concrete binding for fragment_classify_main. The static id table maps each named view
 * to a slot, mapBindings walks the root once into a nine-slot array, and the private constructor
 * casts those slots into the parent's fields. The layout declares no variables or expressions, so
 * the rebind cycle only sets and clears a dirty flag.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.appcenter.R;

/**
 * Binding for fragment_classify_main.
 */
public class FragmentClassifyMainBindingImpl extends FragmentClassifyMainBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers must match the casts in the private constructor, and slot 0 is kept for the
    // root. For example, R.id.search_view maps to slot 2, bindings[2] is cast to
    // BmHomepageSearchView, and it lands in searchView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_bar, 1);
    sViewsWithIds.put(R.id.search_view, 2);
    sViewsWithIds.put(R.id.filter_layout, 3);
    sViewsWithIds.put(R.id.top_tab, 4);
    sViewsWithIds.put(R.id.sub_tab, 5);
    sViewsWithIds.put(R.id.size_tab, 6);
    sViewsWithIds.put(R.id.load_sir_target, 7);
    sViewsWithIds.put(R.id.classify_list, 8);
  }

  public long mDirtyFlags = -1L;

  public FragmentClassifyMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // There are nine slots: the root plus the eight ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentClassifyMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.torvenix.bamenshenqi.basecommons.view.BmHomepageSearchView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the single dirty bit so that the scheduled rebind runs; this overwrites the -1 left by
    // the field initializer.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The lock keeps this write consistent with hasPendingBindings and executeBindings, which
      // may be called from other threads.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to apply, so clearing the flag is the whole rebind, and
      // hasPendingBindings then reports false.
      mDirtyFlags = 0;
    }
  }
}
