/*
 * Semantics lambda that sets no properties and returns Unit for any receiver.
 */
package explore.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object EmptySemanticsBlock : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(
        semantics: SemanticsPropertyReceiver,
    ) = Unit
}
