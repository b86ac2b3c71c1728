/*
 * Lets the user pick one game for a trading filter and returns it through setResult. onCreate
 * wires the list and the keyboard search action, then searches once with an empty keyword so the
 * list fills before any typing. Each search sends the common parameters plus keyword and formSuper
 * through AccountTransactionRepo.searchGames and replaces the whole list with the answer.
 */
package com.torvenix.accounttransaction.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.TradeGameBean
import com.torvenix.accounttransaction.http.AccountTransactionRepo
import com.torvenix.bamenshenqi.accounttransaction.R
import com.torvenix.bamenshenqi.basecommons.utils.CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.keyBoardSearch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Picks a game for a trading filter: the games matching the typed name; a tap returns its
 * `gameId` and `gameName` (opened with `formSuper` by the super-value market).
 */
class GameSearchActivity : AppCompatActivity() {
    private val adapter = object : BaseQuickAdapter<TradeGameBean, BaseViewHolder>(R.layout.item_trade_game) {
        override fun convert(holder: BaseViewHolder, item: TradeGameBean) {
            holder.setText(R.id.tv_game_name, item.name ?: "")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_search)
        val list = findViewById<RecyclerView>(R.id.rv_games)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val game = adapter.getItem(position)
            // game.id goes back as an Int extra and game.name as a possibly null String; finish
            // hands both to the caller.
            setResult(Activity.RESULT_OK, Intent().putExtra("gameId", game.id).putExtra("gameName", game.name))
            finish()
        }
        val input = findViewById<EditText>(R.id.et_search)
        input.keyBoardSearch { search(input.text.toString()) }
        search("")
    }

    private fun search(keyword: String) {
        // Copies the common parameters into a new map, so adding keyword and formSuper leaves the
        // returned map unchanged.
        val params = LinkedHashMap<String, Any>(CommonParams.getParams())
        params["keyword"] = keyword
        params["formSuper"] = intent.getBooleanExtra("formSuper", false)
        // Collects in lifecycleScope, so the collection is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            // A failed request shows an empty list, as does a null answer.
            AccountTransactionRepo.getInstance().searchGames(params)
                .catch { adapter.setList(emptyList()) }
                .collect { adapter.setList(it ?: emptyList()) }
        }
    }
}
