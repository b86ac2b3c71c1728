/*
 * Builds the concrete binding for a gift-code row. mapBindings collects the LinearLayout root and
 * three text views. setItem stores the section, marks the binding dirty and asks for a rebind.
 * executeBindings then takes the reward from the section and writes its name and code, leaving
 * both empty when the section or the reward is missing.
 */
package com.torvenix.bamenshenqi.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.usercenter.R;
import com.torvenix.base.binding.BR;

/**
 * Binding for item_gift_cdk_content: the gift's name and code.
 */
public class ItemGiftCdkContentBindingImpl extends ItemGiftCdkContentBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_gift_name, 1);
    sViewsWithIds.put(R.id.tv_gift_code, 2);
    sViewsWithIds.put(R.id.tv_copy, 3);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;
  private long mDirtyFlags = -1L;

  public ItemGiftCdkContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root and the three ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemGiftCdkContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]);
    // The cast requires the layout's root to be a LinearLayout.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    // Only BR.item is accepted; a value of the wrong type fails at the cast.
    if (BR.item == variableId) {
      setItem((com.torvenix.bamenshenqi.usercenter.bean.GiftCdkSection) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setItem(@Nullable com.torvenix.bamenshenqi.usercenter.bean.GiftCdkSection item) {
    // Writing the field before setting the bit means the next rebind reads this item.
    this.mItem = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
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
    // Null-safe at both levels: a null section or a null reward both lead to a null reward here.
    final com.torvenix.bamenshenqi.welfarecenter.bean.GiftCdkEntity.Reward reward = mItem == null ? null : mItem.getCdkItem();
    // With no reward, both TextViews get null text and show as empty.
    tvGiftName.setText(reward == null ? null : reward.getGiftName());
    tvGiftCode.setText(reward == null ? null : reward.getGiftCode());
  }
}
