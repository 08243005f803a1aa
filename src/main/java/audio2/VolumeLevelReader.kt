/*
 * Reports the music stream volume as a fraction of its maximum, such as 7 of 15 giving about 0.47,
 * and returns 0 after logging to Crashlytics when reading fails.
 */
package audio2

import android.content.Context
import android.media.AudioManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reads the current volume level from the system's audio manager.
 */
class VolumeLevelReader(val context: Context) {

    /**
     * Fetched on first read, not at construction.
     */
    private val audioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    fun getVolumeLevel(): Float {
        return runCatching {
            val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // A zero maximum yields 0 rather than dividing by zero.
            if (maxVolume > 0) {
                currentVolume.toFloat() / maxVolume
            } else {
                0f
            }
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }.getOrDefault(0f)
    }

}
