package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for databinding-adapters' ViewBindingAdapter: the android:background setter the binding
 * classes call.
 */
public class ViewBindingAdapter {
    public static void setBackground(View view, Drawable drawable) {
        // No API-level check here, unlike the library, which calls setBackgroundDrawable below API
        // 16.
        view.setBackground(drawable);
    }
}
