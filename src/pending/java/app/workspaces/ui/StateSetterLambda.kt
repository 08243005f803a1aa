/*
 * A Function1 whose `property` picks how an incoming value is written into one MutableState. Most
 * branches cast p1 and assign it, a few derive the value first, one forwards p1 to a callback
 * stored in the state, and one reads the state to build a key. A value of the wrong type fails its
 * cast when the lambda is called. Branch 4 alone tolerates a null state, while every other branch
 * throws through !! on null.
 */
package app.workspaces.ui

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize
import app.player3.UiState
import app.player6.ColorResult
import app.songlist.Clip
import identifiers.clipKey
import kotlin.math.min

class StateSetterLambda(val mutableState: MutableState<Any?>?, val property: Int ) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (property) {
            // Boolean flags
            0, 1, 2, 10, 11, 12, 19 -> mutableState!!.value = p1 as Boolean
            3 -> {
                val value = p1 as Q0.i_2
                mutableState!!.value = if (value.c) value.b else value.a
            }
            4 -> {
                val list = p1 as List<*>
                // A null state is skipped here instead of throwing.
                mutableState?.value = list
            }
            // Forwards to the callback held in the state
            5 -> (mutableState!!.value as (u1.a_2) -> Any?).invoke(p1 as u1.a_2)
            6 -> mutableState!!.value = p1 as L1.E_2
            7 -> mutableState!!.value = p1 as L1.E_2
            8 -> mutableState!!.value = p1 as L1.E_2
            9 -> mutableState!!.value = (p1 as ColorResult).dominantColor
            13 -> mutableState!!.value = p1 as View
            // Key for the song at the given index
            14 -> {
                // Example: with three songs, index 5 finds no clip and returns "null 5", while
                // index 1 returns the clipKey of that clip's id.
                val index = p1 as Int
                val clip = (mutableState!!.value as UiState).songList.getOrNull(index) as Clip?
                return clip?.let { clipKey(it.id) } ?: "null $index"
            }
            15 -> mutableState!!.value = p1 as String
            16, 17 -> mutableState!!.value = p1 as B6.a_2
            18, 20, 21, 22 -> mutableState!!.value = p1 as TextFieldValue
            // Smaller side of the size
            23 -> {
                val size = p1 as IntSize
                // Example: a 1080 by 720 size stores 720.0f.
                mutableState!!.value = min(size.width, size.height).toFloat()
            }
            24 -> mutableState!!.value = p1 as IntSize
            25 -> mutableState!!.value = p1 as String
            else -> mutableState!!.value = p1 as Y1.L_2
        }
        // Every branch except 14 ends here and returns Unit.
        return Unit
    }
}
