/*
 * Decodes the first audio track of a content URI to PCM and saves it as a WAV file cut to the trim
 * range. A MediaExtractor feeds compressed samples to a MediaCodec decoder, and one loop
 * alternates between feeding input and draining output until end of stream, each side guarded by
 * its own flag. PCM is written after a reserved 44-byte gap, and deps.writeWavHeader fills that
 * gap once the byte count is known. Any exception becomes a failed Result.
 */
package app.audio.trim

import android.media.MediaCodec
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import audio.dependencies
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.time.Duration
import kotlin.time.Duration.Companion.microseconds

class AudioDecoder(
    private val deps: dependencies,
    private val inputUri: Uri,
    private val trimTime: ClosedRange<Duration>,
    private val outputFile: File,
) {

    suspend fun decode(): Result<Unit> {
        return kotlin.runCatching {
            var codec: MediaCodec? = null
            var outputRandomAccessFile: RandomAccessFile? = null
            val extractor = MediaExtractor()
            try {
            extractor.apply {
                setDataSource(deps.cache, inputUri, emptyMap())
            }
            // Takes the lowest-index track whose MIME type starts with "audio/"; if none match,
            // the exception becomes a failed Result.
            val audioTrackIndex = (0 until extractor.trackCount).firstNotNullOfOrNull { i ->
                if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true) {
                    i
                } else {
                    null
                }
            } ?: throw IllegalStateException("could not find audio track")

            extractor.selectTrack(audioTrackIndex)

            val format = extractor.getTrackFormat(audioTrackIndex)
            val sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            val numChannels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)

            codec = MediaCodec.createByCodecName(MediaCodecList(MediaCodecList.ALL_CODECS).findDecoderForFormat(format))
            codec.configure(format, null, null, 0)
            codec.start()

            // Steps sample by sample up to the trim start, and a negative sampleTime past the last
            // sample ends the loop. With samples at 0, 20, 40 and 60 ms and a start of 50 ms,
            // reading begins at the 60 ms sample.
            while (extractor.sampleTime >= 0 && (extractor.sampleTime.microseconds) < trimTime.start) {
                extractor.advance()
            }

            // Leave room for the 44-byte WAV header, written once the data size is known
            outputRandomAccessFile = RandomAccessFile(outputFile, "rw").apply { seek(44) }

            val buffer = ByteArray(1024)

            // inputEOS stays true until the end-of-stream flag has been queued, and outputEOS
            // stays true until the decoder hands back a buffer carrying that flag.
            var inputEOS = true
            var numBytes = 0
            var outputEOS = true

            val bufferInfo = MediaCodec.BufferInfo()

            while (inputEOS || outputEOS) {
                if (inputEOS) {
                    val inputBufferIndex: Int = codec.dequeueInputBuffer(100)
                    if (inputBufferIndex >= 0) {
                        val inputBuffer: ByteBuffer? = codec.getInputBuffer(inputBufferIndex)
                        if (inputBuffer != null) {
                            val sampleSize = extractor.readSampleData(inputBuffer, 0)
                            // Advancing before the check tests the next sample, so the sample just
                            // read is still queued. It carries the end flag if there is no next
                            // sample or if that sample lies past the trim end.
                            val passedEnd = if (!extractor.advance() || (extractor.sampleTime.microseconds > trimTime.endInclusive)) {
                                inputEOS = false
                                MediaCodec.BUFFER_FLAG_END_OF_STREAM
                            } else {
                                0
                            }
                            codec.queueInputBuffer(inputBufferIndex, 0, sampleSize, extractor.sampleTime, passedEnd)
                        }
                    }
                }

                if (outputEOS) {
                    val outputBufferIndex: Int = codec.dequeueOutputBuffer(bufferInfo, 100)
                    if (outputBufferIndex >= 0) {
                        val outputBuffer: ByteBuffer? = codec.getOutputBuffer(outputBufferIndex)
                        if (outputBuffer != null) {
                            outputBuffer.order(ByteOrder.LITTLE_ENDIAN)
                            var offset = 0
                            // Copies the reported size in 1024-byte pieces, so 2500 bytes go out
                            // as 1024, 1024 and 452.
                            while (offset < bufferInfo.size) {
                                var bytesToWrite = minOf(buffer.size, bufferInfo.size - offset)
                                outputBuffer.get(buffer, 0, bytesToWrite)
                                offset += bytesToWrite
                                outputRandomAccessFile.write(buffer, 0, bytesToWrite)
                                numBytes += bytesToWrite
                            }
                        }
                        codec.releaseOutputBuffer(outputBufferIndex, false)
                    }

                    // Runs even when no buffer was dequeued, so it reads the flags left from the
                    // last dequeue.
                    outputEOS = (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0
                }
            }

            outputRandomAccessFile.seek(0)
            deps.writeWavHeader(outputRandomAccessFile, numBytes, sampleRate, numChannels)
            } finally {
                codec?.release()
                extractor.release()
                outputRandomAccessFile?.close()
            }
        }
    }

}
