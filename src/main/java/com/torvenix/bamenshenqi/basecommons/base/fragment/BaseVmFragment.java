/*
 * Builds a fragment's view in a fixed order. onCreateView calls initViewModel, inflates the
 * layout, sets the view lifecycle owner and applies the config's variables; onViewCreated then
 * calls initView and observe. The binding and a progress dialog created on first use are the
 * shared state, and onDestroyView releases both.
 */
package com.torvenix.bamenshenqi.basecommons.base.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torvenix.bamenshenqi.basecommons.base.BaseApplication;
import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig;

/**
 * Data binding fragment: initViewModel runs first (the binding config reads the view models), then
 * {@link #getLayoutId()} is inflated through DataBindingUtil with the view's lifecycle and the
 * config's variables; initView and observe follow once the view exists.
 */
public abstract class BaseVmFragment<B extends ViewDataBinding> extends Fragment {
    private B binding;
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        initViewModel();
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The binding is null when the layout has no <layout> root; the plain view is inflated
        // instead, and getBinding stays null for this view.
        if (binding == null) {
            return inflater.inflate(getLayoutId(), container, false);
        }
        // With the view's lifecycle as owner, LiveData used in the layout stops updating once the
        // view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        DataBindingConfig config = getDataBindingConfig();
        if (config != null) {
            config.bindTo(binding);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        observe();
    }

    @Override
    public void onDestroyView() {
        // Dismissed first so the dialog is not left showing once the view is gone.
        dismissProgressDialog();
        super.onDestroyView();
        if (binding != null) {
            // unbind detaches the binding from its views; nulling the field makes getBinding
            // report that no view exists.
            binding.unbind();
            binding = null;
        }
    }

    public abstract int getLayoutId();

    @Nullable
    public DataBindingConfig getDataBindingConfig() {
        return null;
    }

    /** The binding of the current view, null before onCreateView and after onDestroyView. */
    public B getBinding() {
        return binding;
    }

    public <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> modelClass) {
        // Scoped to this fragment, so the same class yields the same instance across view
        // recreation.
        return new ViewModelProvider(this).get(modelClass);
    }

    /** The host activity while attached, otherwise the application. */
    public Context getHostContext() {
        Context context = getActivity();
        return context != null ? context : BaseApplication.getAppContext();
    }

    public void showProgressDialog(@Nullable String message) {
        Context context = getActivity();
        // With no activity there is nothing to show a dialog on, so the call does nothing.
        if (context == null || isDetached()) {
            return;
        }
        // Created once and reused: later calls only change the message, and a dialog already
        // showing is not shown twice.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    protected void initViewModel() {
    }

    protected void initView() {
    }

    protected void observe() {
    }
}
