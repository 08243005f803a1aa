package app.playback

import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlin.math.abs
import kotlinx.coroutines.withContext

class AudioRecorder(val context: Context) {
    @Volatile
    var recording = false
    var audioRecord: AudioRecord? = null
    /**
     * Size in bytes; the read buffer uses half as many 16-bit shorts.
     */
    val bufferSize = AudioRecord.getMinBufferSize(
        SAMPLE_RATE,
        CHANNEL_CONFIG,
        AUDIO_FORMAT
    )

    // For visualization
    val audioChunks = MutableSharedFlow<FloatArray>(replay = 0)

    val audioChunkFlow = audioChunks.asSharedFlow()

    /** The peak level (0..1) of each recorded chunk. */
    val dbValues: Flow<Float> = audioChunkFlow.map { chunk -> chunk.maxOfOrNull { abs(it) } ?: 0f }

    /** Ends the recording loop; [record] then writes the WAV file and returns. */
    fun stop() {
        recording = false
    }

    companion object {
        const val SAMPLE_RATE = 44100
        const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO
        const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
        // One 16-bit mono sample is two bytes, which sets the byte rate and block align.
        const val BYTES_PER_SAMPLE = 2
    }

    /**
     * Records microphone audio on the IO dispatcher into [outputFile] as WAV.
     */
    suspend fun record(outputFile: File): Result<Unit> = withContext(Dispatchers.IO) {
        AudioRecordingTask(this@AudioRecorder, outputFile).run(this)
    }

    /**
     * Converts PCM audio data to WAV format by adding appropriate headers.
     *
     * @param pcmFile The input PCM file to be converted
     * @param wavFile The output WAV file to be created
     */
    internal fun writeWavFile(pcmFile: File, wavFile: File) {
        // A PCM file over Int.MAX_VALUE bytes would overflow this length.
        val pcmLength = pcmFile.length().toInt()
        // Standard 44-byte RIFF header; all fields are little-endian.
        val header = ByteBuffer.allocate(44).apply {
            order(ByteOrder.LITTLE_ENDIAN)

            put("RIFF".toByteArray())
            // RIFF size counts everything after this field: 36 header bytes plus the data.
            putInt(36 + pcmLength)
            put("WAVE".toByteArray())

            // fmt chunk
            put("fmt ".toByteArray())
            putInt(16)  // chunk size
            putShort(1) // PCM format
            putShort(1)  // mono
            putInt(SAMPLE_RATE)
            // 44100 samples per second times 2 bytes gives 88200 bytes per second.
            putInt(SAMPLE_RATE * BYTES_PER_SAMPLE) // byte rate
            putShort((BYTES_PER_SAMPLE).toShort())  // block align
            // Must match ENCODING_PCM_16BIT and BYTES_PER_SAMPLE.
            putShort(16) // bits per sample

            // data chunk
            put("data".toByteArray())
            putInt(pcmLength)
        }

        wavFile.outputStream().use { out ->
            out.write(header.array())
            pcmFile.inputStream().use { input ->
                input.copyTo(out)
            }
        }
    }
}
