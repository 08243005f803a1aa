/*
 * Composable content of the explore search screen: a column with category tabs, a results pager
 * and, while the shared menu flag is set, an action sheet for the song being operated on. Each
 * helper object handed to the tabs and pager is kept across recompositions with remember, keyed on
 * some of the inputs it captures. menuVisible is shared with ExploreSearchActions, which sets it
 * to false after hiding the sheet. Setting the flag therefore puts the sheet into composition, and
 * clearing it removes the sheet. invoke must be called from a composable, with the padding the
 * caller reserves.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.audio.create.CreateTask
import app.category.SearchCategory
import app.composables.SongActionsSheet
import app.composables.immutableListOf
import app.ui.lambdas.ActionDispatcher
import app.theme.AppTheme
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.search.ExploreSearchScreenState
import identifiers.Id
import kotlinx.coroutines.CoroutineScope

class ExploreSearchContent(
    private val state: ExploreSearchScreenState,
    private val scope: CoroutineScope,
    private val sources: SearchSources,
    private val eventSender: ExploreSearchViewModel,
    private val onPromptSubmit: (CreatePromptForm?) -> Unit,
    private val onSongTap: (String) -> Unit,
    private val menuVisible: MutableState<Boolean>,
    private val onTaskAction: (Id, CreateTask) -> Unit,
    private val sheetState: SheetState,
    private val onUsePrompt: (CreatePromptForm) -> Unit,
    private val snackbarHostState: SnackbarHostState,
    private val onDismiss: () -> Unit,
    private val onSongSelected: (Id) -> Unit
) {

    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Background comes before padding, so it also covers the padded margin; fillMaxSize then
        // fills what remains.
        Column(
            modifier = Modifier
                .background(color = AppTheme.colors.background)
                .padding(innerPadding)
                .fillMaxSize(),
        ) {
            // The same list goes to the tabs and the pager, so both use one order of categories.
            val categories = immutableListOf(SearchCategory.Songs, SearchCategory.Creators, SearchCategory.Playlists)

            CategoryTabs(
                categories = categories,
                selected = state.selectedCategory,
                onSelected =
                    remember(state, scope, sources, eventSender) {
                        // Rebuilt whenever state, scope, sources or eventSender changes, because
                        // it captures all four.
                        ActionDispatcher(1, state, scope, eventSender, sources)
                    },
                null,
            )

            // Keyed only on eventSender, so it survives state changes.
            val songDetailsViewModel =
                remember(key1 = eventSender) {
                    SongDetailsViewModel(eventSender, 1)
                }

            val profileViewModel =
                remember(key1 = eventSender) {
                    // Receives menuVisible, the same flag that decides below whether the action
                    // sheet is shown.
                    ProfileScreenState2(
                        eventSender = eventSender,
                        menuVisible = menuVisible,
                    )
                }

            val promptViewModel =
                remember(
                    key1 = onPromptSubmit,
                ) {
                    // Rebuilt whenever a different onPromptSubmit instance is passed.
                    WelcomeScreenState2(0, onPromptSubmit)
                }

            SearchResultsPager(
                categories = categories,
                state = state,
                songDetailsViewModel = songDetailsViewModel,
                profileViewModel = profileViewModel,
                promptViewModel = promptViewModel,
                onSongTap = onSongTap,
                modifier = Modifier.fillMaxSize(),
                sources = sources,
            )

            // Reading menuVisible.value subscribes this scope, so flipping the flag recomposes it.
            if (menuVisible.value) {
                // The sheet is shown only for the song whose id is being operated on
                val song = state.songIdToOperate?.let { operate ->
                    state.songResults.items.firstOrNull { it.id == operate }
                }
                // If songIdToOperate is null or matches no item in songResults, nothing is shown,
                // though the flag stays true.
                if (song != null) {
                    // A new ExploreSearchActions is built on each recomposition; it gets
                    // menuVisible as its stateHolder so it can close this sheet.
                    SongActionsSheet(
                        song = song,
                        false,
                        isShowShareVideoGateEnabled = state.isShowShareVideoGateEnabled,
                        actions = ExploreSearchActions(
                            scope,
                            onTaskAction,
                            sheetState,
                            menuVisible,
                            onUsePrompt,
                            snackbarHostState,
                            onDismiss,
                            eventSender,
                            onSongSelected,
                        ),
                    )
                }
            }
        }
    }
}
