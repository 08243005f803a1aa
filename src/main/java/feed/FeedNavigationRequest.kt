package feed

import app.songlist.Clip
import com.calvazo.android.ui.screens.create.CreatePromptForm

/**
 * Where a feed screen (hooks tab, a single hook, a profile's hooks) asks to go; the logged-in
 * graph's dispatcher (app.ui.lambdas.FeedNavigationDispatcher) turns each into a navigation.
 */
sealed interface FeedNavigationRequest

data class OpenProfile(val profileId: String) : FeedNavigationRequest

data class OpenShareEditor(val clipId: String) : FeedNavigationRequest

data class OpenCreate(val form: CreatePromptForm) : FeedNavigationRequest

data class OpenSong(val id: String, val origin: String?) : FeedNavigationRequest

/** Record a hook over [source]: the song picked in the hooks create sheet. */
data class OpenHooksCreate(val source: Clip) : FeedNavigationRequest

data class OpenLink(val path: String) : FeedNavigationRequest

data class OpenProfileFeed(val profileId: String) : FeedNavigationRequest

data object OpenLikedSongs : FeedNavigationRequest

data object OpenNotifications : FeedNavigationRequest

data object OpenSearch : FeedNavigationRequest

data object OpenFollowingClips : FeedNavigationRequest
