@file:JvmName("ComposeUtilsKt")

package app.ui.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import project.ui.OpenUriLambda

/**
 * Opens [url] outside the app (a Custom Tab) once the caller enters the composition, then calls
 * [onOpened]; a failure to open goes to [onError] instead.
 */
@Composable
fun OpenUrlEffect(context: Context, url: String, onOpened: () -> Unit, onError: (Exception) -> Unit) {
    LaunchedEffect(url) {
        OpenUriLambda(context, url, onOpened, onError)
    }
}
