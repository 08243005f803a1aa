package com.calvazo.android.common_db.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.sqlite.SQLiteConnection
import app.database.AppDatabaseDelegate

/** Room's implementation of [AppDatabase], which Room's builder finds by name; it opens through [AppDatabaseDelegate]. */
class AppDatabase_Impl : AppDatabase() {
    override fun createOpenDelegate(): RoomOpenDelegateMarker = AppDatabaseDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, "User", "Clips", "Playlists", "PlaylistClipCrossRef")

    override fun clearAllTables() = performClear(false, "User", "Clips", "Playlists", "PlaylistClipCrossRef")

    /** Starts tracking table changes on a newly opened connection. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)
}
