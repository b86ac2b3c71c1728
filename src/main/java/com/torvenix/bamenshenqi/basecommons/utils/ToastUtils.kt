package com.torvenix.bamenshenqi.basecommons.utils

import android.content.Context
import android.widget.Toast
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication

object ToastUtils {
    @JvmStatic
    fun show(msg: CharSequence?) = show(BaseApplication.getAppContext(), msg)

    @JvmStatic
    fun show(context: Context?, msg: CharSequence?) {
        if (context == null || msg.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(context: Context?, resId: Int) = context?.let { show(it, it.getString(resId)) }

    /** A toast ready to show, or null without a context or text. */
    @JvmStatic
    fun make(context: Context?, msg: CharSequence?, duration: Int): Toast? =
        if (context == null || msg.isNullOrEmpty()) null else Toast.makeText(context.applicationContext, msg, duration)

    @JvmStatic
    fun makeToast(context: Context?, msg: CharSequence?, duration: Int): Toast? = make(context, msg, duration)

    @JvmStatic
    fun showToast(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showToast(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showError(context: Context?, msg: CharSequence?) = show(context, msg)

    @JvmStatic
    fun showLongToast(context: Context?, msg: CharSequence?) {
        if (context == null || msg.isNullOrEmpty()) return
        Toast.makeText(context.applicationContext, msg, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun show(resId: Int) = showToastShort(resId)

    @JvmStatic
    fun showToastShort(msg: CharSequence?) = show(msg)

    @JvmStatic
    fun showToastShort(resId: Int) = BaseApplication.getAppContext().let { show(it, it.getString(resId)) }
}
