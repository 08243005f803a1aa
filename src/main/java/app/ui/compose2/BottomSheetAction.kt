package app.ui.compose2

/**
 * How the user asked a bottom sheet to close.
 */
enum class BottomSheetAction {
    CloseClicked,
    SwipedDown,
    BackPressed,
    Other,
}
