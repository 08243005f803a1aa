package audio

import android.content.Context
import android.net.Uri
import app.audio.trim.AudioDecoder
import app.audio.trim.ContentResolverHolder
import app.audio.trim.WavTrimmer
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.inject.Provider
import kotlin.time.Duration

/**
 * What the audio trimmers need: the context whose cache and content resolver they read from, the
 * resolver for copying a WAV file as bytes, the decoding path for any other format, and the WAV
 * header writer both share.
 */
class dependencies(
    val cache: Context,
    val state: Provider<ContentResolverHolder>,
) {
    /** Trims the audio at inputUri to trimTime into outputFile (a WAV file). */
    suspend fun trim(inputUri: Uri, trimTime: ClosedRange<Duration>, outputFile: File): Result<Unit> =
        WavTrimmer(this, inputUri, outputFile, trimTime).trim()

    /** Decodes the range of a non-WAV file to 16-bit PCM and writes it as a WAV file. */
    suspend fun trimToFile(inputUri: Uri, trimTime: ClosedRange<Duration>, outputFile: File): Result<Unit> =
        AudioDecoder(this, inputUri, trimTime, outputFile).decode()

    /** Writes the 44-byte header of a 16-bit PCM WAV file at the file's current position. */
    fun writeWavHeader(raf: RandomAccessFile, audioDataLength: Int, sampleRate: Int, channels: Int) {
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray(Charsets.US_ASCII))
            putInt(audioDataLength + 36)
            put("WAVE".toByteArray(Charsets.US_ASCII))
            put("fmt ".toByteArray(Charsets.US_ASCII))
            putInt(16)
            putShort(1)
            putShort(channels.toShort())
            putInt(sampleRate)
            putInt(sampleRate * channels * 2)
            putShort((channels * 2).toShort())
            putShort(16)
            put("data".toByteArray(Charsets.US_ASCII))
            putInt(audioDataLength)
        }
        raf.write(header.array())
    }
}
