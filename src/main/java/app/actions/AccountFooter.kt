/*
 * Renders an account screen footer inside a lazy list item. It has two rows: an icon with the
 * current year and app version, then a sentence containing a highlighted delete-account link. Both
 * rows report taps only through the state and callback passed to the constructor. A tap on the
 * version row increments scrollState and calls onDeleteClick. A tap on the link span sets
 * modifier.value to true. This class only ever increments the counter and only ever sets the flag
 * to true; the holder of that state must reset it.
 */
package app.actions

import android.content.Context
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.Year
import app.theme.AppTheme
import app.ui.compose.getAppVersionName
import com.calvazo.android.R

class AccountFooter(
    private val onDeleteClick: () -> Unit,
    private val scrollState: MutableIntState,
    private val context: Context,
    private val modifier: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(Modifier)

        // Year and app version
        Row(
            modifier = Modifier
                .padding(top = 16.dp)
                .height(64.dp)
                .fillMaxWidth()
                .pointerInput(Unit) {
                    // The gesture covers the whole 64dp-high, full-width row, not only the text.
                    // Each tap increments scrollState before calling onDeleteClick.
                    detectTapGestures(onTap = {
                        scrollState.intValue++
                        onDeleteClick()
                    })
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.icon_music_note),
                contentDescription = null,
                modifier = Modifier.fillMaxHeight(),
                tint = AppTheme.colors.textSecondary,
            )


            // Year.now() reads the system clock in the default time zone on every recomposition.
            val year = Year.now()


            val version = context.getAppVersionName()


            // Example: a version name of 1.2 gives "• <year> • V.1.2", shown after the icon.
            val versionText = "• $year • V.$version"


            Text(text = versionText, color = AppTheme.colors.textSecondary, style = AppTheme.typography.caption)

        }

        // Delete account link
        Row {
            // Filled in by onTextLayout, read when the text is tapped
            var textLayoutResult: TextLayoutResult? = null

            val deleteAccountText = stringResource(R.string.account_delete_account)
            // The footer string takes the link wording as its format argument, so the link text is
            // embedded in the full sentence.
            val fullText = stringResource(R.string.account_delete_footer, deleteAccountText)

            val annotatedString = buildAnnotatedString {
                // This assumes fullText contains deleteAccountText verbatim, and indexOf uses its
                // first occurrence. The annotation and the style both cover the half-open range
                // from startIndex to endIndex. For example, a 14-character link found at index 10
                // spans 10 to 24.
                val startIndex = fullText.indexOf(deleteAccountText)
                val endIndex = startIndex + deleteAccountText.length

                append(fullText)
                addStringAnnotation(
                    tag = "DELETE_ACCOUNT",
                    annotation = "delete_account",
                    start = startIndex,
                    end = endIndex
                )
                addStyle(
                    SpanStyle(
                        color = AppTheme.colors.accent,
                        fontWeight = FontWeight.SemiBold,
                    ),
                    start = startIndex,
                    end = endIndex
                )
            }

            Text(
                text = annotatedString,
                modifier = Modifier
                    .width(220.dp)
                    .pointerInput(Unit) {
                        // A tap is ignored until onTextLayout has stored a layout result.
                        detectTapGestures { offset ->
                            val layoutResult = textLayoutResult ?: return@detectTapGestures
                            // The tap's pixel offset is mapped to a character index. Querying with
                            // start equal to end returns only annotations covering that index.
                            // With the link at 10..24, a tap on character 12 sets the flag, while
                            // a tap on character 5 does nothing.
                            val position = layoutResult.getOffsetForPosition(offset)
                            annotatedString.getStringAnnotations("DELETE_ACCOUNT", position, position)
                                .firstOrNull()
                                ?.let { modifier.value = true }
                        }
                    },
                color = AppTheme.colors.textTertiary,
                onTextLayout = { textLayoutResult = it },
                style = AppTheme.typography.footnote.copy(lineHeight = 24.sp),
            )
        }
    }
}
