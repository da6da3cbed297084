package com.galbenia.activity.bean

/**
 * A top-level comment on a rubbish report with its replies. Gson reads the fields by name, so the
 * field names are the server's keys; every value, counts included, is text.
 */
data class ReportCommentBean(
    val commentId: String? = null,
    val commentText: String? = null,
    val commPerpId: String? = null,
    val commNickName: String? = null,
    val commUserAvatar: String? = null,
    val commTime: String? = null,
    val commentNum: String? = null,
    val replyId: String? = null,
    val commentCache: String = "",
    val subComms: List<SubComment>? = null,
) {
    /** A reply: who wrote it (comm*) and which comment it answers (reply*). */
    data class SubComment(
        val commentId: String? = null,
        val commentText: String? = null,
        val commPerpId: String? = null,
        val comName: String? = null,
        val commHeadImage: String? = null,
        val commTime: String? = null,
        val replyId: String? = null,
        val replyText: String? = null,
        val replyPerpId: String? = null,
        val replyName: String? = null,
        val replyHeadImage: String? = null,
        val replyTime: String? = null,
        val commentCache: String = "",
    )
}
