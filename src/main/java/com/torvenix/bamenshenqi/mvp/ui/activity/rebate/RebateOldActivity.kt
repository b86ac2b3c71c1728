package com.torvenix.bamenshenqi.mvp.ui.activity.rebate

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.welfarecenter.ui.fragment.rebate.RebateApplyFragment

/** The older rebate screen: its apply tab (RebateApplyFragment) with the tab's count. */
class RebateOldActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rebate)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_rebate_content, RebateApplyFragment()).commit()
        }
    }

    fun updateTabCount(tab: Int, count: Int) {
        findViewById<TextView>(R.id.tv_rebate_apply_count).text = getString(R.string.rebate_apply_count, count)
    }
}
