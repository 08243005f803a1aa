/*
 * Draws a clickable profile field as a label over its current value.
 */
package com.calvazo.android.ui.screens.home.profile.edit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One editable profile field: its label, and its current value, which opens the editor. */
@Composable
fun EditProfileCard(
    modifier: Modifier,
    labelText: String,
    buttonText: String,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the padded area responds to taps and shows the ripple
    // too.
    Column(modifier = modifier.clickable(onClick = onClick).padding(16.dp)) {
        // The label uses the smaller labelMedium style, so the value below stands out.
        Text(labelText, style = MaterialTheme.typography.labelMedium)
        // The value is the larger body text and is what the user reads as the field's content.
        Text(buttonText, style = MaterialTheme.typography.bodyLarge)
    }
}
