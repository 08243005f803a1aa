/*
 * Draws the search screen's top bar: a back button and a search field that share one query state
 * with the caller. Every keystroke writes the state and tells the view model, and submitting sends
 * the whole query as a separate search event.
 */
package com.calvazo.android.ui.screens.home.library.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.calvazo.android.R
import app.ui.components.AppIconButton
import app.ui.components.SearchTextField

@Composable
fun LibrarySearchBarContent(
    onBackClicked: () -> Unit,
    viewModel: LibrarySearchViewModel,
    focusManager: FocusManager,
    focusRequester: FocusRequester,
    queryState: MutableState<String>
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 48.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Delegated read, so this row recomposes whenever the caller's state changes, including
        // changes made outside this bar.
        val query by queryState

        AppIconButton(
            icon = R.drawable.ic_back,
            contentDescription = "Back",
            onClick = { onBackClicked() }
        )

        // The field takes the remaining width after the back button, and the requester must be
        // attached here for the focus request below to find it.
        SearchTextField(
            value = query,
            onValueChange = { newQuery ->
                queryState.value = newQuery
                viewModel.dispatch(LibrarySearchScreenEvent.OnUpdateSearchQuery(newQuery))
            },
            onSearch = {
                focusManager.clearFocus()
                viewModel.dispatch(LibrarySearchScreenEvent.OnSearch(queryState.value))
            },
            modifier = Modifier
                .weight(1f)
                .focusRequester(focusRequester)
        )

        // Focus the search field as soon as the bar is shown
        LaunchedEffect(focusRequester) {
            // Keyed on the requester instance, so this runs on first composition and again only if
            // a different requester is passed, not on each recomposition.
            focusRequester.requestFocus()
        }
    }
}
