package com.calvazo.android.ui.screens.songdetails

import androidx.compose.runtime.Composable

/**
 * [SongDetailsScreen] as its sheet calls it (app/songdetails/ModalBottomSheetContent): leaving
 * the screen runs [onDismiss] (the sheet hides), then [onClick] when one is given; [enabled] is
 * the screen's edit mode (the song is already out, so Save edits it rather than posting it).
 */
@Composable
fun SongDetailsScreen(onDismiss: () -> Unit, songId: String, onClick: (() -> Unit)?, enabled: Boolean) {
    SongDetailsScreen(isEditMode = enabled, songId = songId, onBackPress = {
        onDismiss()
        onClick?.invoke()
    })
}
