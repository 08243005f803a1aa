package analytics.hooks

/**
 * The action a hook analytics event reports; value is its action name.
 */
enum class HookAnalyticsEvent(val value: String) {
    PlayNewHook("play_new_hook"),
    PlayHook("play_hook"),
    PauseHook("pause_hook"),
    TapTabPlayHook("tap_tab_play_hook"),
    TapTabPauseHook("tap_tab_pause_hook"),
    TapSongPillPauseHook("tap_song_pill_pause_hook"),
    ClipPlayPlayHook("clip_play_play_hook"),
    AutoRepeatPauseHook("auto_repeat_pause_hook"),
    AutoRepeatPlayHook("auto_repeat_play_hook"),
    ScrollDownPauseHook("scroll_down_pause_hook"),
    ScrollDownPlayNewHook("scroll_down_play_new_hook"),
    ScrollUpPauseHook("scroll_up_pause_hook"),
    ScrollUpPlayNewHook("scroll_up_play_new_hook"),
}

/**
 * The action a clip analytics event reports; value is its action name.
 */
enum class ClipAnalyticsAction(val value: String) {
    CloseClipPlayerPauseSong("close_clip_player_pause_song"),
}
