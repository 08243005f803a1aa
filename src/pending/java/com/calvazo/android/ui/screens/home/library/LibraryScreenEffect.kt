package com.calvazo.android.ui.screens.home.library

import app.mvi.TrackedEffect

// 61 is the library module id
sealed class LibraryScreenEffect : TrackedEffect(61, null, "Library") {
    /**
     * One-shot effect carrying the text for a snackbar on the library screen.
     */
    data class ShowSnackbar(
        val message: String,
    ) : LibraryScreenEffect()
}
