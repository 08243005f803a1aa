/*
 * Draws two centered white text blocks in a column: a large headline and a smaller body line below
 * it. Both take their styles from LocalContentTypographyProvider.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalContentTypographyProvider
import com.calvazo.android.R

@Composable
internal fun TwoLineTextContent() {

    // Center arrangement only changes the layout when the column is given more height than its two
    // texts need.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fixed 250dp width makes a long headline wrap into centered lines instead of taking
        // the full row.
        Text(
            text = stringResource(R.string.headline_songs_long_form_creation),
            modifier = Modifier.width(250.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = LocalContentTypographyProvider.current.largeHeadline,
        )

        // Padding comes before width, so the 20dp gap sits above the body text, and the narrower
        // 180dp width wraps the body tighter than the headline.
        Text(
            text = stringResource(R.string.uploads_disabled_screen_body),
            modifier = Modifier.padding(top = 20.dp).width(180.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = LocalContentTypographyProvider.current.smallBody,
        )
    }
}
