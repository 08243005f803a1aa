package com.calvazo.android.ui.screens.home.workspaces

import app.mvi.TrackedEffect

/**
 * One-shot results of the workspaces screen: Exit closes the screen's sheet after a project was
 * created.
 */
sealed class WorkspacesScreenEffect : TrackedEffect(screen = "Workspaces") {
    data object Exit : WorkspacesScreenEffect()
}
