/*
 * Draws the splash screen from the reducer's state and forwards its effects to the caller. The
 * state selects one of three views: a background, a background with an optional update dialog, or
 * a blocking error screen. The dialog sends OnUpdateDialogDismissed back to the reducer, and the
 * reducer sets updateDismissed to remove the dialog. The caller learns the final outcome only
 * through the effects collected here.
 */
package com.calvazo.android.ui.screens.splash

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import common.goToPlayStore
import components.ErrorScreen
import design.SplashBackground
import update.AppUpdateStatus

@Composable
fun SplashScreenContent(
    reducer: SplashScreenReducer?,
    onAppConfigurationLoaded: (Boolean) -> Unit,
) {
    // With a null reducer the state is null, so the when below falls to else and only the
    // background is drawn.
    val state = reducer?.state?.collectAsStateWithLifecycle()?.value as SplashScreenState?
    val context = LocalContext.current
    // Keyed on Unit, so collection starts once when the composable enters composition and is
    // cancelled when it leaves; passing a different reducer later does not restart it.
    LaunchedEffect(Unit) {
        reducer?.effects?.collect(EffectCollector(this, onAppConfigurationLoaded))
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Default state holds UNKNOWN, so until the config result updates the state, the else
        // branch shows only the background.
        when (state?.appUpdate) {
            AppUpdateStatus.Warn -> {
                SplashBackground(Modifier.fillMaxSize())
                // state is non-null here because its appUpdate matched Warn; after dismissal the
                // dialog disappears but the background stays.
                if (state.updateDismissed.not()) {
                    AlertDialog(
                        onDismissRequest = {
                            reducer?.dispatch(SplashScreenEvent.OnUpdateDialogDismissed)
                        },
                        confirmButton = {
                            TextButton(
                                onClick = {
                                    context.goToPlayStore()
                                }
                            ) {
                                Text(text = "Update")
                            }
                        },
                        dismissButton = {
                            TextButton(
                                onClick = {
                                    reducer?.dispatch(SplashScreenEvent.OnUpdateDialogDismissed)
                                }
                            ) {
                                Text(text = "Later")
                            }
                        },
                        title = {
                            Text(text = "New version available")
                        },
                        text = {
                            Text(text = "Update is required to be always up to date with the latest and greatest features and fixes.")
                        },
                        shape = RoundedCornerShape(8),
                        containerColor = Color.White,
                    )
                }
            }

            // Force offers no dismiss path: the only action opens the store.
            AppUpdateStatus.Force -> {
                ErrorScreen(
                    action = {
                        context.goToPlayStore()
                    },
                )
            }

            else -> {
                // Covers None, UNKNOWN and a null state alike.
                SplashBackground(Modifier.fillMaxSize())
            }
        }
    }
}
