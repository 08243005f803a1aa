/*
 * Describes one video hook record as the app decodes it from JSON with kotlinx.serialization,
 * including its creator, source clip, clip timestamps, media URLs, counters and viewer-specific
 * flags. Keys are matched through @SerialName, so Kotlin property names can change freely but the
 * string literals must match the payload exactly.
 */
package com.calvazo.android.common_networking.remote.entities.hooks

import com.calvazo.android.common_networking.remote.entities.SimpleProfileInfoSchema
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With default decoding settings, every property without a default must appear in the input or
 * decoding fails, nullable ones included. Only caption, allowComments, commentCount, showLyrics
 * and lyricDisplay may be left out, and they fall back to "", true, 0, false and null.
 */
@Serializable
data class VideoHookSchema(
    @SerialName("id")
    val id: String,
    @SerialName("title")
    val title: String,
    @SerialName("caption")
    val caption: String = "",
    @SerialName("user")
    val user: SimpleProfileInfoSchema?,
    @SerialName("clip")
    val clip: GeneratedClipSchema?,
    @SerialName("start_clip_timestamp")
    val startClipTimestamp: Double,
    @SerialName("end_clip_timestamp")
    val endClipTimestamp: Double,
    @SerialName("video_streaming_resolutions")
    val videoStreamingResolutions: List<VideoStreamingResolutionSchema>?,
    @SerialName("rendered_video_url")
    val renderedVideoUrl: String?,
    @SerialName("rendered_video_preview_url")
    val renderedVideoPreviewUrl: String?,
    @SerialName("user_id")
    val userId: Int,
    @SerialName("original_clip_id")
    val originalClipId: String,
    @SerialName("created_at")
    val createdAt: String,
    @SerialName("updated_at")
    val updatedAt: String,
    @SerialName("thumbnail_image_url")
    val thumbnailImageUrl: String?,
    @SerialName("like_count")
    val likeCount: Int,
    @SerialName("status")
    val status: String,
    @SerialName("allow_comments")
    val allowComments: Boolean = true,
    @SerialName("current_user_liked")
    val currentUserLiked: Boolean,
    @SerialName("comment_count")
    val commentCount: Int = 0,
    @SerialName("current_user_follows_creator")
    val currentUserFollowsCreator: Boolean,
    @SerialName("recommendation_item_id")
    val recommendationItemId: String?,
    @SerialName("rendered_video_s3_id")
    val renderedVideoS3Id: String?,
    @SerialName("rendered_video_preview_s3_id")
    val renderedVideoPreviewS3Id: String?,
    @SerialName("thumbnail_image_s3_id")
    val thumbnailImageS3Id: String?,
    @SerialName("show_lyrics")
    val showLyrics: Boolean = false,
    @SerialName("view_count")
    val viewCount: Int,
    @SerialName("video_duration")
    val videoDuration: Double,
    @SerialName("human_rating")
    val humanRating: String?,
    @SerialName("lyric_display")
    val lyricDisplay: LyricsDisplay? = null,
) {
    // Each constant is decoded from its @SerialName string rather than its Kotlin name. A string
    // matching none of them makes decoding fail under default settings. A missing lyric_display
    // key leaves the field null.
    enum class LyricsDisplay {
        @SerialName("bottom_left_line")
        BottomLeftLine,
        @SerialName("bottom_left_word")
        BottomLeftWord,
        @SerialName("centered_line")
        CenteredLine,
        @SerialName("centered_word")
        CenteredWord,
    }
}
