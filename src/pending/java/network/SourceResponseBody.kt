/*
 * Wraps a SourceStream as a closeable response body whose equality, hash and text come from the
 * stream alone.
 */
package network

import java.io.IOException
import source.SourceStream

class SourceResponseBody(val source: SourceStream) : AutoCloseable {
    @Throws(IOException::class)
    override fun close() {
        // Closing the body closes the wrapped stream, so the body owns it.
        source.close()
    }

    override fun equals(other: Any?): Boolean =
        other is SourceResponseBody && source == other.source

    override fun hashCode(): Int = source.hashCode()

    override fun toString(): String = "SourceResponseBody(source=$source)"
}
