package app.upload

/**
 * Progress step of an upload worker, written to its progress data under "step".
 */
enum class UploadStage {
    Starting,
    Uploading,
    Finalizing,
}
