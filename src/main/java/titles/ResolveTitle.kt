package titles

import android.content.res.Resources
import ui.model2.ErrorMessage
import ui.model2.RawText
import ui.model2.StringResource

/** The song title to send: the text, or the resource with its arguments; null when blank. */
fun resolveTitle(title: ErrorMessage, resources: Resources): String? = when (title) {
    is RawText -> title.raw
    is StringResource -> resources.getString(title.resId, *title.formatArgs)
}.takeIf { it.isNotBlank() }
