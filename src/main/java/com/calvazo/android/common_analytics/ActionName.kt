/*
 * Names every analytics action the app can send. Each constant carries its wire string twice: the
 * @SerialName that kotlinx.serialization writes when the enum itself is encoded, and the value
 * property for code that sends the string directly. The two copies must stay identical, or one
 * action reaches analytics under two names depending on which path sent it. Renaming a constant
 * changes neither copy, so the Kotlin names can change without changing what is recorded.
 */
package com.calvazo.android.common_analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The name of an analytics action, sent as its snake_case value. */
@Serializable
enum class ActionName(
  val value: String
) {
  @SerialName("add_to_playlist_tapped")
  AddToPlaylistTapped("add_to_playlist_tapped"),
  /**
   * The four app_ actions are about the app's own lifecycle rather than a tap on something.
   */
  @SerialName("app_background")
  AppBackground("app_background"),
  @SerialName("app_close")
  AppClose("app_close"),
  @SerialName("app_foreground")
  AppForeground("app_foreground"),
  @SerialName("app_launch")
  AppLaunch("app_launch"),
  /**
   * Playback actions are split into separate strings by their prefix (auto_repeat, backward,
   * forward, seek_progress_bar), so each variant is counted on its own.
   */
  @SerialName("auto_repeat_play_new_song")
  AutoRepeatPlayNewSong("auto_repeat_play_new_song"),
  @SerialName("auto_repeat_play_song")
  AutoRepeatPlaySong("auto_repeat_play_song"),
  @SerialName("backward_pause_song")
  BackwardPauseSong("backward_pause_song"),
  @SerialName("backward_play_new_song")
  BackwardPlayNewSong("backward_play_new_song"),
  @SerialName("backward_repeat_song")
  BackwardRepeatSong("backward_repeat_song"),
  @SerialName("carousel_item_tapped")
  CarouselItemTapped("carousel_item_tapped"),
  @SerialName("carousel_swiped")
  CarouselSwiped("carousel_swiped"),
  @SerialName("comment_begin_write")
  CommentBeginWrite("comment_begin_write"),
  @SerialName("comment_tapped")
  CommentTapped("comment_tapped"),
  @SerialName("feed_expanded_tapped")
  FeedExpandedTapped("feed_expanded_tapped"),
  @SerialName("forward_pause_pre_song")
  ForwardPausePreSong("forward_pause_pre_song"),
  @SerialName("forward_play_new_song")
  ForwardPlayNewSong("forward_play_new_song"),
  @SerialName("generation_failed")
  GenerationFailed("generation_failed"),
  @SerialName("go_to_full_song_tapped")
  GoToFullSongTapped("go_to_full_song_tapped"),
  @SerialName("hook_card_tapped")
  HookCardTapped("hook_card_tapped"),
  @SerialName("hook_onboarding_modal_dismiss_tapped")
  HookOnboardingModalDismissTapped("hook_onboarding_modal_dismiss_tapped"),
  @SerialName("hook_onboarding_modal_viewed")
  HookOnboardingModalViewed("hook_onboarding_modal_viewed"),
  @SerialName("more_tapped")
  MoreTapped("more_tapped"),
  @SerialName("mute_tapped")
  MuteTapped("mute_tapped"),
  @SerialName("omni_player_close_tapped")
  OmniPlayerCloseTapped("omni_player_close_tapped"),
  @SerialName("omni_player_navigate_back")
  OmniPlayerNavigateBack("omni_player_navigate_back"),
  @SerialName("omni_player_swipe")
  OmniPlayerSwipe("omni_player_swipe"),
  @SerialName("pause_song")
  PauseSong("pause_song"),
  @SerialName("play_new_song")
  PlayNewSong("play_new_song"),
  /**
   * This is one entry of its own, distinct from both play_new_song and pause_song.
   */
  @SerialName("play_new_song_pause_song")
  PlayNewSongPauseSong("play_new_song_pause_song"),
  @SerialName("play_song")
  PlaySong("play_song"),
  @SerialName("profile_tapped")
  ProfileTapped("profile_tapped"),
  @SerialName("refresh_feed_tapped")
  RefreshFeedTapped("refresh_feed_tapped"),
  @SerialName("remix_tapped")
  RemixTapped("remix_tapped"),
  @SerialName("screen_visit")
  ScreenVisit("screen_visit"),
  @SerialName("seek_progress_bar_pause_song")
  SeekProgressBarPauseSong("seek_progress_bar_pause_song"),
  @SerialName("seek_progress_bar_play_song")
  SeekProgressBarPlaySong("seek_progress_bar_play_song"),
  @SerialName("share_tapped")
  ShareTapped("share_tapped"),
  @SerialName("song_end")
  SongEnd("song_end"),
  @SerialName("song_pill_tapped")
  SongPillTapped("song_pill_tapped"),
  @SerialName("tab_tapped")
  TabTapped("tab_tapped"),
  /**
   * The trailing comma after the last entry is legal Kotlin and lets new entries be appended
   * without touching this line.
   */
  @SerialName("unmute_tapped")
  UnmuteTapped("unmute_tapped"),
}
