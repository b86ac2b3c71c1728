/*
 * Holds typed references to the views of the item_recharge_rebate layout and the single bound
 * RechargeRebateGradeEntity, and creates instances by inflating that layout or binding an existing
 * view. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_recharge_rebate, which lets the library build the concrete binding for that
 * layout. The overloads without a component supply DataBindingUtil's default component. A subclass
 * fills the view fields and implements setGrade so that a new grade schedules a rebind.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.bamenshenqi.basecommons.bean.RechargeRebateGradeEntity;

public abstract class ItemRechargeRebateBinding extends ViewDataBinding {
    @NonNull
    public final TextView dailyRebateRate;
    @NonNull
    public final TextView festivalRebateRate;
    @NonNull
    public final TextView rechargeAmount;
    @NonNull
    public final TextView weekendRebateRate;
    @NonNull
    public final View weekendDivider;
    @NonNull
    public final View singleDayRechargeNumber;
    @NonNull
    public final View festivalDivider;
    /**
     * Bound item for the row. It is null until a grade is set, is written by the subclass's
     * setGrade, and is read back by getGrade and during binding.
     */
    @Bindable
    public RechargeRebateGradeEntity mGrade;

    /**
     * Stores the views already located by the subclass. The fields are final, so each binding
     * stays tied to the one view tree it was built from.
     */
    public ItemRechargeRebateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dailyRebateRate, TextView festivalRebateRate, TextView rechargeAmount, TextView weekendRebateRate, View weekendDivider, View singleDayRechargeNumber, View festivalDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dailyRebateRate = dailyRebateRate;
        this.festivalRebateRate = festivalRebateRate;
        this.rechargeAmount = rechargeAmount;
        this.weekendRebateRate = weekendRebateRate;
        this.weekendDivider = weekendDivider;
        this.singleDayRechargeNumber = singleDayRechargeNumber;
        this.festivalDivider = festivalDivider;
    }

    /**
     * Implementations must store the grade and mark the binding dirty. The text views change only
     * when the scheduled binding pass runs.
     */
    public abstract void setGrade(@Nullable RechargeRebateGradeEntity grade);

    @Nullable
    public RechargeRebateGradeEntity getGrade() {
        return mGrade;
    }

    @NonNull
    public static ItemRechargeRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(inflater, root, attachToRoot)}
     */
    @NonNull
    @Deprecated
    public static ItemRechargeRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the returned root is
        // not added to it. Root may be null.
        return ViewDataBinding.<ItemRechargeRebateBinding>inflateInternal(inflater, R.layout.item_recharge_rebate, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRechargeRebateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(inflater)}
     */
    @NonNull
    @Deprecated
    public static ItemRechargeRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root gets no layout parameters from a container until it
        // is added to one later.
        return ViewDataBinding.<ItemRechargeRebateBinding>inflateInternal(inflater, R.layout.item_recharge_rebate, null, false, component);
    }

    public static ItemRechargeRebateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(view)}
     */
    @Deprecated
    public static ItemRechargeRebateBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the view, and the result is
        // cast to this type.
        return (ItemRechargeRebateBinding)bind(component, view, R.layout.item_recharge_rebate);
    }
}
