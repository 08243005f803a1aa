package com.calvazo.android

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.flow.SessionViewModel
import app.main.MainActivityAction
import ui.common.loadBrazeWhenReady

/**
 * The activity's root: the session's nav host (splash, then the signed-out landing or the
 * signed-in graph). Braze's session opens for the activity once the splash says it is ready.
 */
@Composable
fun MainScreen(sessionViewModel: SessionViewModel = hiltViewModel()) {
    val activity = LocalContext.current as MainActivity
    loadBrazeWhenReady(
        sessionViewModel = sessionViewModel,
        onReadyToLoadBraze = { MainActivityAction(activity, 1).invoke() },
        analyticsManager = activity.analyticsManager,
    )
}
