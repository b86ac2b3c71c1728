package shared.common.core.ui.listener

/** A row of a list was tapped. */
interface ItemClickListener {
    fun onItemClick(position: Int, item: Any?)
}
