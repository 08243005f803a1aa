package com.calvazo.android.ui.screens.hooks.feed

/**
 * The confirmations the hooks feed shows in a snackbar.
 */
enum class SnackbarType {
    NotInterested,
    HookReported,
}
