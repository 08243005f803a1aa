/*
 * Holds one page of replies, with an optional next-page token and total count.
 */
package app.comments

data class CommentRepliesResponse(
    val replies: List<CommentReply>,
    val replyContinuationToken: String?,
    val totalCount: Int?
)
