package render

import app.share.ShareStatus

/**
 * A rendered share asset; url is where the video can be downloaded.
 */
data class CompleteState(
    override val id: String,
    val url: String,
) : ShareStatus
