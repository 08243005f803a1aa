/*
 * Adapts a single untyped callback to many typed inputs. The integer kind chooses how the incoming
 * value is cast and, for some kinds, which event or id type wraps it before it is forwarded.
 * Because the class is itself a function type, an instance can be passed wherever an (Any?) ->
 * Any? is expected.
 */
package app.ui.events

import android.net.Uri
import app.options.OptionItem
import app.elvirix.coroutines.ListState
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.create.audio.CreateAudioEvent
import com.calvazo.android.ui.screens.create.text.CreateTextEvent
import com.calvazo.android.ui.screens.share_asset.ElviRixEditorScreenEvent
import explore.ui.PlaylistId
import kotlin.time.Duration

class EventAdapter(
    val kind: Int,
    val callback: (Any?) -> Any?,
) : (Any?) -> Any? {

    /**
     * A value of the wrong type for the kind throws ClassCastException before the callback runs.
     * Kind 6 yields true only when the Int equals 1, so both 0 and 2 give false.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> callback(CreateTextEvent.OnTitleTextInput(value as String))
            1 -> callback(CreateTextEvent.OnSongDescriptionTextInput(value as String))
            2 -> callback(CreateTextEvent.OnInstrumentalModeToggled(value as Boolean))
            3 -> callback(CreateTextEvent.AudioEvent(CreateAudioEvent.OnAudioToUploadSelected(value as Uri)))
            4 -> callback(value as String)
            5 -> callback(value as Boolean)
            6 -> callback((value as Int) == 1)
            7 -> callback((value as OptionItem).value)
            8 -> callback(value as String)
            9 -> callback(value as Boolean)
            10 -> callback(value as Boolean)
            11 -> callback(value as String)
            12 -> callback(value as String)
            13 -> callback(PlaylistId(value as String))
            14 -> callback(value as String)
            15, 16, 17, 18, 19, 20, 21 -> callback(value as CreatePromptForm)
            22, 23 -> callback(value as String)
            24 -> callback(ElviRixEditorScreenEvent.SelectDurationOption(value as ListState))
            25 -> {
                // Kind 25 is the only branch that returns the callback's result, which must be an
                // m1.f_2 or the cast throws.
                val result = callback(value as m1.j_2) as m1.f_2
                // Adds the id of the snapshot built by the callback to the shared set under its lock.
                synchronized(m1.k.c) {
                    m1.k.d = m1.k.d.i(result.g())
                }
                return result
            }
            26 -> callback(ElviRixEditorScreenEvent.SeekTo(value as Duration))
            27 -> callback(value as String)
            28 -> callback(value as String)
            else -> callback(value as e2.w_2)
        }
        // Every other kind discards the callback's result and returns Unit.
        return Unit
    }
}
