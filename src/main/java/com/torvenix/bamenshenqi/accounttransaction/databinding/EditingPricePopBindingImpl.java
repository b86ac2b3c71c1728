/*
 * Fills EditingPricePopBinding from an inflated editing_price_pop tree. The static table assigns
 * each view id a slot, and mapBindings walks the tree into an 8-slot array. The private
 * constructor then casts slots 1 to 7 into the parent's fields in declaration order and keeps slot
 * 0 as the root LinearLayout. The dirty flag starts set so the first frame runs executeBindings,
 * which has nothing to bind and just clears it.
 */
package com.torvenix.bamenshenqi.accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.accounttransaction.R;

/** Binding for editing_price_pop: the views by id. */
public class EditingPricePopBindingImpl extends EditingPricePopBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Slot numbers must match the order of casts in the private constructor. For example, inputPrice
   * is slot 3, so bindings[3] is the value cast to EditText.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.anchorView, 1);
    sViewsWithIds.put(R.id.tvServiceCharge, 2);
    sViewsWithIds.put(R.id.inputPrice, 3);
    sViewsWithIds.put(R.id.tvReceivePrice, 4);
    sViewsWithIds.put(R.id.tvWaitingTime, 5);
    sViewsWithIds.put(R.id.btnEditInput, 6);
    sViewsWithIds.put(R.id.btnSubmit, 7);
  }

  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public long mDirtyFlags = -1L;

  public EditingPricePopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private EditingPricePopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, which mapBindings uses to recognise the bound root, before setRootTag
    // stores this binding on it.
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
