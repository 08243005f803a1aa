/*
 * One log entry of a given kind, stamped with construction time unless given.
 */
package app.log

import java.util.Date

data class LogMessage (
    val kind: ProfilePhotoEffectCollector,
    val message: String,
    val dateTime: Date = Date()
)
