/*
 * Packs the arguments of one of several composable or drag-handler calls into six untyped fields
 * plus a kind, so one class can serve as a two-argument lambda for many call sites. Each
 * constructor fixes the kind and stores its arguments in kind-specific fields; invoke switches on
 * kind, casts the fields back and forwards them. For the composable kinds the first argument is
 * the Composer and the stored flags go through c1.b_2.F before being passed on; kind 4 instead
 * treats the first argument as a drag event and updates position state. The second argument is
 * never read, and invoke returns Unit.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.audio.edit.AudioRecordScreen
import app.audio.recorder.AudioRecorder
import app.content.ContentController
import app.controls.ControlRow
import app.layout.ContentLayout
import app.dispatch2.ImageButton
import app.player.calculateSeekPosition
import app.player.setSeekPosition
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenState

class ScreenContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; kinds 0, 2, 5 and 6 can only be set through the constructor
     * that takes the kind explicitly, and 7 or any unlisted value reaches the else branch.
     */
    val kind: Int
    /**
     * Slot meanings differ per kind, so a kind's constructor and its invoke branch must agree on
     * which field holds which argument, or the casts in invoke throw ClassCastException.
     */
    val primary: Any?
    val secondary: Any?
    val callback: Any?
    val action: Any?
    val extra: Any?
    val flags: Int

    // Kind 1 constructor
    constructor(
        controller: ContentController,
        modifier: Modifier,
        onEvent: Function1<*, *>,
        firstSlot: Function2<*, *, *>,
        secondSlot: Function2<*, *, *>,
        changed: Int,
    ) {
        this.kind = 1
        this.primary = controller
        this.secondary = modifier
        this.callback = onEvent
        this.action = firstSlot
        this.extra = secondSlot
        this.flags = changed
    }

    // Kind 4 constructor
    constructor(
        onPositionChange: Function1<*, *>,
        playerPositionState: c1.b0_2,
        sizeState: State<*>,
        totalDuration: Int,
        valueRange: Ze.f_2,
        currentUiPosition: c1.h0_2,
    ) {
        // Field use differs from the composable kinds: callback is the position listener, flags
        // holds the total duration rather than recomposition bits, and secondary holds the UI
        // position read back in invoke.
        this.kind = 4
        this.callback = onPositionChange
        this.primary = playerPositionState
        this.action = sizeState
        this.flags = totalDuration
        this.extra = valueRange
        this.secondary = currentUiPosition
    }

    // Kind 3 constructor
    constructor(
        decodedAudioStatus: AudioRecordScreenState,
        onEvent: Function1<*, *>,
        stateFlow: pf.l0_2,
        recorder: AudioRecorder,
        modifier: Modifier,
        changeEpisodeState: Int,
    ) {
        // Stored in the slots that the kind 3 branch casts back to AudioRecordScreen's parameters
        // in the same order as they are passed there.
        this.kind = 3
        this.primary = decodedAudioStatus
        this.callback = onEvent
        this.action = stateFlow
        this.extra = recorder
        this.secondary = modifier
        this.flags = changeEpisodeState
    }

    // Constructor taking the kind explicitly
    constructor(
        callback: Any?,
        primary: Any?,
        action: Any?,
        extra: Any?,
        secondary: Any?,
        flags: Int,
        kind: Int,
    ) {
        // Caller supplies the kind and must fill each slot with the type the matching invoke
        // branch casts to.
        this.kind = kind
        this.callback = callback
        this.primary = primary
        this.action = action
        this.extra = extra
        this.secondary = secondary
        this.flags = flags
    }

    // Kind 7 constructor
    constructor(
        text: String,
        state: s0.c_2,
        modifier: Modifier,
        content: Function3<*, *, *, *>,
        onClick: Function0<*>,
        changed: Int,
    ) {
        // Kind 7 has no case of its own in invoke, so these values are consumed by the else
        // branch, which passes them to s0.f_2.c.
        this.kind = 7
        this.primary = text
        this.callback = state
        this.secondary = modifier
        this.action = content
        this.extra = onClick
        this.flags = changed
    }

    /**
     * Ignores the second argument in every branch; the first is a Composer for every kind except
     * 4, where it is a drag event.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = first as Composer
                val i = c1.b_2.F(flags or 1)
                ImageButton(
                    callback as Function1<*, *>,
                    primary as String,
                    action as String,
                    extra as String,
                    secondary as Modifier,
                    composer,
                    i
                )
            }
            1 -> {
                val composer = first as Composer
                val i = c1.b_2.F(flags or 1)
                ContentLayout(
                    primary as ContentController,
                    secondary as Modifier,
                    callback as Function1<*, *>,
                    action as Function2<*, *, *>,
                    extra as Function2<*, *, *>,
                    composer,
                    i
                )
            }
            2 -> {
                val composer = first as Composer
                val i = c1.b_2.F(flags or 1)
                ControlRow(
                    callback as o1.r,
                    primary as Function0<*>,
                    action as Function0<*>,
                    extra as Function0<*>,
                    secondary as Function0<*>,
                    composer,
                    i
                )
            }
            3 -> {
                val composer = first as Composer
                val i = c1.b_2.F(flags or 1)
                AudioRecordScreen(
                    primary as AudioRecordScreenState,
                    callback as Function1<*, *>,
                    action as pf.l0_2,
                    extra as AudioRecorder,
                    secondary as Modifier,
                    composer,
                    i
                )
            }
            // The drag delta is the difference of the upper 32 bits of two fields of the event,
            // each read as a Float, added to the stored offset; e.g. old offset 50, c giving 120
            // and g giving 100 yields 70.
            4 -> {
                val dragEvent = first as H1.u_2
                val playerPositionState = primary as c1.i0_2
                val oldValue = playerPositionState.j()

                // Adjust offset based on drag event
                val adjustedOffset = Float.fromBits((dragEvent.c shr 32).toInt()) +
                        oldValue -
                        Float.fromBits((dragEvent.g shr 32).toInt())

                val screenWidth = action as State<*>
                // Clamps to the range from zero to the width taken from the upper 32 bits of the
                // size state, converted from Int; with width 300, -10 becomes 0 and 70 stays 70.
                val screenWidthValue =
                    adjustedOffset.coerceIn(0.0f, ((screenWidth.value as m2.l_2).a shr 32).toInt().toFloat())
                // The clamped offset is stored first so the following read of j() returns it for
                // the seek calculation.
                playerPositionState.k(screenWidthValue)

                val songPosition = playerPositionState.j()
                val currentSongPositionMs = extra as Ze.f_2
                val currentPosition =
                    calculateSeekPosition(flags, currentSongPositionMs, screenWidth, songPosition)

                val currentUiPosition = secondary as c1.h0_2
                // The listener fires only when the computed seek position differs from the current
                // UI position, so drags that map to the same position produce no callback.
                if (currentPosition != currentUiPosition.j()) {
                    setSeekPosition(currentUiPosition, currentPosition)
                    // The value passed to the listener is read back from the UI position after
                    // setSeekPosition, then divided by 100.
                    val percentage = currentUiPosition.j() / 100

                    @Suppress("UNCHECKED_CAST")
                    (callback as Function1<Any?, Any?>).invoke(percentage)
                }
            }
            5 -> {
                val composer = first as Composer
                val i = c1.b_2.F(flags) or 1
                (callback as k1.d_2).e(primary, action, extra, secondary, composer, i)
            }
            6 -> {
                val composer = first as Composer
                val i = c1.b_2.F(flags or 1)
                // action and extra are forwarded without a cast, unlike the other composable
                // branches.
                p0.G0_2.a(
                    callback as p0.C0_2,
                    primary as p0.z0_2,
                    action,
                    extra,
                    secondary as p0.C_2,
                    composer,
                    i
                )
            }
            else -> {
                val composer = first as Composer
                val i = c1.b_2.F(flags or 1)
                s0.f_2.c(
                    primary as String,
                    callback as s0.c_2,
                    secondary as Modifier,
                    action as Function3<*, *, *, *>,
                    extra as Function0<*>,
                    composer,
                    i
                )
            }
        }
        // Unit is returned for every kind, so callers get no result from the call itself.
        return Unit
    }
}
