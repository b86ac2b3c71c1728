/*
 * Fills each market row from a SuperValueAccountBean, reading the game's icon and name through its
 * nested app info.
 */
package com.torvenix.accounttransaction.ui.rvadapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.accounttransaction.bean.SuperValueAccountBean
import com.torvenix.bamenshenqi.accounttransaction.R
import com.torvenix.base.commons.utils.ImageLoaderUtils

/** The market's account rows: game, role, recharge total, price and the buy button (item_purchase). */
class SuperValueAdapter : BaseQuickAdapter<SuperValueAccountBean, BaseViewHolder>(R.layout.item_super_value_account) {
    override fun convert(holder: BaseViewHolder, item: SuperValueAccountBean) {
        val app = item.appInfo?.app
        ImageLoaderUtils.loadImage(context, app?.icon, holder.getView<ImageView>(R.id.item_icon), 0)
        // Name and suffix are joined with no separator, and a missing part counts as empty.
        holder.setText(R.id.item_name, (app?.masterName ?: "") + (app?.nameSuffix ?: ""))
        // Null parts are dropped before joining, so a row with only a role name shows that name
        // alone, with no separator.
        holder.setText(R.id.item_role, listOfNotNull(item.gameServiceInfo, item.roleName).joinToString("、"))
        holder.setText(R.id.item_recharge, item.totalRecharge ?: "")
        holder.setText(R.id.item_price, item.priceStr ?: "")
    }
}
