/*
 * Shows the `id` extra it was opened with as plain text in a TextView, or an empty string when the
 * extra is missing.
 */
package com.torvenix.accounttransaction.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The sell form, opened with the listing `id` to re-edit it. */
class IWantSellActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra("id") ?: "" })
    }
}
