/*
 * Returns the held buffered input until close is called. Both methods lock the instance, so a
 * close cannot interleave with a source call, and any later source call fails its check with
 * IllegalStateException.
 */
package imageloader

import fileio.BufferedInput
import fileio.systemFileStore
import metadata.ImageMetadata
import util.closeQuietly

internal class ClosableSource(
    private val source: BufferedInput?,
    override val metadata: ImageMetadata,
) : ImageSource() {
    private var closed: Boolean = false

    @Synchronized
    override fun source(): BufferedInput {
        check(!closed) { "closed" }
        // Copied to a local so the null check smart-casts it.
        val localSource = source
        if (localSource == null) {
            // No stream was given and there is no file path to open either.
            systemFileStore.open(null!!)
            throw NullPointerException()
        }
        return localSource
    }

    @Synchronized
    override fun close() {
        closed = true
        source?.let(::closeQuietly)
    }
}
