/*
 * Pairs a hook id with an optional comment id for a pending redirect.
 */
package app.nav

import identifiers.Id

data class HookRedirectData(
    val hookId: Id,
    val commentId: Id?,
)
