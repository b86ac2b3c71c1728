package com.torvenix.bamenshenqi.welfarecenter.ui.activity.rebate

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torvenix.bamenshenqi.usercenter.R

/** The rebate submit page; opened with "isGuild" it shows how an application is made. */
class RebateApplySubmitActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rebate_apply_submit)
        if (intent.getBooleanExtra("isGuild", false)) {
            findViewById<TextView>(R.id.tv_rebate_guide).setText(R.string.rebate_apply_guide)
        }
    }
}
