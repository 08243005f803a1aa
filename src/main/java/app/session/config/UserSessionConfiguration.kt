package app.session.config

import com.calvazo.android.common_networking.remote.session.Roles
import com.calvazo.android.common_networking.remote.session.User
import ui.model2.UserHandle

/**
 * Each part may be null; the repository's initial state holds all three null.
 */
data class UserSessionConfiguration(val user: User?, val roles: Roles?, val statsigCustomProperties: StatsigCustomProperties2?) {
    /** The signed-in user's handle; null while no user is known. */
    val handle: UserHandle? get() = user?.handle?.let(::UserHandle)
}
