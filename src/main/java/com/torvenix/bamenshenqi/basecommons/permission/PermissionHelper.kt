package com.torvenix.bamenshenqi.basecommons.permission

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import pub.devrel.easypermissions.EasyPermissions

object PermissionHelper {
    private val PERMISSIONS = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private const val REQUEST_CODE = 0x1001
    private const val TAG = "permission_helper"

    /** Runs onGranted when the permissions are held, or asks for them and runs one of the two with the answer. */
    fun checkPermissions(activity: FragmentActivity, onGranted: () -> Unit, onDenied: () -> Unit) {
        if (EasyPermissions.hasPermissions(activity, *PERMISSIONS)) {
            onGranted()
            return
        }
        val fragment = RequestFragment()
        fragment.onResult = { granted -> if (granted) onGranted() else onDenied() }
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss()
        fragment.requestPermissions(PERMISSIONS, REQUEST_CODE)
    }

    class RequestFragment : Fragment() {
        var onResult: ((Boolean) -> Unit)? = null

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            onResult?.invoke(grantResults.isNotEmpty() && grantResults.all { it == 0 })
            onResult = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
