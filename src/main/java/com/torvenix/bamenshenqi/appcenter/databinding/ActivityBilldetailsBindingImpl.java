/*
 * Binds the bill details layout by finding eleven views with ids once and handing them to the
 * superclass constructor; there are no variables to push into them. sViewsWithIds fixes the slot
 * each view takes in the array that mapBindings fills. The constructor's casts read the same
 * slots, so the table and the casts must change together. After construction the binding is dirty,
 * and its rebind only clears the flag.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.appcenter.R;

public class ActivityBilldetailsBindingImpl extends ActivityBilldetailsBinding {

  @Nullable
  public static final IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is reserved for the root, so the ids start at 1 and run to 11.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionBar, 1);
    sViewsWithIds.put(R.id.vside, 2);
    sViewsWithIds.put(R.id.bill_amount, 3);
    sViewsWithIds.put(R.id.bill_name, 4);
    sViewsWithIds.put(R.id.bill_order, 5);
    sViewsWithIds.put(R.id.bill_remark, 6);
    sViewsWithIds.put(R.id.bill_status, 7);
    sViewsWithIds.put(R.id.bill_time, 8);
    sViewsWithIds.put(R.id.bill_title, 9);
    sViewsWithIds.put(R.id.bill_type, 10);
    sViewsWithIds.put(R.id.v_line, 11);
  }

  public long mDirtyFlags = -1L;

  public ActivityBilldetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 12 covers slot 0 for the root plus slots 1 to 11 listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityBilldetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the table. For example, R.id.bill_amount maps to 3, so bindings[3] is cast
    // to a TextView and becomes the third view argument. A view of another type at that id fails
    // the cast with ClassCastException.
    super(bindingComponent, root, 0
        , (com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[11]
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
