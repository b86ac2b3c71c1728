package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for LoadSir's LoadService (com.kingja.loadsir.core, not in the registry). On creation it
 * puts a FrameLayout where the target view was (same index and layout params) and moves the target into
 * it; showCallback shows a state page instead of the target, showSuccess shows the target again.
 */
public class LoadService<T> {

    private final FrameLayout loadLayout;
    private final View successView;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private Class<? extends Callback> currentCallback;

    LoadService(Object target, Callback.OnReloadListener onReloadListener,
                List<Callback> registered, Class<? extends Callback> defaultCallback) {
        // Only a View target is accepted here, unlike LoadSir, which also registers an Activity by
        // wrapping its content view.
        if (!(target instanceof View)) {
            throw new IllegalArgumentException("LoadSir target must be a View: " + target);
        }
        this.successView = (View) target;
        this.onReloadListener = onReloadListener;
        for (Callback callback : registered) {
            callbacks.put(callback.getClass(), callback);
        }
        loadLayout = new FrameLayout(successView.getContext());
        ViewGroup parent = (ViewGroup) successView.getParent();
        ViewGroup.LayoutParams params = successView.getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(successView);
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        } else if (params != null) {
            loadLayout.setLayoutParams(params);
        }
        loadLayout.addView(successView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (defaultCallback != null) {
            showCallback(defaultCallback);
        }
    }

    public void showSuccess() {
        hideCallbacks();
        successView.setVisibility(View.VISIBLE);
        currentCallback = null;
    }

    /**
     * Runs on the calling thread, unlike LoadSir, which posts the switch to the main thread when
     * called from another thread.
     */
    public void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        // A class that was never registered is built through its no-argument constructor and kept,
        // unlike LoadSir, which throws IllegalArgumentException for a callback that does not
        // exist.
        if (callback == null) {
            try {
                callback = callbackClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("The Callback (" + callbackClass.getName() + ") cannot be created", e);
            }
            callbacks.put(callbackClass, callback);
        }
        hideCallbacks();
        View page = callback.getRootView(loadLayout.getContext(), onReloadListener);
        if (page.getParent() != loadLayout) {
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            loadLayout.addView(page, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        page.setVisibility(View.VISIBLE);
        successView.setVisibility(View.INVISIBLE);
        callback.attach(loadLayout.getContext(), page);
        currentCallback = callbackClass;
    }

    private void hideCallbacks() {
        for (int i = 0; i < loadLayout.getChildCount(); i++) {
            View child = loadLayout.getChildAt(i);
            if (child != successView) {
                child.setVisibility(View.GONE);
            }
        }
        if (currentCallback != null) {
            Callback current = callbacks.get(currentCallback);
            if (current != null) {
                current.detach();
            }
        }
    }

    public Class<? extends Callback> getCurrentCallback() {
        return currentCallback;
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }
}
