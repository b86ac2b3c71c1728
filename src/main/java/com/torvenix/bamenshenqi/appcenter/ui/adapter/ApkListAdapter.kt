/*
 * Lists app packages with a load-more module. Each row shows the package's icon drawable, its
 * name, its size converted to megabytes with one decimal, and its version prefixed with "版本".
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.appsharedetails.ApkListBean
import java.math.BigDecimal

/**
 * <pre>
 *     desc   : 列表展示所有应用信息
</pre> *
 */
class ApkListAdapter(data: List<ApkListBean>?) :
    BaseQuickAdapter<ApkListBean, BaseViewHolder>(R.layout.item_app_list,data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ApkListBean) {
        holder.getView<ImageView>(R.id.app_icon).setImageDrawable(item.icon)
        holder.setText(R.id.app_name, item.name)
        // The size is truncated, not rounded. For example, 5,300,000 bytes is about 5.05 MB and
        // shows "5.0M", while 1,572,864 bytes shows "1.5M".
        holder.setText(R.id.app_size, bytesToMegabytes(item.appSize.toInt()).toString() + "M")
        holder.setText(R.id.app_version, "版本" + item.appVersion)
    }

    /**
     * Divides by 1024 × 1024 in double arithmetic, then ROUND_DOWN cuts the result to one decimal
     * place.
     */
    private fun bytesToMegabytes(sizeInBytes: Int): BigDecimal {
        val megabytes = sizeInBytes / (1024.0 * 1024.0)
        return BigDecimal(megabytes).setScale(1, BigDecimal.ROUND_DOWN)
    }
}
