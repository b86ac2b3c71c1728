/*
 * Holds the RecyclerView and SmartRefreshLayout of the fragment_app_details_transaction layout.
 * Static factories either inflate that layout or bind a view that is already inflated. The
 * overloads without a component forward DataBindingUtil.getDefaultComponent(), and the inflating
 * ones go through ViewDataBinding.inflateInternal with the layout id.
 */
package com.torvenix.bamenshenqi.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.bamenshenqi.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * No bindable variable is declared here; the class exposes only the two views.
 */
public abstract class FragmentAppDetailsTransactionBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Both views are stored as passed, and a subclass must supply them from its mapped bindings in
     * this parameter order.
     */
    public FragmentAppDetailsTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @NonNull
    public static FragmentAppDetailsTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        // root gives layout parameters and, if attachToRoot is true, becomes the parent of the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAppDetailsTransactionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAppDetailsTransactionBinding>inflateInternal(inflater, R.layout.fragment_app_details_transaction, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAppDetailsTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAppDetailsTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // Inflates the layout detached, with no parent and without attaching it.
        return ViewDataBinding.<FragmentAppDetailsTransactionBinding>inflateInternal(inflater, R.layout.fragment_app_details_transaction, null, false, component);
    }

    public static FragmentAppDetailsTransactionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAppDetailsTransactionBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by layout id and casts the common supertype back to this class, so
        // view must be the root of this layout.
        return (FragmentAppDetailsTransactionBinding)bind(component, view, R.layout.fragment_app_details_transaction);
    }
}
