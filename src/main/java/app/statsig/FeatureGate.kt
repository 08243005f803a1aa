/*
 * Lists the Statsig feature gates the app checks. StatsigManager.isEnabled and its aliases pass an
 * entry's gateName to Statsig.checkGate, so the string decides which server gate is read, not the
 * constant.
 */
package app.statsig

/**
 * Statsig feature gates the app checks, by gate name.
 */
enum class FeatureGate(val gateName: String) {
    /**
     * Entries are in alphabetical order of constant. Renaming a constant still checks the same
     * gate, but editing its string checks a different gate.
     */
    ADD_PROFILE_PICTURE("add_profile_picture"),
    AUTH_FACEBOOK("auth_facebook"),
    /**
     * ClipLoadedReducer reads this gate into the song details state's isCaptionMentionsGateEnabled
     * each time a clip loads.
     */
    CAPTION_MENTIONS("caption_mentions"),
    CLIP_DISABLE_DOWNLOADS("clip_disable_downloads"),
    CREATE_AUDIO_LIBRARY("create_audio_library"),
    CREATE_AUDIO_RECORD("create_audio_record"),
    CREATE_AUDIO_TASK_COVER("create_audio_task_cover"),
    CREATE_AUDIO_TASK_EXTEND("create_audio_task_extend"),
    CREATE_AUDIO_UPLOAD("create_audio_upload"),
    CREATE_CUSTOM_ENHANCE_STYLE("create_custom_enhance_style"),
    CREATE_PROJECT_SELECTION("create_project_selection"),
    DOWNLOADS("downloads"),
    EDIT_SONG_ART("edit_song_art"),
    HOOKS_CREATE("hooks_create"),
    HOOKS_INAPP_NOTIFICATIONS("hooks_inapp_notifications"),
    NEW_LOGGING("new_logging"),
    REMIX_CLIP("remix_clip"),
    SHOW_AUDIO_CREATE_ON_SIMPLE("show_audio_create_on_simple"),
    SHOW_AUDIO_INFLUENCE_SLIDER("show_audio_influence_slider"),
    SHOW_CAST("show_cast"),
    SHOW_CREATE_CUSTOM_MODE_RESET_FIELDS("show_create_custom_mode_reset_fields"),
    SHOW_CUSTOM_ADVANCED_OPTIONS("show_custom_advanced_options"),
    SHOW_REPEAT_BUTTON("show_repeat_button"),
    SHOW_SHARE_VIDEO("show_share_video"),
    SHOW_V5_PROMO_DIALOG("show_v5_promo_dialog"),
    USE_CREATE_BOTTOM_SHEET("use_create_bottom_sheet"),
    VIDEO_COVER_PLAYER("video_cover_player"),
    VIDEO_COVER_PREVIEW("video_cover_preview"),
}
