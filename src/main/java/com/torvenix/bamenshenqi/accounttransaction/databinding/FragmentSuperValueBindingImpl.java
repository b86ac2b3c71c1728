/*
 * Connects a fragment_super_value tree to FragmentSuperValueBinding. mapBindings distributes the
 * views into a thirteen-slot array using the id table. The private constructor casts slots 1 to 12
 * to the parent's fields in the order they are declared and keeps slot 0 as the LinearLayoutCompat
 * root. setVariable routes the viewModel id to setViewModel, and the rebind cycle just resets a
 * dirty flag.
 */
package com.torvenix.bamenshenqi.accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.accounttransaction.R;
import com.torvenix.base.binding.BR;

/** Binding for fragment_super_value: the views by id, and the viewModel variable (stored only, no expressions). */
public class FragmentSuperValueBindingImpl extends FragmentSuperValueBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Each entry pairs a view id with its slot, and the numbers must agree with the constructor's
   * casts. For example, sortMask at 12 becomes bindings[12] cast to View.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.statusBar, 1);
    sViewsWithIds.put(R.id.ivUserIcon, 2);
    sViewsWithIds.put(R.id.tvHelp, 3);
    sViewsWithIds.put(R.id.tvPurchaseRecord, 4);
    sViewsWithIds.put(R.id.ivTopBanner, 5);
    sViewsWithIds.put(R.id.rvPriceSpace, 6);
    sViewsWithIds.put(R.id.tvGameFilter, 7);
    sViewsWithIds.put(R.id.ivClearGame, 8);
    sViewsWithIds.put(R.id.tvSort, 9);
    sViewsWithIds.put(R.id.refreshLayout, 10);
    sViewsWithIds.put(R.id.recyclerview, 11);
    sViewsWithIds.put(R.id.sortMask, 12);
  }

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

  public long mDirtyFlags = -1L;

  public FragmentSuperValueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 counts the root slot plus the twelve table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentSuperValueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.view.View) bindings[12]);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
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
    // Only BR.viewModel is accepted; any other id returns false, which tells the caller the
    // variable is not part of this layout. For that id, a value that is not a SuperValueViewModel
    // fails the cast with ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((com.torvenix.accounttransaction.viewModel.SuperValueViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.torvenix.accounttransaction.viewModel.SuperValueViewModel viewModel) {
    // Stores the reference without setting a dirty bit or requesting a rebind, so no view update
    // follows from this call.
    this.mViewModel = viewModel;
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
