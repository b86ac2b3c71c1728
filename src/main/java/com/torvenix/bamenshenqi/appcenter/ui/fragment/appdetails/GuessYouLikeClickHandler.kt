/*
 * Opens the detail activity for another app, passing its ID as a string extra.
 */
package com.torvenix.bamenshenqi.appcenter.ui.fragment.appdetails

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torvenix.bamenshenqi.mvp.ui.activity.appdetail.BmAppDetailActivity

class GuessYouLikeClickHandler(
    private val appId: Int,
    private val fragment: AppDetailsTailFragment,
    private val appEntities: List<*>?
) : (View) -> Unit {
    override fun invoke(view: View) {
        val bundle = Bundle()
        bundle.putString("appId", appId.toString())
        // The H5 game marker is passed on only when the current fragment carries it, so the next
        // detail screen gets the same flag.
        if ("h5_game_page" == fragment.h5GameFlag) {
            bundle.putString("h5_game_page", "h5_game_page")
        }
        val intent = Intent(fragment.getContext(), BmAppDetailActivity::class.java)
        intent.putExtras(bundle)
        fragment.startActivity(intent)
    }
}
