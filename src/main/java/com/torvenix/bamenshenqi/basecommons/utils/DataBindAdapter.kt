package com.torvenix.bamenshenqi.basecommons.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.torvenix.bamenshenqi.basecommons.R
import com.torvenix.bamenshenqi.constants.AppConstants

/** gone = true hides the view (GONE), false shows it. */
@BindingAdapter("bindVisibility")
fun bindVisibility(view: View, gone: Boolean) {
    view.visibility = if (gone) View.GONE else View.VISIBLE
}

/** Shows the placeholder, or the error image when there is no url. (Loading the url waits for the app's image loader.) */
@BindingAdapter(value = ["bindImage", "error", "placeholder"], requireAll = false)
fun bindImage(view: ImageView, url: String?, error: Drawable?, placeholder: Drawable?) {
    view.setImageDrawable(if (url.isNullOrEmpty()) error ?: placeholder else placeholder)
}

/** Receive button text by the voucher's receive status. */
@BindingAdapter("bindReceiveStatus")
fun bindReceiveStatus(view: TextView, status: Int?) {
    view.setText(
        if (status == AppConstants.STATUS_RECEIVED) R.string.receive_status_received
        else R.string.receive_status_receive
    )
}
