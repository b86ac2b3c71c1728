/*
 * Shows the popup after a successful sign-in, filling its labels from reward data. Each setter
 * shows one label and sets its text. Each returns the dialog itself, so calls can be chained after
 * create(). The close view dismisses the dialog, while the reward button only runs the callback
 * stored by setOnDismissListener. The incentive video label is the only one hidden when its data
 * is missing; the other labels become visible as soon as their setter is called.
 */
package com.torvenix.bamenshenqi.welfarecenter.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.torvenix.bamenshenqi.basecommons.utils.clickNoRepeat
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.bean.TaskRefIncentiveVideo
import com.torvenix.bamenshenqi.usercenter.databinding.DialogSignSuccessfullyPopBinding
import shared.core.base.widget.dialog.BaseDialog

/**
 * 签到成功后弹框
 *
 */
class SignSuccessDialog(context: Context?) : BaseDialog(context) {
    private val binding = DialogSignSuccessfullyPopBinding.inflate(LayoutInflater.from(context))
    /**
     * Runs only when tvRewardDoubleTake is tapped, never on a normal dismiss.
     */
    private var dismissListener: ((DialogInterface)->Unit)? = null
    init {
        // The root binding view is kept in contentView and then set as the dialog's content.
        contentView = binding.root
        setContentView(contentView)

        binding.viewClose.clickNoRepeat (1000L) {
            dismiss()
        }

        // Passes this dialog to the callback but does not dismiss it; closing is left to the
        // callback.
        binding.tvRewardDoubleTake.clickNoRepeat (1000L) {
            dismissListener?.invoke(this)
        }
    }

    /**
     * run returns the result of apply, which is the dialog, so each setter returns the dialog for
     * chaining.
     */
    fun setBeans(signCard: String?) = binding.run {
        this@SignSuccessDialog.apply {
            tvSignBeans.isVisible = true

            tvSignBeans.text = signCard
        }
    }
    fun setAvailableBeans(availableCard: String?) = binding.run {
        this@SignSuccessDialog.apply {
            tvSignAvailableBeans.isVisible = true
            // available_beans is used as a format pattern, with availableCard as its argument.
            val tx = context.resources.getString(R.string.available_beans)

            tvSignAvailableBeans.text = String.format(tx,availableCard)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setRewardVideo(taskRefIncentiveVideo: TaskRefIncentiveVideo?) = binding.run {
        this@SignSuccessDialog.apply {
            // A null video hides the button. Any non-null video shows it, and a rule other than
            // "add" or "multiply" leaves the layout's existing text in place.
            tvRewardDoubleTake.isVisible = taskRefIncentiveVideo?.let {
                if(TextUtils.equals("add",it.videoRewardRule)){
                    // For "add" the number is converted with toInt() before display; for
                    // "multiply" it is shown as is.
                    tvRewardDoubleTake.text = "额外+${it.ruleCardinalNumber.toInt()}积分"
                }else  if(TextUtils.equals("multiply",it.videoRewardRule)){
                    tvRewardDoubleTake.text = "×${it.ruleCardinalNumber}倍领取积分"
                }
                true
            } ?: kotlin.run {
                false
            }
        }
    }

    /**
     * 奖励领取按钮的点击监听
     */
    fun setOnDismissListener(listener:(DialogInterface)->Unit) = binding.run {
        this@SignSuccessDialog.apply {
            dismissListener = listener
            this
        }
    }

    @SuppressLint("SetTextI18n")
    fun setCardReward(cardReward: Int)= binding.run {
        this@SignSuccessDialog.apply {
            tvSignCard.isVisible = true
            tvSignCard.text = "+${cardReward}币卡"
        }
    }
    @SuppressLint("SetTextI18n")
    fun setCardStatus(cardStatus: Int,signCardType: Int)= binding.run {
        this@SignSuccessDialog.apply {
            tvSignAvailableCard.run {
                // signCardType 为 2 时提示本轮领取已完结
                if(signCardType == 2){
                    isVisible = true
                    text = "周卡月卡本轮领取已完结"
                }else{
                    if(cardStatus == 0){
                        isVisible = true
                        text = "周卡月卡本轮领取已完结"
                    }else{
                        isVisible = true
                        text = "明日周卡月卡可领取${cardStatus}币卡"
                    }
                }

            }
        }
    }

    /**
     * Only calls the constructor; configuration is done through the chained setters.
     */
    companion object SignSuccessDialogFactory {
        fun create(context: Context?): SignSuccessDialog = SignSuccessDialog(context)
    }
}
