/*
 * Builds the update list from the download records in AppInfoStore, keeping only those with
 * modListId 1–3 whose package is installed, and lets the user install, ignore or batch-ignore
 * them. loadUpdatableApps filters the records and fixes their status fields. initViews and
 * reloadApps hand its result to DownloadUpdateAdapter, report the count to the host
 * DownloadManagerActivity and switch the empty view. A row's action button leads to installApp,
 * either directly or through a signature dialog. Ignore actions pass through confirmIgnore and
 * ignoreUpdate, and then the list is reloaded. Download callbacks and uninstall events trigger a
 * redraw or a reload, and clear the busy flag.
 */
package com.torvenix.downframework.ui.fragments

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torvenix.bamenshenqi.mvp.ui.activity.download.DownloadManagerActivity
import com.torvenix.downframework.data.entity.AppInfo
import com.torvenix.downframework.data.entity.UnInstallAppEvent
import com.torvenix.downframework.ui.adapter.DownloadUpdateAdapter
import com.torvenix.downloadframework.R
import com.torvenix.downloadframework.databinding.FragmentDownloadUpdateBinding
import core.app.base.data.check.AppListChecker
import lib.common.base.event.download.AppInfoEvent
import core.app.base.common.utils.DialogHelper
import app.common.base.helper.utils.IgnoredUpdateStore
import lib.common.base.ui.widget.dialog.CommonDialog
import com.torvenix.base.commons.view.dialog.DialogFactory
import com.torvenix.base.commons.view.dialog.showChoice
import com.torvenix.base.commons.view.dialog.showConfirm
import lib.core.download.store.AppInfoStore
import lib.core.download.utils.ApkFileUtils
import lib.common.download.utils.ApkInstaller
import lib.common.download.utils.install
import lib.core.download.utils.AppStateHelper
import lib.common.download.utils.PackageHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.util.Comparator
import java.util.concurrent.ConcurrentHashMap

class DownlodUpdateFragment : BaseObserverLazyFragment<FragmentDownloadUpdateBinding>() {
    var emptyView: View? = null
    var adapter: DownloadUpdateAdapter? = null
    var apps: MutableList<AppInfo>? = null
    /**
     * Set to true only when the user accepts the signature dialog, and cleared in
     * onDownloadStateChanged and onDownloadPaused. While it is true, taps on the row action button
     * are dropped.
     */
    private var busy = false
    override fun getLayoutId(): Int {
        return R.layout.fragment_download_update
    }

    override fun initView() {
        initViews()
    }

    fun initViews() {
        emptyView = view?.findViewById(R.id.id_emptyView)
        emptyView?.findViewById<TextView>(R.id.download_text)?.text =
            "全部应用均为最新版本"
        apps = loadUpdatableApps()
        if (apps == null) apps = ArrayList()
        // If the fragment has no activity, the nullable cast gives null and no count is sent.
        apps?.size?.let { (activity as DownloadManagerActivity?)?.updateCount(it) }
        btnBinding?.let { it.recyclerView.layoutManager = LinearLayoutManager(activity) }
        btnBinding?.let {
            it.recyclerView.addItemDecoration(
                DividerItemDecoration(
                    activity,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        adapter = DownloadUpdateAdapter(apps)
        // Only child views registered here reach setOnItemChildClickListener; taps on other views
        // in the row are not delivered to it.
        adapter?.addChildClickViewIds(R.id.item_download_list_action, R.id.item_download_opration)
        adapter?.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        btnBinding?.let { it.recyclerView.adapter = adapter }
        if (null != apps && apps!!.size == 0) emptyView?.visibility = View.VISIBLE else emptyView?.visibility =
            View.GONE

        adapter?.setOnItemChildClickListener { adapter1, view, pos ->
            if (pos >= adapter1.data.size) return@setOnItemChildClickListener
            val o = adapter1.data[pos]
            if (o !is AppInfo) return@setOnItemChildClickListener
            when (view.id) {
                R.id.item_download_list_action -> {
                    if (busy) return@setOnItemChildClickListener
                    if (o.state == 2) return@setOnItemChildClickListener

                    // For state 7 rows, modListId 1 installs at once, and so does modListId 2
                    // without isAutoResume. Any other case, such as modListId 3 or modListId 2
                    // with isAutoResume, first shows the signature dialog. For example, state 7
                    // with modListId 3 and isAutoResume false takes the dialog's uninstall path.
                    if (o.state == 7) {
                        if (o.modListId == 1L) {
                            installApp(o)
                            return@setOnItemChildClickListener
                        }
                        if (!o.isAutoResume && o.modListId == 2L) {
                            installApp(o)
                            return@setOnItemChildClickListener
                        }
                        showSignatureDialog(o, o.isAutoResume)
                    } else {
                        installApp(o)
                    }
                }
                R.id.item_download_opration -> {
                    confirmIgnore(o, false)
                }
            }
        }

        adapter?.setOnItemClickListener { _, view, position ->
            if (apps == null || apps!!.isEmpty()) return@setOnItemClickListener
            // This reads from the fragment's apps list, not from the adapter's data.
            val appInfo = apps!![position]
            if (appInfo.state == 7) {
                activity?.apply {
                    val appName = apps!![position].appname
                    DialogHelper.show(
                        this,
                        "下载管理器-被点击应用更新",
                        appName ?: ""
                    )
                }
                // toggles the ignore button of the clicked row
                val operation = view.findViewById<View>(R.id.item_download_opration)
                // The button visibility and the model flag are flipped together, so a second tap
                // on the same state 7 row reverses both.
                if (appInfo.isIgnoreUpdate) {
                    operation.visibility = View.GONE
                    appInfo.isIgnoreUpdate = false
                } else {
                    operation.visibility = View.VISIBLE
                    appInfo.isIgnoreUpdate = true
                }
            }
        }
        btnBinding?.let {
            it.updateAllButton.setOnClickListener { v: View? ->
                if (AppListChecker.check(apps)) return@setOnClickListener
                // The appInfo argument is not used in the ignore-all path; every entry in apps is
                // ignored.
                confirmIgnore(null, true)
            }
        }
    }

    fun refresh() {
        reloadApps()
    }

    /**
     * Rebuilds the list from the store on every call and replaces the adapter data. Before
     * initViews has created the adapter, only the count is reported.
     */
    fun reloadApps() {
        apps = loadUpdatableApps()
        apps?.size?.let { (activity as DownloadManagerActivity?)?.updateCount(it) }
        if (adapter == null) return
        adapter!!.setNewData(apps)
        if (null != apps && apps!!.size == 0) emptyView?.visibility = View.VISIBLE else emptyView?.visibility =
            View.GONE
    }

    /**
     * Casts obj to AppInfo, so any other type throws. With appstatus 3, a redraw happens when
     * state is 2 and progress is 0, or when progress is 100. For example, progress 100 with
     * appstatus 3 only calls notifyDataSetChanged. With appstatus 2 the whole list is rebuilt; all
     * other cases change nothing. The return value is always 0.
     */
    override fun onDownloadStateChanged(obj: Any?): Int {
        busy = false
        val appInfo = obj as AppInfo
        if (appInfo.progress == 0L && appInfo.state == 2 && appInfo.appstatus == 3) {
            adapter?.notifyDataSetChanged()
        } else if (appInfo.appstatus == 3 && appInfo.progress == 100L) {
            adapter?.notifyDataSetChanged()
        } else if (appInfo.appstatus == 2) {
            reloadApps()
        }
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe
    fun onUnInstallApp(appInfo: UnInstallAppEvent?) {
        reloadApps()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    private fun installApp(appInfo: AppInfo) {
        // Installs from the record currently in the store, looked up by appid, rather than from
        // the row's object. If no record is stored, the tap does nothing.
        val curInfo = AppInfoStore.getById(appInfo.appid)
        if (curInfo != null) {
            if (activity?.let {
                    EasyPermissions.hasPermissions(
                        it,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                } == true) {
                ApkInstaller.install(activity, curInfo, true)
            } else {
                // No runtime permission request is made here; the user is sent to the app settings
                // screen instead, with request code 125.
                AppSettingsDialog.Builder(this)
                    .setTitle(getString(R.string.permission_requirements))
                    .setRationale(getString(R.string.permission_requirements_hint))
                    .setPositiveButton(getString(R.string.setting))
                    .setNegativeButton(getString(R.string.no))
                    .setRequestCode(125)
                    .build()
                    .show()
            }
        }
    }

    /**
     * Removes the record from the store, resets state to -1 and progress to 0, marks the package
     * as ignored, and posts a sticky AppInfoEvent so current and later subscribers see the reset
     * record. It does not refresh the list itself; confirmIgnore reloads after calling it.
     */
    private fun ignoreUpdate(appInfo: AppInfo?) {
        activity?.apply {
            DialogHelper.show(
                this,
                "下载管理器-忽略更新",
                appInfo?.appname ?: ""
            )
        }
        AppInfoStore.remove(appInfo)
        appInfo?.state = -1
        appInfo?.progress = 0
        IgnoredUpdateStore.setIgnored(appInfo?.apppackagename, true)
        EventBus.getDefault().postSticky(AppInfoEvent(appInfo))
    }

    private fun confirmIgnore(appInfo: AppInfo?, ignoreAll: Boolean) {
        activity?.apply {
            DialogFactory.showConfirm(this,
                "忽略更新将删除本地更新数据，不在显示此更新数据",
                CommonDialog.ButtonClickListener { _, which ->
                    if (which != 3) return@ButtonClickListener
                    if (!ignoreAll) {
                        ignoreUpdate(appInfo)
                        reloadApps()
                        return@ButtonClickListener
                    }
                    // Looping over apps directly works because ignoreUpdate never changes this
                    // list; reloadApps assigns a new list only after the loop ends.
                    apps?.let {
                        for (app in it) {
                            ignoreUpdate(app)
                        }
                    }
                    reloadApps()
                }).show()
        }
    }

    private fun showSignatureDialog(appInfo: AppInfo, autoResume: Boolean) {
        val message: String
        if (!autoResume) {
            // Without autoResume, a package that is not installed needs no uninstall, so the
            // dialog is skipped and the install starts at once.
            if (!PackageHelper.isInstalled(activity, appInfo.apppackagename)) {
                installApp(appInfo)
                return
            }
            message = "<<" + appInfo.appname + ">>签名验证失败,为保证游戏的正常运行,是否同意卸载游戏重新安装？"
        } else {
            message = "<<" + appInfo.appname + ">>签名验证失败，可能会出现存档丢失的情况，请谨慎选择！"
        }
        activity?.apply {
            DialogFactory.showChoice(this,
                message,
                "暂缓更新",
                "同意更新",
                CommonDialog.ButtonClickListener { _, which ->
                    if (which != 3) return@ButtonClickListener
                    // Set before installing so that further action taps are blocked until a
                    // download callback clears the flag.
                    busy = true
                    if (autoResume) {
                        //不需要卸载
                        installApp(appInfo)
                    } else {
                        //需要卸载
                        if (PackageHelper.isInstalled(activity, appInfo.apppackagename)) {
                            PackageHelper.uninstall(activity, appInfo.apppackagename)
                        }
                        installApp(appInfo)
                    }
                }).show()
        }
    }

    private fun loadUpdatableApps(): MutableList<AppInfo> {
        // The cast throws if getAll returns any map type other than ConcurrentHashMap.
        val allMap = AppInfoStore.getAll() as ConcurrentHashMap<Long, AppInfo>
        val all: MutableList<AppInfo> = ArrayList(allMap.values)
        // Sorts by ascending state, so states 7, 2 and -1 come out as -1, 2, 7. The adapter shows
        // rows in this order.
        all.sortWith(Comparator { lhs, rhs -> lhs.state - rhs.state })
        val total = all.size
        val updatableApps: MutableList<AppInfo> = ArrayList()
        for (i in 0 until total) {
            val app = all[i]
            // Google Play components are never listed
            if (app.apppackagename == "com.android.vending" || app.apppackagename == "com.google.android.gms") continue
            if (app.modListId != 1L && app.modListId != 2L && app.modListId != 3L) continue
            // A record that AppStateHelper reports as mismatched between state and appstatus, and
            // whose APK file is missing, is forced to state 7. That sends its row through the
            // state 7 handling in the click listener.
            if (AppStateHelper.isMismatch(app.state, app.appstatus) && !ApkFileUtils.exists(app.apksavedpath)) app.state =
                7
            // Every record that passes the filters gets appstatus 3, whether or not it ends up in
            // the list.
            app.appstatus = 3
            if (PackageHelper.isInstalled(activity, app.apppackagename)) {
                updatableApps.add(app)
            } else {
                // Loading also has a side effect: records for packages that are not installed are
                // deleted from the store.
                AppInfoStore.remove(app)
            }
        }
        all.clear()
        // The update-all button is shown only for two or more entries; with one entry it is
        // hidden.
        if (updatableApps.size >= 2) {
            btnBinding?.updateAllButton?.visibility = View.VISIBLE
        } else {
            btnBinding?.updateAllButton?.visibility = View.GONE
        }
        return updatableApps
    }

    /**
     * Progress updates are ignored; the list only reacts to state changes.
     */
    override fun onDownloadProgress(obj: Any?) {}

    override fun onDownloadPaused(obj: Any?) {
        // A paused download lets row action taps through again.
        busy = false
    }

    companion object {

        @JvmStatic
        fun newInstance(args: Bundle?): DownlodUpdateFragment {
            val fragment = DownlodUpdateFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
