/*
 * Supplies three fixed composable contents, selected by a case index and shared as companion
 * instances: body text in the theme's tertiary colour, a bare loading indicator, and a full-width
 * 80dp row with a 32dp loading indicator centred in it.
 */
package notifications

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import loading.LoadingIndicator

class ScreenContentLambda(private val caseIndex: Int) : Any() {

  @Composable
  operator fun invoke() {
    // Every index other than 0 and 1 takes the last branch, and ITEM_CONTENT with index 2 reaches
    // it this way.
    when (caseIndex) {
      0 -> {
          // The string is looked up by numeric resource id, so it follows the current locale and
          // configuration.
          val text = stringResource(2131887050)
          val style = AppTheme.typography.body
          val colorProvider = AppTheme.colors
          Text(
            text = text,
            color = colorProvider.textTertiary,
            style = style,
          )
      }
        1 -> {
            LoadingIndicator()
        }
        else -> {
            // The looked-up string becomes the row's test tag, not text read out to accessibility
            // services.
            val contentDescription = stringResource(2131886633)
            val modifier = Modifier
                .fillMaxWidth()
                .height(80.dp).semantics { this.testTag = contentDescription }
            Row(
                modifier = modifier,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LoadingIndicator(modifier = Modifier.size(32.dp))
            }
        }
    }
  }

  /**
   * Each instance holds only its index, so one object per case can be reused by every caller.
   */
  companion object {
      val TEXT_BUTTON_CONTENT = ScreenContentLambda(0)
      val ANIMATED_VISIBILITY_CONTENT = ScreenContentLambda(1)
      val ITEM_CONTENT = ScreenContentLambda(2)
      }
  }
