/*
 * Enumerates analytics categories, each pairing a constant with a snake_case string in `value`.
 */
package com.calvazo.android.common_analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Category(
  val value: String
) {
  @SerialName("general")
  General("general"),
  @SerialName("onboarding")
  Onboarding("onboarding"),
  @SerialName("create")
  Create("create"),
  @SerialName("social")
  Social("social"),
  @SerialName("profile")
  Profile("profile"),
  /**
   * The serial name matches `value`, so encoded JSON and `value` both give audio_player.
   */
  @SerialName("audio_player")
  AudioPlayer("audio_player"),
  @SerialName("settings")
  Settings("settings"),
}
