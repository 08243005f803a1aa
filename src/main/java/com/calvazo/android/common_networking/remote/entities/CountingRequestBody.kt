/*
 * Wraps an OkHttp request body so each chunk written toward the network sink is counted and passed
 * to a listener; content type, length and one-shot flag come straight from the wrapped body.
 */
package com.calvazo.android.common_networking.remote.entities

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

/** Wraps [delegate] and reports to [listener] how many of its bytes have been sent so far. */
class CountingRequestBody(private val delegate: RequestBody, private val listener: Listener) : RequestBody() {

    fun interface Listener {
        fun onProgress(bytesWritten: Long, contentLength: Long)
    }

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun isOneShot(): Boolean = delegate.isOneShot()

    override fun writeTo(sink: BufferedSink) {
        var written = 0L
        // Counting sits below the Okio buffer, so progress fires per chunk the buffer emits, not
        // per delegate write.
        val counting = object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                // The listener receives whatever total the delegate reports, including -1 when its
                // length is unknown.
                listener.onProgress(written, contentLength())
            }
        }.buffer()
        delegate.writeTo(counting)
        // Without this flush the last buffered bytes would not pass the counting sink, and the
        // final progress call would be missing.
        counting.flush()
    }
}
