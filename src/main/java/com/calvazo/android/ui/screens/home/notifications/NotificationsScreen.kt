/*
 * Builds the notifications screen by reading the view model's state in a lifecycle-aware way,
 * registering a notification-permission launcher and starting effect collection. It then hands all
 * of this to a Scaffold whose body comes from NotificationsScreenContent. The view model may be
 * null, and then the state stays null and no effects are collected. isLoggedIn is a remembered
 * flag that the permission answer handler and the content share.
 */
package com.calvazo.android.ui.screens.home.notifications

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.library.NotificationPermissionAnswer
import app.notifications.NotificationsScreenContent
import notifications.NotificationsTopBar
import permissions.hasNotificationPermission
import app.theme.AppTheme
import identifiers.Id

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationsScreen(
    viewModel: NotificationsViewModel? = hiltViewModel<NotificationsViewModel>(),
    topAppBarScrollBehavior: TopAppBarScrollBehavior,
    onProfileClick: (handle: String) -> Unit,
    onClipCommentClick: (clipId: Id) -> Unit,
    onBackClick: (() -> Unit)? = null,
    onHookClick: (id: Id, showComments: Boolean) -> Unit,
) {
    // Each step of the chain is null-safe, so a null viewModel gives a null state rather than a
    // crash.
    val state = viewModel?.state?.collectAsStateWithLifecycle()?.value
    val ctx = LocalContext.current
    // This value is not remembered, so each recomposition reads the current permission, including
    // one granted while the screen is open.
    val isNotificationsEnabled = ctx.hasNotificationPermission()
    val isLoggedIn = remember {
        mutableStateOf(value = false)
    }
    // Launcher for the runtime permission request; any answer closes the prompt (the first
    // commit's compiled lambda, DispatchLambda case 4), and a grant sends the accept event.
    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
        NotificationPermissionAnswer(viewModel, isLoggedIn),
    )
    // Because the key is Unit, collection starts once when the screen enters composition and is
    // cancelled when it leaves; collect suspends for as long as the effect flow runs.
    LaunchedEffect(Unit) {
        viewModel?.let { vm ->
            vm.effects.collect(MarkAsReadEffectCollector(vm))
        }
    }
    Scaffold(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .fillMaxSize()
            .nestedScroll(topAppBarScrollBehavior.nestedScrollConnection),
        topBar = {
            NotificationsTopBar(topAppBarScrollBehavior, onBackClick)
        },
    ) {
        // NotificationsScreenContent returns a function of the Scaffold's content padding, which
        // is called right away with it.
        NotificationsScreenContent(
            topAppBarScrollBehavior,
            state,
            viewModel,
            isNotificationsEnabled,
            permissionLauncher,
            ctx,
            onProfileClick,
            onClipCommentClick,
            onHookClick,
            isLoggedIn,
        )(it)
    }
}
