/*
 * Lazy-list item body in two fixed variants, shared through the primary and secondary companion
 * instances; each call draws one AppTheme entry with its own id and string.
 */
package qd

import Ff.AppTheme
import androidx.compose.foundation.lazy.LazyItemScope
import c1.Composer
import kotlin.Function3
import s8.stringResource

class ProfileLazyItemContent(
    val variant: Int
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: keep the previous content
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The two branches differ only in the id and the string resource; every other argument is
        // identical.
        when (variant) {
            0 -> AppTheme(
                null, 2131231313, stringResource(composer, 2131886268),
                null, null, 0L, null, composer, 0, 505
            )
            else -> AppTheme(
                null, 2131230865, stringResource(composer, 2131887181),
                null, null, 0L, null, composer, 0, 505
            )
        }
    }

    /**
     * Instances hold only variant, so one shared object per variant serves every composition.
     */
    companion object {
        val primary = ProfileLazyItemContent(variant = 0)
        val secondary = ProfileLazyItemContent(variant = 1)
    }
}
