/*
 * Shows one of two string resources as a Text, depending on the Boolean passed in: the first when
 * it is true, the second when false; the AnimatedContentScope receiver is not used.
 */
package app.elvirix.coroutines

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calvazo.android.R

val AnimatedContentLabelLambda: @Composable AnimatedContentScope.(Boolean) -> Unit = { selected ->
    if (selected) {
        Text(stringResource(R.string.snackbar_selected_selected_audiobridge_tooltip))
    } else {
        Text(stringResource(R.string.navigation_search))
    }
}
