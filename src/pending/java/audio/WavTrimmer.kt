/*
 * Writes a trimmed span of audio to a file as a WAV. A use case returns PCM bytes for the uri and
 * time limits, and a 44-byte RIFF header is built from their sample rate and channel count. The
 * bytes are written after that header. trimWav runs the work on the IO dispatcher and returns any
 * thrown error as a failed Result. The file also holds a small lock-guarded lookup cache keyed by
 * Jackson types.
 */
package audio

import B7.j_2
import B7.t_2
import C7.r
import Ze.b_2
import android.content.Context
import android.net.Uri
import app.compat.GetAudioTrackIndexUseCase
import com.fasterxml.jackson.databind.JavaType
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import o7.i_2
import usecase.GetAudioWaveformUseCase

internal class WavTrimmer(
    private val context: Context,
    private val trimWavUseCase: GetAudioWaveformUseCase,
    private val getAudioTrackIndex: GetAudioTrackIndexUseCase
) {
    private suspend fun trimToFile(uri: Uri, timeLimits: b_2, file: File): Result<File> = withContext(Dispatchers.IO) {
        runCatching {
            val pcm = trimWavUseCase(context, uri, timeLimits)
            // Any existing file content is discarded before writing,
            // and the header is written first so the PCM data starts at offset 44.
            RandomAccessFile(file, "rw").use { raf ->
                raf.setLength(0)
                // The header always declares 16 bits per sample, and the data byte count passed
                // here fills both size fields.
                writeWavHeader(raf, pcm.data.size, pcm.sampleRate, pcm.channels)
                raf.write(pcm.data)
            }
            file
        }
    }

    @Throws(IOException::class)
    private fun writeWavHeader(raf: RandomAccessFile, audioDataLength: Int, sampleRate: Int, channels: Int) {
        // For 44100 Hz stereo, byteRate = 44100 * 2 * 16 / 8 = 176400 and blockAlign = 2 * 16 / 8
        // = 4 bytes per frame.
        val byteRate = sampleRate * channels * 16 / 8
        val blockAlign = channels * 16 / 8
        // The RIFF size counts everything after its own first 8 bytes: the remaining 36 header
        // bytes plus the data.
        val totalDataLen = audioDataLength + 36

        // Little-endian order is set before any puts because every multi-byte field in a WAV
        // header is little-endian.
        val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray(Charsets.UTF_8))          // 0-3
            putInt(totalDataLen)                             // 4-7
            put("WAVE".toByteArray(Charsets.UTF_8))          // 8-11
            put("fmt ".toByteArray(Charsets.UTF_8))          // 12-15
            putInt(16)                                       // 16-19 (Subchunk1Size for PCM)
            putShort(1)                                      // 20-21 (AudioFormat: PCM)
            putShort(channels.toShort())                     // 22-23
            putInt(sampleRate)                               // 24-27
            putInt(byteRate)                                 // 28-31
            putShort(blockAlign.toShort())                   // 32-33
            putShort(16)                                     // 34-35 (BitsPerSample)
            put("data".toByteArray(Charsets.UTF_8))          // 36-39
            putInt(audioDataLength)                          // 40-43
        }

        raf.write(header.array())
    }


    suspend fun trimWav(uri: Uri, timeLimits: b_2, file: File): Result<File> {
        return withContext(Dispatchers.IO) {
            trimToFile(uri, timeLimits, file)
        }
    }
}

internal class SerializerLookupCache {
    private val cache = j_2(
        minOf(64, 1000),
        4000
    )
    private val state = AtomicReference<Any?>()

    fun serializerFor(type: JavaType): i_2? {
        // Both lookups hold this object's monitor, so calls from several threads run one at a
        // time.
        synchronized(this) {
            return (cache.a as r).get(t_2(type)) as i_2?
        }
    }

    fun serializerFor(type: Class<*>): i_2? {
        synchronized(this) {
            return (cache.a as r).get(t_2(type, false)) as i_2?
        }
    }
}
