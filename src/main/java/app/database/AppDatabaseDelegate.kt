package app.database

import com.calvazo.android.common_db.database.AppDatabase_Impl
import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import tableinfo.HookClipController
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import androidx.room.RoomOpenDelegate.ValidationResult

/**
 * Room opens the database through this delegate. The 9 passed up is the schema version, and the
 * first hash string must match the identity_hash that createAllTables writes into
 * room_master_table. Any change to a table below must be made in the same way in createAllTables,
 * dropAllTables and onValidateSchema, or validation will reject the tables this class itself
 * creates.
 */
class AppDatabaseDelegate(val database: AppDatabase_Impl) : RoomOpenDelegate(9, "74284705a9bdf0a8527edd8c9eedb5f7", "28b22b0a1451095508a36ffe113c87cb") {

    /**
     * Builds the full schema on a fresh database. Every statement uses IF NOT EXISTS, so running
     * it again on tables that already exist changes nothing and raises no error.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // User is keyed by uuid alone, so saving a second row with the same uuid hits the primary
        // key rather than adding a row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uuid` TEXT NOT NULL, `environment` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
        // Clips is one wide table. Metadata and reaction data sit in flat columns that start with
        // clip_metadata_ and clip_reaction_. Only clip_id, created_at and status are NOT NULL, so
        // every other column may come back null when read.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Clips` (`clip_id` TEXT NOT NULL, `audio_url` TEXT, `avatar_image_url` TEXT, `created_at` TEXT NOT NULL, `display_name` TEXT, `display_tags` TEXT, `handle` TEXT, `image_large_url` TEXT, `image_url` TEXT, `video_cover_url` TEXT, `preview_url` TEXT, `is_handle_updated` INTEGER, `is_liked` INTEGER, `is_public` INTEGER, `is_trashed` INTEGER, `is_video_pending` INTEGER, `major_model_version` TEXT, `model_name` TEXT, `play_count` INTEGER, `status` TEXT NOT NULL, `title` TEXT, `upvote_count` INTEGER, `user_id` TEXT, `video_url` TEXT, `comment_count` INTEGER, `caption` TEXT, `caption_mentions` TEXT, `download_disabled_reason` TEXT, `can_remix` INTEGER, `is_remix` INTEGER, `remix_task` TEXT, `clip_metadata_cover_clip_id` TEXT, `clip_metadata_duration` REAL, `clip_metadata_gpt_description_prompt` TEXT, `clip_metadata_negative_tags` TEXT, `clip_metadata_prompt` TEXT, `clip_metadata_refund_credits` INTEGER, `clip_metadata_stream` INTEGER, `clip_metadata_tags` TEXT, `clip_metadata_task` TEXT, `clip_metadata_type` TEXT, `clip_metadata_can_remix` INTEGER, `clip_metadata_is_remix` INTEGER, `clip_metadata_opt_out_video_cover_hook` INTEGER, `clip_reaction_clip` TEXT, `clip_reaction_flagged` INTEGER, `clip_reaction_flagged_reason` TEXT, `clip_reaction_feedback_reason` TEXT, `clip_reaction_play_count` INTEGER, `clip_reaction_skip_count` INTEGER, `clip_reaction_reaction_type` TEXT, `clip_reaction_updated_at` TEXT, PRIMARY KEY(`clip_id`))")
        // Unlike Clips, the is_owned, is_trashed and is_public flags here are NOT NULL, as are the
        // paging counters num_total_results and current_page, so a row cannot be stored without
        // them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Playlists` (`playlist_id` TEXT NOT NULL, `num_total_results` INTEGER NOT NULL, `current_page` INTEGER NOT NULL, `is_owned` INTEGER NOT NULL, `is_trashed` INTEGER NOT NULL, `is_public` INTEGER NOT NULL, `user_display_name` TEXT, `user_handle` TEXT, `user_avatar_image_url` TEXT, `image_url` TEXT, `reaction` TEXT, `upvote_count` INTEGER, `dislike_count` INTEGER, `flag_count` INTEGER, `skip_count` INTEGER, `play_count` INTEGER, `name` TEXT, `description` TEXT, `is_discover_playlist` INTEGER, PRIMARY KEY(`playlist_id`))")
        // Links playlists to clips many-to-many. The composite key allows each (playlist_id,
        // clip_id) pair once. No foreign key ties either id to a row in Playlists or Clips, so
        // link rows can outlive the rows they name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `PlaylistClipCrossRef` (`playlist_id` TEXT NOT NULL, `clip_id` TEXT NOT NULL, PRIMARY KEY(`playlist_id`, `clip_id`))")
        // Room reads this bookkeeping table on open to compare the stored identity hash with the
        // one this delegate was built with.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row. A rebuild overwrites
        // that row instead of adding a second one.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '74284705a9bdf0a8527edd8c9eedb5f7')")
    }

    /**
     * Drops only the four entity tables and leaves room_master_table in place. A createAllTables
     * call that follows then overwrites row 42 with the same hash.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `User`")
        connection.execSQL("DROP TABLE IF EXISTS `Clips`")
        connection.execSQL("DROP TABLE IF EXISTS `Playlists`")
        connection.execSQL("DROP TABLE IF EXISTS `PlaylistClipCrossRef`")
    }

    /**
     * Room calls this once, after createAllTables, on a newly created database.
     */
    override fun onCreate(connection: SQLiteConnection) {
        // No-op.
    }

    /**
     * Hands the open connection to the generated database class so it can set up change tracking
     * for the tables above before queries run.
     */
    override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // No-op.
    }

    /**
     * Runs after migrations finish. None of the four tables here is declared as an FTS table.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    /**
     * Checks the live schema one table at a time, in the order User, Clips, Playlists,
     * PlaylistClipCrossRef. It returns at the first table whose expected description differs from
     * what is on disk, so later tables go unchecked. For example, if Clips lacked
     * caption_mentions, User would pass, Clips would fail, and the result would report only Clips.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Each map key matches the third constructor argument. Across all four tables, the first
        // argument is 1 or 2 for the columns in the PRIMARY KEY clause, in the order they appear
        // there, and 0 elsewhere. The last argument is true exactly for the columns declared NOT
        // NULL in createAllTables.
        val _columnsUser: MutableMap<String, HookClipController> = mutableMapOf()
        _columnsUser.put("uuid", HookClipController(1, 1, "uuid", "TEXT", null, true))
        _columnsUser.put("environment", HookClipController(0, 1, "environment", "TEXT", null, true))
        // These sets stay empty because the CREATE statements declare no foreign keys or indices.
        // Adding either to a table means filling the matching set too.
        val _foreignKeysUser: MutableSet<Nothing> = mutableSetOf()
        val _indicesUser: MutableSet<Nothing> = mutableSetOf()
        val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
        // Reads the table as it actually exists on this connection, so the comparison is against
        // the real file, not against createAllTables.
        val _existingUser: TableInfo = TableInfo.read(connection, "User")
        // TableInfo equality compares the table name, columns, foreign keys and indices. A single
        // differing column type or nullability fails the whole table.
        if (!(_infoUser == _existingUser)) {
            // The failure message names the table and its entity class, then prints both
            // descriptions so the mismatched column can be found by comparing them.
            return ValidationResult(
                false,
                "User(com.calvazo.android.common_db.database.entities.User).\n" +
                        " Expected:\n" +
                        _infoUser +
                        "\n" +
                        " Found:\n" +
                        _existingUser,
            )
        }
        // Must list every column from the Clips CREATE statement with the same type and
        // nullability. Missing one here, or adding an extra one, makes validation fail even on a
        // freshly created database.
        val _columnsClips: MutableMap<String, HookClipController> = mutableMapOf()
        _columnsClips.put("clip_id", HookClipController(1, 1, "clip_id", "TEXT", null, true))
        _columnsClips.put("audio_url", HookClipController(0, 1, "audio_url", "TEXT", null, false))
        _columnsClips.put("avatar_image_url", HookClipController(0, 1, "avatar_image_url", "TEXT", null, false))
        // created_at is one of only three Clips columns passed true at the end, matching its NOT
        // NULL in the CREATE statement.
        _columnsClips.put("created_at", HookClipController(0, 1, "created_at", "TEXT", null, true))
        _columnsClips.put("display_name", HookClipController(0, 1, "display_name", "TEXT", null, false))
        _columnsClips.put("display_tags", HookClipController(0, 1, "display_tags", "TEXT", null, false))
        _columnsClips.put("handle", HookClipController(0, 1, "handle", "TEXT", null, false))
        _columnsClips.put("image_large_url", HookClipController(0, 1, "image_large_url", "TEXT", null, false))
        _columnsClips.put("image_url", HookClipController(0, 1, "image_url", "TEXT", null, false))
        _columnsClips.put("video_cover_url", HookClipController(0, 1, "video_cover_url", "TEXT", null, false))
        _columnsClips.put("preview_url", HookClipController(0, 1, "preview_url", "TEXT", null, false))
        _columnsClips.put("is_handle_updated", HookClipController(0, 1, "is_handle_updated", "INTEGER", null, false))
        _columnsClips.put("is_liked", HookClipController(0, 1, "is_liked", "INTEGER", null, false))
        _columnsClips.put("is_public", HookClipController(0, 1, "is_public", "INTEGER", null, false))
        _columnsClips.put("is_trashed", HookClipController(0, 1, "is_trashed", "INTEGER", null, false))
        _columnsClips.put("is_video_pending", HookClipController(0, 1, "is_video_pending", "INTEGER", null, false))
        _columnsClips.put("major_model_version", HookClipController(0, 1, "major_model_version", "TEXT", null, false))
        _columnsClips.put("model_name", HookClipController(0, 1, "model_name", "TEXT", null, false))
        _columnsClips.put("play_count", HookClipController(0, 1, "play_count", "INTEGER", null, false))
        // status is NOT NULL in the CREATE statement, so it is passed true here as well.
        _columnsClips.put("status", HookClipController(0, 1, "status", "TEXT", null, true))
        _columnsClips.put("title", HookClipController(0, 1, "title", "TEXT", null, false))
        _columnsClips.put("upvote_count", HookClipController(0, 1, "upvote_count", "INTEGER", null, false))
        _columnsClips.put("user_id", HookClipController(0, 1, "user_id", "TEXT", null, false))
        _columnsClips.put("video_url", HookClipController(0, 1, "video_url", "TEXT", null, false))
        _columnsClips.put("comment_count", HookClipController(0, 1, "comment_count", "INTEGER", null, false))
        _columnsClips.put("caption", HookClipController(0, 1, "caption", "TEXT", null, false))
        _columnsClips.put("caption_mentions", HookClipController(0, 1, "caption_mentions", "TEXT", null, false))
        _columnsClips.put("download_disabled_reason", HookClipController(0, 1, "download_disabled_reason", "TEXT", null, false))
        _columnsClips.put("can_remix", HookClipController(0, 1, "can_remix", "INTEGER", null, false))
        _columnsClips.put("is_remix", HookClipController(0, 1, "is_remix", "INTEGER", null, false))
        _columnsClips.put("remix_task", HookClipController(0, 1, "remix_task", "TEXT", null, false))
        _columnsClips.put("clip_metadata_cover_clip_id", HookClipController(0, 1, "clip_metadata_cover_clip_id", "TEXT", null, false))
        // clip_metadata_duration is the only REAL column in the schema. Changing its type here
        // without changing the CREATE statement would fail validation.
        _columnsClips.put("clip_metadata_duration", HookClipController(0, 1, "clip_metadata_duration", "REAL", null, false))
        _columnsClips.put("clip_metadata_gpt_description_prompt", HookClipController(0, 1, "clip_metadata_gpt_description_prompt", "TEXT", null, false))
        _columnsClips.put("clip_metadata_negative_tags", HookClipController(0, 1, "clip_metadata_negative_tags", "TEXT", null, false))
        _columnsClips.put("clip_metadata_prompt", HookClipController(0, 1, "clip_metadata_prompt", "TEXT", null, false))
        _columnsClips.put("clip_metadata_refund_credits", HookClipController(0, 1, "clip_metadata_refund_credits", "INTEGER", null, false))
        _columnsClips.put("clip_metadata_stream", HookClipController(0, 1, "clip_metadata_stream", "INTEGER", null, false))
        _columnsClips.put("clip_metadata_tags", HookClipController(0, 1, "clip_metadata_tags", "TEXT", null, false))
        _columnsClips.put("clip_metadata_task", HookClipController(0, 1, "clip_metadata_task", "TEXT", null, false))
        _columnsClips.put("clip_metadata_type", HookClipController(0, 1, "clip_metadata_type", "TEXT", null, false))
        _columnsClips.put("clip_metadata_can_remix", HookClipController(0, 1, "clip_metadata_can_remix", "INTEGER", null, false))
        _columnsClips.put("clip_metadata_is_remix", HookClipController(0, 1, "clip_metadata_is_remix", "INTEGER", null, false))
        _columnsClips.put("clip_metadata_opt_out_video_cover_hook", HookClipController(0, 1, "clip_metadata_opt_out_video_cover_hook", "INTEGER", null, false))
        _columnsClips.put("clip_reaction_clip", HookClipController(0, 1, "clip_reaction_clip", "TEXT", null, false))
        _columnsClips.put("clip_reaction_flagged", HookClipController(0, 1, "clip_reaction_flagged", "INTEGER", null, false))
        _columnsClips.put("clip_reaction_flagged_reason", HookClipController(0, 1, "clip_reaction_flagged_reason", "TEXT", null, false))
        _columnsClips.put("clip_reaction_feedback_reason", HookClipController(0, 1, "clip_reaction_feedback_reason", "TEXT", null, false))
        _columnsClips.put("clip_reaction_play_count", HookClipController(0, 1, "clip_reaction_play_count", "INTEGER", null, false))
        _columnsClips.put("clip_reaction_skip_count", HookClipController(0, 1, "clip_reaction_skip_count", "INTEGER", null, false))
        _columnsClips.put("clip_reaction_reaction_type", HookClipController(0, 1, "clip_reaction_reaction_type", "TEXT", null, false))
        _columnsClips.put("clip_reaction_updated_at", HookClipController(0, 1, "clip_reaction_updated_at", "TEXT", null, false))
        // Clips also declares no foreign keys or indices, so both sets stay empty.
        val _foreignKeysClips: MutableSet<Nothing> = mutableSetOf()
        val _indicesClips: MutableSet<Nothing> = mutableSetOf()
        val _infoClips: TableInfo = TableInfo("Clips", _columnsClips, _foreignKeysClips, _indicesClips)
        // A database created before columns were added would lack them here and fail the
        // comparison above.
        val _existingClips: TableInfo = TableInfo.read(connection, "Clips")
        if (!(_infoClips == _existingClips)) {
            return ValidationResult(
                false,
                "Clips(com.calvazo.android.common_db.database.entities.LocalClipEntity).\n" +
                        " Expected:\n" +
                        _infoClips +
                        "\n" +
                        " Found:\n" +
                        _existingClips,
            )
        }
        // The Playlists columns follow the same pattern. The first six are passed true to match
        // their NOT NULL declarations.
        val _columnsPlaylists: MutableMap<String, HookClipController> = mutableMapOf()
        // playlist_id is the single-column primary key, so it gets position 1.
        _columnsPlaylists.put("playlist_id", HookClipController(1, 1, "playlist_id", "TEXT", null, true))
        _columnsPlaylists.put("num_total_results", HookClipController(0, 1, "num_total_results", "INTEGER", null, true))
        _columnsPlaylists.put("current_page", HookClipController(0, 1, "current_page", "INTEGER", null, true))
        _columnsPlaylists.put("is_owned", HookClipController(0, 1, "is_owned", "INTEGER", null, true))
        _columnsPlaylists.put("is_trashed", HookClipController(0, 1, "is_trashed", "INTEGER", null, true))
        _columnsPlaylists.put("is_public", HookClipController(0, 1, "is_public", "INTEGER", null, true))
        // From here on every Playlists column is nullable, matching the CREATE statement.
        _columnsPlaylists.put("user_display_name", HookClipController(0, 1, "user_display_name", "TEXT", null, false))
        _columnsPlaylists.put("user_handle", HookClipController(0, 1, "user_handle", "TEXT", null, false))
        _columnsPlaylists.put("user_avatar_image_url", HookClipController(0, 1, "user_avatar_image_url", "TEXT", null, false))
        _columnsPlaylists.put("image_url", HookClipController(0, 1, "image_url", "TEXT", null, false))
        _columnsPlaylists.put("reaction", HookClipController(0, 1, "reaction", "TEXT", null, false))
        _columnsPlaylists.put("upvote_count", HookClipController(0, 1, "upvote_count", "INTEGER", null, false))
        _columnsPlaylists.put("dislike_count", HookClipController(0, 1, "dislike_count", "INTEGER", null, false))
        _columnsPlaylists.put("flag_count", HookClipController(0, 1, "flag_count", "INTEGER", null, false))
        _columnsPlaylists.put("skip_count", HookClipController(0, 1, "skip_count", "INTEGER", null, false))
        _columnsPlaylists.put("play_count", HookClipController(0, 1, "play_count", "INTEGER", null, false))
        _columnsPlaylists.put("name", HookClipController(0, 1, "name", "TEXT", null, false))
        _columnsPlaylists.put("description", HookClipController(0, 1, "description", "TEXT", null, false))
        _columnsPlaylists.put("is_discover_playlist", HookClipController(0, 1, "is_discover_playlist", "INTEGER", null, false))
        // Playlists has no foreign keys or indices either.
        val _foreignKeysPlaylists: MutableSet<Nothing> = mutableSetOf()
        val _indicesPlaylists: MutableSet<Nothing> = mutableSetOf()
        val _infoPlaylists: TableInfo = TableInfo("Playlists", _columnsPlaylists, _foreignKeysPlaylists, _indicesPlaylists)
        val _existingPlaylists: TableInfo = TableInfo.read(connection, "Playlists")
        // Failing here means User and Clips already matched.
        if (!(_infoPlaylists == _existingPlaylists)) {
            return ValidationResult(
                false,
                "Playlists(com.calvazo.android.common_db.database.entities.LocalPlaylistEntity).\n" +
                        " Expected:\n" +
                        _infoPlaylists +
                        "\n" +
                        " Found:\n" +
                        _existingPlaylists,
            )
        }
        // The cross-reference table has two key columns, so the positions below count up through
        // the composite key.
        val _columnsPlaylistClipCrossRef: MutableMap<String, HookClipController> = mutableMapOf()
        _columnsPlaylistClipCrossRef.put("playlist_id", HookClipController(1, 1, "playlist_id", "TEXT", null, true))
        // clip_id is passed 2 because it comes second in PRIMARY KEY(`playlist_id`, `clip_id`).
        // Swapping the order there would require swapping these positions.
        _columnsPlaylistClipCrossRef.put("clip_id", HookClipController(2, 1, "clip_id", "TEXT", null, true))
        // Empty, matching the lack of foreign keys noted for the CREATE statement.
        val _foreignKeysPlaylistClipCrossRef: MutableSet<Nothing> = mutableSetOf()
        val _indicesPlaylistClipCrossRef: MutableSet<Nothing> = mutableSetOf()
        val _infoPlaylistClipCrossRef: TableInfo = TableInfo("PlaylistClipCrossRef", _columnsPlaylistClipCrossRef, _foreignKeysPlaylistClipCrossRef, _indicesPlaylistClipCrossRef)
        val _existingPlaylistClipCrossRef: TableInfo = TableInfo.read(connection, "PlaylistClipCrossRef")
        // This is the last table checked, so a mismatch here is reported only after the other
        // three matched.
        if (!(_infoPlaylistClipCrossRef == _existingPlaylistClipCrossRef)) {
            return ValidationResult(
                false,
                "PlaylistClipCrossRef(com.calvazo.android.common_db.database.entities.LocalPlaylistClipCrossRefEntity).\n" +
                        " Expected:\n" +
                        _infoPlaylistClipCrossRef +
                        "\n" +
                        " Found:\n" +
                        _existingPlaylistClipCrossRef,
            )
        }
        // Reached only when all four tables matched, so no message is returned.
        return ValidationResult(true, null)
    }
}
