/*
 * A bottom-sheet state holding a ClipPlayerViewModel; equality uses that view model's equals.
 */
package app.ui.compose2

import com.calvazo.android.ui.screens.hooks.clip.ClipPlayerViewModel

data class ClipPlayerVisible(val controller: ClipPlayerViewModel) : BottomSheetState
