/*
 * Holds an id and the three texts shown by a notification banner.
 */
package app.notifications

import identifiers.Id

data class NotificationInfoBannerState(
    val id: Id,
    val pillText: String,
    val headerText: String,
    val bodyText: String,
)
