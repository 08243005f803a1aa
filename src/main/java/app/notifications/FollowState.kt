/*
 * Pairs a user handle with a follow flag that may be unknown.
 */
package app.notifications

data class FollowState(val handle: String, val isFollowing: Boolean?)
