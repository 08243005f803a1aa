package elvirix

/**
 * Whether the share editor is building a video.
 */
sealed interface GenerationStatus

data object GenerationIdle : GenerationStatus

data object GenerationInProgress : GenerationStatus
