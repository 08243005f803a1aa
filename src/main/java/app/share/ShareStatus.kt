package app.share

/**
 * Render status of a clip's share asset (the video built from a range of the song), as the
 * share_asset endpoints report it. Polled by its id until it becomes a render.CompleteState.
 */
interface ShareStatus {
    val id: String
}

/**
 * The asset is still being rendered; status is the server's render_status text.
 */
data class RenderingStatus(
    override val id: String,
    val status: String,
) : ShareStatus
