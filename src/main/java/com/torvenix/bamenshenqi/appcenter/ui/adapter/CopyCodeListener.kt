/*
 * Click handler that copies one child account's gift code to the system clipboard and then shows a
 * confirmation dialog with the gift bag's remark. It reads its context from the
 * AppRechargeGiftAdapter's cope field and writes the ClipboardManager back into that adapter's cn
 * field. The layout, holder, intRef and recharge arguments are stored but onClick does not read
 * them.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.appdetails.RechargeGiftListEntity
import com.torvenix.base.commons.view.dialog.DialogFactory
import kotlin.jvm.internal.Ref

/**
 * 复制按钮监听器
 */
class CopyCodeListener(
    private val childUserCdk: RechargeGiftListEntity.ChildUserCdkListEntity,
    private val giftBag: RechargeGiftListEntity.GiftBagEntity,
    private val layout: LinearLayout,
    private val adapter: AppRechargeGiftAdapter,
    private val holder: BaseViewHolder,
    private  val intRef : Ref.IntRef,
    private  val recharge : RechargeGiftListEntity
): View.OnClickListener {
    override fun onClick(v: View) {
        // The clipboard service is fetched again on every click, so adapter.cope must be a usable
        // Context whenever the user taps.
        adapter.cn = adapter.cope.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "text" is only the clip label; the copied content is the cdk string.
        val mClip: ClipData = ClipData.newPlainText("text", childUserCdk.cdk)
        adapter.cn?.setPrimaryClip(mClip)
        // A null remark becomes an empty message. The dialog gets one confirm label and null for
        // its other arguments.
        DialogFactory.createDialog(
            adapter.cope,
            adapter.cope.getString(R.string.gift_code_copy_success),
            giftBag.remark ?: "",
            null,
            "确定",
            null
        )
            .show()
    }
}
