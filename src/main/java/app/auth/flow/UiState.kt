/*
 * Immutable UI state holding the login dialog and loading flags, the selected song details and the
 * theme mode.
 */
package app.auth.flow

import app.core2.ThemeMode

data class UiState(
    val loginDialogActive: Boolean,
    val selectedSongUrl: String?,
    val artistName: String?,
    val title: String?,
    val albumUrl: String?,
    val onConfigLoaded: Boolean,
    val authLoading: Boolean,
    val themeMode: ThemeMode
)
