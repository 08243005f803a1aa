package com.calvazo.android.common_db.database.entities

/**
 * One @mention in a caption: the character span it covers and the user it names.
 */
data class MentionEntity(
    val start: Int,
    val end: Int,
    val handle: String,
    val displayName: String,
)
