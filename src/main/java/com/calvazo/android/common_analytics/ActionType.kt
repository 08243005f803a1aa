/*
 * Enumerates analytics action kinds, each holding a snake_case string in `value`.
 */
package com.calvazo.android.common_analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ActionType(
  val value: String
) {
  @SerialName("event")
  Event("event"),
  @SerialName("tap")
  Tap("tap"),
  @SerialName("toggle")
  Toggle("toggle"),
  @SerialName("swipe")
  Swipe("swipe"),
  @SerialName("alert")
  Alert("alert"),
  @SerialName("long_press")
  LongPress("long_press"),
  @SerialName("text_entry")
  TextEntry("text_entry"),
}
