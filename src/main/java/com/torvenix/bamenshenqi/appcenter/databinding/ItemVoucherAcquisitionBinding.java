/*
 * Declares the view references and the bound AppExclusivesBean for the item_voucher_acquisition
 * layout, and provides the inflate and bind factories for it. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The overloads without a component
 * use DataBindingUtil's default component. A subclass supplies the twelve views and implements
 * setAppExclusives so that assigning a bean schedules a rebind.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.bamenshenqi.appcenter.R;
import com.torvenix.bamenshenqi.appcenter.data.bean.cashflow.AppExclusivesBean;

public abstract class ItemVoucherAcquisitionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final LinearLayout couponLayout;
    @NonNull
    public final ImageView conditionIcon;
    @NonNull
    public final TextView termText;
    @NonNull
    public final TextView suitScopeText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView validityText;
    @NonNull
    public final TextView receiveButton;
    @NonNull
    public final TextView conditionText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final View suitScopeDivider;
    @NonNull
    public final View secondDivider;
    /**
     * Bound voucher data. It is null until setAppExclusives is called, and getAppExclusives
     * returns it as stored.
     */
    @Bindable
    public AppExclusivesBean mAppExclusives;

    /**
     * Stores the twelve views located by the subclass. The fields are final, so a binding stays
     * tied to the one view tree it was built from.
     */
    public ItemVoucherAcquisitionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, LinearLayout couponLayout, ImageView conditionIcon, TextView termText, TextView suitScopeText, TextView nameText, TextView validityText, TextView receiveButton, TextView conditionText, View bottomDivider, View suitScopeDivider, View secondDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.couponLayout = couponLayout;
        this.conditionIcon = conditionIcon;
        this.termText = termText;
        this.suitScopeText = suitScopeText;
        this.nameText = nameText;
        this.validityText = validityText;
        this.receiveButton = receiveButton;
        this.conditionText = conditionText;
        this.bottomDivider = bottomDivider;
        this.suitScopeDivider = suitScopeDivider;
        this.secondDivider = secondDivider;
    }

    /**
     * Implementations store the bean and mark it dirty. The views change only when the scheduled
     * binding pass runs.
     */
    public abstract void setAppExclusives(@Nullable AppExclusivesBean appExclusives);

    @Nullable
    public AppExclusivesBean getAppExclusives() {
        return mAppExclusives;
    }

    @NonNull
    public static ItemVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(inflater, root, attachToRoot)}
     */
    @NonNull
    @Deprecated
    public static ItemVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated root is added to root. A null root means no
        // layout parameters come from a parent.
        return ViewDataBinding.<ItemVoucherAcquisitionBinding>inflateInternal(inflater, R.layout.item_voucher_acquisition, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(inflater)}
     */
    @NonNull
    @Deprecated
    public static ItemVoucherAcquisitionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and sized only by its
        // own layout attributes until it is added to a container.
        return ViewDataBinding.<ItemVoucherAcquisitionBinding>inflateInternal(inflater, R.layout.item_voucher_acquisition, null, false, component);
    }

    public static ItemVoucherAcquisitionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(view)}
     */
    @Deprecated
    public static ItemVoucherAcquisitionBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for an existing view from the layout id and casts the result to this
        // type.
        return (ItemVoucherAcquisitionBinding)bind(component, view, R.layout.item_voucher_acquisition);
    }
}
