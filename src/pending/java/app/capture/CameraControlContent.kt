/*
 * Composable content for four camera control icons, chosen by kind: 0 close, 1 flash, 2 gallery,
 * and any other value flip camera. The companion holds one shared instance per kind, so callers
 * pass these objects as (Composer, Int) content instead of building new lambdas. Every branch
 * first checks whether the composer may skip the group. The gallery and flip branches also read
 * LocalAppColors and tint their drawable icons with textPrimary.
 */
package app.capture

import androidx.compose.foundation.layout.d_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.FlashOn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.protobuf.j0_2
import app.theme.AppColors
import app.theme.LocalAppColors

class CameraControlContent(val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        it: Int
    ) {
        when (kind) {
            0 -> {
                // Skips only when the low two bits of it equal 2 and the composer is skipping: it
                // = 6 gives 6 and 3 = 2, so it may skip, while it = 3 gives 3 and always draws.
                if ((it and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(Icons.Filled.Close, "Close", null, 0L, composer, 48, 12)
                }
            }
            1 -> {
                if ((it and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(Icons.Filled.FlashOn, "Flash", null, 0L, composer, 48, 12)
                }
            }
            2 -> {
                if ((it and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = d_2.p(Modifier, 32)
                    val icon = j0_2.G(R.drawable.ui_collection, composer, 6)
                    // Reads the theme colors inside a replace group
                    composer.startReplaceGroup(-2079281647)
                    val colors: AppColors = composer.consume(LocalAppColors)
                    composer.endReplaceGroup()
                    Icon(icon, "Open Gallery", modifier, colors.textPrimary, composer, 432, 0)
                }
            }
            else -> {
                if ((it and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = d_2.p(Modifier, 32)
            val icon = j0_2.G(R.drawable.ui_icon_household, composer, 6)
            // Uses the same group key as the gallery branch, and only one branch runs per call.
            composer.startReplaceGroup(-2079281647)
            val colors: AppColors = composer.consume(LocalAppColors)
            composer.endReplaceGroup()
            Icon(icon, "Flip Camera", modifier, colors.textPrimary, composer, 432, 0)
                }
            }
        }
    }

    companion object {
	val closeButton = CameraControlContent(0)
	val flashButton = CameraControlContent(1)
	val galleryButton = CameraControlContent(2)
	val flipButton = CameraControlContent(3)
    }
}
