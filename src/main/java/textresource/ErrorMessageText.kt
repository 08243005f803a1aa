package textresource

import android.content.res.Resources
import ui.model2.ErrorMessage
import ui.model2.RawText
import ui.model2.StringResource

/** The message's text: the raw text, or the string resource filled with its arguments. */
fun ErrorMessage.getString(resources: Resources): String = when (this) {
    is RawText -> raw
    is StringResource -> resources.getString(resId, *formatArgs)
}
