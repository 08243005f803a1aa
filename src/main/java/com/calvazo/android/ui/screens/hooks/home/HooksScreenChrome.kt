package com.calvazo.android.ui.screens.hooks.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.calvazo.android.R
import kotlin.math.absoluteValue

// Pieces of the hooks tab that HooksHomeContent calls and the first commit has no body for.

/** Keeps the screen on while the feed is composed (videos play without touches). */
@Composable
fun AppNotchKeepScreenOnWhileVisible(modifier: Modifier) {
    val view = LocalView.current
    DisposableEffect(view) {
        view.keepScreenOn = true
        onDispose { view.keepScreenOn = false }
    }
    Box(modifier)
}

/**
 * Fades what it is applied to while the feed's pager is between pages, as the first commit's
 * rememberFadeModifier derives an alpha from the pager state once, with no key.
 */
@Composable
fun rememberHooksPagerModifier(pagerState: PagerState): Modifier {
    val alpha = remember { derivedStateOf { 1f - (pagerState.currentPageOffsetFraction.absoluteValue * 2f).coerceAtMost(1f) } }
    return Modifier.alpha(alpha.value)
}

/** The create button over the feed: opens the song select of the hooks create flow. */
@Composable
fun HooksCreateEntryPoint(onClick: () -> Unit, modifier: Modifier) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(Icons.Filled.Add, stringResource(R.string.hooks_create), tint = Color.White)
    }
}
