/*
 * Composable body for a lazy list item that always draws a loading row, unless the changed bits
 * show nothing new and the composer can skip.
 */
package app.ui.results

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.common.AppHelpers

object LazyItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, value: Int) {
        // Skip recomposition when nothing changed
        if ((value and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AppHelpers.LoadingRow(null, composer, 0)
        }
    }
}
