/*
 * Both item-click interfaces end in onTaskClick: onItemClick passes position and item through
 * unchanged, so an implementer overrides only onTaskClick.
 */
package common.lib.core.base.listener

import lib.common.base.ui.listener.OnItemClickCallback
import shared.common.core.ui.listener.ItemClickListener

/** A task row's button was tapped; the task adapters report it as an item click. */
interface TaskClickListener : ItemClickListener, OnItemClickCallback {
    fun onTaskClick(position: Int, any: Any?)

    override fun onItemClick(position: Int, item: Any?) = onTaskClick(position, item)
}
