/*
 * Binds each comment's nickname, text and praise count, with missing counts read as 0.
 */
package com.torvenix.bamenshenqi.appcenter.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torvenix.bamenshenqi.appcenter.R
import com.torvenix.bamenshenqi.appcenter.data.bean.comment.CommentListInfo
import com.torvenix.bamenshenqi.appcenter.vm.thematic.ThematicCommentVM

/** A comment of the topic [title]: author, text, praise and reply counts, with reply, all-replies and report buttons. */
class ThematicCommentAdapter(data: MutableList<CommentListInfo>?, val viewModel: ThematicCommentVM, val title: String) :
    BaseQuickAdapter<CommentListInfo, BaseViewHolder>(R.layout.item_thematic_comment, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CommentListInfo) {
        val replies = item.commentCount?.replyCount ?: 0
        // The all-replies link is hidden when replyCount is missing, 0 or less, e.g. 3 shows
        // 查看全部3条回复.
        holder.setText(R.id.comment_item_name, item.nickname)
            .setText(R.id.comment_item_content, item.content)
            .setText(R.id.comment_item_praise_count, (item.commentCount?.praiseCount ?: 0).toString())
            .setText(R.id.tv_view_all_comments, "查看全部${replies}条回复")
            .setGone(R.id.tv_view_all_comments, replies <= 0)
    }
}
