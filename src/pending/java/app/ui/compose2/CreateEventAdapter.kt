/*
 * Stands in for many single-argument callbacks, with kind choosing how the argument is cast and
 * what reaches callback. Most kinds wrap the argument in a screen event, or pass it on raw, and
 * return Unit. Kind 5 returns the View that callback produces. Kinds 7 to 9 return whatever b, k
 * and a return. An argument of the wrong type for its kind throws ClassCastException.
 */
package app.ui.compose2

import android.content.Context
import android.net.Uri
import android.view.View
import hooks.CreateHookWithClip
import app.images.PainterState
import app.songlist.Clip
import app.ui.common.HooksFeedActionMapper
import arrow.core.a
import arrow.core.b
import arrow.core.k
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.create.audio.CreateAudioEvent
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditEvent
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenEvent
import com.calvazo.android.ui.screens.create.text.CreateTextEvent
import project.model.Project

class CreateEventAdapter(
    val kind: Int,
    val callback: (Any?) -> Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1 as CreatePromptForm
            callback.invoke(ReusePromptAction(form = p1))
            Unit
        }
        // Kinds 1 and 2 take the same path through toUiModel.
        1 -> {
            p1 as HookFeedAction
            callback.invoke(HooksFeedActionMapper.toUiModel(action = p1))
            Unit
        }
        2 -> {
            p1 as HookFeedAction
            callback.invoke(HooksFeedActionMapper.toUiModel(action = p1))
            Unit
        }
        3 -> {
            p1 as Clip
            callback.invoke(CreateHookWithClip(clip = p1))
            Unit
        }
        4 -> {
            p1 as PainterState
            // Forwards true for Loaded or Empty and false for any other painter state.
            callback.invoke(p1 is PainterState.Loaded || p1 is PainterState.Empty)
            Unit
        }
        5 -> {
            p1 as Context
            // callback must return a View; its result is this adapter's result.
            callback.invoke(p1) as View
        }
        6 -> {
            // A null Uri is dropped without calling callback.
            p1 as Uri?
            if (p1 != null) callback.invoke(p1)
            Unit
        }
        // For kinds 7 to 9 the argument goes uncast to the helper, and the helper's result is
        // returned as is.
        7 -> b(callback, p1)
        8 -> k(callback, p1)
        9 -> a(callback, p1)
        10 -> {
            p1 as ClosedFloatingPointRange<Float>
            callback.invoke(AudioEditEvent.OnEditCropUpdate(cropRange = p1))
            Unit
        }
        11 -> {
            p1 as Boolean
            // Only true starts recording; false is ignored.
            if (p1) callback.invoke(AudioRecordScreenEvent.OnStartRecordClick)
            Unit
        }
        12 -> {
            p1 as String
            callback.invoke(p1)
            Unit
        }
        // These kinds forward the raw Double with no wrapping.
        13, 14, 17, 19, 20, 21 -> {
            p1 as Double
            callback.invoke(p1)
            Unit
        }
        15 -> {
            p1 as Project
            callback.invoke(CreateTextEvent.OnProjectSelected(project = p1))
            Unit
        }
        16 -> {
            p1 as String
            callback.invoke(CreateTextEvent.OnCreateProject(name = p1))
            Unit
        }
        18 -> {
            // Unlike kind 6, null is passed on to callback here.
            p1 as String?
            callback.invoke(p1)
            Unit
        }
        22 -> {
            p1 as Uri
            callback.invoke(CreateTextEvent.AudioEvent(event = CreateAudioEvent.OnAudioToUploadSelected(uri = p1)))
            Unit
        }
        23 -> {
            p1 as Boolean
            callback.invoke(CreateTextEvent.OnInstrumentalModeToggled(isInstrumental = p1))
            Unit
        }
        24 -> {
            p1 as String
            callback.invoke(CreateTextEvent.OnLyricsTextInput(lyrics = p1))
            Unit
        }
        25 -> {
            p1 as String
            callback.invoke(CreateTextEvent.OnStyleTextInput(text = p1))
            Unit
        }
        26 -> {
            p1 as String?
            callback.invoke(CreateTextEvent.OnStylesToExcludeChanged(stylesToExclude = p1))
            Unit
        }
        27 -> {
            p1 as Double
            callback.invoke(CreateTextEvent.OnWeirdnessChanged(weirdnessPercentage = p1))
            Unit
        }
        28 -> {
            p1 as Double
            callback.invoke(CreateTextEvent.OnStyleInfluenceChanged(percentage = p1))
            Unit
        }
        else -> {
            // Every kind not listed above, including negative ones and those above 28, is treated
            // as an audio influence change.
            p1 as Double
            callback.invoke(CreateTextEvent.OnAudioInfluenceChanged(percentage = p1))
            Unit
        }
    }
}
