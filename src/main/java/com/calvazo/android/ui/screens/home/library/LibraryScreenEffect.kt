/*
 * Library screen effects, each passing screen "Library" to TrackedEffect; the only one carries
 * snackbar text.
 */
package com.calvazo.android.ui.screens.home.library

import app.mvi.TrackedEffect

sealed class LibraryScreenEffect : TrackedEffect(screen = "Library") {
    data class ShowSnackbar(
        val message: String,
    ) : LibraryScreenEffect()
}
