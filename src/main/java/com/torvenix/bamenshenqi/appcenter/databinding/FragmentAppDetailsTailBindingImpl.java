package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.bamenshenqi.appcenter.vm.view.AppDetailsTailVM;

import app.core.base.binding.BindingVariables;

/**
 * Concrete binding for fragment_app_details_tail. The layout has no binding expressions, so a
 * rebind does no view work; executeBindings only clears the dirty flags.
 */
public class FragmentAppDetailsTailBindingImpl extends FragmentAppDetailsTailBinding {

    /**
     * No included layouts, so nothing is merged into the binding slots.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills. These numbers must match
        // the indices read in the three-argument constructor. For example,
        // R.id.abnormal_guess_you_like is slot 69 and feeds abnormalGuessYouLike, the first view
        // parameter. Slot 0 is the root and is not listed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_open_service_state, 1);
        sViewsWithIds.put(R.id.tv_open_service_explain, 2);
        sViewsWithIds.put(R.id.cl_appDetail_open_service, 3);
        sViewsWithIds.put(R.id.tv_plain_open_service_explain, 4);
        sViewsWithIds.put(R.id.line_appDetail_open_service, 5);
        sViewsWithIds.put(R.id.hsv_appDetail_open_service, 6);
        sViewsWithIds.put(R.id.ll_appDetail_open_service, 7);
        sViewsWithIds.put(R.id.hsv_appDetail_imgContainer, 8);
        sViewsWithIds.put(R.id.ll_appDetail_imgContainer, 9);
        sViewsWithIds.put(R.id.linear_tag, 10);
        sViewsWithIds.put(R.id.tv_appDetail_tag_rlt, 11);
        sViewsWithIds.put(R.id.iv_more_tag, 12);
        sViewsWithIds.put(R.id.relative_travel_benefits, 13);
        sViewsWithIds.put(R.id.travel_benefits_title, 14);
        sViewsWithIds.put(R.id.linear_travel_benefits, 15);
        sViewsWithIds.put(R.id.tv_travel_conditions_success, 16);
        sViewsWithIds.put(R.id.tv_travel_conditions_out, 17);
        sViewsWithIds.put(R.id.tv_travel_conditions_in, 18);
        sViewsWithIds.put(R.id.tv_travel_status, 19);
        sViewsWithIds.put(R.id.relative_activity_bulletin, 20);
        sViewsWithIds.put(R.id.activity_bulletin_title, 21);
        sViewsWithIds.put(R.id.linear_activity_bulletin_content, 22);
        sViewsWithIds.put(R.id.view_all_bulletin, 23);
        sViewsWithIds.put(R.id.tv_activity_rebate, 24);
        sViewsWithIds.put(R.id.relative_revaluation_rebate, 25);
        sViewsWithIds.put(R.id.revaluation_rebate_title, 26);
        sViewsWithIds.put(R.id.rl_appDetail_auto_rebate, 27);
        sViewsWithIds.put(R.id.tv_rebate_distribution_method, 28);
        sViewsWithIds.put(R.id.apply_for_rebate, 29);
        sViewsWithIds.put(R.id.view_red_dot, 30);
        sViewsWithIds.put(R.id.linear_form_rebate, 31);
        sViewsWithIds.put(R.id.tv_single_day_recharge, 32);
        sViewsWithIds.put(R.id.view_single_day_recharge, 33);
        sViewsWithIds.put(R.id.tv_daily_rebate, 34);
        sViewsWithIds.put(R.id.view_daily_rebate, 35);
        sViewsWithIds.put(R.id.tv_weekend_rebate, 36);
        sViewsWithIds.put(R.id.view_weekend_rebate, 37);
        sViewsWithIds.put(R.id.tv_holiday_rebate, 38);
        sViewsWithIds.put(R.id.rv_rebate, 39);
        sViewsWithIds.put(R.id.revaluation_rebate_content, 40);
        sViewsWithIds.put(R.id.view_all_rebate, 41);
        sViewsWithIds.put(R.id.relative_abnormal_welfare, 42);
        sViewsWithIds.put(R.id.abnormal_welfare_title, 43);
        sViewsWithIds.put(R.id.view_abnormal_welfare, 44);
        sViewsWithIds.put(R.id.vip_price_title, 45);
        sViewsWithIds.put(R.id.view_vip_price, 46);
        sViewsWithIds.put(R.id.abnormal_welfare_content, 47);
        sViewsWithIds.put(R.id.rl_vip_form, 48);
        sViewsWithIds.put(R.id.rv_vip, 49);
        sViewsWithIds.put(R.id.view_all_welfare, 50);
        sViewsWithIds.put(R.id.relative_recent_updates, 51);
        sViewsWithIds.put(R.id.recent_updates_title, 52);
        sViewsWithIds.put(R.id.tv_latest_edition, 53);
        sViewsWithIds.put(R.id.latest_edition_content, 54);
        sViewsWithIds.put(R.id.view_all_edition, 55);
        sViewsWithIds.put(R.id.relative_product_brie, 56);
        sViewsWithIds.put(R.id.product_brief_title, 57);
        sViewsWithIds.put(R.id.product_brief_content, 58);
        sViewsWithIds.put(R.id.view_all_brief, 59);
        sViewsWithIds.put(R.id.relative_product_information, 60);
        sViewsWithIds.put(R.id.product_information_title, 61);
        sViewsWithIds.put(R.id.product_information_content, 62);
        sViewsWithIds.put(R.id.app_detail_report, 63);
        sViewsWithIds.put(R.id.relative_contact_service, 64);
        sViewsWithIds.put(R.id.contact_service_title, 65);
        sViewsWithIds.put(R.id.linear_contact_qq, 66);
        sViewsWithIds.put(R.id.tv_service_qq, 67);
        sViewsWithIds.put(R.id.relative_guess_you_like, 68);
        sViewsWithIds.put(R.id.abnormal_guess_you_like, 69);
        sViewsWithIds.put(R.id.linear_guess_you_like, 70);
    }

    /**
     * 71 slots: the 70 ids below plus the root at index 0. Giving an id slot 71 or higher without
     * raising this count would overrun the array.
     */
    public FragmentAppDetailsTailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 71, sIncludes, sViewsWithIds));
    }
    /**
     * Casts are positional and must follow the parent constructor's parameter order, with each
     * index taken from sViewsWithIds. A view of the wrong type throws ClassCastException during
     * construction. The 0 means no observable fields are tracked.
     */
    public FragmentAppDetailsTailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[69]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[63]
                , (android.widget.TextView) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[65]
                , (android.widget.HorizontalScrollView) bindings[8]
                , (android.widget.HorizontalScrollView) bindings[6]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[54]
                , (android.view.View) bindings[5]
                , (android.widget.LinearLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[66]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[70]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[62]
                , (android.widget.TextView) bindings[61]
                , (android.widget.TextView) bindings[52]
                , (android.widget.RelativeLayout) bindings[42]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.RelativeLayout) bindings[64]
                , (android.widget.RelativeLayout) bindings[68]
                , (android.widget.RelativeLayout) bindings[56]
                , (android.widget.RelativeLayout) bindings[60]
                , (android.widget.RelativeLayout) bindings[51]
                , (android.widget.RelativeLayout) bindings[25]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[26]
                , (android.widget.RelativeLayout) bindings[27]
                , (android.widget.RelativeLayout) bindings[48]
                , (com.torvenix.bamenshenqi.basecommons.view.MaxHeightRecyclerView) bindings[39]
                , (com.torvenix.bamenshenqi.basecommons.view.MaxHeightRecyclerView) bindings[49]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[24]
                , (com.torvenix.bamenshenqi.basecommons.weight.FlowLineLayout) bindings[11]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[67]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[36]
                , (android.view.View) bindings[44]
                , (android.widget.TextView) bindings[59]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[50]
                , (android.view.View) bindings[35]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[33]
                , (android.view.View) bindings[46]
                , (android.view.View) bindings[37]
                , (android.widget.TextView) bindings[45]
                );
        // Clears the plain tag the root carried in the inflated layout, leaving it free for app
        // code. setRootTag then records this binding on the root.
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // The field initializer has already set every dirty bit by this point. invalidateAll
        // replaces that with its own value and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // resets it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reads under the same lock that invalidateAll and executeBindings write under, so it sees
     * their latest value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point keyed by BindingVariables ids. Only appDetailsTailVm is known; any other
     * id returns false and changes nothing. A value of another type for that id throws
     * ClassCastException, while null is accepted and stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.appDetailsTailVm == variableId) {
            setVm((AppDetailsTailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, since
     * executeBindings reads no model.
     */
    @Override
    public void setVm(@Nullable AppDetailsTailVM Vm) {
        this.mVm = Vm;
    }

    /**
     * Nothing is observed (field count 0), so no change notification can mark this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the entire rebind; there are no expressions to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
