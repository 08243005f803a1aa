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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedScreen
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselEffectHandler
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselEvent
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselState
import feed.OpenFollowingClips
import feed.OpenLikedSongs
import feed.OpenLink
import feed.OpenProfile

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
    Column(Modifier.fillMaxSize()) {
        (carouselState as? ShortcutCarouselState.Loaded)?.let { loaded ->
            LazyRow(contentPadding = PaddingValues(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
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
