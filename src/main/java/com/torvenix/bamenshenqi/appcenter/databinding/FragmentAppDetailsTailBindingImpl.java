/*
 * Concrete binding for fragment_app_details_tail. A static table gives each view id a slot number,
 * mapBindings fills a 58-slot array from the root view, and the private constructor casts slots 1
 * to 57 into the base class's view fields. mDirtyFlags, guarded by synchronized(this), records
 * pending work. invalidateAll sets it and requests a rebind, while executeBindings only clears it
 * and never reads the view model into the views. setVariable routes the viewModel id to
 * setViewModel, which just stores the model.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.base.binding.BR;

/** fragment_app_details_tail: views by id, no expressions. */
public class FragmentAppDetailsTailBindingImpl extends FragmentAppDetailsTailBinding {
  /**
   * There are no included layouts, so mapBindings has no include slots to resolve.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array, leaving slot 0 for the root view. For
    // example, R.id.tv_report maps to 57, and bindings[57] becomes the last constructor argument,
    // tvReport.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_rebate_notice, 1);
    sViewsWithIds.put(R.id.hsv_screenshots, 2);
    sViewsWithIds.put(R.id.ll_screenshots, 3);
    sViewsWithIds.put(R.id.ll_tags, 4);
    sViewsWithIds.put(R.id.fl_tags, 5);
    sViewsWithIds.put(R.id.iv_tags_more, 6);
    sViewsWithIds.put(R.id.rl_base_info, 7);
    sViewsWithIds.put(R.id.ll_service_qq, 8);
    sViewsWithIds.put(R.id.tv_service_qq, 9);
    sViewsWithIds.put(R.id.rl_rebate, 10);
    sViewsWithIds.put(R.id.tv_gain_way, 11);
    sViewsWithIds.put(R.id.apply_dot, 12);
    sViewsWithIds.put(R.id.tv_apply_rebate, 13);
    sViewsWithIds.put(R.id.ll_rebate_grade, 14);
    sViewsWithIds.put(R.id.rv_rebate_grade, 15);
    sViewsWithIds.put(R.id.tv_recharge_rule, 16);
    sViewsWithIds.put(R.id.weekend_dot, 17);
    sViewsWithIds.put(R.id.tv_weekend_rebate, 18);
    sViewsWithIds.put(R.id.festival_dot, 19);
    sViewsWithIds.put(R.id.tv_festival_rebate, 20);
    sViewsWithIds.put(R.id.tv_recharge_rebate, 21);
    sViewsWithIds.put(R.id.tv_rebate_expand, 22);
    sViewsWithIds.put(R.id.rl_welfare, 23);
    sViewsWithIds.put(R.id.tv_welfare_tab, 24);
    sViewsWithIds.put(R.id.welfare_indicator, 25);
    sViewsWithIds.put(R.id.tv_vip_tab, 26);
    sViewsWithIds.put(R.id.vip_indicator, 27);
    sViewsWithIds.put(R.id.tv_welfare_content, 28);
    sViewsWithIds.put(R.id.tv_welfare_expand, 29);
    sViewsWithIds.put(R.id.rl_vip_introduction, 30);
    sViewsWithIds.put(R.id.rv_vip_introduction, 31);
    sViewsWithIds.put(R.id.rl_transfer, 32);
    sViewsWithIds.put(R.id.tv_transfer, 33);
    sViewsWithIds.put(R.id.tv_transfer_out, 34);
    sViewsWithIds.put(R.id.tv_transfer_in, 35);
    sViewsWithIds.put(R.id.tv_server_rule_title, 36);
    sViewsWithIds.put(R.id.tv_server_rule, 37);
    sViewsWithIds.put(R.id.kaifu_layout, 38);
    sViewsWithIds.put(R.id.tv_kaifu_content, 39);
    sViewsWithIds.put(R.id.kaifu_divider, 40);
    sViewsWithIds.put(R.id.hsv_kaifu, 41);
    sViewsWithIds.put(R.id.ll_kaifu, 42);
    sViewsWithIds.put(R.id.rl_activity, 43);
    sViewsWithIds.put(R.id.ll_activities, 44);
    sViewsWithIds.put(R.id.tv_activity_expand, 45);
    sViewsWithIds.put(R.id.rl_introduction, 46);
    sViewsWithIds.put(R.id.tv_introduction, 47);
    sViewsWithIds.put(R.id.tv_introduction_expand, 48);
    sViewsWithIds.put(R.id.rl_content, 49);
    sViewsWithIds.put(R.id.tv_content, 50);
    sViewsWithIds.put(R.id.rl_version, 51);
    sViewsWithIds.put(R.id.tv_version, 52);
    sViewsWithIds.put(R.id.tv_version_content, 53);
    sViewsWithIds.put(R.id.tv_update_records, 54);
    sViewsWithIds.put(R.id.rl_guess_like, 55);
    sViewsWithIds.put(R.id.ll_guess_like, 56);
    sViewsWithIds.put(R.id.tv_report, 57);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces that value with 0x1 before
   * any binding pass runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentAppDetailsTailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 58 slots cover the root at index 0 plus the 57 mapped ids, so this count must stay one
    // above the largest value in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
  }

  private FragmentAppDetailsTailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is zero because this binding observes no observable fields, which
    // matches onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.HorizontalScrollView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (com.torvenix.bamenshenqi.basecommons.weight.FlowLineLayout) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.view.View) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.view.View) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[22]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.view.View) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.view.View) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[29]
        , (android.widget.LinearLayout) bindings[30]
        , (androidx.recyclerview.widget.RecyclerView) bindings[31]
        , (android.widget.LinearLayout) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[34]
        , (android.widget.TextView) bindings[35]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[37]
        , (android.widget.LinearLayout) bindings[38]
        , (android.widget.TextView) bindings[39]
        , (android.view.View) bindings[40]
        , (android.widget.HorizontalScrollView) bindings[41]
        , (android.widget.LinearLayout) bindings[42]
        , (android.widget.LinearLayout) bindings[43]
        , (android.widget.LinearLayout) bindings[44]
        , (android.widget.TextView) bindings[45]
        , (android.widget.LinearLayout) bindings[46]
        , (android.widget.TextView) bindings[47]
        , (android.widget.TextView) bindings[48]
        , (android.widget.LinearLayout) bindings[49]
        , (android.widget.TextView) bindings[50]
        , (android.widget.LinearLayout) bindings[51]
        , (android.widget.TextView) bindings[52]
        , (android.widget.TextView) bindings[53]
        , (android.widget.TextView) bindings[54]
        , (android.widget.LinearLayout) bindings[55]
        , (android.widget.LinearLayout) bindings[56]
        , (android.widget.TextView) bindings[57]);
    ((View) bindings[0]).setTag(null);
    // The line before clears the root's tag, which removes the layout tag read during mapping.
    // setRootTag then tags the root with this binding, which is how DataBindingUtil.getBinding
    // finds it later.
    setRootTag(root);
    // Marks the new binding dirty so that the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every read and write of mDirtyFlags locks on this, so invalidateAll, hasPendingBindings and
    // executeBindings each see a complete update.
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Called outside the lock; requestRebind schedules executeBindings rather than running it
    // immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any nonzero flag value counts as pending, so this returns true from construction until the
      // first executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      // The cast throws ClassCastException if the object is not an AppDetailsTailVM; a null passes
      // through and clears the model.
      setViewModel((com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsTailVM) variable);
      return true;
    }
    // Any other id is reported as not belonging to this layout.
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsTailVM viewModel) {
    // Only assigns the field: no dirty bit is set and no rebind is requested.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flags is the whole pass, and no view is written.
      mDirtyFlags = 0;
    }
  }
}
