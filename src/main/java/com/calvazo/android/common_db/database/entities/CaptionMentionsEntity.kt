package com.calvazo.android.common_db.database.entities

/**
 * The users mentioned in a clip's caption; null when the caption has none.
 */
data class CaptionMentionsEntity(
    val userMentions: List<MentionEntity>?,
)
