/*
 * Fills the dialog_recharge_rebate binding's view fields. A static table maps each view id to a
 * slot, and mapBindings uses it to walk the root into a 14-slot array. The private constructor
 * casts slots 1 to 13 into the parent's fields before tagging the root. With no variables, the
 * dirty flag alone tracks whether a rebind is pending.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.torvenix.bamenshenqi.appcenter.R;

/** dialog_recharge_rebate: views by id, no expressions. */
public class DialogRechargeRebateBindingImpl extends DialogRechargeRebateBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Built once per class. Each id's number is its slot in the bindings array, and slot 0 stays
    // reserved for the root, which is why the numbering starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 1);
    sViewsWithIds.put(R.id.gain_way_text, 2);
    sViewsWithIds.put(R.id.apply_divider, 3);
    sViewsWithIds.put(R.id.apply_button, 4);
    sViewsWithIds.put(R.id.grade_layout, 5);
    sViewsWithIds.put(R.id.recycler_view, 6);
    sViewsWithIds.put(R.id.text_layout, 7);
    sViewsWithIds.put(R.id.rebate_text, 8);
    sViewsWithIds.put(R.id.rule_text, 9);
    sViewsWithIds.put(R.id.weekend_divider, 10);
    sViewsWithIds.put(R.id.weekend_text, 11);
    sViewsWithIds.put(R.id.festival_divider, 12);
    sViewsWithIds.put(R.id.festival_text, 13);
  }

  private long mDirtyFlags = -1L;

  public DialogRechargeRebateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 equals the 13 views with ids plus the root, and it must grow if a view is added to the
    // table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogRechargeRebateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each slot is cast to the field type the parent expects, so a view of a different class under
    // that id would throw ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[13]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is settable, so every variable id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
