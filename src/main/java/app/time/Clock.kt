package app.time

/**
 * Wall-clock time in milliseconds.
 */
fun interface Clock {
    fun currentTimeMillis(): Long
}
