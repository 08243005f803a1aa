/*
 * Trims a WAV input to the time range by copying raw bytes. The first 12 bytes are checked for the
 * RIFF and WAVE tags, and other input goes to deps.trimToFile. For a WAV input, the 44-byte header
 * is read and its fields turn the range into byte offsets. The two size fields are then rewritten,
 * and the header followed by the bytes of the range is written to the output file.
 */
package app.audio.trim

import android.net.Uri
import audio.dependencies
import java.io.DataOutputStream
import java.io.File
import kotlin.time.Duration

class WavTrimmer(
    private val deps: dependencies,
    private val inputUri: Uri,
    private val outputFile: File,
    private val trimTime: ClosedRange<Duration>,
) {

    suspend fun trim(): Result<Unit> {
        val contentResolver = deps.cache.contentResolver
        // A WAV file starts with "RIFF", the chunk size and "WAVE"
        val isWav = contentResolver.openInputStream(inputUri)?.use { inputStream ->
            val header = ByteArray(12)
            inputStream.read(header, 0, 12)
            String(header).run {
                startsWith("RIFF") && endsWith("WAVE")
            }
        } ?: false
        if (!isWav) {
            // A missing or non-WAV input returns the Result of deps.trimToFile unchanged.
            return deps.trimToFile(inputUri, trimTime, outputFile)
        }
        val holder = deps.state.get()
        val outUri = Uri.fromFile(outputFile)
        val resolver = holder.resolver
        return kotlin.runCatching {
            (resolver.openInputStream(inputUri)
                ?: throw IllegalStateException("could not open input")).use { inputStream ->
            val header = ByteArray(44)
            inputStream.read(header)
            // Little-endian fields of the 44-byte WAV header
            val numChannels = (header[35].toInt() and 0xff shl 8 or (header[34].toInt() and 0xff)) / 8
            val bitsPerSample = (header[23].toInt() and 0xff shl 8 or (header[22].toInt() and 0xff))
            val sampleRate = (header[27].toInt() and 0xff) shl 24 or ((header[26].toInt() and 0xff) shl 16) or
                    ((header[25].toInt() and 0xff) shl 8) or (header[24].toInt() and 0xff)
            // Example: 44100 Hz, 16-bit stereo and a start of 1500 ms give 44100*1500/1000 = 66150
            // frames. Times 2 bytes and 2 channels that is 264600, and adding 44 gives 264644.
            var toSkip = ((sampleRate * trimTime.start.inWholeMilliseconds / 1000 * numChannels * bitsPerSample) + 44)
            // With an end of 3000 ms, the end offset is 529244, and 529244 - 264644 = 264600 bytes
            // to copy.
            var numBytes = ((sampleRate * trimTime.endInclusive.inWholeMilliseconds / 1000 * numChannels * bitsPerSample) + 44) - toSkip
            // Data chunk size
            header[40] = (numBytes and 0xff).toByte()
            header[41] = ((numBytes shr 8) and 0xff).toByte()
            header[42] = ((numBytes shr 16) and 0xff).toByte()
            header[43] = ((numBytes shr 24) and 0xff).toByte()
            // RIFF chunk size: the data length plus the 36 header bytes that follow this field
            val riffSize = numBytes + 36
            header[4] = (riffSize and 0xff).toByte()
            header[5] = ((riffSize shr 8) and 0xff).toByte()
            header[6] = ((riffSize shr 16) and 0xff).toByte()
            header[7] = ((riffSize shr 24) and 0xff).toByte()
            DataOutputStream(
                resolver.openOutputStream(outUri)
                    ?: throw IllegalStateException("could not open output")
            ).use { outputStream ->
            outputStream.write(header)
            // The 44 header bytes were already read, so only the audio before the start is
            // skipped.
            var remaining = toSkip - 44
            while (remaining > 0) {
                // skip may return 0 without reaching the end, so a single read tells a stall apart
                // from the end of input.
                val skipped = inputStream.skip(remaining)
                if (skipped > 0) {
                    remaining -= skipped
                } else {
                    if (inputStream.read() == -1) {
                        break
                    }
                    remaining--
                }
            }
            val buffer = ByteArray(8192)
            while (numBytes > 0) {
                val read = inputStream.read(buffer, 0, minOf(buffer.size.toLong(), numBytes).toInt())
                if (read == -1) {
                    break
                }
                outputStream.write(buffer, 0, read)
                numBytes -= read
            }
            }
            }
        }
    }

}
