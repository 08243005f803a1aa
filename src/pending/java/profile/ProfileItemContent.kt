/*
 * Lazy-list item composable whose content is fixed by an integer variant. Variant 0 draws a padded
 * intro text, 1 calls H1_2.e with null, and any other value draws a divider above a category
 * headline. The companion holds one shared instance per variant.
 */
package profile

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.google.android.gms.internal.measurement.H1_2

class ProfileItemContent(val variant: Int) {

    @Composable
    operator fun LazyItemScope.invoke() {
        when (variant) {
            0 -> {
                // Padding is start 16, top 32, end 16 and bottom 16 dp.
                Text(
                    text = stringResource(2131886997),
                    modifier = Modifier.padding(16.dp, 32.dp, 16.dp, 16.dp),
                    style = AppTheme.contentColorProvider.current.introCopy
                )
            }
            1 -> {
                H1_2.e(null)
            }
            else -> {
                HorizontalDivider(thickness = 1.dp, color = AppTheme.shapeProvider.current.borderPrimary)
                Text(
                    text = stringResource(2131886996),
                    modifier = Modifier.padding(16.dp, 32.dp, 16.dp, 16.dp),
                    style = AppTheme.contentColorProvider.current.categoryHeadline
                )
            }
        }
    }

    companion object {
        /**
         * PROFILE_DIVIDER (1) takes the H1_2.e branch and PROFILE_EMPTY (2) the
         * divider-and-headline branch.
         */
        val PROFILE_HEADER = ProfileItemContent(0)
        val PROFILE_DIVIDER = ProfileItemContent(1)
        val PROFILE_EMPTY = ProfileItemContent(2)
    }
}
