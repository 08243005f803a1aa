/*
 * Draws the country picker sheet in Compose: a title bar with a close button, a search field and a
 * scrolling list of countries. It renders only from the state snapshot passed to the constructor
 * and sends each user action to the reducer as an event, so the text field and list change only
 * when a new state is supplied by whatever recomposes it. Closing goes through onDismiss, while
 * choosing a country goes through the reducer, which emits an effect; nothing here closes the
 * sheet on selection.
 */
package com.calvazo.android.ui.bottom_sheets.country_picker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.calvazo.android.R
import app.theme.AppTheme

@Suppress("ktlint:compose:content-emitter-modifier-check", "ktlint:compose:modifier-without-parent-check")
class CountryPickerBottomSheetContent(
    private val onDismiss: () -> Unit,
    private val state: CountryPickerBottomSheetState,
    private val reducer: CountryPickerReducer,
) {
    @Suppress("ktlint:compose:vm-forwarding-check")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // The header is emitted ahead of the Column in the caller's layout, so it comes before the
        // search row and the list.
        TopAppBar(
            title = { Text(text = stringResource(R.string.country_picker_title)) },
            modifier =
                Modifier
                    .padding(end = 8.dp, bottom = 16.dp)
                    .background(AppTheme.colors.backgroundSecondary),
            actions = {
                IconButton(onClick = onDismiss) {
                    // Tapping the close button only calls onDismiss; the reducer gets no event for
                    // it.
                    Icon(imageVector = Icons.Outlined.Close, contentDescription = null)
                }
            },
        )
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Each keystroke dispatches OnSearchQueryChanged, and the field shows
            // state.searchQuery, so typed text appears only once the reducer's updated state
            // reaches this content.
            Row(
                modifier =
                    Modifier
                        .padding(start = 12.dp, end = 12.dp, bottom = 12.dp),
            ) {
                // Search field
                TextField(
                    value = state.searchQuery,
                    onValueChange = { reducer.onEvent(CountryPickerBottomSheetEvent.OnSearchQueryChanged(it)) },
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(60))
                            .background(AppTheme.colors.backgroundTertiary),
                    textStyle = AppTheme.typography.body,
                    placeholder = { Text(text = stringResource(R.string.country_picker_search)) },
                    singleLine = true,
                    colors =
                        TextFieldDefaults.colors(
                            focusedContainerColor = Color.Transparent,
                            unfocusedContainerColor = Color.Transparent,
                            disabledContainerColor = Color.Transparent,
                            focusedIndicatorColor = Color.Transparent,
                            unfocusedIndicatorColor = Color.Transparent,
                        ),
                )
            }
            // weight(1f) gives the list whatever height the search row leaves, so it scrolls
            // inside the sheet instead of pushing past it.
            LazyColumn(
                modifier = Modifier.weight(1f),
            ) {
                // Rows come from filteredCountries, not allCountries, so an unseeded filtered list
                // shows nothing until the first query change.
                items(state.filteredCountries) { country ->
                    Text(
                        text = country.name,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Selection is forwarded as an event, and the reducer turns it
                                    // into an OnCountrySelected effect.
                                    reducer.onEvent(CountryPickerBottomSheetEvent.OnCountrySelected(country))
                                },
                    )
                }
            }
        }
    }
}
