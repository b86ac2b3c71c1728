/*
 * Renders a sectioned list of gift codes with load-more paging, where header rows show a section
 * title and content rows show one code and its copy button. Each row view gets a data binding
 * attached in onItemViewHolderCreated, and convert and convertHeader later fetch it with
 * getBinding, so that creation step must run before any binding. If no binding is found, the
 * binding work for that row is skipped. A content row styles its copy button from the item's flag.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.bean.GiftCdkSection
import com.torvenix.bamenshenqi.usercenter.databinding.ItemGiftCdkContentBinding
import com.torvenix.bamenshenqi.usercenter.databinding.ItemGiftCdkHeadBinding
import com.torvenix.base.commons.utils.ImageLoaderUtils

/**
 * The base constructor takes only the header layout, so the content row layout arrives separately
 * as layoutResId.
 */
class GiftCdkAdapter(layoutResId: Int, sectionHeadResId: Int, data: MutableList<GiftCdkSection>?) : BaseSectionQuickAdapter<GiftCdkSection, BaseViewHolder>(sectionHeadResId, data), LoadMoreModule {
    init {
        // Registers the layout used for non-header rows; without it, content rows would have no
        // layout to inflate.
        setNormalLayout(layoutResId)
    }

    override fun convert(holder: BaseViewHolder, item: GiftCdkSection) {
        val binding = DataBindingUtil.getBinding<ItemGiftCdkContentBinding>(holder.itemView)
        binding?.run {
            setItem(item)
            executePendingBindings()
        }

        // flag marks a code that has already been copied
        if (item.flag) {
            binding?.tvCopy?.setTextColor(ContextCompat.getColor(context, R.color.main_color))
            binding?.tvCopy?.text = context.getString(R.string.copied)
            binding?.tvCopy?.background = ImageLoaderUtils.getRoundDrawable(context, ContextCompat.getColor(context, R.color.color_E5F3FF), 14)
        } else {
            // Both branches set text, color and background, so a recycled holder never keeps the
            // previous item's copied look.
            binding?.tvCopy?.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
            binding?.tvCopy?.text = context.getString(R.string.copy)
            binding?.tvCopy?.background = ImageLoaderUtils.getRoundDrawable(context, ContextCompat.getColor(context, R.color.main_color), 14)
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: GiftCdkSection) {
        DataBindingUtil.getBinding<ItemGiftCdkHeadBinding>(helper.itemView)?.run {
            setHeader(item.header)
            executePendingBindings()
        }
    }

    /**
     * Runs for header and content view types alike, attaching the binding that both convert
     * methods expect to find.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
