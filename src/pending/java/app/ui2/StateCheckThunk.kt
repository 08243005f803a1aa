package app.ui2

import textlayout.TextLayoutResult

public final class StateCheckThunk(
    public val state: TextLayoutHolder?,
    public val kind: Int
) : Function0<Any?> {
    public override fun invoke(): Any? {
        return when (kind) {
            0, 1 -> {
                val s = state
                // Kinds 0 and 1 return false when there is no holder and otherwise run the kind 2
                // text check on the same holder.
                if (s != null) StateCheckThunk(s, 2).invoke() as Boolean else false
            }
            else -> {
                // true while the displayed text is still the one the current layout was made for
                val s = state!!
                s.text == (s.layoutState.value as TextLayoutResult?)?.layoutInput?.text
            }
        }
    }
}
