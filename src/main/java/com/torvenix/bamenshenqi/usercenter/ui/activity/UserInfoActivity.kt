/*
 * The screen shows the signed-in user's avatar and profile fields, always read fresh from UserInfo
 * by showUser. The fields are redrawn on every resume, when an edit screen returns OK, and when
 * the view model posts a new avatar. Tapping a field opens UpdateUserInfoActivity with that
 * field's flag through a result launcher. The avatar can be replaced either by a picture from the
 * phone, which is copied to a cache file and uploaded, or by one of the default avatars that the
 * view model loads.
 */
package com.torvenix.bamenshenqi.usercenter.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.shared.lib.social.GlobalFlags
import com.alibaba.android.arouter.facade.annotation.Route
import com.torvenix.bamenshenqi.basecommons.view.actionbar.BamenActionBar
import com.torvenix.bamenshenqi.usercenter.R
import com.torvenix.bamenshenqi.usercenter.vm.UserInfoVM
import com.torvenix.base.commons.utils.ImageLoaderUtils
import com.torvenix.base.user.data.UserInfo
import core.app.common.tool.utils.RouterUtils
import java.io.File

/**
 * The user's profile (route of the mine header's avatar): the avatar, changed to a default one or a
 * picture of the phone, and the entries that open the profile edits.
 */
@Route(path = "/userCenter/UserInfoActivity")
class UserInfoActivity : AppCompatActivity() {

    private val viewModel by viewModels<UserInfoVM>()

    /**
     * GetContent returns null when the user backs out, and then nothing is uploaded.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri -> uri?.let { upload(it) } }

    /** An edit screen closed: the mine tab reloads the user (the nickname screen closes without a result). */
    private val editProfile = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        GlobalFlags.needRefreshUser = true
        // A result other than OK needs no redraw here, because onResume calls showUser when this
        // screen comes back anyway.
        if (it.resultCode == Activity.RESULT_OK) showUser()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
        findViewById<BamenActionBar>(R.id.user_info_title_bar).run {
            setMiddleTitle(R.string.user_info_title, "#000000")
            setBackBtnResource(R.drawable.back_black)
            backBtn.setOnClickListener { finish() }
        }
        findViewById<ImageView>(R.id.iv_user_info_avatar).setOnClickListener { chooseAvatar() }
        findViewById<TextView>(R.id.tv_user_info_nickname).setOnClickListener { edit(UpdateUserInfoActivity.FLAG_NICKNAME) }
        findViewById<TextView>(R.id.tv_user_info_username).setOnClickListener { edit(UpdateUserInfoActivity.FLAG_USERNAME) }
        findViewById<TextView>(R.id.tv_user_info_password).setOnClickListener { edit(UpdateUserInfoActivity.FLAG_PASSWORD) }
        findViewById<TextView>(R.id.tv_user_info_contact).setOnClickListener { edit(UpdateUserInfoActivity.FLAG_CONTACT) }
        findViewById<TextView>(R.id.tv_user_info_tel).setOnClickListener {
            // With no phone on file, the user goes to bind one. Otherwise the change-phone flow
            // starts by verifying the current number.
            if (UserInfo.getCurrentUser()?.tel.isNullOrEmpty()) RouterUtils.navigate(this, null, "/userCenter/BindTelActivity")
            else edit(UpdateUserInfoActivity.FLAG_TEL_CURRENT)
        }
        viewModel.getAvatarLiveData().observe(this) {
            // The new avatar is stored in UserInfo before the redraw, because showUser reads
            // UserInfo and not this live data.
            UserInfo.avatar = it
            GlobalFlags.needRefreshUser = true
            showUser()
        }
        // Until the defaults arrive, the chooser offers only the album entry.
        viewModel.getDefaultAvatars()
    }

    override fun onResume() {
        super.onResume()
        showUser()
    }

    private fun showUser() {
        val user = UserInfo.getCurrentUser()
        // A null avatar shows the placeholder drawable, and missing fields show as empty strings
        // inside the formatted labels.
        ImageLoaderUtils.loadImage(this, user?.avatar, findViewById(R.id.iv_user_info_avatar), R.drawable.weidenglu_touxiang)
        findViewById<TextView>(R.id.tv_user_info_nickname).text = getString(R.string.user_info_nickname, user?.nickname.orEmpty())
        findViewById<TextView>(R.id.tv_user_info_username).text = getString(R.string.user_info_username, user?.username.orEmpty())
        findViewById<TextView>(R.id.tv_user_info_tel).text = getString(R.string.user_info_tel, user?.tel.orEmpty())
        findViewById<TextView>(R.id.tv_user_info_contact).text = getString(R.string.user_info_contact, user?.contact.orEmpty())
    }

    private fun editIntent(flag: Int) =
        Intent(this, UpdateUserInfoActivity::class.java).putExtra(UpdateUserInfoActivity.FRAGMENT_FLAG, flag)

    private fun edit(flag: Int) = editProfile.launch(editIntent(flag))

    /** A picture of the phone, or one of the default avatars once they are loaded. */
    private fun chooseAvatar() {
        // Index 0 is the album and default i sits at i + 1. With three defaults the list has four
        // entries, and tapping entry 2 picks defaults[1], which is labelled "2".
        val defaults = viewModel.getDefaultAvatarList().orEmpty()
        val items = listOf(getString(R.string.user_info_avatar_album)) +
            defaults.indices.map { getString(R.string.user_info_avatar_default, it + 1) }
        AlertDialog.Builder(this)
            .setItems(items.toTypedArray()) { _, which ->
                if (which == 0) pickImage.launch("image/*")
                else defaults[which - 1].avatar?.let { viewModel.modifyAvatar(false, it) }
            }
            .show()
    }

    /** The picked picture is copied to a file, which is uploaded and set as the avatar. */
    private fun upload(uri: Uri) {
        // The file name is fixed inside the cache dir, so each upload overwrites the previous
        // copy.
        val file = File(cacheDir, "avatar_upload.jpg")
        // When the provider gives no stream, the method returns before the upload and the file is
        // left untouched.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        viewModel.uploadUserHead(file.path)
    }
}
