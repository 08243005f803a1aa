/*
 * Turns each profile screen effect into a UI action: edit and navigation effects call the supplied
 * callbacks, and snackbar effects show their message on the given host state.
 */
package com.calvazo.android.ui.screens.home.profile

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.flow.FlowCollector
import ui.model2.UserHandle

class ProfileEffectCollector(
    private val onEditProfileClick: () -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val onNavigateToFollowers: () -> Unit,
    private val onNavigateToFollowing: () -> Unit,
    private val onNavigateToHooks: (userHandle: UserHandle, defaultTabIndex: Int) -> Unit,
    private val state: ProfileScreenState
) : FlowCollector<ProfileScreenEffect> {
    override suspend fun emit(value: ProfileScreenEffect) {
        when (value) {
            ProfileScreenEffect.OnEditProfileClicked -> {
                onEditProfileClick()
            }

            is ProfileScreenEffect.ShowSnackbar -> {
                // showSnackbar suspends until the snackbar is dismissed, so effects emitted after
                // this one wait behind it.
                snackbarHostState.showSnackbar(value.message)
            }

            ProfileScreenEffect.NavigateToFollowers -> {
                onNavigateToFollowers()
            }

            ProfileScreenEffect.NavigateToFollowing -> {
                onNavigateToFollowing()
            }

            is ProfileScreenEffect.NavigateToHooks -> {
                // The handle is read from the state passed in at construction, not from the
                // effect, which only carries the tab index.
                onNavigateToHooks(
                    state.userHandle,
                    value.hookIndex
                )
            }
        }
    }
}
