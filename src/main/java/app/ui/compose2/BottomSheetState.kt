package app.ui.compose2

/**
 * Which bottom sheet the hooks feed shows over the current hook; Closed when none.
 */
sealed interface BottomSheetState {
    data object Closed : BottomSheetState
}
