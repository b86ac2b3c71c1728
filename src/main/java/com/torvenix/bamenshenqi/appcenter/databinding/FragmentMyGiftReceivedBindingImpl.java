/*
 * Wraps the views of fragment_my_gift_received for code that uses the
 * FragmentMyGiftReceivedBinding type. The constructor walks the inflated tree once with
 * mapBindings, passes the six id'd views to the parent class and keeps the root LinearLayout
 * itself. There are no variables or observed fields, so the invalidateAll, requestRebind,
 * executeBindings cycle only sets and clears one dirty bit.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.appcenter.R;

/**
 * Binding for fragment_my_gift_received: the two record tabs with their counts over the records page. No variables; views reach their slots by id, slot 0 is the root.
 */
public class FragmentMyGiftReceivedBindingImpl extends FragmentMyGiftReceivedBinding {

  /**
   * Null because the layout declares no included layouts to map.
   */
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; these slot numbers must match the indexes
   * cast in the private constructor.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_collection_records, 1);
    sViewsWithIds.put(R.id.tv_collection_records, 2);
    sViewsWithIds.put(R.id.tv_collection_count, 3);
    sViewsWithIds.put(R.id.ll_application_records, 4);
    sViewsWithIds.put(R.id.tv_application_records, 5);
    sViewsWithIds.put(R.id.tv_application_count, 6);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first pass; the
   * constructor's invalidateAll then narrows it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public FragmentMyGiftReceivedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root at 0 plus the six ids mapped above at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentMyGiftReceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
    );
    // Slot 0 is the root, kept here because the parent constructor takes only the id'd views.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    // Rejects every variable id, since the layout declares none.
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
