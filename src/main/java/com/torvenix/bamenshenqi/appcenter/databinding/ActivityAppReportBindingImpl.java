/*
 * Implements the app report binding as a plain view lookup. mapBindings fills 13 slots: slot 0 is
 * the root LinearLayout and slots 1 to 12 are the views listed in sViewsWithIds; the constructor
 * hands those views to ActivityAppReportBinding. There are no includes and no observed fields, so
 * onFieldChange never marks anything and executeBindings only clears mDirtyFlags.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.bamenshenqi.appcenter.vm.appdetails.AppReportVM;

import com.torvenix.base.binding.BR;

public class ActivityAppReportBindingImpl extends ActivityAppReportBinding  {

  public static final IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  // bit flags of pending rebinds; 0x2 marks a full invalidation
  public long mDirtyFlags = -1L;

  static {
    // There are no layout includes, so mapBindings receives null here and relies only on the id
    // table.
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.actionBar, 1);
    sViewsWithIds.put(R.id.report_game_icon, 2);
    sViewsWithIds.put(R.id.report_game_name, 3);
    sViewsWithIds.put(R.id.report_game_downloads, 4);
    sViewsWithIds.put(R.id.report_game_size, 5);
    sViewsWithIds.put(R.id.linear_comefrom, 6);
    sViewsWithIds.put(R.id.report_user_icon, 7);
    sViewsWithIds.put(R.id.report_user_name, 8);
    sViewsWithIds.put(R.id.et_report_phone, 9);
    sViewsWithIds.put(R.id.report_recyclerView, 10);
    sViewsWithIds.put(R.id.report_et, 11);
    sViewsWithIds.put(R.id.report_customer_service, 12);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityAppReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 13 slots: the root at 0 plus the 12 ids mapped in sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public ActivityAppReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked. Arguments follow the base parameter order, so
    // slot numbers jump: bindings[9] feeds etReportPhone and bindings[12] feeds
    // reportCustomerService.
    super(bindingComponent, root, 0
        , (com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar) bindings[1]
        , (android.widget.EditText) bindings[9]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.EditText) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // The root view is kept only in this class because the base type has no field for it. Its
    // mapping tag is cleared once lookup is done.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Schedules a rebind that will run executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // With no includes, only this binding's own flags decide the answer.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((AppReportVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

    @Override
    public void setViewModel(@Nullable AppReportVM ViewModel) {
        this.mViewModel = ViewModel;
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered with a local field count of 0, and returning false means no
    // change ever marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flags is the whole rebind, because this method writes no view property.
        mDirtyFlags = 0;
    }
  }
}
