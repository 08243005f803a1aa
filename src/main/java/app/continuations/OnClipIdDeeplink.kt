/*
 * Deeplink naming a clip, with an optional comment that defaults to null.
 */
package app.continuations

import identifiers.Id

data class OnClipIdDeeplink(
  val clipId: Id,
  val commentId: Id? = null
) : Deeplink
