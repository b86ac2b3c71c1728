/*
 * Serves the welfare center's data binding lookups from three static tables, filled once when the
 * class loads: layout id to layout name, layout id to a binding factory, and root tag to layout
 * id. getDataBinder checks that a view's root tag matches the layout it is bound as before it
 * builds the binding, and getLayoutId does the reverse lookup from tag to id. The multi-root
 * getDataBinder and convertBrIdToString answer nothing. The layout ids and binding classes come
 * from the usercenter packages.
 */
package com.torvenix.bamenshenqi.welfarecenter;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.usercenter.R;
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityFeedbackBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityGrowupDetailBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityMemberCenterBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityNewerWelfareBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityNewerWelfareTwoBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.LayoutNewerWelfareTwoVideoBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.LayoutNewerWelfareVideoBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentWelfareBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentRebateApplyBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.LayoutRebateBatchBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.RecycleItemRebateApplyBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.ItemActivityRebateBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.DialogActivityApplicationBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.DialogGiftCdkBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.DialogRewardDetailsBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.ItemGiftCdkContentBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.ItemGiftCdkHeadBindingImpl;
import com.torvenix.bamenshenqi.usercenter.databinding.ActivityRebateApplyRecordBindingImpl;

import java.util.HashMap;

/**
 * Maps the welfare center's binding layouts (root tag "layout/<name>_0") to their binding classes,
 * and tags back to layout ids. One line per layout in the table below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each entry is a BindingImpl constructor that takes the component and the root view, so the
   * table can build any binding without reflection.
   */
  private interface Factory {
    ViewDataBinding create(DataBindingComponent component, View view);
  }

  private static final SparseArray<String> LAYOUT_NAMES = new SparseArray<>();
  private static final SparseArray<Factory> FACTORIES = new SparseArray<>();
  /**
   * Keys are full tags such as layout/fragment_welfare_0, the same form that getDataBinder checks.
   */
  private static final HashMap<String, Integer> TAG_TO_LAYOUT = new HashMap<>();

  /**
   * Registers one layout in all three tables at once, so they stay consistent. The name must be
   * the layout's root tag without the layout/ prefix and the _0 suffix. A second add with the same
   * id overwrites that id's name and factory, but the tag of the earlier name stays in
   * TAG_TO_LAYOUT.
   */
  private static void add(int layoutId, String name, Factory factory) {
    LAYOUT_NAMES.put(layoutId, name);
    FACTORIES.put(layoutId, factory);
    TAG_TO_LAYOUT.put("layout/" + name + "_0", layoutId);
  }

  static {
    // Runs once at class load, before any lookup. A layout missing here is treated as unknown by
    // both getDataBinder and getLayoutId.
    add(R.layout.fragment_welfare, "fragment_welfare", FragmentWelfareBindingImpl::new);
    add(R.layout.activity_feedback, "activity_feedback", ActivityFeedbackBindingImpl::new);
    add(R.layout.activity_growup_detail, "activity_growup_detail", ActivityGrowupDetailBindingImpl::new);
    add(R.layout.activity_member_center, "activity_member_center", ActivityMemberCenterBindingImpl::new);
    add(R.layout.activity_newer_welfare, "activity_newer_welfare", ActivityNewerWelfareBindingImpl::new);
    add(R.layout.layout_newer_welfare_video, "layout_newer_welfare_video", LayoutNewerWelfareVideoBindingImpl::new);
    add(R.layout.activity_newer_welfare_two, "activity_newer_welfare_two", ActivityNewerWelfareTwoBindingImpl::new);
    add(R.layout.layout_newer_welfare_two_video, "layout_newer_welfare_two_video", LayoutNewerWelfareTwoVideoBindingImpl::new);
    add(R.layout.fragment_rebate_apply, "fragment_rebate_apply", FragmentRebateApplyBindingImpl::new);
    add(R.layout.layout_rebate_batch, "layout_rebate_batch", LayoutRebateBatchBindingImpl::new);
    add(R.layout.recycle_item_rebate_apply, "recycle_item_rebate_apply", RecycleItemRebateApplyBindingImpl::new);
    add(R.layout.item_activity_rebate, "item_activity_rebate", ItemActivityRebateBindingImpl::new);
    add(R.layout.dialog_activity_application, "dialog_activity_application", DialogActivityApplicationBindingImpl::new);
    add(R.layout.dialog_gift_cdk, "dialog_gift_cdk", DialogGiftCdkBindingImpl::new);
    add(R.layout.dialog_reward_details, "dialog_reward_details", DialogRewardDetailsBindingImpl::new);
    add(R.layout.item_gift_cdk_content, "item_gift_cdk_content", ItemGiftCdkContentBindingImpl::new);
    add(R.layout.item_gift_cdk_head, "item_gift_cdk_head", ItemGiftCdkHeadBindingImpl::new);
    add(R.layout.activity_rebate_apply_record, "activity_rebate_apply_record", ActivityRebateApplyRecordBindingImpl::new);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Factory factory = FACTORIES.get(layoutId);
    // Unknown ids return null instead of throwing, so the caller can look elsewhere.
    if (factory == null) return null;
    String name = LAYOUT_NAMES.get(layoutId);
    Object tag = view.getTag();
    // For fragment_welfare the expected tag is layout/fragment_welfare_0. Comparing from the
    // string side makes a view with no tag fail the match instead of throwing a
    // NullPointerException.
    if (("layout/" + name + "_0").equals(tag)) return factory.create(component, view);
    // A known layout whose view carries any other tag is a hard error, and the message names both
    // the layout and the received tag.
    throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    Integer id = TAG_TO_LAYOUT.get(tag);
    // Tags not in the table, including null, map to 0.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int id) {
    return null;
  }
}
