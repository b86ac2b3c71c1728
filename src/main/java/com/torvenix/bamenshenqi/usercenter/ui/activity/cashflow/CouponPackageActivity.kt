/*
 * The screen puts BmExpiredFragment into its container the first time it is created and leaves
 * later restores to the fragment manager.
 */
package com.torvenix.bamenshenqi.usercenter.ui.activity.cashflow

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.ui.fragment.cashflow.BmExpiredFragment

/** The user's coupon package (route of the mine header's coupon count): the expired vouchers. */
@Route(path = "/userCenter/CouponPackageActivity")
class CouponPackageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_package)
        // Skipped on re-creation because the restored fragment is already there, and adding it
        // again would stack two.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.coupon_package_container, BmExpiredFragment()).commitNow()
        }
    }
}
