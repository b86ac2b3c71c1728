/*
 * Sets up a data binding activity in a fixed order in onCreate: status colour, view models,
 * content binding, binding variables, title, then initView, loadData and observe. Each of these is
 * a hook a subclass overrides. It also owns one progress dialog, created on first use, that show
 * and dismiss reuse and onDestroy closes.
 */
package com.torvenix.bamenshenqi.basecommons.base.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.torvenix.bamenshenqi.basecommons.config.DataBindingConfig;

/**
 * Data binding activity: binds {@link #getLayoutId()} as the content view, sets the variables of
 * {@link #getDataBindingConfig()}, then runs initView, loadData and observe.
 */
public abstract class BmBaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    private B binding;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor();
        // The view models come first: the binding config hands them to the layout.
        initViewModel();
        // The views exist only after this, so initView and the later hooks can find them.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        if (binding != null) {
            // With the activity as lifecycle owner, LiveData bound in the layout updates the
            // views.
            binding.setLifecycleOwner(this);
            DataBindingConfig config = getDataBindingConfig();
            if (config != null) {
                config.bindTo(binding);
            }
        }
        String title = getTitleText();
        // A null or empty title leaves the current title as it is.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        initView();
        loadData();
        observe();
    }

    public abstract int getLayoutId();

    @Nullable
    public DataBindingConfig getDataBindingConfig() {
        return null;
    }

    @Nullable
    public String getTitleText() {
        return null;
    }

    @Nullable
    public String getPageName() {
        return getClass().getSimpleName();
    }

    public B getBinding() {
        return binding;
    }

    public <T extends ViewModel> T getActivityViewModel(Class<T> modelClass) {
        // Scoped to this activity: the same class gives the same instance for as long as the
        // activity lives, across configuration changes.
        return new ViewModelProvider(this).get(modelClass);
    }

    public void showProgressDialog(@Nullable String message) {
        // A finishing activity gets no dialog.
        if (isFinishing()) {
            return;
        }
        // One dialog per activity, made on first use and reused afterwards. A touch outside does
        // not close it, but back still cancels it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        // A call while the dialog is showing only changes its message.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** For onPause: once the activity is finishing, its progress dialog goes with it. */
    protected void releaseOnPause() {
        if (isFinishing()) {
            // Dismissed only when finishing, so a pause that the activity comes back from keeps
            // the dialog.
            dismissProgressDialog();
        }
    }

    protected void setStatusColor() {
    }

    protected void initViewModel() {
    }

    protected void initView() {
    }

    protected void loadData() {
    }

    protected void observe() {
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so that no dialog outlives its window.
        dismissProgressDialog();
        super.onDestroy();
    }
}
