/*
 * Shows gift codes grouped under date headers in a full-width dialog with no title, and lets the
 * user copy each code to the clipboard. The constructor sets up the window and inflates the
 * layout. Then initView builds the adapter from buildSections, which turns cdkList into one header
 * per entity followed by one section per reward. Copied codes are kept in IgnoredUpdateStore:
 * buildSections reads them to mark codes as copied, and onItemChildClick appends each newly copied
 * code. Instances come only from create, because the constructor is private.
 */
package com.torvenix.bamenshenqi.mvp.ui.activity.dialog

import android.annotation.SuppressLint
import core.app.base.view.dialog.BaseDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.bean.GiftCdkSection
import com.torvenix.bamenshenqi.usercenter.databinding.DialogGiftCdkBinding
import com.torvenix.bamenshenqi.welfarecenter.bean.GiftCdkEntity
import com.torvenix.bamenshenqi.welfarecenter.ui.rvadapter.GiftCdkAdapter
import com.torvenix.bamenshenqi.constants.AppConstants
import app.common.base.helper.utils.IgnoredUpdateStore
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils

/**
 * @Description:Cdk兑换弹窗
 */
class GiftCdkDialog private constructor(mContext: Context, cancelable: Boolean, var cdkList: MutableList<GiftCdkEntity>) :
    BaseDialog(mContext), OnItemChildClickListener {
    var binding: DialogGiftCdkBinding? = null
    var adapter: GiftCdkAdapter? = null

    companion object {
        fun create(
            context: Context,
            cancelable: Boolean,
            cdkList: MutableList<GiftCdkEntity>
        ): GiftCdkDialog {
            return GiftCdkDialog(context, cancelable, cdkList)
        }
    }

    /**
     * requestWindowFeature must run before any content is set, so the window setup comes before
     * setContentView.
     */
    init {
        // Colour 0 is fully transparent, so only the layout's own background shows.
        window?.setBackgroundDrawable(ColorDrawable(0))
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = lp
        val inflater = LayoutInflater.from(mContext)
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_gift_cdk, null, false)
        binding?.root?.let { setContentView(it) }
        setCanceledOnTouchOutside(cancelable)
        window?.setWindowAnimations(R.style.IOSAnimStyle) // 添加动画

        initView()
    }

    //已经复制过的礼包码信息
    private val copiedCodes: MutableList<String?>
        get() {
            // Read from the store on every access, so each use sees the latest saved list.
            return IgnoredUpdateStore.getList("GiftCdkList", "ListSize", "userId")
        }

    private fun initView() {
        adapter = GiftCdkAdapter(
            R.layout.item_gift_cdk_content,
            R.layout.item_gift_cdk_head,
            buildSections()
        )
        //添加二级点击事件
        adapter?.addChildClickViewIds(R.id.tv_copy)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        adapter?.setOnItemChildClickListener(this)
        binding?.ivClose?.clickNoRepeat {
            dismiss()
        }
        binding?.tvClose?.clickNoRepeat {
            dismiss()
        }
    }

    /**
     * For example, entities with 2 and 0 rewards give [header, code, code, header]; a null reward
     * list counts as zero.
     */
    private fun buildSections(): MutableList<GiftCdkSection> {
        val sectionList: MutableList<GiftCdkSection> = mutableListOf()
        cdkList.forEach { cdkEntity ->
            //头布局 如：8月19日（按时间天数分组）
            sectionList.add(GiftCdkSection(true, cdkEntity.completeDate, false))
            val length = cdkEntity.reward?.size ?: 0
            for (i in 0 until length) {
                // Codes are marked as copied only when the stored list holds more than
                // AppConstants.GIFT_CDK_LIST_SIZE entries; otherwise every code starts uncopied.
                val giftCod = if (copiedCodes.size > AppConstants.GIFT_CDK_LIST_SIZE) {
                    var flag = false
                    for (temp in copiedCodes) {
                        if (TextUtils.equals(temp, cdkEntity.reward?.get(i)?.giftCode)) {
                            flag = true
                            break
                        }
                    }
                    GiftCdkSection(cdkEntity.reward?.get(i), flag)
                } else {
                    GiftCdkSection(cdkEntity.reward?.get(i), false)
                }
                sectionList.add(giftCod)
            }
        }
        return sectionList
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the flat section list, so headers count too; the cast expects a
        // GiftCdkSection.
        val data = adapter.data[position] as GiftCdkSection
        if (view.id == R.id.tv_copy) {
            val cmb = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            cmb?.setPrimaryClip(ClipData.newPlainText("text", data.cdkItem?.giftCode))
            ToastUtils.show(context.getString(R.string.gift_code_copy_success))
            // The flag is set before notifyDataSetChanged, so the redrawn row shows the code as
            // copied.
            data.isFlag = true
            adapter.notifyDataSetChanged()
            //记录了已复制过得id和礼包码
            val codeList: MutableList<String?> = copiedCodes
            codeList.add(data.cdkItem?.giftCode)
            IgnoredUpdateStore.getInstance().saveList("GiftCdkList", "ListSize", "userId", codeList)
        }
    }

}
