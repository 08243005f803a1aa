/*
 * Groups many small single-argument functions selected by cc: state reducers for the comments,
 * playlist, carousel and onboarding screens, id extractors, JSON builder and keyframe animation
 * setup, and route choosers. Each branch casts p to the type it expects, so an argument of the
 * wrong type throws ClassCastException. Codes 21 and 22 have no branch and fall through to the
 * final one.
 */
package app.ui.state

import app.ui.widgets.SliderStyle
import app.hooks.FeedItem
import app.navigation.RouteFirst
import app.navigation.RouteSecond
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import android.view.View
import com.calvazo.android.common_networking.remote.entities.PlaylistSchema
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState
import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetState
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselState
import com.calvazo.android.ui.screens.onboarding.add_profile_photo.OnboardingAddProfilePhotoScreenState
import kotlinx.serialization.json.JsonBuilder
import project.model.Project

class UiStateLambda(private val cc: Int) : (Any?) -> Any? {
    /**
     * Branches 23 and 24 ignore the transition scope and return a fixed route.
     */
    override fun invoke(p: Any?): Any? = when(cc) {
        0 -> (p as CommentsBottomSheetState).copy(suggestions = emptyList())
        1 -> (p as CommentsBottomSheetState).copy(isLoading = false, isLoadingMore = false)
	2 -> (p as CommentsBottomSheetState).copy(isLoading = false)

	3 -> {
		val state = p as CommentsBottomSheetState
		Ge.I_2.N()
		state.copy(replies = Ge.A_2.a)
	}

	// Branches 4, 5, 10 and 11 behave the same way: each enables pretty printing on the JSON
	// builder and returns Unit.
	4 -> {
		(p as JsonBuilder).prettyPrint = true
		Unit
	}
	5 -> {
		(p as JsonBuilder).prettyPrint = true
		Unit
	}
	// Returns the runtime class of the state, so different subclasses give different results.
	6 -> (p as ShortcutCarouselState)::class

	7 -> (p as FeedItem).id
	8 -> {
		// The input is only type-checked, and the result is always ShortcutCarouselState.Loading.
		p as ShortcutCarouselState
		ShortcutCarouselState.Loading
	}
	9 -> {
		p as View
		Unit
	}

	10 -> {
		(p as JsonBuilder).prettyPrint = true
		Unit
	}
	11 -> {
		(p as JsonBuilder).prettyPrint = true
		Unit
	}

	12 -> {
		p as SemanticsPropertyReceiver
		Unit
	}

	// Branches 13 to 16 share an 1800 ms cycle and stagger a 0 to 1 ramp over 0 to 750 ms, 333 to
	// 1183 ms, 1000 to 1567 ms and 1267 to 1800 ms, each with its own SliderStyle easing.
	13 -> {
		(p as KeyframesSpec.KeyframesSpecConfig<Float>).run {
			durationMillis = 1800
			0f at 0 using SliderStyle.fastSpec
			1f at 750
		}
		Unit
	}
	14 -> {
		(p as KeyframesSpec.KeyframesSpecConfig<Float>).run {
			durationMillis = 1800
			0f at 333 using SliderStyle.normalSpec
			1f at 1183
		}
		Unit
	}
	15 -> {
		(p as KeyframesSpec.KeyframesSpecConfig<Float>).run {
			durationMillis = 1800
			0f at 1000 using SliderStyle.slowSpec
			1f at 1567
		}
		Unit
	}
	16 -> {
		(p as KeyframesSpec.KeyframesSpecConfig<Float>).run {
			durationMillis = 1800
			0f at 1267 using SliderStyle.linearSpec
			1f at 1800
		}
		Unit
	}

	17 -> (p as AddToPlaylistBottomSheetState).copy(showCreatePlaylist = true)
	18 -> (p as PlaylistSchema).let { psc: PlaylistSchema ->
		psc.id
	}
	19 -> (p as AddToPlaylistBottomSheetState).copy(isAddingToPlaylist = true)
	// Discards the input and resets to a default-constructed state.
	20 -> {
		p as AddToPlaylistBottomSheetState
		AddToPlaylistBottomSheetState()
	}

	23 -> {
		p as AnimatedContentTransitionScope<*>
		RouteFirst
	}
	24 -> {
		p as AnimatedContentTransitionScope<*>
		RouteSecond
	}
	25 -> (p as Project).id

	26 -> (p as OnboardingAddProfilePhotoScreenState).copy(showPhotoOptionsDialog = true)
	// Branches 27 and 28 both hide the photo options dialog.
	27 -> (p as OnboardingAddProfilePhotoScreenState).copy(showPhotoOptionsDialog = false)
	28 -> (p as OnboardingAddProfilePhotoScreenState).copy(showPhotoOptionsDialog = false)


	else -> {
		p as SemanticsPropertyReceiver
		Unit
	}


}
}
