package sheetstate

import app.clip.hook.ClipPlayerSheetState

/**
 * No sheet over the clip player.
 */
data object Hidden : ClipPlayerSheetState

/**
 * The clip's details with its comments.
 */
data object ClipDetailState : ClipPlayerSheetState

/**
 * The choice of how to remix the clip.
 */
data object RemixState : ClipPlayerSheetState
