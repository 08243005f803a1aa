package rules

import identifiers.Id
import mappers.SongActionsModel

/** A song can be remixed by its maker, or by anyone when it is public and allows remixes. */
fun SongActionsModel.canBeRemixedBy(userId: Id?): Boolean =
    (userId != null && userId == artistUserId) || (isPublic && canRemix)
