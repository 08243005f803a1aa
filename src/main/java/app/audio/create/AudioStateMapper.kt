/*
 * Kind 0 returns the held audio state and ignores the input. Other kinds cast the input to a text
 * state and copy it with that audio state.
 */
package app.audio.create

import com.calvazo.android.ui.screens.create.audio.CreateAudioState
import com.calvazo.android.ui.screens.create.text.CreateTextState

internal class AudioStateMapper(
    private val state: CreateAudioState,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        return if (kind == 0) state else (it as CreateTextState).copy(
            audioState = state,
        )
    }
}
