/*
 * Holds final references to the views of the fragment_app_details_tail layout, together with a
 * bindable AppDetailsTailVM. Its static factories either inflate that layout or wrap a view that
 * is already inflated. The constructor only stores what a subclass hands it, and setViewModel and
 * the rebind cycle are left to the subclass. Each inflate overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent() to its counterpart. Those counterparts call
 * ViewDataBinding.inflateInternal with R.layout.fragment_app_details_tail, so every inflate
 * factory builds the binding for the same layout id.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torvenix.bamenshenqi.appcenter.R;

/** Binding of fragment_app_details_tail: the lower part of the app-details screen. */
public abstract class FragmentAppDetailsTailBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once, in the constructor, from the argument
   * of the same name, so callers can keep these references for the life of the binding.
   */
  @NonNull
  public final android.widget.TextView tvRebateNotice;

  @NonNull
  public final android.widget.HorizontalScrollView hsvScreenshots;

  @NonNull
  public final android.widget.LinearLayout llScreenshots;

  @NonNull
  public final android.widget.LinearLayout llTags;

  /**
   * The type here is FlowLineLayout rather than a framework view, so the subclass's cast of its
   * mapped slot must produce that type or construction fails with a ClassCastException.
   */
  @NonNull
  public final com.torvenix.bamenshenqi.basecommons.weight.FlowLineLayout flTags;

  @NonNull
  public final android.widget.ImageView ivTagsMore;

  @NonNull
  public final android.widget.LinearLayout rlBaseInfo;

  @NonNull
  public final android.widget.LinearLayout llServiceQq;

  @NonNull
  public final android.widget.TextView tvServiceQq;

  @NonNull
  public final android.widget.LinearLayout rlRebate;

  @NonNull
  public final android.widget.TextView tvGainWay;

  @NonNull
  public final android.view.View applyDot;

  @NonNull
  public final android.widget.TextView tvApplyRebate;

  @NonNull
  public final android.widget.LinearLayout llRebateGrade;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRebateGrade;

  @NonNull
  public final android.widget.TextView tvRechargeRule;

  @NonNull
  public final android.view.View weekendDot;

  @NonNull
  public final android.widget.TextView tvWeekendRebate;

  @NonNull
  public final android.view.View festivalDot;

  @NonNull
  public final android.widget.TextView tvFestivalRebate;

  @NonNull
  public final android.widget.TextView tvRechargeRebate;

  @NonNull
  public final android.widget.TextView tvRebateExpand;

  @NonNull
  public final android.widget.LinearLayout rlWelfare;

  @NonNull
  public final android.widget.TextView tvWelfareTab;

  @NonNull
  public final android.view.View welfareIndicator;

  @NonNull
  public final android.widget.TextView tvVipTab;

  @NonNull
  public final android.view.View vipIndicator;

  @NonNull
  public final android.widget.TextView tvWelfareContent;

  @NonNull
  public final android.widget.TextView tvWelfareExpand;

  @NonNull
  public final android.widget.LinearLayout rlVipIntroduction;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvVipIntroduction;

  @NonNull
  public final android.widget.LinearLayout rlTransfer;

  @NonNull
  public final android.widget.TextView tvTransfer;

  @NonNull
  public final android.widget.TextView tvTransferOut;

  @NonNull
  public final android.widget.TextView tvTransferIn;

  @NonNull
  public final android.widget.TextView tvServerRuleTitle;

  @NonNull
  public final android.widget.TextView tvServerRule;

  @NonNull
  public final android.widget.LinearLayout kaifuLayout;

  @NonNull
  public final android.widget.TextView tvKaifuContent;

  @NonNull
  public final android.view.View kaifuDivider;

  @NonNull
  public final android.widget.HorizontalScrollView hsvKaifu;

  @NonNull
  public final android.widget.LinearLayout llKaifu;

  @NonNull
  public final android.widget.LinearLayout rlActivity;

  @NonNull
  public final android.widget.LinearLayout llActivities;

  @NonNull
  public final android.widget.TextView tvActivityExpand;

  @NonNull
  public final android.widget.LinearLayout rlIntroduction;

  @NonNull
  public final android.widget.TextView tvIntroduction;

  @NonNull
  public final android.widget.TextView tvIntroductionExpand;

  @NonNull
  public final android.widget.LinearLayout rlContent;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.LinearLayout rlVersion;

  @NonNull
  public final android.widget.TextView tvVersion;

  @NonNull
  public final android.widget.TextView tvVersionContent;

  @NonNull
  public final android.widget.TextView tvUpdateRecords;

  @NonNull
  public final android.widget.LinearLayout rlGuessLike;

  @NonNull
  public final android.widget.LinearLayout llGuessLike;

  @NonNull
  public final android.widget.TextView tvReport;

  @Bindable
  protected com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsTailVM mViewModel;

  /**
   * The 57 view parameters are stored in declaration order. The subclass fills them by casting
   * entries 1 to 57 of its mapped bindings array, so the argument order here and the slot numbers
   * there must change together. Swapping two arguments of the same type would still compile and
   * would bind the wrong views.
   */
  protected FragmentAppDetailsTailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvRebateNotice, android.widget.HorizontalScrollView hsvScreenshots, android.widget.LinearLayout llScreenshots, android.widget.LinearLayout llTags, com.torvenix.bamenshenqi.basecommons.weight.FlowLineLayout flTags, android.widget.ImageView ivTagsMore, android.widget.LinearLayout rlBaseInfo, android.widget.LinearLayout llServiceQq, android.widget.TextView tvServiceQq, android.widget.LinearLayout rlRebate, android.widget.TextView tvGainWay, android.view.View applyDot, android.widget.TextView tvApplyRebate, android.widget.LinearLayout llRebateGrade, androidx.recyclerview.widget.RecyclerView rvRebateGrade, android.widget.TextView tvRechargeRule, android.view.View weekendDot, android.widget.TextView tvWeekendRebate, android.view.View festivalDot, android.widget.TextView tvFestivalRebate, android.widget.TextView tvRechargeRebate, android.widget.TextView tvRebateExpand, android.widget.LinearLayout rlWelfare, android.widget.TextView tvWelfareTab, android.view.View welfareIndicator, android.widget.TextView tvVipTab, android.view.View vipIndicator, android.widget.TextView tvWelfareContent, android.widget.TextView tvWelfareExpand, android.widget.LinearLayout rlVipIntroduction, androidx.recyclerview.widget.RecyclerView rvVipIntroduction, android.widget.LinearLayout rlTransfer, android.widget.TextView tvTransfer, android.widget.TextView tvTransferOut, android.widget.TextView tvTransferIn, android.widget.TextView tvServerRuleTitle, android.widget.TextView tvServerRule, android.widget.LinearLayout kaifuLayout, android.widget.TextView tvKaifuContent, android.view.View kaifuDivider, android.widget.HorizontalScrollView hsvKaifu, android.widget.LinearLayout llKaifu, android.widget.LinearLayout rlActivity, android.widget.LinearLayout llActivities, android.widget.TextView tvActivityExpand, android.widget.LinearLayout rlIntroduction, android.widget.TextView tvIntroduction, android.widget.TextView tvIntroductionExpand, android.widget.LinearLayout rlContent, android.widget.TextView tvContent, android.widget.LinearLayout rlVersion, android.widget.TextView tvVersion, android.widget.TextView tvVersionContent, android.widget.TextView tvUpdateRecords, android.widget.LinearLayout rlGuessLike, android.widget.LinearLayout llGuessLike, android.widget.TextView tvReport) {
    // Hands the component, the root view and the number of observed local fields to
    // ViewDataBinding, which owns the rebind machinery.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRebateNotice = tvRebateNotice;
    this.hsvScreenshots = hsvScreenshots;
    this.llScreenshots = llScreenshots;
    this.llTags = llTags;
    this.flTags = flTags;
    this.ivTagsMore = ivTagsMore;
    this.rlBaseInfo = rlBaseInfo;
    this.llServiceQq = llServiceQq;
    this.tvServiceQq = tvServiceQq;
    this.rlRebate = rlRebate;
    this.tvGainWay = tvGainWay;
    this.applyDot = applyDot;
    this.tvApplyRebate = tvApplyRebate;
    this.llRebateGrade = llRebateGrade;
    this.rvRebateGrade = rvRebateGrade;
    this.tvRechargeRule = tvRechargeRule;
    this.weekendDot = weekendDot;
    this.tvWeekendRebate = tvWeekendRebate;
    this.festivalDot = festivalDot;
    this.tvFestivalRebate = tvFestivalRebate;
    this.tvRechargeRebate = tvRechargeRebate;
    this.tvRebateExpand = tvRebateExpand;
    this.rlWelfare = rlWelfare;
    this.tvWelfareTab = tvWelfareTab;
    this.welfareIndicator = welfareIndicator;
    this.tvVipTab = tvVipTab;
    this.vipIndicator = vipIndicator;
    this.tvWelfareContent = tvWelfareContent;
    this.tvWelfareExpand = tvWelfareExpand;
    this.rlVipIntroduction = rlVipIntroduction;
    this.rvVipIntroduction = rvVipIntroduction;
    this.rlTransfer = rlTransfer;
    this.tvTransfer = tvTransfer;
    this.tvTransferOut = tvTransferOut;
    this.tvTransferIn = tvTransferIn;
    this.tvServerRuleTitle = tvServerRuleTitle;
    this.tvServerRule = tvServerRule;
    this.kaifuLayout = kaifuLayout;
    this.tvKaifuContent = tvKaifuContent;
    this.kaifuDivider = kaifuDivider;
    this.hsvKaifu = hsvKaifu;
    this.llKaifu = llKaifu;
    this.rlActivity = rlActivity;
    this.llActivities = llActivities;
    this.tvActivityExpand = tvActivityExpand;
    this.rlIntroduction = rlIntroduction;
    this.tvIntroduction = tvIntroduction;
    this.tvIntroductionExpand = tvIntroductionExpand;
    this.rlContent = rlContent;
    this.tvContent = tvContent;
    this.rlVersion = rlVersion;
    this.tvVersion = tvVersion;
    this.tvVersionContent = tvVersionContent;
    this.tvUpdateRecords = tvUpdateRecords;
    this.rlGuessLike = rlGuessLike;
    this.llGuessLike = llGuessLike;
    this.tvReport = tvReport;
  }

  /**
   * Implementations decide what assigning the model does; the one in this package stores it in
   * mViewModel without scheduling a rebind.
   */
  public abstract void setViewModel(@Nullable com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsTailVM viewModel);

  @Nullable
  public com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsTailVM getViewModel() {
    // Returns the model as stored, with no null check, so it may be null before any setViewModel
    // call.
    return mViewModel;
  }

  @NonNull
  public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates the binding through the given component, so
    // binding adapters come from that component instead of the default.
    return ViewDataBinding.<FragmentAppDetailsTailBinding>inflateInternal(inflater, R.layout.fragment_app_details_tail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is created without parent layout parameters and
    // stays detached until a caller adds it to a view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and a false attachToRoot make this the detached form of the four-argument
    // inflate.
    return ViewDataBinding.<FragmentAppDetailsTailBinding>inflateInternal(inflater, R.layout.fragment_app_details_tail, null, false, component);
  }

  /**
   * Expects the root view of an already inflated fragment_app_details_tail layout; the default
   * component is filled in as it is for inflate.
   */
  public static FragmentAppDetailsTailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppDetailsTailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id and returns the common
    // supertype, hence the cast back to this type.
    return (FragmentAppDetailsTailBinding)bind(component, view, R.layout.fragment_app_details_tail);
  }
}
