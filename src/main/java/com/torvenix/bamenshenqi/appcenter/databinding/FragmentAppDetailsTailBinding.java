package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsTailVM;
import com.torvenix.bamenshenqi.basecommons.view.MaxHeightRecyclerView;
import com.torvenix.bamenshenqi.basecommons.weight.FlowLineLayout;

/**
 * Typed view holder for R.layout.fragment_app_details_tail. Each view field is assigned once in
 * the constructor and never reassigned. Inflating again yields a new binding with its own set of
 * views.
 */
public abstract class FragmentAppDetailsTailBinding extends ViewDataBinding {

    @NonNull
    public final TextView abnormalGuessYouLike;

    @NonNull
    public final TextView abnormalWelfareContent;

    @NonNull
    public final TextView abnormalWelfareTitle;

    @NonNull
    public final TextView activityBulletinTitle;

    @NonNull
    public final TextView appDetailReport;

    @NonNull
    public final TextView applyForRebate;

    @NonNull
    public final ConstraintLayout clAppDetailOpenService;

    @NonNull
    public final TextView contactServiceTitle;

    @NonNull
    public final HorizontalScrollView hsvAppDetailImgContainer;

    @NonNull
    public final HorizontalScrollView hsvAppDetailOpenService;

    @NonNull
    public final ImageView ivMoreTag;

    @NonNull
    public final TextView latestEditionContent;

    @NonNull
    public final View lineAppDetailOpenService;

    @NonNull
    public final LinearLayout linearActivityBulletinContent;

    @NonNull
    public final LinearLayout linearContactQq;

    @NonNull
    public final LinearLayout linearFormRebate;

    @NonNull
    public final LinearLayout linearGuessYouLike;

    @NonNull
    public final LinearLayout linearTag;

    @NonNull
    public final LinearLayout linearTravelBenefits;

    @NonNull
    public final LinearLayout llAppDetailImgContainer;

    @NonNull
    public final LinearLayout llAppDetailOpenService;

    @NonNull
    public final TextView productBriefContent;

    @NonNull
    public final TextView productBriefTitle;

    @NonNull
    public final TextView productInformationContent;

    @NonNull
    public final TextView productInformationTitle;

    @NonNull
    public final TextView recentUpdatesTitle;

    @NonNull
    public final RelativeLayout relativeAbnormalWelfare;

    @NonNull
    public final RelativeLayout relativeActivityBulletin;

    @NonNull
    public final RelativeLayout relativeContactService;

    @NonNull
    public final RelativeLayout relativeGuessYouLike;

    @NonNull
    public final RelativeLayout relativeProductBrief;

    @NonNull
    public final RelativeLayout relativeProductInformation;

    @NonNull
    public final RelativeLayout relativeRecentUpdates;

    @NonNull
    public final RelativeLayout relativeRevaluationRebate;

    @NonNull
    public final RelativeLayout relativeTravelBenefits;

    @NonNull
    public final TextView revaluationRebateContent;

    @NonNull
    public final TextView revaluationRebateTitle;

    @NonNull
    public final RelativeLayout rlAppDetailAutoRebate;

    @NonNull
    public final RelativeLayout rlVipForm;

    @NonNull
    public final MaxHeightRecyclerView rvRebate;

    @NonNull
    public final MaxHeightRecyclerView rvVip;

    /**
     * The layout root. The subclass fills it from slot 0 of the mapped views, a slot the id table
     * never lists.
     */
    @NonNull
    public final NestedScrollView rootScrollView;

    @NonNull
    public final TextView travelBenefitsTitle;

    @NonNull
    public final TextView tvActivityRebate;

    /**
     * Despite its tv prefix this field holds a FlowLineLayout, not a TextView.
     */
    @NonNull
    public final FlowLineLayout tvAppDetailTagRlt;

    @NonNull
    public final TextView tvDailyRebate;

    @NonNull
    public final TextView tvHolidayRebate;

    @NonNull
    public final TextView tvLatestEdition;

    @NonNull
    public final TextView tvOpenServiceExplain;

    @NonNull
    public final TextView tvOpenServiceState;

    @NonNull
    public final TextView tvPlainOpenServiceExplain;

    @NonNull
    public final TextView tvRebateDistributionMethod;

    @NonNull
    public final TextView tvServiceQq;

    @NonNull
    public final TextView tvSingleDayRecharge;

    @NonNull
    public final TextView tvTravelConditionsIn;

    @NonNull
    public final TextView tvTravelConditionsOut;

    @NonNull
    public final TextView tvTravelConditionsSuccess;

    @NonNull
    public final TextView tvTravelStatus;

    @NonNull
    public final TextView tvWeekendRebate;

    @NonNull
    public final View viewAbnormalWelfare;

    @NonNull
    public final TextView viewAllBrief;

    @NonNull
    public final TextView viewAllBulletin;

    @NonNull
    public final TextView viewAllEdition;

    @NonNull
    public final TextView viewAllRebate;

    @NonNull
    public final TextView viewAllWelfare;

    @NonNull
    public final View viewDailyRebate;

    @NonNull
    public final View viewRedDot;

    @NonNull
    public final View viewSingleDayRecharge;

    @NonNull
    public final View viewVipPrice;

    @NonNull
    public final View viewWeekendRebate;

    @NonNull
    public final TextView vipPriceTitle;

    @Bindable
    public AppDetailsTailVM mVm;

    /**
     * Views arrive positionally, in the same order as the fields are declared. Adding, removing or
     * reordering a view means changing every caller in step. Two neighbouring parameters of the
     * same type swapped would still compile and bind the wrong view. _localFieldCount sizes the
     * base class's table of observed objects.
     */
    public FragmentAppDetailsTailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView abnormalGuessYouLike, TextView abnormalWelfareContent, TextView abnormalWelfareTitle,
                                            TextView activityBulletinTitle, TextView appDetailReport, TextView applyForRebate,
                                            ConstraintLayout clAppDetailOpenService, TextView contactServiceTitle,
                                            HorizontalScrollView hsvAppDetailImgContainer,
                                            HorizontalScrollView hsvAppDetailOpenService, ImageView ivMoreTag,
                                            TextView latestEditionContent, View lineAppDetailOpenService,
                                            LinearLayout linearActivityBulletinContent, LinearLayout linearContactQq,
                                            LinearLayout linearFormRebate, LinearLayout linearGuessYouLike,
                                            LinearLayout linearTag, LinearLayout linearTravelBenefits,
                                            LinearLayout llAppDetailImgContainer, LinearLayout llAppDetailOpenService,
                                            TextView productBriefContent, TextView productBriefTitle,
                                            TextView productInformationContent, TextView productInformationTitle, TextView recentUpdatesTitle,
                                            RelativeLayout relativeAbnormalWelfare, RelativeLayout relativeActivityBulletin,
                                            RelativeLayout relativeContactService, RelativeLayout relativeGuessYouLike, RelativeLayout relativeProductBrief,
                                            RelativeLayout relativeProductInformation, RelativeLayout relativeRecentUpdates,
                                            RelativeLayout relativeRevaluationRebate, RelativeLayout relativeTravelBenefits,
                                            TextView revaluationRebateContent, TextView revaluationRebateTitle,
                                            RelativeLayout rlAppDetailAutoRebate, RelativeLayout rlVipForm,
                                            MaxHeightRecyclerView rvRebate, MaxHeightRecyclerView rvVip, NestedScrollView rootScrollView,
                                            TextView travelBenefitsTitle, TextView tvActivityRebate, FlowLineLayout tvAppDetailTagRlt,
                                            TextView tvDailyRebate, TextView tvHolidayRebate, TextView tvLatestEdition,
                                            TextView tvOpenServiceExplain, TextView tvOpenServiceState, TextView tvPlainOpenServiceExplain,
                                            TextView tvRebateDistributionMethod, TextView tvServiceQq, TextView tvSingleDayRecharge,
                                            TextView tvTravelConditionsIn, TextView tvTravelConditionsOut, TextView tvTravelConditionsSuccess,
                                            TextView tvTravelStatus, TextView tvWeekendRebate, View viewAbnormalWelfare, TextView viewAllBrief, TextView viewAllBulletin,
                                            TextView viewAllEdition, TextView viewAllRebate, TextView viewAllWelfare,
                                            View viewDailyRebate, View viewRedDot, View viewSingleDayRecharge
        , View viewVipPrice, View viewWeekendRebate, TextView vipPriceTitle) {
        // Java requires this call first, so every view field below is still unset while the base
        // constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.abnormalGuessYouLike = abnormalGuessYouLike;
        this.abnormalWelfareContent = abnormalWelfareContent;
        this.abnormalWelfareTitle = abnormalWelfareTitle;
        this.activityBulletinTitle = activityBulletinTitle;
        this.appDetailReport = appDetailReport;
        this.applyForRebate = applyForRebate;
        this.clAppDetailOpenService = clAppDetailOpenService;
        this.contactServiceTitle = contactServiceTitle;
        this.hsvAppDetailImgContainer = hsvAppDetailImgContainer;
        this.hsvAppDetailOpenService = hsvAppDetailOpenService;
        this.ivMoreTag = ivMoreTag;
        this.latestEditionContent = latestEditionContent;
        this.lineAppDetailOpenService = lineAppDetailOpenService;
        this.linearActivityBulletinContent = linearActivityBulletinContent;
        this.linearContactQq = linearContactQq;
        this.linearFormRebate = linearFormRebate;
        this.linearGuessYouLike = linearGuessYouLike;
        this.linearTag = linearTag;
        this.linearTravelBenefits = linearTravelBenefits;
        this.llAppDetailImgContainer = llAppDetailImgContainer;
        this.llAppDetailOpenService = llAppDetailOpenService;
        this.productBriefContent = productBriefContent;
        this.productBriefTitle = productBriefTitle;
        this.productInformationContent = productInformationContent;
        this.productInformationTitle = productInformationTitle;
        this.recentUpdatesTitle = recentUpdatesTitle;
        this.relativeAbnormalWelfare = relativeAbnormalWelfare;
        this.relativeActivityBulletin = relativeActivityBulletin;
        this.relativeContactService = relativeContactService;
        this.relativeGuessYouLike = relativeGuessYouLike;
        this.relativeProductBrief = relativeProductBrief;
        this.relativeProductInformation = relativeProductInformation;
        this.relativeRecentUpdates = relativeRecentUpdates;
        this.relativeRevaluationRebate = relativeRevaluationRebate;
        this.relativeTravelBenefits = relativeTravelBenefits;
        this.revaluationRebateContent = revaluationRebateContent;
        this.revaluationRebateTitle = revaluationRebateTitle;
        this.rlAppDetailAutoRebate = rlAppDetailAutoRebate;
        this.rlVipForm = rlVipForm;
        this.rvRebate = rvRebate;
        this.rvVip = rvVip;
        this.rootScrollView = rootScrollView;
        this.travelBenefitsTitle = travelBenefitsTitle;
        this.tvActivityRebate = tvActivityRebate;
        this.tvAppDetailTagRlt = tvAppDetailTagRlt;
        this.tvDailyRebate = tvDailyRebate;
        this.tvHolidayRebate = tvHolidayRebate;
        this.tvLatestEdition = tvLatestEdition;
        this.tvOpenServiceExplain = tvOpenServiceExplain;
        this.tvOpenServiceState = tvOpenServiceState;
        this.tvPlainOpenServiceExplain = tvPlainOpenServiceExplain;
        this.tvRebateDistributionMethod = tvRebateDistributionMethod;
        this.tvServiceQq = tvServiceQq;
        this.tvSingleDayRecharge = tvSingleDayRecharge;
        this.tvTravelConditionsIn = tvTravelConditionsIn;
        this.tvTravelConditionsOut = tvTravelConditionsOut;
        this.tvTravelConditionsSuccess = tvTravelConditionsSuccess;
        this.tvTravelStatus = tvTravelStatus;
        this.tvWeekendRebate = tvWeekendRebate;
        this.viewAbnormalWelfare = viewAbnormalWelfare;
        this.viewAllBrief = viewAllBrief;
        this.viewAllBulletin = viewAllBulletin;
        this.viewAllEdition = viewAllEdition;
        this.viewAllRebate = viewAllRebate;
        this.viewAllWelfare = viewAllWelfare;
        this.viewDailyRebate = viewDailyRebate;
        this.viewRedDot = viewRedDot;
        this.viewSingleDayRecharge = viewSingleDayRecharge;
        this.viewVipPrice = viewVipPrice;
        this.viewWeekendRebate = viewWeekendRebate;
        this.vipPriceTitle = vipPriceTitle;
    }

    /**
     * Left to the subclass, which decides whether storing the model also marks the binding dirty.
     */
    public abstract void setVm(@Nullable AppDetailsTailVM vm);

    /**
     * Returns whatever setVm last stored, or null if it was never called or was given null.
     */
    @Nullable
    public AppDetailsTailVM getVm() {
        return mVm;
    }

    /**
     * Uses the component from DataBindingUtil.getDefaultComponent. With attachToRoot true the
     * inflated view is added to root. With false, root only supplies layout params.
     */
    @NonNull
    public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit component instead of the default. The three-argument inflate forwards
     * here.
     */
    @Deprecated
    @NonNull
    public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAppDetailsTailBinding>inflateInternal(inflater, R.layout.fragment_app_details_tail, root, attachToRoot, component);
    }

    /**
     * With no parent, LayoutInflater drops the layout_* attributes on the layout's root element,
     * because it needs a parent to build layout params.
     */
    @NonNull
    public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument inflate with root null and attachToRoot false.
     */
    @Deprecated
    @NonNull
    public static FragmentAppDetailsTailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAppDetailsTailBinding>inflateInternal(inflater, R.layout.fragment_app_details_tail, null, false, component);
    }

    /**
     * view must be the root of an inflated fragment_app_details_tail layout. The layout id passed
     * on selects which binding is built.
     */
    public static FragmentAppDetailsTailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only when the binding built for view belongs to this layout.
     */
    @Deprecated
    public static FragmentAppDetailsTailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAppDetailsTailBinding)bind(component, view, R.layout.fragment_app_details_tail);
    }
}
