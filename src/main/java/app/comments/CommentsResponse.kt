/*
 * Holds one page of comments, with a next-page cursor, whether commenting is allowed, an optional
 * disable reason and a total count.
 */
package app.comments

data class CommentsResponse(
    val nextCursor: String?,
    val results: ArrayList<Comment>,
    val allowComment: Boolean,
    val disableReason: String?,
    val totalCount: Int
)
