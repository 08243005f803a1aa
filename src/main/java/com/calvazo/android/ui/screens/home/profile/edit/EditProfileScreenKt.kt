/*
 * Renders the profile editing screen. Two cards show the user handle and display name from the
 * view model's state, and tapping one opens a text-input bottom sheet whose submitted text is
 * dispatched to the view model as an event. Each sheet is driven by a remembered boolean flag.
 * Effects show or hide the sheet state when the flag changes, and clear the flag once the sheet
 * reports it is no longer visible. Error effects from the view model surface as a snackbar.
 */
package com.calvazo.android.ui.screens.home.profile.edit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.calvazo.android.R
import common.TextInputBottomSheet
import kotlinx.coroutines.launch
import ui.model2.UserHandle

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EditProfileScreen(
    viewModel: EditProfileViewModel = hiltViewModel(),
    onBackPressed: () -> Unit
) {
    // Collected as Compose state, so every reduce in the view model recomposes the cards and the
    // values the sheets open with.
    val currentState by viewModel.state.collectAsState()
    // With skipPartiallyExpanded false, show() may settle at the partially expanded state when the
    // sheet content is tall.
    val avatarSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val displayNameSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    val userHandleSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = false)
    // These flags decide whether each sheet is composed at all; the sheet states above only
    // animate it in and out.
    val showAvatarSheet = remember { mutableStateOf(false) }
    val showDisplayNameEditSheet = remember { mutableStateOf(false) }
    val showUserHandleEditSheet = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    // A failed save shows the error in a snackbar; a successful one changes nothing more here.
    val snackbarHostState = remember { SnackbarHostState() }
    // Resolved during composition because stringResource is composable and cannot be called from
    // inside the effect's coroutine.
    val errorMessage = stringResource(R.string.error_generic)
    // Keyed on Unit, so the collection starts once and lasts as long as the screen. Each snackbar
    // runs in its own child coroutine because showSnackbar suspends until the snackbar is
    // dismissed, and awaiting it inline would hold back later effects.
    LaunchedEffect(Unit) {
        viewModel.effects.collect { effect ->
            if (effect == EditProfileScreenEffect.ShowErrorMessage) launch { snackbarHostState.showSnackbar(errorMessage) }
        }
    }

    // Each sheet follows its visibility flag, and the flag is reset once the sheet is hidden
    LaunchedEffect(showAvatarSheet.value) {
        // Setting the flag to true composes the sheet, and this effect then animates it open;
        // setting it to false animates it closed.
        if (showAvatarSheet.value) avatarSheetState.show() else avatarSheetState.hide()
    }

    // Covers hides that bypass the flag, such as a swipe down or a scrim tap. When isVisible turns
    // false, the flag drops and the sheet leaves composition.
    LaunchedEffect(avatarSheetState.isVisible) {
        if (!avatarSheetState.isVisible) showAvatarSheet.value = false
    }

    LaunchedEffect(showDisplayNameEditSheet.value) {
        if (showDisplayNameEditSheet.value) displayNameSheetState.show() else displayNameSheetState.hide()
    }

    LaunchedEffect(displayNameSheetState.isVisible) {
        if (!displayNameSheetState.isVisible) showDisplayNameEditSheet.value = false
    }

    LaunchedEffect(showUserHandleEditSheet.value) {
        if (showUserHandleEditSheet.value) userHandleSheetState.show() else userHandleSheetState.hide()
    }

    LaunchedEffect(userHandleSheetState.isVisible) {
        if (!userHandleSheetState.isVisible) showUserHandleEditSheet.value = false
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState) },
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        content = { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                // A null handle shows as an empty label.
                EditProfileCard(
                    modifier = Modifier.fillMaxWidth(),
                    labelText = "User Handle",
                    buttonText = currentState.userHandle?.handle ?: "",
                    onClick = { showUserHandleEditSheet.value = true }
                )

                EditProfileCard(
                    modifier = Modifier.fillMaxWidth(),
                    labelText = "Display Name",
                    buttonText = currentState.displayName,
                    onClick = { showDisplayNameEditSheet.value = true }
                )
            }
        }
    )

    // Opens with the handle currently in state. On submit, the text is wrapped in UserHandle and
    // dispatched, the flag is cleared, and the hide animation is launched on the screen's
    // coroutine scope.
    if (showUserHandleEditSheet.value) {
        TextInputBottomSheet(
            sheetState = userHandleSheetState,
            text = stringResource(2131887249),
            buttonText = stringResource(2131887062),
            initialValue = currentState.userHandle?.handle ?: "",
            onValueChanged = { newUserHandle ->
                viewModel.dispatch(
                    EditProfileScreenEvent.OnChangeUserHandle(UserHandle(newUserHandle))
                )
                showUserHandleEditSheet.value = false
                coroutineScope.launch { userHandleSheetState.hide() }
            },
            onDismissRequest = {
                showUserHandleEditSheet.value = false
            }
        )
    }

    // Works like the handle sheet, but it starts from the display name in state and dispatches the
    // raw text.
    if (showDisplayNameEditSheet.value) {
        TextInputBottomSheet(
            sheetState = displayNameSheetState,
            text = stringResource(2131886874),
            buttonText = stringResource(2131887062),
            initialValue = currentState.displayName,
            onValueChanged = { newDisplayName ->
                viewModel.dispatch(
                    EditProfileScreenEvent.OnChangeDisplayName(newDisplayName)
                )
                showDisplayNameEditSheet.value = false
                coroutineScope.launch { displayNameSheetState.hide() }
            },
            onDismissRequest = {
                showDisplayNameEditSheet.value = false
            }
        )
    }

    // Dismissing only hides the sheet; the isVisible effect above then clears the flag, which
    // removes the sheet from composition.
    if (showAvatarSheet.value) {
        ModalBottomSheet(
            onDismissRequest = {
                coroutineScope.launch { avatarSheetState.hide() }
            },
            sheetState = avatarSheetState,
            dragHandle = null,
        ) {
        }
    }

}
