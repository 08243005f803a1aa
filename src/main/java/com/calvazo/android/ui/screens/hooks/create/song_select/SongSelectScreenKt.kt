/*
 * Draws the song picker as a horizontal pager with one song list per SongSelectArgs entry. A tab
 * row sits above the pager and an animated bar for the chosen song sits at the bottom. Data comes
 * in only through controller.state. User actions go back as HooksSongSelectEvent dispatches: tab
 * changes, end-of-list signals and song taps. The bar's measured height is stored in shared state
 * and read back as bottom padding by every list, so the last rows can scroll clear of the bar.
 * Only a tap on that bar calls onSongSelected.
 */
package com.calvazo.android.ui.screens.hooks.create.song_select

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.calvazo.android.R
import app.ui.components.LoadMoreEffect
import app.ui.image.RemoteImage
import kotlin.enums.EnumEntries
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import list.ListSection
import app.image.ImageUrl
import app.reaction.Reaction2
import app.theme.AppTheme
import app.ui.results.PerTab
import app.songlist.Clip
import app.ui.results.SongSelectArgs
import app.ui.results.load
import app.ui.results.scrollToTab
import theme.LocalAppColors

@Composable
fun SongSelectScreen(
    controller: HooksSongSelectViewModel,
    onSongSelected: (Clip) -> Unit,
    modifier: Modifier = Modifier
) {
    // Collection pauses while the lifecycle is below STARTED and resumes with the latest state.
    val viewState by controller.state.collectAsStateWithLifecycle()
    // Measured height of the selected-song bar, used as bottom padding of the lists
    val selectedSongHeight = remember { mutableStateOf(0.dp) }

    Box(modifier) {
        Column(Modifier) {
            val tabs = remember { SongSelectArgs.entries }
            val pagerState = rememberPagerState(pageCount = { tabs.size })
            val scope = rememberCoroutineScope()

            // Restarts on every change of currentPage, so a swipe and a programmatic scroll both
            // report the new tab to the store.
            LaunchedEffect(pagerState.currentPage) {
                controller.dispatch(HooksSongSelectEvent.OnTabSelect(tabs[pagerState.currentPage]))
            }

            // The three list states are remembered here, outside the pager. A page that leaves the
            // pager's composition therefore keeps its scroll position, and the tab-row callback
            // can reach any tab's list.
            val listStates = PerTab(rememberLazyListState(), rememberLazyListState(), rememberLazyListState())
            // Read once per recomposition. The click lambda below captures this value rather than
            // reading the state when it runs.
            val selectedTab = viewState.selectedTab

            SongSelectTabRow(
                selectedTab,
                { tab ->
                    controller.dispatch(HooksSongSelectEvent.OnTabSelect(tab))
                    // Compares with the tab read at tap time, before the event above has changed
                    // the state, so tapping the tab already shown scrolls its list to the top
                    // instead of paging.
                    scope.launch {
                        if (tab == selectedTab) {
                            load(listStates, tab)
                        } else {
                            scrollToTab(pagerState, tabs, tab)
                        }
                    }
                },
                Modifier.fillMaxWidth()
            )
            HorizontalPager(state = pagerState) { page ->
                val tab = tabs[page]
                // The cache is looked up by this page's own tab, not the selected one, so a
                // neighbour page seen during a swipe shows its own results.
                val cache = viewState.resultsCache.resultsFor(tab)
                // This page's own tab asks for its next page at the list's end (the first commit's
                // SongSelectPageContent EndOfListEffect).
                LoadMoreEffect(listStates.get(tab)) { controller.dispatch(HooksSongSelectEvent.OnEndOfListReached(tab)) }
                // isLoading is passed as hasFooter, so the list ends in a spinner row while this
                // tab's cache loads.
                SongSelectList(
                    listStates.get(tab),
                    cache.songs,
                    cache.isLoading,
                    { controller.dispatch(HooksSongSelectEvent.OnSongSelected(it)) },
                    Modifier.fillMaxSize(),
                    PaddingValues(bottom = selectedSongHeight.value)
                )
            }
        }

        // Needed to turn the bar's pixel height into dp. For example, 300 px at density 2.75 gives
        // about 109 dp of list padding.
        val density = LocalDensity.current
        val selectedSong = viewState.selectedSong
        // contentKey uses the song id, so a new value with the same id does not animate. A
        // different id, or null, slides the old bar down by its full height and the new one up
        // from below.
        AnimatedContent(
            selectedSong,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onSizeChanged { selectedSongHeight.value = with(density) { it.height.toDp() } },
            transitionSpec = { slideInVertically { it } togetherWith slideOutVertically { it } },
            contentKey = { it?.id }
        ) { selectSong ->
            if (selectSong != null) {
                // When selectSong is null nothing is drawn. Once the exit animation ends, the
                // measured height falls back to zero and so does the list padding.
                SongSelectItem(song = selectSong, onClick = { onSongSelected(selectSong) })
            }
        }
    }
}

/**
 * One song row: cover image, title, an optional subtitle and a like mark. The whole row is
 * clickable and at least 86 dp high.
 */
@Composable
fun SongSelectItem(song: Clip, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier
            .defaultMinSize(minHeight = 86.dp)
            .height(IntrinsicSize.Min)
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A missing URL gives a null model instead of an ImageUrl, and the image box keeps its 46
        // by 62 dp size either way.
        val imageUrl = song.imageUrl
        RemoteImage(
            model = if (imageUrl != null) ImageUrl(imageUrl) else null,
            modifier = Modifier.size(46.dp, 62.dp).clip(MaterialTheme.shapes.small),
            contentDescription = null
        )
        Spacer(Modifier.width(12.dp))
        Column(
            Modifier.weight(1f).padding(vertical = 12.5.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically)
        ) {
            // A null title is shown as empty text, so the row layout stays the same.
            Text(song.title ?: "", style = AppTheme.typography.smallBody)
            val subtitle = song.subtitle
            if (!subtitle.isNullOrEmpty()) {
                Text(subtitle, style = AppTheme.typography.body)
            }
        }
        // The like mark appears only for Reaction2.LIKE. Any other reaction leaves no spacer, so
        // the text column takes the freed width.
        if (song.reaction == Reaction2.LIKE) {
            Spacer(Modifier.width(16.dp))
            Box(Modifier.size(40.dp), contentAlignment = Alignment.Center) {
                Icon(
                    painterResource(R.drawable.icon_like),
                    stringResource(R.string.hooks_like),
                    Modifier.size(13.dp),
                    tint = LocalAppColors.current.solidCaramel
                )
            }
        }
    }
}


/**
 * Lays out the songs in order through ListSection. When hasFooter is true it appends one extra
 * spinner item after the last song.
 */
@Composable
fun SongSelectList(
    listState: LazyListState,
    items: ImmutableList<Clip>,
    hasFooter: Boolean,
    onItemClick: (Clip) -> Unit,
    modifier: Modifier,
    contentPadding: PaddingValues
) {
    ListSection(modifier, listState, contentPadding) {
        items(items) { song ->
            SongSelectItem(song = song, onClick = { onItemClick(song) })
        }
        if (hasFooter) {
            item { CircularProgressIndicator() }
        }
    }
}

/**
 * Shows one tab per entry of tabs and reports taps through onTabSelect without changing anything
 * itself. Which tab is highlighted depends only on selectedTab.
 */
@Composable
fun SongSelectTabRow(
    selectedTab: SongSelectArgs,
    onTabSelect: (SongSelectArgs) -> Unit,
    modifier: Modifier,
    tabs: EnumEntries<SongSelectArgs> = remember { SongSelectArgs.entries }
) {
    // Falls back to the first tab when the selected tab is not in the list
    val selectedTabIndex = remember(selectedTab) {
        val index = tabs.indexOf(selectedTab)
        if (index < 0) 0 else index
    }
    // The indicator is placed from selectedTabIndex. With the fallback above, a selectedTab
    // missing from tabs puts the indicator under the first tab.
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        containerColor = Color.Transparent,
        contentColor = LocalAppColors.current.textPrimary,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedTabIndex]))
        }
    ) {
        // Each tab is marked selected by equality with selectedTab, not by index.
        tabs.forEach { tab ->
            Tab(
                selected = tab == selectedTab,
                onClick = { onTabSelect(tab) },
                text = { Text(stringResource(tab.titleRes)) }
            )
        }
    }
}
