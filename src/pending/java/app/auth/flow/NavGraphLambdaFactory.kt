/*
 * Packs many small one-argument functions into one class. Each instance is fixed to an integer
 * kind, and invoke casts its input to the type that kind expects and returns the result. The kinds
 * cover screen transitions, popUpTo and NavOptions setup, song-list ids, library and editor state
 * copies, serialization helpers and animated-content specs. A mismatched input fails at the cast
 * with ClassCastException, while kinds that ignore their input accept anything.
 */
package app.auth.flow

import android.util.Log
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.datastore.core.CorruptionException
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.calvazo.android.ui.screens.home.library.LibraryScreenState
import com.calvazo.android.ui.screens.navigation.NavDestination
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorScreenState
import editor.OverlayHidden
import editor.OverlayVisible
import identifiers.Id
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject
import app.songlist.SongListData
import transitions.defaultEnterTransition
import transitions.defaultExitTransition

// Shared lambdas; the kind selects which one this instance runs.
@Suppress("UNCHECKED_CAST")
internal class NavGraphLambdaFactory(
    private val kind: Int,
) : Function1<Any, Any> {
    override fun invoke(input: Any): Any = when (kind) {
        0 -> defaultExitTransition
        1 -> {
            // Logs the corrupt session-config DataStore as a warning and returns a replacement
            // value, so reading continues.
            val exception = input as CorruptionException
            Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", exception)
            la.h_2.b
        }
        2 -> defaultEnterTransition
        3 -> defaultExitTransition
        4 -> Unit
        5 -> {
            (input as PopUpToBuilder).inclusive = true
            Unit
        }
        6 -> defaultEnterTransition
        7 -> defaultExitTransition
        // Pops back to the playlists collection, removing it too through the nested kind 9
        // instance. launchSingleTop avoids stacking a duplicate on top.
        8 -> {
            val builder = input as NavOptionsBuilder
            builder.popUpTo(
                NavDestination.Home.PlaylistsCollectionScreenDestination,
                NavGraphLambdaFactory(9) as PopUpToBuilder.() -> Unit,
            )
            builder.launchSingleTop = true
            Unit
        }
        9 -> {
            (input as PopUpToBuilder).inclusive = true
            Unit
        }
        // saveState keeps the popped destinations' state so it can be restored when they are
        // navigated back to.
        10 -> {
            (input as PopUpToBuilder).saveState = true
            Unit
        }
        11 -> defaultEnterTransition
        12 -> defaultExitTransition
        13 -> Unit
        14 -> Unit
        // Kinds 15 and 16 both wrap the song list's id in an Id.
        15 -> Id((input as SongListData).id)
        16 -> Id((input as SongListData).id)
        // Clears the pull-to-refresh flag and leaves the rest of the library state unchanged.
        17 -> (input as LibraryScreenState).copy(isRefreshing = false)
        18 -> SerialDescriptorsKt.a(input as ClassSerialDescriptorBuilder)
        19 -> SerialDescriptorsKt.b(input as ClassSerialDescriptorBuilder)
        20 -> JsonElementSerializer.a(input as ClassSerialDescriptorBuilder)
        21 -> JsonObject.b(input as Map.Entry<*, *>)
        22 -> l1.d_2(input as Map<*, *>)
        // Identity: returns the input unchanged.
        23 -> input
        // Cross-fades old and new content, and SizeTransform animates the container's size between
        // them.
        24 -> with(input as AnimatedContentTransitionScope<*>) {
            (fadeIn() togetherWith fadeOut()) using SizeTransform()
        }
        25 -> with(input as AnimatedContentTransitionScope<Boolean>) {
            // true slides new content up while the old fades and shrinks to 0.8 scale on a
            // stiffness-400 spring. false fades and grows the new content from 0.8 while the old
            // slides down.
            if (targetState) {
                slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up) togetherWith
                    (fadeOut() + scaleOut(animationSpec = spring(stiffness = 400f), targetScale = 0.8f))
            } else {
                (fadeIn() + scaleIn(initialScale = 0.8f)) togetherWith
                    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Down)
            }
        }
        // Returns the state's runtime class, so callers can tell editor state variants apart.
        26 -> (input as ElviRixEditorScreenState)::class
        27 -> ElviRixEditorScreenState.LoadingError
        28 -> {
            val state = input as ElviRixEditorScreenState
            // Only a Ready state gets the overlay; Loading, error and other states come back as
            // they are.
            if (state is ElviRixEditorScreenState.Ready) state.copy(overlay = OverlayVisible) else state
        }
        else -> {
            // Every kind not matched above, negative ones included, hides the overlay of a Ready
            // state and returns other states as they are.
            val state = input as ElviRixEditorScreenState
            if (state is ElviRixEditorScreenState.Ready) state.copy(overlay = OverlayHidden) else state
        }
    }
}
