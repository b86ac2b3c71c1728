/*
 * Shows a full-width dialog with no title where the user enters role details for a game activity
 * application. The game bean is bound into the layout, and the four text fields are checked in a
 * fixed order. The first empty field shows a toast and stops the submit. When all four are filled,
 * the values are added to the shared public request parameters, and that map goes to the caller's
 * applyNow callback, which carries out the actual request. Within this class, only the close icon
 * dismisses the dialog.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.dialog

import core.app.base.view.dialog.BaseDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.DialogActivityApplicationBinding
import com.torvenix.bamenshenqi.welfarecenter.bean.GameCharacterInformationBean
import com.torvenix.bamenshenqi.basecommons.utils.PublicParamsUtils as CommonParams
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils

class ActivityApplicationDialog(context: Context, gameInfo: GameCharacterInformationBean, applyNow:(MutableMap<String, Any>) -> Unit) : BaseDialog(context) {

    /**
     * Called at most once per valid submit click, with the filled parameter map.
     */
    private val applyNowCallback: (MutableMap<String, Any>) -> Unit
    var binding: DialogActivityApplicationBinding? = null

    // 初始化 -> 构造器
    init {
        applyNowCallback = applyNow
        // Tapping outside the dialog also closes it, without calling the callback.
        setCanceledOnTouchOutside(true)
        // 获得Window对象 window对象是实际显示窗口
        val window = window
        // 设置背景透明
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        //宽度适配屏幕宽度
        window?.attributes?.let {
            // MATCH_PARENT width makes the dialog span the screen; the changed attributes are
            // written back to the window.
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = it
        }
        // Inflated with no parent, so the layout's own root becomes the content view.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_activity_application,
            null,
            false
        )
        binding?.gameInfo = gameInfo
        binding?.root?.let {
            // setContentView comes after requestWindowFeature, because Android rejects feature
            // requests once content has been set.
            setContentView(it)
        }
        //设置window动画
        window?.setWindowAnimations(R.style.IOSAnimStyle)
        // Runs last, once binding is set; if binding were null, no click handlers would be
        // attached.
        initView()
    }

    fun initView() {
        binding?.let {binding ->
            binding.btSubmit.clickNoRepeat {
                //处理点击事件
                if (TextUtils.isEmpty(binding.etRoleName.text.toString())) {
                    ToastUtils.show(context, "请填写角色名")
                    return@clickNoRepeat
                }
                if (TextUtils.isEmpty(binding.etRoleId.text.toString())) {
                    ToastUtils.show(context, "请填写角色ID")
                    return@clickNoRepeat
                }
                if (TextUtils.isEmpty(binding.etRoleServiceName.text.toString())) {
                    ToastUtils.show(context, "请填写区服")
                    return@clickNoRepeat
                }
                if (TextUtils.isEmpty(binding.etRoleContact.text.toString())) {
                    ToastUtils.show(context, "请填写QQ号码")
                    return@clickNoRepeat
                }
                // The four role fields are added on top of the common parameters under the keys
                // roleName, roleId, serviceName and contactInformation.
                val map = CommonParams.getPublicParams(context)
                map["roleName"] = binding.etRoleName.text.toString()
                map["roleId"] = binding.etRoleId.text.toString()
                map["serviceName"] = binding.etRoleServiceName.text.toString()
                map["contactInformation"] = binding.etRoleContact.text.toString()
                // The dialog stays open here; closing it after a successful submit is up to the
                // caller.
                applyNowCallback.invoke(map)
            }
            binding.ivClose.clickNoRepeat {
                dismiss()
            }
        }
    }


    /**
     * Only wraps the constructor with the same three arguments.
     */
    companion object ActivityApplicationDialogFactory {
        fun create(context: Context, gameInfo: GameCharacterInformationBean, applyNow:(MutableMap<String, Any>) -> Unit): ActivityApplicationDialog = ActivityApplicationDialog(
            context, gameInfo, applyNow
        )
    }
}
