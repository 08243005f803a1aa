/*
 * Passes a Modifier.height(16.dp) to x0.c_2.b for one lazy item. When intValue has bit 16 set and
 * bit 1 clear and E() is true, only V() runs instead: 16 qualifies, 17 does not.
 */
package app.picker

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LazyItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, intValue: Int) {
        val composerImpl = composer as c1.t_2
        if (intValue and 0x11 == 16 && composerImpl.E()) {
            composerImpl.V()
        } else {
            x0.c_2.b(composer, Modifier.height(16.dp))
        }
    }
}
