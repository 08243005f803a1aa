package app.audio.trim

import android.net.Uri
import audio.dependencies
import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WavTrimmerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val deps = dependencies(context) { ContentResolverHolder(context.contentResolver) }

    // 3 s of 16-bit stereo at 8000 Hz: 32000 bytes a second, byte i holding i % 251.
    private val input = File.createTempFile("input", ".wav").apply {
        RandomAccessFile(this, "rw").use { raf ->
            deps.writeWavHeader(raf, 96000, 8000, 2)
            raf.write(ByteArray(96000) { (it % 251).toByte() })
        }
    }

    private fun trim(range: ClosedRange<kotlin.time.Duration>): Pair<Int, ByteArray> {
        val output = File.createTempFile("output", ".wav")
        runBlocking { WavTrimmer(deps, Uri.fromFile(input), output, range).trim().getOrThrow() }
        val bytes = output.readBytes()
        val declared = ByteBuffer.wrap(bytes, 40, 4).order(ByteOrder.LITTLE_ENDIAN).int
        // The RIFF size counts the data and the 36 header bytes after that field.
        assertEquals(declared + 36, ByteBuffer.wrap(bytes, 4, 4).order(ByteOrder.LITTLE_ENDIAN).int)
        return declared to bytes.copyOfRange(44, bytes.size)
    }

    @Test
    fun wavIsCutOnWholeFramesBetweenTheBounds() {
        val (declared, data) = trim(1.seconds..1500.milliseconds)
        assertEquals(16000, declared)
        assertArrayEquals(ByteArray(16000) { ((32000 + it) % 251).toByte() }, data)

        // A range past the end stops at the end of the file; the header keeps the asked length.
        val (declaredLong, dataLong) = trim(2.seconds..5.seconds)
        assertEquals(96000, declaredLong)
        assertEquals(32000, dataLong.size)
    }
}
