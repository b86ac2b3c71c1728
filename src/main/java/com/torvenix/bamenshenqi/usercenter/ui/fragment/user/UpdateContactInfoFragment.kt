/*
 * Edits the user's contact information inside `UpdateUserInfoActivity`, using the host's title bar
 * for back and save. `save` checks that the field is not empty and calls
 * `viewModel.modifyContact`. When the view model's contact LiveData emits, `observe` writes the
 * same text into the `UserInfo` singleton and closes the host activity.
 */
package com.torvenix.bamenshenqi.usercenter.ui.fragment.user

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.torvenix.bamenshenqi.basecommons.base.fragment.LazyVmFragment
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.databinding.FragmentContactInfoBinding
import com.torvenix.bamenshenqi.usercenter.ui.activity.UpdateUserInfoActivity
import com.torvenix.bamenshenqi.usercenter.vm.UserInfoVM

import modules.common.core.ui.watcher.SimpleTextWatcher as TextWatcherAdapter
import com.torvenix.base.user.data.UserInfo

class UpdateContactInfoFragment : LazyVmFragment<FragmentContactInfoBinding>() {

    val viewModel by viewModels<UserInfoVM>()

    /**
     * The last submitted text, kept so the success observer can store it locally without reading
     * the view again.
     */
    private var contactInfo: String? = null

    companion object Factory {
        fun newInstance(): UpdateContactInfoFragment {
            val args = Bundle()

            val fragment = UpdateContactInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_info
    }

    override fun observe() {
        super.observe()
        viewModel.getContactLiveData().observe(this, Observer<Unit> {
            // This relies on `contactInfo` still holding the value given to `modifyContact`.
            UserInfo.instance.updateContact(contactInfo)
            activity?.finish()
        })
    }

    override fun initView() {
        // Only inside `UpdateUserInfoActivity` do the title bar, the save action and the
        // error-hiding watcher get set up; in any other host none of them are attached.
        if (activity is UpdateUserInfoActivity) {
            (activity as UpdateUserInfoActivity).getTitleBar()?.run {
                setBackBtnResource(R.drawable.back_black)
                setActionBarBackgroundColor("#ffffff")
                setMiddleTitle(R.string.contact_information, "#000000")
                setRightTitle(R.string.save, "#000000")
                backBtn?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        activity?.finish()
                    }
                })
                rightTitle?.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        save()
                    }
                })
            }
            binding?.run {
                etContactInformation?.run {
                    addTextChangedListener(object : TextWatcherAdapter() {
                        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                            super.beforeTextChanged(s, start, count, after)
                            this@UpdateContactInfoFragment.binding?.tvContactInformationShowErr?.visibility = View.INVISIBLE
                        }
                    })
                }
            }
        }
    }


    private fun save() {
        binding?.run {
            // Stops if the fragment is not attached, so no request starts for an activity that is
            // gone.
            activity?: return
            contactInfo = etContactInformation.text.toString()
            if (TextUtils.isEmpty(contactInfo)) {
                tvContactInformationShowErr.setText(R.string.contact_information_tips)
                tvContactInformationShowErr.visibility = View.VISIBLE
            } else {
                viewModel.modifyContact(contactInfo)
            }
        }
    }

}
