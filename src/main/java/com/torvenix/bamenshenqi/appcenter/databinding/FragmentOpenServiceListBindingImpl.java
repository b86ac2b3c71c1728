/*
 * Concrete binding for fragment_open_service_list. A single mapBindings pass over the root fills
 * four slots by id, and slots 1 to 3 go to the parent's view fields. The root LinearLayout is kept
 * in mboundView0. The layout has no variables, so the invalidateAll, requestRebind,
 * executeBindings cycle only raises and clears one dirty bit.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.appcenter.R;

/**
 * Binding for fragment_open_service_list: the date chips over a refreshable list of games. No variables; views reach their slots by id, slot 0 is the root.
 */
public class FragmentOpenServiceListBindingImpl extends FragmentOpenServiceListBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Maps date_tab_container, refresh_layout and rv to slots 1, 2 and 3; these numbers must agree
   * with the casts below.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.date_tab_container, 1);
    sViewsWithIds.put(R.id.refresh_layout, 2);
    sViewsWithIds.put(R.id.rv, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * The value -1 reports pending work until the first pass, after which invalidateAll has narrowed
   * it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public FragmentOpenServiceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentOpenServiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order matches the parent constructor's parameters; a mismatch would fail the casts.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
    );
    // The root is not an id'd parent field, so it is taken from slot 0 here.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the flags dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      mDirtyFlags = 0;
    }
  }
}
