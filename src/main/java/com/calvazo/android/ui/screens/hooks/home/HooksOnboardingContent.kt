package com.calvazo.android.ui.screens.hooks.home

import android.view.SurfaceView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import com.calvazo.android.R

/**
 * The hooks onboarding modal (missing in the first commit, written from HooksHomeContent's call):
 * the view model's looping onboarding video under a dismiss button. The view model releases the
 * player on dismiss.
 */
@Composable
fun OnboardingContent(player: ExoPlayer, onDismiss: () -> Unit, modifier: Modifier?) {
    Box((modifier ?: Modifier).fillMaxSize().background(Color.Black)) {
        AndroidView(
            factory = { context -> SurfaceView(context).also { player.setVideoSurfaceView(it) } },
            modifier = Modifier.fillMaxSize(),
        )
        Column(Modifier.align(Alignment.BottomCenter).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.hooks_onboarding_title), color = Color.White)
            Button(onClick = onDismiss) { Text(stringResource(R.string.hooks_onboarding_dismiss)) }
        }
    }
}
