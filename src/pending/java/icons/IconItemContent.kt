/*
 * Composable item content that shows one drawable image per kind: kinds 0 to 5 map to fixed
 * drawables, and any other kind maps to ui_icon_6. The companion provides seven shared instances,
 * and iconSix reaches ui_icon_6 through the else branch.
 */
package icons

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.painterResource
import app.ui.lambdas.ItemScope

class IconItemContent(val kind: Int) : (ItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: ItemScope,
        composer: Composer,
        it: Int
    ) {
        when (kind) {
            0 -> showIcon(iconResId = R.drawable.ui_icon_home, composer, it)
            1 -> showIcon(iconResId = R.drawable.ui_icon_1, composer, it)
            2 -> showIcon(iconResId = R.drawable.ui_icon_2, composer, it)
            3 -> showIcon(iconResId = R.drawable.ui_icon_3, composer, it)
            4 -> showIcon(iconResId = R.drawable.ui_icon_4, composer, it)
            5 -> showIcon(iconResId = R.drawable.ui_drawing, composer, it)
            else -> showIcon(iconResId = R.drawable.ui_icon_6, composer, it)
        }
    }

    // Draws the image unless the composer can skip this group
    private fun showIcon(iconResId: Int, composer: Composer, changed: Int) {
        // Mask 0x11 keeps bits 0 and 4: changed = 16 may skip, while changed = 17 gives 17 and
        // draws.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passing null as the content description leaves the image without an accessibility
            // label.
            Image(painterResource(iconResId, composer, 0), null, null, null, null, 0.0f, null, composer, 48, 124)
        }
    }

    companion object {
        val iconZero = IconItemContent(0)
        val iconOne = IconItemContent(1)
        val iconTwo = IconItemContent(2)
        val iconThree = IconItemContent(3)
        val iconFour = IconItemContent(4)
        val iconFive = IconItemContent(5)
        val iconSix = IconItemContent(6)
    }
}
