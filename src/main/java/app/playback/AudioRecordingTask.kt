/*
 * Records microphone audio for an AudioRecorder: run checks that no recording is in progress and
 * that RECORD_AUDIO is granted, opens an AudioRecord, and loops reading 16-bit samples into a PCM
 * file in the cache directory while emitting normalized chunks on the recorder's audioChunks. The
 * loop ends when stop clears the recorder's recording flag or the scope is cancelled. The record
 * is then stopped and released, and the PCM file is wrapped as WAV into outputFile. Exceptions
 * come back as Result.failure.
 */
package app.playback

import androidx.core.content.ContextCompat
import android.Manifest
import android.content.pm.PackageManager
import android.media.AudioRecord
import android.media.MediaRecorder
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class AudioRecordingTask(
    private val audioRecorder: AudioRecorder,
    private val outputFile: File
) {
    suspend fun run(scope: CoroutineScope): Result<Unit> {
        // The flag lives on the shared recorder, so any task for the same recorder sees it.
        if (audioRecorder.recording) {
            return Result.failure(IllegalStateException("Recording already in progress"))
        }

        if (ContextCompat.checkSelfPermission(audioRecorder.context, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED) {
            return Result.failure(SecurityException("RECORD_AUDIO permission not granted"))
        }

        return try {
            audioRecorder.audioRecord = AudioRecord(
                MediaRecorder.AudioSource.MIC,
                AudioRecorder.SAMPLE_RATE,
                AudioRecorder.CHANNEL_CONFIG,
                AudioRecorder.AUDIO_FORMAT,
                audioRecorder.bufferSize
            )

            // Construction can return an uninitialized record; it is released and cleared so the
            // recorder keeps no unusable instance.
            if (audioRecorder.audioRecord?.state != AudioRecord.STATE_INITIALIZED) {
                audioRecorder.audioRecord?.release()
                audioRecorder.audioRecord = null
                return Result.failure(IllegalStateException("AudioRecord initialization failed"))
            }

            audioRecorder.audioRecord?.startRecording()
            // From here stop() ends the loop by clearing this flag.
            audioRecorder.recording = true

            val tempFile = File(audioRecorder.context.cacheDir, "audio_record.pcm")
            FileOutputStream(tempFile).use { outputStream ->
                val buffer = ShortArray(audioRecorder.bufferSize / 2)

                // Both conditions are checked once per read, so stopping takes effect after the
                // current buffer.
                while (scope.isActive && audioRecorder.recording) {
                    // A null record gives 0, and negative error codes also skip writing.
                    val readSize = audioRecorder.audioRecord?.read(buffer, 0, buffer.size) ?: 0
                    if (readSize > 0) {
                        // Convert and write to file using fixed 2 bytes per short
                        val byteBuffer = ByteArray(buffer.size * 2)
                        // Little-endian, low byte first, as WAV expects: sample 0x1234 becomes
                        // 0x34, 0x12.
                        for (i in buffer.indices) {
                            val index = i * 2
                            byteBuffer[index] = (buffer[i].toInt() and 0xFF).toByte()
                            byteBuffer[index + 1] = ((buffer[i].toInt() shr 8) and 0xFF).toByte()
                        }
                        // Only readSize samples are written; the rest of byteBuffer is stale.
                        outputStream.write(byteBuffer, 0, readSize * 2)

                        // Emit normalized float samples for visualization
                        val normalizedSamples = buffer.take(readSize)
                            .map { it.toFloat() / Short.MAX_VALUE }
                            .toFloatArray()

                        // With no subscribers this returns at once; a slow subscriber suspends it
                        // and delays the next read.
                        audioRecorder.audioChunks.emit(normalizedSamples)
                    }
                }
            }

            audioRecorder.recording = false
            audioRecorder.audioRecord?.stop()
            audioRecorder.audioRecord?.release()
            audioRecorder.audioRecord = null

            // Convert PCM to WAV
            audioRecorder.writeWavFile(tempFile, outputFile)

            Result.success(Unit)

        } catch (e: Exception) {
            // Same teardown as the success path, so a failed run leaves no record open.
            audioRecorder.recording = false
            audioRecorder.audioRecord?.stop()
            audioRecorder.audioRecord?.release()
            audioRecorder.audioRecord = null
            Result.failure(e)
        }
    }
}
