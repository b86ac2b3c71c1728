/*
 * Lists the stored account records by username in a drop-down. Tapping a row reports that record
 * and closes the popup. The anchor must be set before show is called.
 */
package base.lib.core.view.popup

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import com.torvenix.bamenshenqi.forum.bean.SimpleUserLocalRecord
import lib.core.common.storage.account.AccountUtils

/** A drop-down under the account field listing the accounts signed in on this device. */
class LoginHistoryPopup(context: Context) : PopupWindow(context) {

    interface OnRecordSelectedListener {
        fun onRecordSelected(record: SimpleUserLocalRecord?)
    }

    /**
     * Fetched once, at construction. The adapter and the click handler both index this same list,
     * so a row's position is also its record's index.
     */
    private val records = AccountUtils.records()
    private var anchor: View? = null
    private var listener: OnRecordSelectedListener? = null

    init {
        val list = ListView(context)
        // A record with a null username shows as an empty row.
        list.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, records.map { it.username ?: "" })
        list.setOnItemClickListener { _, _, position, _ ->
            listener?.onRecordSelected(records[position])
            // The record is reported before the popup is dismissed.
            dismiss()
        }
        contentView = list
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }

    fun setAnchorView(view: View?) {
        anchor = view
    }

    fun setOnRecordSelectedListener(l: OnRecordSelectedListener?) {
        listener = l
    }

    /** Shown under the anchor when there is a record to pick. */
    fun show() {
        val at = anchor ?: return
        // With no records, nothing is shown.
        if (records.isEmpty()) return
        // Takes the anchor's width; before layout that width is 0, and the popup then wraps its
        // content.
        width = at.width.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
        showAsDropDown(at)
    }

    fun getRecords(): List<SimpleUserLocalRecord> = records
}
