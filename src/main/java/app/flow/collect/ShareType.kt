package app.flow.collect

/**
 * A share action counted on a clip; [type] is the action name the backend records.
 */
enum class ShareType(val type: String) {
    SHARE("share"),
    DOWNLOAD_AUDIO("download_audio"),
}
