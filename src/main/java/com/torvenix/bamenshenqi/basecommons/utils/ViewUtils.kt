package com.torvenix.bamenshenqi.basecommons.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.torvenix.bamenshenqi.basecommons.R
import com.torvenix.bamenshenqi.basecommons.base.BaseApplication
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils

fun ViewPager2.initFragment(
    activity: FragmentActivity,
    fragments: List<Fragment>
): ViewPager2 {
    // Pages are the given fragment instances by index, and the list size is the page count.
    adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    return this
}

fun ViewPager2.initFragment(
    fragment: Fragment,
    fragments: List<Fragment>
): ViewPager2 {
    adapter = object : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }
    return this
}

fun ViewPager.initFragment(
    manager: FragmentManager,
    fragments: List<Fragment>
): ViewPager {
    adapter = object : FragmentStatePagerAdapter(
        manager,
        FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            // An IllegalArgumentException from the base call is printed and swallowed, so it does
            // not reach the caller.
            try {
                super.setPrimaryItem(container, position, `object`)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }

        // Returning null saves no fragment states, so nothing is handed back to the pages when
        // state is restored.
        override fun saveState(): Parcelable? {
            return null
        }
    }
    return this
}

/**
 * 防止快速点击
 */
var lastClickTime: Long = 0//记录上次点击时间
/**
 * Each view gets its own listener, but all of them share one last-click time, so the interval
 * applies across the whole group.
 */
fun setNoRepeatClick(vararg views: View, interval: Long = 400, onClick: (View) -> Unit) {
    repeat(views.size) {

        views[it].clickNoRepeat(interval) { v ->

            onClick.invoke(v)
        }
    }
}

fun View.clickNoRepeat(interval: Long = 400, onClick: (View) -> Unit) {

    setOnClickListener(object : View.OnClickListener {

        override fun onClick(p0: View) {
            val curTime = System.currentTimeMillis()
            // lastClickTime is one top-level value shared by every view using this, so a click on
            // any view is dropped if any throttled view was clicked less than interval ms before.
            // Zero means no click yet. With interval 400 and the last click at 1000, a click at
            // 1300 is ignored and one at 1400 runs.
            // A clock set back (earlier than the last click) does not block taps.
            if (lastClickTime != 0L && curTime >= lastClickTime && (curTime - lastClickTime) < interval) {
                return
            }
            lastClickTime = curTime
            onClick.invoke(p0)
        }
    })
}

fun copyToClipboard(context: Context, msg: String) {
    val myClipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val myClip = ClipData.newPlainText(null, msg)
    myClipboard.setPrimaryClip(myClip)
    ToastUtils.show(BaseApplication.getBaseApplication(),"已复制")
}

fun getThemeColor(context: Context, attr: Int): Int {
    val typedArray = context.theme.obtainStyledAttributes(intArrayOf(attr))
    // The opaque 0xFFFAFAFA is used when the attribute does not resolve to a color. The array is
    // recycled once read.
    val color = typedArray.getColor(0, 0xFFFAFAFA.toInt())
    typedArray.recycle()
    return color
}

fun EditText.keyBoardSearch(onClick: () -> Unit) {
    setOnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onClick.invoke()
            true
        } else {
            ToastUtils.show(BaseApplication.getBaseApplication(),"请输入关键字")
            false
        }
    }
}

@SuppressLint("UseCompatLoadingForDrawables", "UseCompatTextViewDrawableApis")
fun TextView.setIconAndColorByHeatValue(value: Int) {
    var drawable: Drawable?
    var colorId: Int
    // 90 and up, 70 to 89, and below 70 (negatives included). For example, 75 takes the middle
    // icon and color.
    if (value >= 90) {
        drawable = ContextCompat.getDrawable(context, R.drawable.icon_file_temperature)
        colorId = ContextCompat.getColor(context, R.color.color_ff3b30)
    } else if (value >= 70) {
        drawable = ContextCompat.getDrawable(context, R.drawable.icon_temperature_70_90)
        colorId = ContextCompat.getColor(context, R.color.color_F67B29)
    } else {
        drawable = ContextCompat.getDrawable(context, R.drawable.icon_temperature_0_70)
        colorId = ContextCompat.getColor(context, R.color.color_FFC700)
    }
    // setCompoundDrawables draws with the drawable's own bounds, so they must be set first, here
    // to its minimum size.
    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
    this.setCompoundDrawables(drawable, null, null, null)
    setTextColor(colorId)
}
