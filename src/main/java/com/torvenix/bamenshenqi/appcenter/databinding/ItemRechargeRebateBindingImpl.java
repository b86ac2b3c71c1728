/*
 * Concrete binding for the recharge rebate row. It maps the inflated views to the parent's fields,
 * copies the four text values of the bound grade into the text views, and passes the emptiness of
 * the weekend and festival rates to DataBindAdapterKt.bindVisibility. Setting the grade or calling
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object's lock. Both bits fall inside mask 0x3, so each pass rewrites
 * every bound view.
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

public class ItemRechargeRebateBindingImpl extends ItemRechargeRebateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are listed here so that mapBindings
        // places them after the tagged views. The single-day view lands at index 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_single_day_recharge_number, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemRechargeRebateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an 8-slot array: indices 0 to 6 come from the
        // layout's binding tags and index 7 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemRechargeRebateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable objects are tracked. The array indices follow the layout's
        // tag numbering, not the parameter order: for example, rechargeAmount comes from index 1,
        // dailyRebateRate from index 2 and festivalRebateRate from index 6.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings relied on. singleDayRechargeNumber is not
        // cleared here because it was found by id and carried no such tag.
        this.mboundView0.setTag(null);
        this.dailyRebateRate.setTag(null);
        this.festivalRebateRate.setTag(null);
        this.rechargeAmount.setTag(null);
        this.weekendRebateRate.setTag(null);
        this.weekendDivider.setTag(null);
        this.festivalDivider.setTag(null);
        setRootTag(root);
        // Starts with the 0x2 bit, so the first executeBindings pass fills every view even if no
        // grade is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any earlier bits, and 0x2 alone already passes the 0x3
                // mask that selects the full rebind.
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
            // Only BindingVariables.item is accepted, and its value is cast to
            // RechargeRebateGradeEntity. Any other id returns false without changing state.
            setGrade((com.torvenix.bamenshenqi.basecommons.bean.RechargeRebateGradeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGrade(@Nullable com.torvenix.bamenshenqi.basecommons.bean.RechargeRebateGradeEntity Grade) {
        this.mGrade = Grade;
        synchronized(this) {
            // Bit 0x1 marks the grade as changed. It is ORed in under the lock so a concurrent
            // snapshot in executeBindings cannot lose it.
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
            // Because the snapshot and the clear happen together under the lock, a setGrade
            // arriving during this pass sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        java.lang.String gradeFestivalRebateRateText = null;
        java.lang.String gradeDailyRebateRateText = null;
        com.torvenix.bamenshenqi.basecommons.bean.RechargeRebateGradeEntity grade = mGrade;
        java.lang.String gradeWeekendRebateRateText = null;
        boolean gradeFestivalRebateRateTextIsEmpty = false;
        java.lang.String gradeRechargeAmountText = null;
        boolean gradeWeekendRebateRateTextIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null grade all four strings stay null, so every text is set to null and
                // both emptiness flags become true.
                if (grade != null) {
                    // read grade.festivalRebateRateText
                    gradeFestivalRebateRateText = grade.getFestivalRebateRateText();
                    // read grade.dailyRebateRateText
                    gradeDailyRebateRateText = grade.getDailyRebateRateText();
                    // read grade.weekendRebateRateText
                    gradeWeekendRebateRateText = grade.getWeekendRebateRateText();
                    // read grade.rechargeAmountText
                    gradeRechargeAmountText = grade.getRechargeAmountText();
                }


                // read TextUtils.isEmpty(grade.festivalRebateRateText)
                gradeFestivalRebateRateTextIsEmpty = android.text.TextUtils.isEmpty(gradeFestivalRebateRateText);
                // read TextUtils.isEmpty(grade.weekendRebateRateText)
                gradeWeekendRebateRateTextIsEmpty = android.text.TextUtils.isEmpty(gradeWeekendRebateRateText);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dailyRebateRate, gradeDailyRebateRateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.festivalRebateRate, gradeFestivalRebateRateText);
            // For example, a grade with an empty festival text and a weekend text of "5%" passes
            // true to festivalRebateRate and festivalDivider and false to weekendRebateRate and
            // weekendDivider. The daily rate and the recharge amount get text only.
            DataBindAdapterKt.bindVisibility(this.festivalRebateRate, gradeFestivalRebateRateTextIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rechargeAmount, gradeRechargeAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weekendRebateRate, gradeWeekendRebateRateText);
            DataBindAdapterKt.bindVisibility(this.weekendRebateRate, gradeWeekendRebateRateTextIsEmpty);
            DataBindAdapterKt.bindVisibility(this.weekendDivider, gradeWeekendRebateRateTextIsEmpty);
            DataBindAdapterKt.bindVisibility(this.festivalDivider, gradeFestivalRebateRateTextIsEmpty);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): grade
        flag 1 (0x2L): null
    flag mapping end*/
}
