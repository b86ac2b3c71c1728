/*
 * Maps the nine views of the transaction-home layout into typed fields and holds the viewModel
 * variable behind a single dirty flag. The public constructor has mapBindings fill a 10-slot array
 * from the root, and the private constructor passes slots 1 to 9 to the superclass and keeps slot
 * 0 as the root LinearLayout. It then calls invalidateAll, which sets the flag and requests a
 * rebind. executeBindings later only clears that flag, because no expression reads the view model.
 */
package com.torvenix.bamenshenqi.accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.accounttransaction.R;
import com.torvenix.base.binding.BR;

/** Binding for fragment_transaction_home: the views by id, and the viewModel variable (stored only, no expressions). */
public class FragmentTransactionHomeBindingImpl extends FragmentTransactionHomeBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
   * take slots 1 to 9 and mapBindings is told 10 slots.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.headerView, 1);
    sViewsWithIds.put(R.id.appbarlayout, 2);
    sViewsWithIds.put(R.id.avatarImage, 3);
    sViewsWithIds.put(R.id.indicator, 4);
    sViewsWithIds.put(R.id.guideTarget, 5);
    sViewsWithIds.put(R.id.badgeText, 6);
    sViewsWithIds.put(R.id.recoveryLayout, 7);
    sViewsWithIds.put(R.id.refreshLayout, 8);
    sViewsWithIds.put(R.id.transactionIndexContent, 9);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  /**
   * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
   * runs. Every read and write of this flag happens under synchronized(this).
   */
  public long mDirtyFlags = -1L;

  public FragmentTransactionHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentTransactionHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the number of observed local fields, so onFieldChange never has anything to handle.
    // Each cast must match the view type placed at that slot in the layout, or construction throws
    // ClassCastException.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
        , (androidx.viewpager.widget.ViewPager) bindings[9]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's layout tag. setRootTag then records this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is ever used, and it means that everything must be rebound.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.torvenix.accounttransaction.viewModel.BmTransactionViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.torvenix.accounttransaction.viewModel.BmTransactionViewModel viewModel) {
    // Only stores the view model. Nothing is marked dirty and no rebind is requested, because no
    // layout expression reads it.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to apply, so a rebind only resets the flag, and
      // hasPendingBindings then returns false.
      mDirtyFlags = 0;
    }
  }
}
