/*
 * Reads the first 12 bytes to check the RIFF/WAVE tags, then gets the whole WAV bytes, decoding
 * into a cache temp file that is always deleted. Any throw, including an unopenable URI, becomes a
 * failed Result.
 */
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

/**
 * The waveform of an audio file: its 16-bit PCM (a WAV file is read as it is, any other format is
 * decoded to WAV first) cut into slices, [getWaveform]'s resolution a second, each the slice's peak
 * level from 0 to 1.
 */
class GetAudioWaveformUseCase(private val deps: dependencies) {

    suspend fun getWaveform(uri: Uri, resolution: Int): Result<Waveform> = runCatching {
        val resolver = deps.cache.contentResolver
        val head = resolver.openInputStream(uri)?.use { input -> ByteArray(12).also { input.read(it) } } ?: error("could not open $uri")
        val bytes = if (String(head, Charsets.US_ASCII).let { it.startsWith("RIFF") && it.endsWith("WAVE") }) {
            resolver.openInputStream(uri)!!.use { it.readBytes() }
        } else {
            val wav = File.createTempFile("waveform", ".wav", deps.cache.cacheDir)
            try {
                // The range from zero to infinite asks for the whole file.
                deps.trimToFile(uri, Duration.ZERO..Duration.INFINITE, wav).getOrThrow()
                wav.readBytes()
            } finally {
                wav.delete()
            }
        }
        read(bytes, resolution)
    }

    private fun read(bytes: ByteArray, resolution: Int): Waveform {
        // This assumes the 44-byte header layout: channels at offset 22, sample rate at 24.
        val header = ByteBuffer.wrap(bytes, 0, 44).order(ByteOrder.LITTLE_ENDIAN)
        val channels = header.getShort(22).toInt().coerceAtLeast(1)
        val sampleRate = header.getInt(24)
        val pcm = ByteBuffer.wrap(bytes, 44, bytes.size - 44).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val samples = pcm.remaining()
        // Samples count every channel: 88200 samples, 2 channels and 44100 Hz give 1000 ms. A zero
        // rate throws here.
        val duration = (samples.toLong() * 1000 / channels / sampleRate).milliseconds
        // At 1000 ms and resolution 50 this gives 50 bars of 1764 samples each.
        val bars = (duration.inWholeMilliseconds * resolution / 1000).toInt().coerceIn(1, maxOf(1, samples))
        val perBar = (samples / bars).coerceAtLeast(1)
        val levels = FloatArray(bars) { bar ->
            var peak = 0
            for (i in bar * perBar until minOf(samples, (bar + 1) * perBar)) peak = maxOf(peak, abs(pcm.get(i).toInt()))
            // Dividing by 32768 maps the loudest negative sample to 1.
            peak / 32768f
        }
        return Waveform(levels, duration)
    }
}
