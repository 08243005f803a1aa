package com.calvazo.android.common_networking.remote.entities

import java.io.InputStream
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

/** A request body read once from [inputStream]; the caller closes the stream. */
class InputStreamRequestBody(private val contentType: MediaType, private val inputStream: InputStream) : RequestBody() {
    override fun contentType(): MediaType = contentType

    override fun isOneShot(): Boolean = true

    override fun writeTo(sink: BufferedSink) {
        sink.writeAll(inputStream.source())
    }
}
