/*
 * Deeplink naming a playlist by plain string id, carrying the fromInternalSource flag unchanged.
 */
package app.continuations

data class OnPlaylistIdDeeplink(val playlistId: String, val fromInternalSource: Boolean) : Deeplink
