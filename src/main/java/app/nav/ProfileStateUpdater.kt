/*
 * Copies the signed-in user's avatar URL and handle from a session configuration into the home
 * view model's state.
 */
package app.nav

import app.session.config.UserSessionConfiguration
import kotlinx.coroutines.flow.update
import ui.model2.Url

class ProfileStateUpdater(private val viewModel: HomeViewModel) {

    fun update(userSession: UserSessionConfiguration) {
        val user = userSession.user

        // With no user in the session, both fields become null; a missing avatar alone nulls only
        // the URL.
        viewModel.homeState.update {
            it.copy(
                myUserAvatarUrl = user?.avatarImageUrl?.let(::Url),
                myUserHandle = user?.handle,
            )
        }
    }
}
