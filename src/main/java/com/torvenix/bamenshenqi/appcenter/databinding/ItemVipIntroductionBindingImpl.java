/*
 * Concrete binding for a four-column VIP introduction row. It reads columnOne to columnFour from
 * the bound VipIntroductionTextVo, writes them into four text views, and passes each column's
 * emptiness to DataBindAdapterKt.bindVisibility for a text view, a container or a separator. Only
 * the view at index 8 is handed to the parent constructor, and the other views are kept as fields
 * here. setIntroduction sets bit 0x1 and invalidateAll sets 0x2. Any bit under mask 0x3 makes
 * executeBindings rewrite all views.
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

public class ItemVipIntroductionBindingImpl extends ItemVipIntroductionBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The single untagged id gets index 8, after the eight tagged views, which is why
        // mapBindings is asked for nine slots.
        sViewsWithIds.put(R.id.view_single_day_recharge_number, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.LinearLayout mboundView2;
    @NonNull
    public final android.widget.TextView textView3;
    @NonNull
    public final android.view.View view3;
    @NonNull
    public final android.widget.TextView textView4;
    @NonNull
    public final android.view.View view4;
    @NonNull
    public final android.widget.TextView textView5;

    public ItemVipIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemVipIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only bindings[8] goes to the parent constructor. Indices 0 to 7 are the tagged views
        // assigned to the fields below.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Field names do not match the column each view shows. textView2 holds index 1 and shows
        // columnOne, textView3 shows columnTwo, textView4 shows columnThree and textView5 shows
        // columnFour.
        this.textView2 = (android.widget.TextView) bindings[1];
        this.textView2.setTag(null);
        // This LinearLayout gets no text. It only receives columnTwo's emptiness flag in
        // executeBindings.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.textView3 = (android.widget.TextView) bindings[3];
        this.textView3.setTag(null);
        // view3 and view4 are plain views that receive the emptiness of columns three and four.
        this.view3 = (android.view.View) bindings[4];
        this.view3.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[5];
        this.textView4.setTag(null);
        this.view4 = (android.view.View) bindings[6];
        this.view4.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[7];
        this.textView5.setTag(null);
        setRootTag(root);
        // Starts the binding with bit 0x2 so the first pass writes every view even before an
        // introduction is set.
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
            // Only the item id is handled, and its value is cast to VipIntroductionTextVo. Any
            // other id returns false and leaves the binding unchanged.
            setIntroduction((com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.VipIntroductionTextVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntroduction(@Nullable com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.VipIntroductionTextVo Introduction) {
        this.mIntroduction = Introduction;
        synchronized(this) {
            // Bit 0x1 records a new introduction. ORing it under the lock keeps it even if a
            // rebind is already pending.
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
            // The bits are taken and cleared together, so a change made while this pass runs sets
            // a new bit and starts another pass.
            mDirtyFlags = 0;
        }
        java.lang.String introductionColumnTwo = null;
        java.lang.String introductionColumnFour = null;
        java.lang.String introductionColumnThree = null;
        java.lang.String introductionColumnOne = null;
        com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.VipIntroductionTextVo introduction = mIntroduction;
        boolean introductionColumnTwoIsEmpty = false;
        boolean introductionColumnFourIsEmpty = false;
        boolean introductionColumnThreeIsEmpty = false;
        boolean introductionColumnOneIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null introduction leaves all four strings null, so every text is cleared and
                // every emptiness flag is true.
                if (introduction != null) {
                    // read introduction.columnTwo
                    introductionColumnTwo = introduction.getColumnTwo();
                    // read introduction.columnFour
                    introductionColumnFour = introduction.getColumnFour();
                    // read introduction.columnThree
                    introductionColumnThree = introduction.getColumnThree();
                    // read introduction.columnOne
                    introductionColumnOne = introduction.getColumnOne();
                }


                // read TextUtils.isEmpty(introduction.columnTwo)
                introductionColumnTwoIsEmpty = android.text.TextUtils.isEmpty(introductionColumnTwo);
                // read TextUtils.isEmpty(introduction.columnFour)
                introductionColumnFourIsEmpty = android.text.TextUtils.isEmpty(introductionColumnFour);
                // read TextUtils.isEmpty(introduction.columnThree)
                introductionColumnThreeIsEmpty = android.text.TextUtils.isEmpty(introductionColumnThree);
                // read TextUtils.isEmpty(introduction.columnOne)
                introductionColumnOneIsEmpty = android.text.TextUtils.isEmpty(introductionColumnOne);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Column one sets both the text and the visibility input of textView2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, introductionColumnOne);
            DataBindAdapterKt.bindVisibility(this.textView2, introductionColumnOneIsEmpty);
            // Column two's flag goes to the enclosing mboundView2 rather than to textView3, which
            // only receives the text.
            DataBindAdapterKt.bindVisibility(this.mboundView2, introductionColumnTwoIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, introductionColumnTwo);
            // Columns three and four pass the same flag to a separator and to a text view, so each
            // pair gets identical input. For example, columnThree "" and columnFour "x" give true
            // to view3 and textView4 and false to view4 and textView5.
            DataBindAdapterKt.bindVisibility(this.view3, introductionColumnThreeIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, introductionColumnThree);
            DataBindAdapterKt.bindVisibility(this.textView4, introductionColumnThreeIsEmpty);
            DataBindAdapterKt.bindVisibility(this.view4, introductionColumnFourIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, introductionColumnFour);
            DataBindAdapterKt.bindVisibility(this.textView5, introductionColumnFourIsEmpty);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): introduction
        flag 1 (0x2L): null
    flag mapping end*/
}
