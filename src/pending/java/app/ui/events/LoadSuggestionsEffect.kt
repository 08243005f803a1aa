/*
 * Collects the view model's effect stream with a CreateTextEffectCollector built from the three
 * callbacks, suspending while collection runs; it returns at once if the view model or its effects
 * are null.
 */
package app.ui.events

import com.calvazo.android.ui.screens.create.text.CreateTextEffectCollector
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel

class LoadSuggestionsEffect(
    val onSubmit: CreateTextViewModel?,
    val onValueChanged: (Any) -> kotlin.Unit,
    val onComplete: () -> kotlin.Unit,
    val onStartGeneration: () -> kotlin.Unit,
) {
    suspend fun invoke(): Unit {
        val onSubmit = this.onSubmit
        if (onSubmit == null) return

        val effects = onSubmit.effects ?: return
        effects.a.collect(CreateTextEffectCollector(
            this.onValueChanged,
            this.onComplete,
            this.onStartGeneration,
        ))
    }
}
