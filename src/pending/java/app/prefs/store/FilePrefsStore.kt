/*
 * Implements PrefsStore with an in-memory coroutine mutex for locked blocks and a counter whose
 * AtomicInteger payload supplies the numbers.
 */
package app.prefs.store

import dispatch.TaggedCallback
import app.upload.SessionFlowAdapter
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class FilePrefsStore(
    filePath: String
) : PrefsStore {

    private val mutex = Mutex()
    private val counter = TaggedCallback(27)
    private val dataStore = SessionFlowAdapter { }

    /**
     * Reads the counter without changing it; nextValue increments first, so a payload of 3 gives
     * 4.
     */
    override suspend fun currentValue(): Int = (counter.payload as AtomicInteger).get()

    override fun nextValue(songActions: SongActions): Int {
        return (counter.payload as AtomicInteger).incrementAndGet()
    }

    override suspend fun <T> withLock(block: suspend () -> T): T = mutex.withLock { block() }

    /**
     * The block runs whether or not the lock was taken and receives that flag. The mutex is
     * unlocked only when tryLock succeeded.
     */
    override suspend fun <T> tryWithLock(block: suspend (Boolean) -> T): T {
        val acquired = mutex.tryLock()
        try {
            return block(acquired)
        } finally {
            if (acquired) mutex.unlock()
        }
    }

    override fun getDataStore() = dataStore
}
