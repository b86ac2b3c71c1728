/*
 * Changes the account username. The save action in the host activity's title bar calls
 * submitUsernameChange, which validates the input and calls UserInfoVM.updateUserName. When the
 * update state becomes 7, the observer writes the new name into the local account store, the JSON
 * user record and UserInfo. It then returns the name to the caller under "updateName" and finishes
 * the activity. The username field is set during submit and read again in the observer, so the
 * observer depends on submit having run first.
 */
package com.torvenix.bamenshenqi.usercenter.ui.fragment.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentUpdateUsernameBinding
import com.torvenix.bamenshenqi.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.bamenshenqi.usercenter.vm.UserInfoVM

import lib.core.common.storage.account.AccountUtils
import shared.module.base.account.utils.StringUtils
import lib.core.common.storage.account.UserRecordUtils as UserRecordJsonUtils
import com.torvenix.base.user.data.UserInfo
import app.common.utils.AppInfoUtils
import com.torvenix.bamenshenqi.basecommons.utils.ToastUtils
import modules.common.core.ui.watcher.SimpleTextWatcher

class UpdateUsernameFragment : LazyVmFragment<FragmentUpdateUsernameBinding>() {

    private val viewModel by viewModels<UserInfoVM>()

    /**
     * Set by submitUsernameChange and read again when update state 7 arrives.
     */
    private var username: String? = null

    companion object Factory {
        fun newInstance(): UpdateUsernameFragment {
            val args = Bundle()
            val fragment = UpdateUsernameFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_update_username

    override fun observe() {
        // Only state 7 is acted on; any other state just closes the loading dialog.
        viewModel.getUpdateStateLiveData().observe(this, Observer {
            dismissProgressDialog()
            when (it) {
                7 -> {
                    ToastUtils.show(activity, R.string.update_username_success)
                    val simpleUserLocalRecord = AccountUtils.query()
                    // Token, landing time and expiry are all kept only when the stored token is
                    // non-empty; a record with no token saves empty strings for all three.
                    val bindingWX = if (TextUtils.isEmpty(simpleUserLocalRecord.token)) ""
                    else simpleUserLocalRecord.token
                    val landingTime = if (TextUtils.isEmpty(simpleUserLocalRecord.token)) ""
                    else simpleUserLocalRecord.landingTime
                    val expires = if (TextUtils.isEmpty(simpleUserLocalRecord.token)) ""
                    else simpleUserLocalRecord.expires

                    // The account is saved again under the new name, keeping the stored password
                    // and recording the current version name and channel.
                    AccountUtils.saveAccount(
                        "username",
                        username,//修改后的username
                        simpleUserLocalRecord.password,
                        AppInfoUtils.getVersionName(activity),
                        AppInfoUtils.getChannel(activity),
                        bindingWX,
                        landingTime,
                        expires
                    )
                    // The JSON record gets its own stored username first and the new username
                    // second, keeping its password, with the same token value as above.
                    val simpleUserLocalRecordJson = UserRecordJsonUtils.getRecord()
                    UserRecordJsonUtils.update(
                        simpleUserLocalRecordJson?.username,
                        username,
                        simpleUserLocalRecordJson?.password,
                        bindingWX
                    )
                    // The in-memory user data takes the new name, together with a username state
                    // value of 2.
                    UserInfo.saveUsername(username)
                    UserInfo.saveUsernameState(2)
                    val intent = Intent()
                    intent.putExtra("updateName", username)
                    // RESULT_OK with the name lets the caller show the new username without
                    // reloading it.
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                }
            }
        })
    }

    override fun initView() {
        // Any edit hides the error text, so an old validation message goes away once the user
        // types again.
        binding?.idEtFragmentUpdateUsernameInputUsername?.addTextChangedListener(object : SimpleTextWatcher() {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                super.beforeTextChanged(charSequence, start, count, after)
                binding?.idTvFragmentUpdateUsernameShowTelErr?.visibility = View.INVISIBLE
            }
        })
        if (activity is UpdateUserInfoActivity) {
            // Without a title bar the method returns early, and no save button is wired.
            val actionBar = (activity as? UpdateUserInfoActivity)?.getTitleBar() ?: return
            actionBar.apply {
                setBackBtnResource(R.drawable.back_black)
                setActionBarBackgroundColor("#ffffff")
                setMiddleTitle(R.string.update_username, "#000000")
                setRightTitle(R.string.save, "#000000")
                backBtn?.setOnClickListener {
                    activity?.finish()
                }
                rightTitle?.setOnClickListener {
                    submitUsernameChange()
                }
            }
        }
    }

    private fun submitUsernameChange() {
        binding?.let {
            username = it.idEtFragmentUpdateUsernameInputUsername.text.toString()
            // The checks run in order: empty input first, then isUsernameValid; the first failure
            // shows its message in the shared error view and nothing is sent.
            when {
                TextUtils.isEmpty(username) -> {
                    it.idTvFragmentUpdateUsernameShowTelErr.setText(R.string.empty_username)
                    it.idTvFragmentUpdateUsernameShowTelErr.visibility = View.VISIBLE

                }

                !StringUtils.isUsernameValid(username) -> {
                    it.idTvFragmentUpdateUsernameShowTelErr.setText(R.string.username_rule)
                    it.idTvFragmentUpdateUsernameShowTelErr.visibility = View.VISIBLE

                }

                else -> {
                    // The loading dialog opened here is closed by the update-state observer.
                    username?.let { username ->
                        viewModel.updateUserName(username)
                        showProgressDialog(resources.getString(R.string.loading))
                    } ?: ToastUtils.showToast(activity, "修改失败")
                }
            }
        }
    }
}
