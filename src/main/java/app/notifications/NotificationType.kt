/*
 * Maps each notification kind to the string the server sends for it, and back again through `of`,
 * so the list can tell what kind each item is.
 */
package app.notifications

/**
 * The notification kinds the list shows; [value] is the server's `notification_type`, which the list
 * compares with each item's type.
 */
enum class NotificationType(val value: String) {
    FOLLOW("follow"),
    CLIP_LIKE("clip_like"),
    PLAYLIST_LIKE("playlist_like"),
    CLIP_COMMENT("clip_comment"),
    COMMENT_LIKE("comment_like"),
    COMMENT_REPLY("comment_reply"),
    CLIP_CREATE_FOLLOWEE("clip_create_followee"),
    COMMENT_MENTION("comment_mention"),
    HOOK_LIKE("hook_like"),
    HOOK_COMMENT("hook_comment"),
    HOOK_COMMENT_REPLY("hook_comment_reply"),
    HOOK_COMMENT_MENTION("hook_comment_mention"),
    HOOK_COMMENT_LIKE("hook_comment_like"),
    VIDEO_COVER_HOOK_LIKE("video_cover_hook_like"),
    VIDEO_COVER_HOOK_REPLY("video_cover_hook_reply"),
    VIDEO_COVER_HOOK_COMMENT("video_cover_hook_comment"),
    VIDEO_COVER_HOOK_COMMENT_LIKE("video_cover_hook_comment_like"),
    VIDEO_COVER_HOOK_COMMENT_MENTION("video_cover_hook_comment_mention"),
    ;

    companion object {
        /**
         * Scans the entries in declaration order and needs an exact, case-sensitive match:
         * "follow" gives FOLLOW, while "Follow" or any string not listed gives null, which callers
         * must handle.
         */
        fun of(value: String): NotificationType? = entries.firstOrNull { it.value == value }
    }
}
