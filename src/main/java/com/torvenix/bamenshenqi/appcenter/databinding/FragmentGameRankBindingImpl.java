package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_game_rank: the rank tab rows and the pager, no variables.
 */
public class FragmentGameRankBindingImpl extends FragmentGameRankBinding {

  /**
   * Null because the layout has no include tags whose bindings mapBindings would need to merge.
   */
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Maps view IDs to slots in the bindings array. radioGroup goes to slot 1 and viewPager to slot
   * 2, while slot 0 holds the root, which is why mapBindings is asked for 3 slots.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.torvenix.bamenshenqi.appcenter.R.id.radioGroup, 1);
    sViewsWithIds.put(com.torvenix.bamenshenqi.appcenter.R.id.viewPager, 2);
  }

  /**
   * Starts with every bit set, so the binding reports pending work before its first pass.
   * invalidateAll then narrows the flags to bit 0x1.
   */
  public long mDirtyFlags = -1L;

  public FragmentGameRankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentGameRankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields are registered, and slots 1 and 2 are cast to the exact view
    // types the base class stores.
    super(bindingComponent, root, 0
        , (com.torvenix.bamenshenqi.basecommons.weight.XRadioGroup) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    // The line above clears the root's tag. setRootTag then records this binding on the root so it
    // can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind is called after the lock is released, so the scheduled pass is not requested
    // while holding it.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings resets the flags to zero.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every ID is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to write to the views, so a pass only clears the flags.
      // hasPendingBindings then returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
