/*
 * The screen reads an int flag from the starting intent and maps it to one profile-edit fragment,
 * then adds that fragment to the container. Flags with no screen close the activity at once. The
 * title bar lives in this activity's layout, and getTitleBar returns it.
 */
package com.torvenix.bamenshenqi.usercenter.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.ui.fragment.user.UpdateContactInfoFragment
import com.torvenix.bamenshenqi.usercenter.ui.fragment.user.UpdateNicknameFragment
import com.torvenix.bamenshenqi.usercenter.ui.fragment.user.UpdatePasswordFragment
import com.torvenix.bamenshenqi.usercenter.ui.fragment.user.UpdateTelTwoFragment
import com.torvenix.bamenshenqi.usercenter.ui.fragment.user.UpdateUsernameFragment

/** Hosts the profile edit named by the extra [FRAGMENT_FLAG] under a title bar the edit sets up. */
class UpdateUserInfoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_user_info)
        // On re-creation the fragment manager restores the fragment by itself, and adding it again
        // would stack a second copy.
        if (savedInstanceState != null) return
        // A missing extra reads as 0. That matches no flag, so the activity finishes.
        val fragment = fragmentOf(intent.getIntExtra(FRAGMENT_FLAG, 0))
        if (fragment == null) {
            finish()
            return
        }
        // commitNow attaches the fragment before onCreate returns instead of on a later pass of
        // the main thread.
        supportFragmentManager.beginTransaction().add(R.id.update_user_info_container, fragment).commitNow()
    }

    /**
     * Returns null if the layout has no view with this id.
     */
    fun getTitleBar(): BamenActionBar? = findViewById(R.id.update_user_info_title_bar)

    /**
     * Flag 5, flag 7 and any unknown value all yield null.
     */
    private fun fragmentOf(flag: Int): Fragment? = when (flag) {
        FLAG_NICKNAME -> UpdateNicknameFragment.newInstance()
        FLAG_USERNAME -> UpdateUsernameFragment.newInstance()
        FLAG_PASSWORD -> UpdatePasswordFragment.newInstance()
        FLAG_CONTACT -> UpdateContactInfoFragment.newInstance()
        FLAG_TEL_CURRENT -> UpdateTelTwoFragment.newInstance()
        else -> null
    }

    companion object {
        const val FRAGMENT_FLAG = "fragment_flag"
        const val FLAG_NICKNAME = 1
        const val FLAG_USERNAME = 2
        const val FLAG_PASSWORD = 3
        const val FLAG_CONTACT = 4
        /** Changing the bound phone, step 2: verify the current phone (step 3, flag 7, has no screen here). */
        const val FLAG_TEL_CURRENT = 6
    }
}
