/*
 * Enumerates the kinds of element an analytics record can name, from controls such as buttons and
 * toasts to items such as clips, URLs and upload requests. Each constant keeps a snake_case string
 * in `value`, and its @SerialName repeats that string, so encoding and `value` yield identical
 * text.
 */
package com.calvazo.android.common_analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ElementType(
  val value: String
) {
  @SerialName("none")
  None("none"),
  @SerialName("button")
  Button("button"),
  @SerialName("banner")
  Banner("banner"),
  @SerialName("alert")
  Alert("alert"),
  @SerialName("toolbar_button")
  ToolbarButton("toolbar_button"),
  @SerialName("list_row")
  ListRow("list_row"),
  @SerialName("toast")
  Toast("toast"),
  @SerialName("profile")
  Profile("profile"),

  @SerialName("phone_number")
  PhoneNumber("phone_number"),
  @SerialName("phone_code")
  PhoneCode("phone_code"),
  @SerialName("user")
  User("user"),
  @SerialName("permissions")
  Permissions("permissions"),
  @SerialName("display_name")
  DisplayName("display_name"),
  @SerialName("handle")
  Handle("handle"),
  @SerialName("clip")
  Clip("clip"),
  /**
   * ClipOrPlaylist is its own entry, separate from Clip and Playlist, and serializes as the single
   * string clip_or_playlist.
   */
  @SerialName("clip_or_playlist")
  ClipOrPlaylist("clip_or_playlist"),
  @SerialName("playlist")
  Playlist("playlist"),
  @SerialName("url")
  Url("url"),
  @SerialName("time_interval")
  TimeInterval("time_interval"),
  @SerialName("upload_request_id")
  UploadRequestId("upload_request_id"),
  @SerialName("upload_request_status")
  UploadRequestStatus("upload_request_status"),
  @SerialName("audio")
  Audio("audio"),
  @SerialName("lyrics")
  Lyrics("lyrics"),
  @SerialName("image")
  Image("image"),
  @SerialName("video")
  Video("video"),
  @SerialName("camera")
  Camera("camera"),
  @SerialName("tab")
  Tab("tab"),
  @SerialName("text_field")
  TextField("text_field"),
  /**
   * The constant name is plural, but its serial name and `value` are both the singular hook, so
   * decoding the string hooks finds no match.
   */
  @SerialName("hook")
  Hooks("hook"),
}
