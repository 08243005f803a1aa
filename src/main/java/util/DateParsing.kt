package util

import java.time.OffsetDateTime
import java.util.Date

/** The server's ISO-8601 time, or null when it can't be read. */
fun String.parseDate(): Date? = runCatching { Date.from(OffsetDateTime.parse(this).toInstant()) }.getOrNull()
