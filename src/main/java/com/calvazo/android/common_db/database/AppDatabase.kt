package com.calvazo.android.common_db.database

import androidx.room.RoomDatabase

/**
 * The app's local database "app-db": the signed-in user and cached clips and playlists (tables
 * User, Clips, Playlists, PlaylistClipCrossRef). Room builds [AppDatabase_Impl].
 */
abstract class AppDatabase : RoomDatabase()
