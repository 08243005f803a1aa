/*
 * Adapts library screen actions onto untyped fields: each action casts the field it needs to a
 * callback, a state holder or a coroutine scope, then invokes it or launches a coroutine on the
 * scope. The same fields can instead hold encoder properties, which buildEncoderConfig checks and
 * packs into an EncoderConfig. They can also hold a settings store, a parser and a reference,
 * which loadCachedSettings and currentSettings read. Callers must fill each field with the type
 * the member expects before calling it; a field holding another type fails with ClassCastException
 * at the cast.
 */
package session

import app.clip.LibraryActions
import android.util.Log
import android.util.Size
import callbacks.Function0
import callbacks.Function1
import callbacks.Function2
import com.calvazo.android.ui.screens.create.CreatePromptForm
import app.compat.PlatformCompat
import coroutines.CoroutineLauncher
import coroutines.CoroutineScope
import encoder.DataSpace
import encoder.EncoderConfig
import identifiers.Id
import json.SettingsJson
import library.PlayerViewModel
import app.player3.ResetFlagCoroutine
import app.player3.SearchQueryCoroutine
import app.player3.SearchRefreshCoroutine
import org.json.JSONObject
import app.playback.PlaybackController
import settings.CachedSettings
import app.songlist.SongListData
import state.MutableState
import strings.HashCombiner
import app.audio.create.CreateTask
import text.StringBuilders
import uistate.BooleanStateSource
import uistate.DialogActionState
import util.EnumCompare
import video.Timebase
import java.util.concurrent.atomic.AtomicReference

// Each field holds a different kind of value depending on which members of this class are used.
class AccountViewModel : LibraryActions {
    @JvmField
    var scopeOrTimebase: Any? = null

    @JvmField
    var onTaskOrResolution: Any? = null

    @JvmField
    var stateOrColorFormatOrParser: Any? = null

    @JvmField
    var flagOrProfileOrClock: Any? = null

    @JvmField
    var onCloseOrDataSpaceOrStore: Any? = null

    @JvmField
    var onFormOrFrameRate: Any? = null

    @JvmField
    var songHandlerOrMimeType: Any? = null

    @JvmField
    var messageStateOrIntervalOrSettings: Any? = null

    @JvmField
    var onSongOrBitrate: Any? = null

    override fun onSongSecondaryAction(song: SongListData) {
    }

    override fun onSongPrimaryAction(song: SongListData) {
        // Plays the song by its id through the playback controller of the PlayerViewModel held in
        // songHandlerOrMimeType.
        val handler = songHandlerOrMimeType as PlayerViewModel
        (handler.playback as PlaybackController).play(song.id)
    }

    override fun onSongAction(song: SongListData) {
    }

    /**
     * showMessage and showNotice differ only in the coroutine they launch; both hand the dialog
     * state and the message to it on the scope field.
     */
    override fun showMessage(message: String) {
        CoroutineLauncher.launch(
            scopeOrTimebase as CoroutineScope,
            null,
            null,
            SearchQueryCoroutine(messageStateOrIntervalOrSettings as DialogActionState, message, null),
            3
        )
    }

    override fun showNotice(message: String) {
        CoroutineLauncher.launch(
            scopeOrTimebase as CoroutineScope,
            null,
            null,
            SearchRefreshCoroutine(messageStateOrIntervalOrSettings as DialogActionState, message, null),
            3
        )
    }

    /**
     * Sets the boolean state to false; createTask passes the same state to its reset coroutine.
     */
    override fun dismiss() {
        (flagOrProfileOrClock as MutableState).setValue(false)
    }

    override fun close() {
        (onCloseOrDataSpaceOrStore as Function0).invoke()
    }

    override fun onSongIdAction(songId: String) {
    }

    /**
     * Launches the reset coroutine first, then invokes the task callback with the song id wrapped
     * in Id together with the task.
     */
    override fun createTask(songId: String, task: CreateTask) {
        val flag = flagOrProfileOrClock as MutableState
        val source = stateOrColorFormatOrParser as BooleanStateSource
        CoroutineLauncher.launch(
            scopeOrTimebase as CoroutineScope,
            null,
            null,
            ResetFlagCoroutine(source, flag, null),
            3
        )
        (onTaskOrResolution as Function2).invoke(Id(songId), task)
    }

    override fun openSong(songId: String) {
        (onSongOrBitrate as Function1).invoke(Id(songId))
    }

    override fun submitForm(form: CreatePromptForm) {
        (onFormOrFrameRate as Function1).invoke(form)
    }

    fun buildEncoderConfig(): EncoderConfig {
        // Each required property that is null adds its name to missing, so one exception lists
        // every absent property rather than only the first.
        var missing: String = if (songHandlerOrMimeType as String? == null) {
            " mimeType"
        } else {
            ""
        }
        if (scopeOrTimebase as Timebase? == null) {
            missing = HashCombiner.concat(missing, " inputTimebase")
        }
        if (onTaskOrResolution as Size? == null) {
            missing = HashCombiner.concat(missing, " resolution")
        }
        if (onCloseOrDataSpaceOrStore as DataSpace? == null) {
            missing = HashCombiner.concat(missing, " dataSpace")
        }
        if (onFormOrFrameRate as Int? == null) {
            missing = HashCombiner.concat(missing, " frameRate")
        }
        if (onSongOrBitrate as Int? == null) {
            missing = HashCombiner.concat(missing, " bitrate")
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // The profile, color format and interval are not checked and may be null.
        return EncoderConfig(
            songHandlerOrMimeType as String?,
            flagOrProfileOrClock as Int?,
            scopeOrTimebase as Timebase?,
            onTaskOrResolution as Size?,
            stateOrColorFormatOrParser as Int?,
            onCloseOrDataSpaceOrStore as DataSpace?,
            onFormOrFrameRate as Int?,
            messageStateOrIntervalOrSettings as Int?,
            onSongOrBitrate as Int?
        )
    }

    /**
     * Returns null when cacheBehavior matches 2, without reading anything; also null when no
     * cached data exists, when the settings have expired unless cacheBehavior matches 3, and after
     * any exception, which is logged.
     */
    fun loadCachedSettings(cacheBehavior: Int): CachedSettings? {
        var result: CachedSettings? = null
        try {
            if (EnumCompare.isSame(2, cacheBehavior)) {
                return null
            }
            val json: JSONObject? = (onCloseOrDataSpaceOrStore as SettingsJson).readCachedSettings()
            if (json == null) {
                // Level 3 is Log.DEBUG and level 2 is Log.VERBOSE, so these messages appear only
                // when the tag is enabled at that level.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null)
                }
                return null
            }
            val settings = (stateOrColorFormatOrParser as SettingsJson).parseSettings(json)
            logSettings(json, "Loaded cached settings: ")
            flagOrProfileOrClock as PlatformCompat
            val currentTimeMillis = System.currentTimeMillis()
            // Expiry is checked against the wall clock; settings expiring at 1000 are rejected
            // when the clock reads 1001, unless cacheBehavior matches 3.
            if (!EnumCompare.isSame(3, cacheBehavior) && settings.expiresAtMillis < currentTimeMillis) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Cached settings have expired.", null)
                }
                return null
            }
            result = settings
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Returning cached settings.", null)
            }
            return result
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e)
        }
        return result
    }

    fun currentSettings(): CachedSettings? {
        // The field must hold an AtomicReference, and its current value is returned, or null when
        // it holds none.
        return (messageStateOrIntervalOrSettings as AtomicReference<*>).get() as CachedSettings?
    }

    companion object {
        @JvmStatic
        fun logSettings(json: JSONObject, prefix: String) {
            // Joins the prefix with the JSON text, and the result is logged at debug level only
            // when that level is enabled for the tag.
            val message = StringBuilders.startWith(prefix).append(json.toString()).toString()
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
        }
    }
}
