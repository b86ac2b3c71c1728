/*
 * Lets the user change their nickname on a screen hosted by UpdateUserInfoActivity. initView
 * attaches a watcher that strips spaces as the user types and wires the title bar's back and save
 * buttons. saveNickname validates and cleans the text, then asks UserInfoVM to update it. observe
 * handles the update result. pendingNickname is the state they share: saveNickname sets it before
 * the request, and observe writes it to the cached user info once a non-null result arrives, then
 * closes the activity.
 */
package com.torvenix.bamenshenqi.usercenter.ui.fragment.user

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentUpdateNicknameBinding
import com.torvenix.bamenshenqi.usercenter.repo.UserInfoRepo
import com.torvenix.bamenshenqi.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.bamenshenqi.usercenter.vm.UserInfoVM
import com.torvenix.base.user.data.UserInfo as UserInfoCache
import lib.shared.base.module.task.report.BMToast as TaskReporter
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import modules.common.core.ui.watcher.SimpleTextWatcher
import shared.module.base.account.utils.StringUtils
import java.util.regex.Pattern

class UpdateNicknameFragment : LazyVmFragment<FragmentUpdateNicknameBinding>() {

    private val viewModel: UserInfoVM by viewModels()

    // 要设置的新昵称
    private var nickname: String? = null

    //待修改的昵称
    private var pendingNickname: String? = null

    //正则匹配输入的是否有emoji表情，有的话进行提示
    var emojiPattern: Pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
        Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)

    override fun getLayoutId() = R.layout.fragment_update_nickname

    override fun observe() {
        // The progress dialog is dismissed on every emission. Only a non-null result with an
        // attached context calls TaskReporter.toast with the task key, caches pendingNickname and
        // finishes the activity; a null result leaves the screen open for another attempt.
        viewModel.getUpdateStateLiveData().observe(this) {
            dismissProgressDialog()
            val context = context
            if (context != null && it != null) {
                TaskReporter.toast(context, "task_user_setting_nickname")
                UserInfoCache.setNickname(pendingNickname)
                activity?.finish()
            }
        }
    }


    override fun initView() {
        getBinding()?.run {
            idEtFragmentUpdateNicknameInputNickname.addTextChangedListener(NicknameTextWatcher(this))
            // The title bar, including the save action, is only configured when the host is
            // UpdateUserInfoActivity. Under any other host nothing here calls saveNickname.
            if (activity is UpdateUserInfoActivity) {
                val titleBar = (activity as UpdateUserInfoActivity).getTitleBar()
                titleBar?.let {
                    it.setBackBtnResource(R.drawable.back_black)
                    it.setActionBarBackgroundColor("#ffffff")
                    it.setMiddleTitle(R.string.update_nickname, "#000000")
                    it.setRightTitle(R.string.save, "#000000")
                    it.backBtn?.setOnClickListener {
                        activity?.finish()
                    }
                    it.rightTitle?.setOnClickListener {
                        saveNickname()
                    }
                }
            }
        }
    }

    private fun saveNickname() {
        getBinding()?.run {

            if (activity == null) {
                return
            }
            // Checks run in order: empty text shows the inline error, an emoji match shows a
            // toast, and '&' shows a toast. Each of these returns before any request is sent.
            nickname = idEtFragmentUpdateNicknameInputNickname.text.toString()
            if (TextUtils.isEmpty(nickname)) {
                idTvFragmentUpdateNicknameShowNicknameErr.setText(R.string.empty_nickname)
                idTvFragmentUpdateNicknameShowNicknameErr.visibility = View.VISIBLE
                return
            } else {
                val matcher = emojiPattern.matcher(nickname)
                if (matcher.find()) {
                    activity?.let { ToastUtils.show(it, R.string.not_support_emoji) }
                    return
                } else {
                    if (nickname?.contains("&") == true) {
                        ToastUtils.showToast(activity, "昵称暂不支持&符号，请重新输入~")
                        return
                    }
                    // Splitting on a single space and joining the pieces removes every space, e.g.
                    // "a b  c" becomes "abc". Tabs and other whitespace are kept.
                    val nookName = nickname?.split(" ".toRegex())?.toTypedArray()
                    var b = ""
                    nookName?.forEach { value ->
                        b += value
                    }
                    val b2 = StringUtils.filterText(b)
                    // pendingNickname is set even when filterText yields null. In that case no
                    // request is made and no dialog is shown.
                    pendingNickname = b2
                    b2?.let {
                        viewModel.updateUserInfo(UserInfoRepo.TYPE_NICKNAME, it)
                        showProgressDialog(resources.getString(R.string.loading))
                    }
                }
            }
        }
    }

    /**
     * Nested, not inner, so it holds only the binding and has no reference to the fragment.
     */
    class NicknameTextWatcher(private val binding: FragmentUpdateNicknameBinding) : SimpleTextWatcher() {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            super.beforeTextChanged(s, start, count, after)
            // INVISIBLE rather than GONE keeps the error label's space, so the layout does not
            // shift while typing.
            binding.idTvFragmentUpdateNicknameShowNicknameErr.visibility = View.INVISIBLE
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)

            var b = ""
            // setText fires onTextChanged again. The new text has no spaces, so that second pass
            // does nothing and the recursion stops.
            if (s.toString().contains(" ")) {
                val nookName = s.toString().split(" ".toRegex()).toTypedArray()
                nookName.forEach { value ->
                    b += value
                }
                binding.idEtFragmentUpdateNicknameInputNickname.setText(b)
                // The cursor returns to where the edit began, e.g. typing a space after "abc"
                // gives start 3, so the text stays "abc" with the cursor at 3.
                binding.idEtFragmentUpdateNicknameInputNickname.setSelection(start)
            }
        }
    }

    companion object {

        /**
         * The arguments Bundle is empty; the fragment reads no arguments.
         */
        fun newInstance(): UpdateNicknameFragment {
            val args = Bundle()
            val fragment = UpdateNicknameFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
