package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Stands in for LoadSir's Callback (com.kingja.loadsir, not in the registry): one state page (loading,
 * error, empty...) that a LoadService shows in place of its target view.
 */
public abstract class Callback {

    /** Called when a state page is tapped and the callback does not handle the tap itself. */
    public interface OnReloadListener {
        void onReload(View v);
    }

    private View rootView;
    private Context context;
    private OnReloadListener onReloadListener;

    public Callback() {
    }

    /** The layout of this state page. */
    protected abstract int onCreateView();

    /** Return true to consume a tap on the page; false passes it on to the OnReloadListener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    protected void onViewCreate(Context context, View view) {
    }

    protected void onAttach(Context context, View view) {
    }

    protected void onDetach() {
    }

    /** Builds (once) and returns the page's view; a tap on it reloads through the listener. */
    public View getRootView(Context context, OnReloadListener listener) {
        this.context = context;
        this.onReloadListener = listener;
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(onCreateView(), null);
            rootView.setOnClickListener(v -> {
                if (onReloadEvent(Callback.this.context, rootView)) {
                    return;
                }
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
            onViewCreate(context, rootView);
        }
        return rootView;
    }

    public View getRootView() {
        return rootView;
    }

    public void attach(Context context, View view) {
        onAttach(context, view);
    }

    public void detach() {
        onDetach();
    }
}
