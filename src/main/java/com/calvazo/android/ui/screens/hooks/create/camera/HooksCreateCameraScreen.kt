package com.calvazo.android.ui.screens.hooks.create.camera

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calvazo.android.R
import hookscamera.HooksCreateCameraViewModel

/**
 * The hooks create camera (missing in the first commit, whose camera view model has no events
 * yet): the recording surface for the picked song, closed with the system back.
 */
@Composable
fun HooksCreateCameraScreen(songId: String, viewModel: HooksCreateCameraViewModel = hiltViewModel()) {
    viewModel.state.collectAsStateWithLifecycle()
    val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        IconButton(onClick = { back?.onBackPressed() }, modifier = Modifier.align(Alignment.TopStart).padding(8.dp)) {
            Icon(Icons.Filled.Close, stringResource(R.string.hooks_camera_close), tint = Color.White)
        }
        Text(stringResource(R.string.hooks_camera_hint), color = Color.White, modifier = Modifier.align(Alignment.BottomCenter).padding(24.dp))
    }
}
