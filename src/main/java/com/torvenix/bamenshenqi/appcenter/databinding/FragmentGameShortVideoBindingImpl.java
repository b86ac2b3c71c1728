package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_game_short_video: the root only, no variables.
 */
public class FragmentGameShortVideoBindingImpl extends FragmentGameShortVideoBinding {

  /**
   * Null because the layout has no include tags to map.
   */
  @Nullable
  public static final IncludedLayouts sIncludes = null;

  /**
   * Null because no child view is mapped by ID, so only the root lands in the bindings array.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits are set at creation, so a pending pass is reported before the first executeBindings.
   */
  public long mDirtyFlags = -1L;

  public FragmentGameShortVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot is enough, since slot 0 holds the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private FragmentGameShortVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    // After the root's tag is cleared above, this records the binding on the root so it can be
    // found from the view.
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
      // Stays true until executeBindings resets the flags.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts no variable and returns false for any ID.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass, because nothing is bound.
      mDirtyFlags = 0;
    }
  }
}
