package usecase

import android.net.Uri
import audio.dependencies
import audio.waveform.Waveform
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import ui.model.Audio

/**
 * The waveform of an audio file: its 16-bit PCM (a non-WAV file is decoded to WAV first) cut into
 * [bars] slices, each the slice's peak level from 0 to 1. An audio that carries one returns it.
 */
class GetAudioWaveformUseCase(private val deps: dependencies, private val bars: Int = 100) {

    suspend operator fun invoke(audio: Audio): Result<Waveform> = audio.waveform?.let { Result.success(it) } ?: runCatching {
        val wav = File.createTempFile("waveform", ".wav", deps.cache.cacheDir)
        try {
            deps.trimToFile(audio.uri, Duration.ZERO..Duration.INFINITE, wav).getOrThrow()
            read(deps.cache.contentResolver.openInputStream(Uri.fromFile(wav))!!.use { it.readBytes() })
        } finally {
            wav.delete()
        }
    }

    private fun read(bytes: ByteArray): Waveform {
        val header = ByteBuffer.wrap(bytes, 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        val channels = header.getShort(22).toInt().coerceAtLeast(1)
        val sampleRate = header.getInt(24)
        val pcm = ByteBuffer.wrap(bytes, 44, bytes.size - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val samples = pcm.remaining()
        val perBar = (samples / bars).coerceAtLeast(1)
        val levels = FloatArray(minOf(bars, samples)) { bar ->
            var peak = 0
            for (i in bar * perBar until minOf(samples, (bar + 1) * perBar)) peak = maxOf(peak, abs(pcm.get(i).toInt()))
            peak / 32768f
        }
        return Waveform(levels, (samples.toLong() * 1000 / channels / sampleRate).milliseconds)
    }
}
