/*
 * Lazy-list item composable whose variant chooses between user hooks content and the state's
 * playlists, both given the same click callback.
 */
package profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.core2.ThemeMode
import app.theme.AppTheme
import com.calvazo.android.ui.screens.home.profile.ItemsList
import com.calvazo.android.ui.screens.home.profile.ProfileScreenState
import com.calvazo.android.ui.screens.home.profile.ProfileUserHooksContent

class ProfileScreenSlot(
    val state: ProfileScreenState,
    val onItemClick: (kotlin.Any) -> Unit,
    val variant: Int
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        when (variant) {
            0 -> {
                // Only variant 0 forces the dark theme; every other value renders the playlists
                // under the surrounding theme.
                AppTheme(ThemeMode.DARK) {
                    ProfileUserHooksContent(state, onItemClick)
                }
            }
            else -> {
                ItemsList(state.playlists, onItemClick)
            }
        }
    }
}
