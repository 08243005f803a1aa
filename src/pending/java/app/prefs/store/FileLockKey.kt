package app.prefs.store

import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay

object FileLockKey : CoroutineContext.Key<NestedUpdateGuard> {

    // Retries with a doubling delay while the OS reports a lock deadlock, then makes a last blocking attempt.
    suspend fun acquireFileLock(stream: FileOutputStream): FileLock {
        // Waits are 10, 20, 40 ms and so on up to 40960 ms. Doubling that gives 81920, which
        // passes the cap, so the loop ends after 13 waits.
        var delayMs = 10L
        val maxDelayMs = 60_000L
        while (delayMs <= maxDelayMs) {
            try {
                // Exclusive lock over the whole file, from position 0 with size Long.MAX_VALUE.
                return stream.channel.lock(0L, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                if (e.message?.contains("Resource deadlock would occur") == true) {
                    delay(delayMs)
                    delayMs *= 2
                } else {
                    throw e
                }
            }
        }
        // Nothing catches this final attempt, so any IOException reaches the caller.
        return stream.channel.lock(0L, Long.MAX_VALUE, false)
    }
}
