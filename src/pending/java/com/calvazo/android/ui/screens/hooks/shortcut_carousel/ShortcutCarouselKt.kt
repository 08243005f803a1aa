/*
 * Shows a horizontal carousel of feed shortcuts driven by a view model. ShortcutCarouselScreen
 * reads state and one-off events from the controller: events go to navigation callbacks, and state
 * goes to ShortcutCarouselContent. That content shows a row, a loading indicator or nothing.
 * ShortcutRow lays the items out in a LazyRow and reports the user's first scroll once. Each
 * ShortcutItem stacks up to two colored layers behind a card. The card stays invisible until its
 * image has loaded and colors have been extracted from it, and press or hover shrinks the layers
 * and the card.
 */
package com.calvazo.android.ui.screens.hooks.shortcut_carousel

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import events.ObserveAsEvents
import app.hooks.FeedItem
import app.hooks.HooksShortcutCarousel
import image.ImageState
import image.RemoteImage
import loading.LoadingIndicator
import media.ImageSource
import palette.ExtractImageColors
import app.theme.AppTheme

import kotlin.random.Random

/**
 * Connects the controller to the stateless content: item taps go back to controller.onItemClick,
 * and the controller answers through events rather than through state.
 */
@Composable
fun ShortcutCarouselScreen(
    controller: ShortcutCarouselViewModel,
    onRedirect: (String?) -> Unit,
    onOpenMySongs: (String) -> Unit,
    onOpenLikedSongs: () -> Unit,
    onOpenFollowingSongs: () -> Unit,
    onInitialScroll: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val state by controller.state.collectAsStateWithLifecycle()
    // Each event is handled by one callback. Redirect may carry a null url, which is passed to
    // onRedirect unchanged.
    ObserveAsEvents(controller.events) { event ->
        when (event) {
            is ShortcutCarouselEvent.Redirect -> onRedirect(event.url)
            is ShortcutCarouselEvent.OpenMySongs -> onOpenMySongs(event.userId)
            ShortcutCarouselEvent.OpenLikedSongs -> onOpenLikedSongs()
            ShortcutCarouselEvent.OpenFollowingSongs -> onOpenFollowingSongs()
        }
    }
    ShortcutCarouselContent(
        state = state,
        onItemClick = controller::onItemClick,
        onInitialScroll = onInitialScroll
    )
}

@Composable
fun ShortcutCarouselContent(
    state: ShortcutCarouselState,
    onItemClick: (FeedItem) -> Unit,
    onInitialScroll: () -> Unit,
) {
    // contentKey is the state's class, so the transition runs only when the kind of state changes,
    // such as Loading to Data. A new Data value replaces the old one in place without animating.
    AnimatedContent(
        targetState = state,
        modifier = Modifier,
        contentKey = { it::class },
        content = {
            when (it) {
                is ShortcutCarouselState.Data -> ShortcutRow(
                    state = it.data,
                    onItemClick = onItemClick,
                    onInitialScroll = onInitialScroll
                )

                ShortcutCarouselState.Loading->ShortcutLoadingIndicator()

                // An error leaves the carousel area empty, with no message and no retry.
                ShortcutCarouselState.Error -> {}
            }
        },
    )
}

@Composable
fun ShortcutItem(
    item: FeedItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // isVisible and layerColors are keyed on item. When a different FeedItem is bound to this
    // slot, they reset to false and null, and the card hides again until its own image and colors
    // are ready.
    var isVisible by remember(item) {
        mutableStateOf(false)
    }
    var layerColors by remember(item) {
        mutableStateOf<Pair<Color, Color>?>(null)
    }
    val interactionSource = remember { MutableInteractionSource() }
    // The colored layers behind the card appear once the image has loaded and its colors are known
    val showLayers = isVisible && layerColors != null
    Box(
        modifier = modifier
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(top = 8.dp)
            .wrapContentSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        val palette = AppTheme.palette
        // The extraction result is mapped through the theme palette into a back/front color pair.
        // Setting layerColors triggers recomposition, which can reveal the layers.
        ExtractImageColors(
            imageUrl = item.imageUrl,
            onResult = { result -> layerColors = palette.layerColors(result) },
        )
        val isPressed by interactionSource.collectIsPressedAsState()
        val isHovered by interactionSource.collectIsHoveredAsState()
        // scale is an animated fraction used as the lerp weight, not a real scale factor. It is 0
        // at rest and 1 while pressed or hovered.
        val scale by animateFloatAsState(
            targetValue = if (isPressed || isHovered) {
                1f
            } else {
                0f
            },
        )
        if (showLayers) {
            val backColor = layerColors?.first
            if (backColor != null) {
                // The back layer shrinks to 70% when pressed. For example, halfway through the
                // animation (scale 0.5) it is lerp(1, 0.7, 0.5) = 0.85, and its top padding is
                // 4dp.
                val layerScale = lerp(1f, 0.7f, scale)
                Spacer(
                    modifier = modifier
                        .padding(top = lerp(0f, 8f, scale).dp)
                        .size(120.dp)
                        .shadow(4.dp, MaterialTheme.shapes.medium)
                        .clip(MaterialTheme.shapes.medium)
                        .background(backColor, RectangleShape)
                        .scale(layerScale, layerScale)
                )
            }
            val frontColor = layerColors?.second
            if (frontColor != null) {
                // The front layer is 135dp against the back layer's 120dp. Its top offset moves
                // from 8dp to 14dp as scale goes from 0 to 1. In the TopCenter Box, later children
                // draw on top, so the order is back layer, front layer, card.
                val layerScale = lerp(1f, 0.8f, scale)
                Spacer(
                    modifier = modifier
                        .padding(top = lerp(8f, 14f, scale).dp)
                        .size(135.dp)
                        .shadow(4.dp, MaterialTheme.shapes.medium)
                        .clip(MaterialTheme.shapes.medium)
                        .background(frontColor, RectangleShape)
                        .scale(layerScale, layerScale)
                )
            }
        }
        // The card is the largest element (150dp, offset 16dp) and shrinks least when pressed,
        // only to 95%.
        val cardScale = lerp(1f, 0.95f, scale)
        ShortcutCard(
            item = item,
            onClick = { isVisible = true },
            modifier = modifier
                .padding(top = 16.dp)
                .size(width = 150.dp, height = 150.dp)
                .scale(cardScale, cardScale)
                .shadow(4.dp, MaterialTheme.shapes.medium)
                .clip(MaterialTheme.shapes.medium)
                .alpha(if (showLayers) 1f else 0f),
        )
    }
}

fun randomShortcutColor(): Color {
    // The hue is uniform in [0, 360), and saturation and lightness are fixed, so only the hue
    // differs between calls.
    val randomHue = Random.nextFloat() * 360f
    return Color.hsl(
        hue = randomHue,
        saturation = 0.8f,
        lightness = 0.6f
    )
}

@Composable
fun ShortcutCard(
    item: FeedItem,
    onClick: (ImageState) -> Unit,
    modifier: Modifier,
) {
    Box(
        modifier = modifier,
    ) {
        // onSuccess forwards the loaded ImageState to onClick. A failed load never calls it.
        RemoteImage(
            model = ImageSource(item.imageUrl),
            modifier = Modifier.matchParentSize(),
            onSuccess = { onClick(it) },
        )
        // A linearGradient with default bounds runs from the top-left to the bottom-right. It
        // fades toward the theme background at 60% alpha, behind the bottom-start label.
        Spacer(
            modifier = Modifier
                .matchParentSize()
                .background(
                    Brush.linearGradient(
                        listOf(Color.Transparent, AppTheme.colors.background.copy(alpha = 0.6f))
                    )
                )
        )
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(8.dp),
        ) {
            // A null name shows no label, leaving only the image and the gradient.
            item.name?.let {
                Text(
                    text = it,
                    color = AppTheme.colors.textPrimary,
                    maxLines = 2,
                    style = AppTheme.typography.label
                )
            }
        }
    }
}

@Composable
fun ShortcutRow(
    state: HooksShortcutCarousel,
    onItemClick: (FeedItem) -> Unit,
    onInitialScroll: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val listState = rememberLazyListState()
    // This flag is remembered without a key. It survives recomposition but resets if ShortcutRow
    // leaves composition and returns, so onInitialScroll can fire again then.
    var awaitingFirstScroll by remember { mutableStateOf(true) }
    // The effect restarts every time isScrollInProgress flips. The flag makes only the first start
    // of a scroll call onInitialScroll; the restart when a scroll ends, and every later scroll,
    // does nothing.
    LaunchedEffect(listState.isScrollInProgress) {
        if (awaitingFirstScroll && listState.isScrollInProgress) {
            awaitingFirstScroll = false
            onInitialScroll()
        }
    }
    LazyRow(
        modifier = modifier,
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Items have no key, so identity is by position. Combined with remember(item) in
        // ShortcutItem, a slot whose item changes resets its visibility and colors.
        items(state.tabs) { item ->
            ShortcutItem(
                item = item,
                onClick = { onItemClick(item) }
            )
        }
    }
}

@Composable
fun ShortcutLoadingIndicator(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The indicator is centered in all the space the caller gives this Box.
        LoadingIndicator()
    }
}
