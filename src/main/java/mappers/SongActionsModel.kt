package mappers

import app.songlist.Clip
import identifiers.Id

/**
 * What the song option sheets need to know about a song: who made it and whether it may be
 * remixed or reused.
 */
data class SongActionsModel(
    val clipId: Id,
    val title: String?,
    val artistUserId: Id?,
    val canRemix: Boolean,
    val isPublic: Boolean,
)

/** A failed song (status "error") offers no actions; one still being made (no audio yet) does. */
fun Clip.toActionsModel(): SongActionsModel? =
    if (status == "error") null else SongActionsModel(id, title, artistUserId, canRemix == true, isPublic)

/** A card's song: the same model as the song behind it. */
fun songcard.SongCardClip.toActionsModel(): SongActionsModel? = clip.toActionsModel()
