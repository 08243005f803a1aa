package network

import app.songlist.SongListData
import com.calvazo.android.common_db.database.entities.MentionEntity
import com.calvazo.android.common_networking.remote.common.RemoteClip
import com.calvazo.android.common_networking.remote.entities.MentionSchema
import mappers.SongListMapper

/** The server's clip and mention entities in the app's models. */
object RemoteMappers {
    fun MentionSchema.toMentionEntity(): MentionEntity = MentionEntity(start, end, handle, displayName)

    /** Null for a clip with no audio. */
    fun RemoteClip.toSongListData(): SongListData? = SongListMapper.toSongListData(this)
}
