package bratetro

import preconditions.Precondition

/**
 * One row of the precondition screen: the precondition and whether the user has accepted it.
 */
data class PreconditionState(
    val precondition: Precondition,
    val isAccepted: Boolean,
)
