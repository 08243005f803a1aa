package com.calvazo.android.ui.screens.hooks.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedEvent
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedScreen
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselEffectHandler
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselEvent
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselState
import feed.OpenFollowingClips
import feed.OpenLikedSongs
import feed.OpenLink
import feed.OpenProfile
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * The hooks tab in the carousel layout (missing in the first commit, written from
 * HooksHomeContent's call): the shortcut carousel's items over the feed. Carousel taps go to its
 * view model; its effects become the tab's navigation requests.
 */
@Composable
fun HooksScreenEntry(viewModel: HooksHomeViewModel, onDismissSheet: (Any?) -> Unit) {
    val carousel = viewModel.shortcutCarouselController
    val carouselState by carousel.state.collectAsState()
    LaunchedEffect(carousel) {
        carousel.effects.collect { effect ->
            ShortcutCarouselEffectHandler(
                effect,
                onRedirect = { onDismissSheet(OpenLink(it.url)) },
                onOpenMySongs = { onDismissSheet(OpenProfile(it.handle)) },
                onOpenLikedSongs = { onDismissSheet(OpenLikedSongs) },
                onOpenFollowingClips = { onDismissSheet(OpenFollowingClips) },
            )
        }
    }
    // The carousel stands expanded over the feed until the feed is swiped on; a re-tap of the tab at
    // the first hook expands it again (HooksHomeEffect.ExpandHooksCarousel).
    var carouselExpanded by rememberSaveable { mutableStateOf(true) }
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { if (it == HooksHomeEffect.ExpandHooksCarousel) carouselExpanded = true }
    }
    LaunchedEffect(viewModel) {
        viewModel.state.map { it.hooksFeedState.currentIndex }.collect { if (it > 0) carouselExpanded = false }
    }
    // The first commit's HomeMuteToggleCoroutine: expanding the carousel mutes the feed, scrolling it away unmutes it.
    LaunchedEffect(carouselExpanded) {
        val event = if (carouselExpanded) HooksFeedEvent.MuteFeedFromCarouselExpand else HooksFeedEvent.ScrollCarouselToUnmute
        viewModel.dispatch(HooksHomeEvent.OnHooksFeedEvent(event))
    }
    val rowState = rememberLazyListState()
    // A user's swipe along the carousel is reported (the first commit's LazyAction kind 8).
    LaunchedEffect(rowState) {
        snapshotFlow { rowState.isScrollInProgress }.filter { it }.collect { carousel.dispatch(ShortcutCarouselEvent.OnCarouselSwiped) }
    }
    Column(Modifier.fillMaxSize()) {
        (carouselState as? ShortcutCarouselState.Loaded)?.takeIf { carouselExpanded }?.let { loaded ->
            LazyRow(state = rowState, contentPadding = PaddingValues(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(loaded.carousel.tabs) { item ->
                    Column(
                        Modifier.clickable { carousel.dispatch(ShortcutCarouselEvent.OnShortcutClick(item)) },
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        AsyncImage(model = item.imageUrl.url, contentDescription = null, modifier = Modifier.size(64.dp))
                        Text(item.name.orEmpty(), color = Color.White, maxLines = 1)
                    }
                }
            }
        }
        HooksFeedScreen(viewModel.hooksFeedController, onDismissSheet, Modifier.weight(1f).fillMaxWidth())
    }
}
