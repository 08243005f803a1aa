/*
 * Defines the library search screen's one-off effects, all tagged with screen "LibrarySearch".
 */
package com.calvazo.android.ui.screens.home.library.search

import app.mvi.TrackedEffect

sealed class LibrarySearchScreenEffect : TrackedEffect(
    screen = "LibrarySearch",
) {
    data class ShowSnackbar(val message: String) : LibrarySearchScreenEffect()
}
