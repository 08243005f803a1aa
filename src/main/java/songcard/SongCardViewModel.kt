package songcard

import androidx.lifecycle.ViewModel
import app.playback.MediaManager
import app.reaction.Reaction2
import app.session.config.SessionConfigRepository
import app.songlist.Clip
import identifiers.Id
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** One song as a card shows it. */
data class SongCardClip(
    val clip: Clip,
    val title: String?,
    val imageUrl: String?,
    val displayName: String?,
    val status: String?,
    val tags: String?,
    val allowRemix: Boolean?,
)

data class SongCardState(
    val clip: SongCardClip? = null,
    val isVisible: Boolean = false,
    val isPlaying: Boolean = false,
    val reactions: Reaction2? = null,
    val isRemixEnabled: Boolean? = null,
)

/**
 * A song card (WorkspacesScreenKt's SongCard): the song [show] gives it, played or paused through
 * the player, liked or disliked locally; share and profile taps are kept for the host to act on.
 */
class SongCardViewModel(
    private val mediaManager: MediaManager,
    private val sessionConfigRepository: SessionConfigRepository,
) : ViewModel() {
    val state = MutableStateFlow(SongCardState())
    val uiState: StateFlow<SongCardState> get() = state

    /** The signed-in user, who may remix their own songs. */
    val currentUser: Id? get() = sessionConfigRepository.state.value?.user?.id?.let(::Id)

    /** The last tap the host has to act on (share sheet, the maker's profile). */
    val requests = MutableStateFlow<Request?>(null)

    enum class Request { Share, Profile }

    fun show(clip: Clip) {
        state.value = SongCardState(
            clip = SongCardClip(clip, clip.title, clip.imageUrl?.url, clip.artistName, clip.status, clip.displayTags, clip.canRemix),
            isVisible = true,
            reactions = clip.reaction,
            isRemixEnabled = clip.canRemix,
        )
    }

    fun onPlayPauseClick() {
        val clip = state.value.clip?.clip ?: return
        val playing = !state.value.isPlaying
        if (playing) mediaManager.setQueue(listOf(clip), clip, true) else mediaManager.setPlayWhenReady(false)
        state.update { it.copy(isPlaying = playing) }
    }

    fun onLikeClick() = state.update { it.copy(reactions = if (it.reactions == Reaction2.LIKE) null else Reaction2.LIKE) }

    fun onDislikeClick() = state.update { it.copy(reactions = if (it.reactions == Reaction2.DISLIKE) null else Reaction2.DISLIKE) }

    fun onShareClick() { requests.value = Request.Share }

    fun onProfileClick() { requests.value = Request.Profile }
}
