package app.clip

/** Where saving the open song's audio stands. */
enum class DownloadState {
    DOWNLOADING,
    DOWNLOADED,
}
