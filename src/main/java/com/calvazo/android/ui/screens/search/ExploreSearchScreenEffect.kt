/*
 * Defines the search screen's effects, each tagged with screen ExploreSearch; the single case
 * carries a snackbar message.
 */
package com.calvazo.android.ui.screens.search

import app.mvi.TrackedEffect

sealed class ExploreSearchScreenEffect : TrackedEffect(screen = "ExploreSearch") {
    data class ShowSnackbar(val message: String) : ExploreSearchScreenEffect()
}
