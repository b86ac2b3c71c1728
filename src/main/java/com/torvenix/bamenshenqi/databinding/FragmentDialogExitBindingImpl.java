/*
 * Builds the exit dialog binding from an inflated root. The static table gives each view id a slot
 * number. mapBindings walks the view tree once and fills an eight-slot array, with slot 0 for the
 * root and slots 1 to 7 for the views. The private constructor then casts each slot into the base
 * class fields. The layout has no variables or expressions, so rebinding has nothing to do and
 * every variable is refused.
 */
package com.torvenix.bamenshenqi.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.R;

public class FragmentDialogExitBindingImpl extends FragmentDialogExitBinding {

  public static final IncludedLayouts sIncludes = null;

  /**
   * These slot numbers must match the casts in the private constructor. A view moved to another
   * slot would be cast to the wrong type.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvExitTitle, 1);
    sViewsWithIds.put(R.id.iv_exitAD, 2);
    sViewsWithIds.put(R.id.tvExitkefuQq, 3);
    sViewsWithIds.put(R.id.tvOffcialWeixin, 4);
    sViewsWithIds.put(R.id.tv_offcial_user, 5);
    sViewsWithIds.put(R.id.tv_cancel, 6);
    sViewsWithIds.put(R.id.tv_exit, 7);
  }

  public FragmentDialogExitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 8 is the root plus the seven ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentDialogExitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    ((android.widget.LinearLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view, so the binding can be found again from that view
    // later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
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
  }
}
