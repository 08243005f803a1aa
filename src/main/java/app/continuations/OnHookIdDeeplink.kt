/*
 * Deeplink naming a hook; commentId has no default, so callers pass null explicitly.
 */
package app.continuations

import identifiers.Id

data class OnHookIdDeeplink(
  val hookId: Id,
  val commentId: Id?
) : Deeplink
