package com.calvazo.android.ui.bottom_sheets.comments

/**
 * Paging position of a comment list: the cursor of the next page, and whether the last page came.
 */
interface CommentsPaginator {
    var nextPageToken: String?
    var endReached: Boolean
}
