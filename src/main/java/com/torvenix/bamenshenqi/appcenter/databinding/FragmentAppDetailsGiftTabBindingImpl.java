/*
 * Concrete binding for the gift tab. A static table assigns each of the thirteen view ids a slot,
 * mapBindings fills a 14-entry array from the view tree, and the constructor casts slots 1 to 13
 * into the base class's fields. There are no expressions, so executeBindings only clears
 * mDirtyFlags. setVariable routes BR.vm to setVm, which stores the view model.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.base.binding.BR;

/** fragment_app_details_gift_tab: views by id, no expressions. */
public class FragmentAppDetailsGiftTabBindingImpl extends FragmentAppDetailsGiftTabBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here must line up with the casts in the private constructor; slot 0 is left for
    // the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_gift_num, 1);
    sViewsWithIds.put(R.id.tv_gift, 2);
    sViewsWithIds.put(R.id.tv_gift_num, 3);
    sViewsWithIds.put(R.id.divide_layout, 4);
    sViewsWithIds.put(R.id.fl_recharge_gift_num, 5);
    sViewsWithIds.put(R.id.tv_recharge_gift, 6);
    sViewsWithIds.put(R.id.tv_recharge_gift_num, 7);
    sViewsWithIds.put(R.id.divide_recharge_layout, 8);
    sViewsWithIds.put(R.id.fl_vip_gift_num, 9);
    sViewsWithIds.put(R.id.tv_vip_gift, 10);
    sViewsWithIds.put(R.id.tv_vip_gift_num, 11);
    sViewsWithIds.put(R.id.tv_my_gift, 12);
    sViewsWithIds.put(R.id.iv_gift_red, 13);
  }

  private long mDirtyFlags = -1L;

  public FragmentAppDetailsGiftTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 is one root slot plus thirteen id slots; a new id given slot 14 would need the size
    // raised to 15, or the array index would be out of range.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private FragmentAppDetailsGiftTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[13]);
    ((View) bindings[0]).setTag(null);
    // setRootTag stores this binding on the root, and invalidateAll then sets the flag to 0x1L and
    // schedules the first pass.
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
    // Only BR.vm is recognised; the cast throws ClassCastException if the object is not an
    // AppDetailsGiftTabVM, and any other id returns false.
    if (BR.vm == variableId) {
      setVm((com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppDetailsGiftTabVM) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppDetailsGiftTabVM vm) {
    this.mVm = vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no change triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
