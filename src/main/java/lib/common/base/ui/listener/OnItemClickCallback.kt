package lib.common.base.ui.listener

/** A row of a list was tapped. */
interface OnItemClickCallback {
    fun onItemClick(position: Int, item: Any?)
}
