/*
 * Concrete binding for a voucher row. It reads the AppExclusivesBean's strings, status and
 * condition, then derives the term text and its colour, the receive button's background and
 * clickability, and several emptiness and condition flags. It applies these to the views through
 * TextViewBindingAdapter, ViewBindingAdapter and DataBindAdapterKt. Setting the bean or calling
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears
 * those bits under the lock, and since every guard tests mask 0x3, it recomputes and applies every
 * value on each pass. No observable fields are watched, so only a new bean or an invalidation
 * updates the row.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.bamenshenqi.basecommons.utils.DataBindAdapterKt;

import app.core.base.binding.BindingVariables;
import com.torvenix.bamenshenqi.constants.AppConstants;

public class ItemVoucherAcquisitionBindingImpl extends ItemVoucherAcquisitionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three ids have no binding expression, so they are appended at indices 10 to 12
        // after the ten tagged views. That gives the 13 slots passed to mapBindings.
        sViewsWithIds.put(R.id.linear_coupon, 10);
        sViewsWithIds.put(R.id.view_two, 11);
        sViewsWithIds.put(R.id.view_bottom, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemVoucherAcquisitionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ItemVoucherAcquisitionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, while indices follow the layout tags. For
        // example, nameText is index 2, suitScopeDivider is 8 and suitScopeText is 9, while
        // couponLayout, bottomDivider and secondDivider come from the id table.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            );
        // Only views that carried binding tags are cleared. couponLayout, bottomDivider and
        // secondDivider were found by id and are left as they are.
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.conditionIcon.setTag(null);
        this.termText.setTag(null);
        this.suitScopeText.setTag(null);
        this.nameText.setTag(null);
        this.validityText.setTag(null);
        this.receiveButton.setTag(null);
        this.conditionText.setTag(null);
        this.suitScopeDivider.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass applies values to every view before any bean arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.item == variableId) {
            // Only BindingVariables.item maps to the bean, cast to AppExclusivesBean. Other ids
            // return false and leave the binding unchanged.
            setAppExclusives((com.torvenix.bamenshenqi.appcenter.data.bean.cashflow.AppExclusivesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppExclusives(@Nullable com.torvenix.bamenshenqi.appcenter.data.bean.cashflow.AppExclusivesBean AppExclusives) {
        this.mAppExclusives = AppExclusives;
        synchronized(this) {
            // Bit 0x1 marks a new bean. It is set under the lock so a pass that is already copying
            // the flags cannot drop it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear happen together, so a bean set while this pass runs
            // leaves a fresh bit and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String appExclusivesValidityStr = null;
        java.lang.String appExclusivesReceiveTermStr = null;
        java.lang.String suitScopeStr = null;
        int appExclusivesReceiveStatus = 0;
        java.lang.String appExclusivesName = null;
        java.lang.String appExclusivesIcon = null;
        com.torvenix.bamenshenqi.appcenter.data.bean.cashflow.AppExclusivesBean appExclusives = mAppExclusives;
        java.lang.String conditionTextResourcesGetStringConditionsOfClaimAppExclusivesReceiveConditionStr = null;
        boolean appExclusivesReceiveConditionStrIsEmpty = false;
        boolean appExclusivesReceiveTermIsEmpty = false;
        boolean appExclusivesReceiveStatusNotReceived = false;
        boolean appExclusivesReceiveConditionNotMet = false;
        int termTextColor = 0;
        android.graphics.drawable.Drawable receiveButtonBackground = null;
        java.lang.String termValue = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // read AppConstants.STATUS_RECEIVED
                int statusReceived = AppConstants.STATUS_RECEIVED;
                // read AppConstants.CONDITION_MET
                int conditionMet = AppConstants.CONDITION_MET;
                java.lang.String appExclusivesReceiveConditionStr = null;
                int appExclusivesReceiveCondition = 0;
                boolean appExclusivesReceiveStatusReceived = false;

                // With a null bean, every string stays null and receiveStatus and receiveCondition
                // stay 0. Those zeros are still compared with the AppConstants values below, so
                // the button and condition-icon inputs then follow from how 0 compares with those
                // constants.
                if (appExclusives != null) {
                    // read appExclusives.validityStr
                    appExclusivesValidityStr = appExclusives.getValidityStr();
                    // read appExclusives.receiveConditionStr
                    appExclusivesReceiveConditionStr = appExclusives.getReceiveConditionStr();
                    // read appExclusives.receiveTermStr
                    appExclusivesReceiveTermStr = appExclusives.getReceiveTermStr();
                    // read appExclusives.receiveStatus
                    appExclusivesReceiveStatus = appExclusives.getReceiveStatus();
                    // read appExclusives.name
                    appExclusivesName = appExclusives.getName();
                    // read appExclusives.receiveCondition
                    appExclusivesReceiveCondition = appExclusives.getReceiveCondition();
                    // read appExclusives.icon
                    appExclusivesIcon = appExclusives.getIcon();
                    // read appExclusives.suitScopeStr
                    suitScopeStr = appExclusives.getSuitScopeStr();
                }


                // read TextUtils.isEmpty(appExclusives.receiveConditionStr)
                appExclusivesReceiveConditionStrIsEmpty = android.text.TextUtils.isEmpty(appExclusivesReceiveConditionStr);
                // read @string/conditions_of_claim
                conditionTextResourcesGetStringConditionsOfClaimAppExclusivesReceiveConditionStr = this.conditionText.getResources().getString(R.string.conditions_of_claim, appExclusivesReceiveConditionStr);
                // read TextUtils.isEmpty(appExclusives.receiveTermStr)
                appExclusivesReceiveTermIsEmpty = android.text.TextUtils.isEmpty(appExclusivesReceiveTermStr);
                // read appExclusives.receiveStatus != AppConstants.STATUS_RECEIVED
                appExclusivesReceiveStatusNotReceived = appExclusivesReceiveStatus != statusReceived;
                // read appExclusives.receiveStatus == AppConstants.STATUS_RECEIVED
                appExclusivesReceiveStatusReceived = appExclusivesReceiveStatus == statusReceived;
                // read appExclusives.receiveCondition != AppConstants.CONDITION_MET
                appExclusivesReceiveConditionNotMet = appExclusivesReceiveCondition != conditionMet;
                // These bits are set only in the local copy and record which side of each ternary
                // applies. An empty term sets 0x20 and 0x80, otherwise 0x10 and 0x40 are set, and
                // a received status sets 0x8, otherwise 0x4.
                if((dirtyFlags & 0x3L) != 0) {
                    if(appExclusivesReceiveTermIsEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(appExclusivesReceiveStatusReceived) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
                }
                // read TextUtils.isEmpty(appExclusives.receiveTermStr) ? @color/main_color : @color/color_505050
                termTextColor = getColorFromResource(this.termText, appExclusivesReceiveTermIsEmpty ? R.color.main_color : R.color.color_505050);
                // read (appExclusives.receiveStatus == AppConstants.STATUS_RECEIVED) ? @drawable/bm_shape_bg_color_c4c4c4_r14 : @drawable/bm_shape_bg_color_theme_r14
                receiveButtonBackground = getDrawableFromResource(this.receiveButton, appExclusivesReceiveStatusReceived ? R.drawable.bm_shape_bg_color_c4c4c4_r14 : R.drawable.bm_shape_bg_color_theme_r14);
        }
        // The term line falls back to the scope text. For example, receiveTermStr "" with
        // suitScopeStr "S" gives termText "S" in main_color and passes true to suitScopeText and
        // suitScopeDivider. A term "T" gives "T" in color_505050 and passes false to both.
        if ((dirtyFlags & 0x3L) != 0) {
            // read TextUtils.isEmpty(appExclusives.receiveTermStr) ? appExclusives.suitScopeStr : appExclusives.receiveTermStr
            termValue = appExclusivesReceiveTermIsEmpty ? suitScopeStr : appExclusivesReceiveTermStr;
        }
        // bindImage gets the icon string, null as its second argument, and the app_default_daijin
        // drawable, which is read from resources on every pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // read @drawable/app_default_daijin
            DataBindAdapterKt.bindImage(this.iconImage, appExclusivesIcon, null, getDrawableFromResource(this.iconImage, R.drawable.app_default_daijin));
            // Receives true whenever receiveCondition differs from AppConstants.CONDITION_MET.
            DataBindAdapterKt.bindVisibility(this.conditionIcon, appExclusivesReceiveConditionNotMet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termText, termValue);
            // The colour was resolved from the same term-emptiness test that chose termValue, so
            // the text and its colour always come from the same branch.
            this.termText.setTextColor(termTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.suitScopeText, suitScopeStr);
            DataBindAdapterKt.bindVisibility(this.suitScopeText, appExclusivesReceiveTermIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, appExclusivesName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.validityText, appExclusivesValidityStr);
            // A received voucher gets the c4c4c4 drawable and is made non-clickable. Any other
            // status gets the theme drawable and is made clickable. bindReceiveStatus then gets
            // the raw status boxed as an Integer.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.receiveButton, receiveButtonBackground);
            this.receiveButton.setClickable(appExclusivesReceiveStatusNotReceived);
            DataBindAdapterKt.bindReceiveStatus(this.receiveButton, java.lang.Integer.valueOf(appExclusivesReceiveStatus));
            // The text is the conditions_of_claim string formatted with receiveConditionStr. It is
            // computed even when that string is empty, and the emptiness flag is passed on the
            // next line.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conditionText, conditionTextResourcesGetStringConditionsOfClaimAppExclusivesReceiveConditionStr);
            DataBindAdapterKt.bindVisibility(this.conditionText, appExclusivesReceiveConditionStrIsEmpty);
            // suitScopeText and suitScopeDivider receive the same term-emptiness flag, so they
            // always get matching input.
            DataBindAdapterKt.bindVisibility(this.suitScopeDivider, appExclusivesReceiveTermIsEmpty);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appExclusives
        flag 1 (0x2L): null
        flag 2 (0x4L): appExclusives.receiveStatus == AppConstants.STATUS_RECEIVED ? ... : ... == false
        flag 3 (0x8L): appExclusives.receiveStatus == AppConstants.STATUS_RECEIVED ? ... : ... == true
        flag 4 (0x10L): TextUtils.isEmpty(appExclusives.receiveTermStr) ? ... : ... == false
        flag 5 (0x20L): TextUtils.isEmpty(appExclusives.receiveTermStr) ? ... : ... == true
        flag 6 (0x40L): TextUtils.isEmpty(appExclusives.receiveTermStr) ? ... : ... == false
        flag 7 (0x80L): TextUtils.isEmpty(appExclusives.receiveTermStr) ? ... : ... == true
    flag mapping end*/
}
