/*
 * Shows one listing. The `id` extra is displayed at once. When the repository's goods details
 * arrive, the listing's title replaces it.
 */
package com.torvenix.accounttransaction.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.torvenix.accounttransaction.http.AccountTransactionRepo
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The details of one listing (extras `id`, `status`, `transactionIn` for the seller's own view).
 * Status "2" is on sale; the others are the seller's audit/closed states.
 */
class TransactionDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val text = TextView(this)
        setContentView(text)
        val id = intent.getStringExtra("id") ?: ""
        text.text = id
        val params = LinkedHashMap<String, Any>(CommonParams.getParams()).apply { put("id", id) }
        // Only status "2" asks for the sale details; any other status, a missing one included,
        // asks for the seller's own view.
        val type = if (intent.getStringExtra("status") == "2") "sale" else "own"
        lifecycleScope.launch {
            // Errors are swallowed, so after a failure, a null result or a missing title the id
            // stays on screen.
            AccountTransactionRepo.getInstance().getGoodsDetails(type, params)
                .catch { }
                .collect { result -> result?.goodsDetails?.let { text.text = it.title ?: id } }
        }
    }
}
