/*
 * One-method callback that passes only the index, so the implementer fetches the item itself.
 */
package core.app.base.feature.home.listener

/**
 * 轮播图点击，position 为数据中的下标
 */
interface OnBannerItemClickListener {
    fun onItemClick(position: Int)
}
