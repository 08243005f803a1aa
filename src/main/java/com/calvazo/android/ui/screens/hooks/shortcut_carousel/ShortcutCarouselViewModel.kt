/*
 * Runs the shortcut carousel store: it starts in Loading when the feed settings resolve to the
 * carousel type and in Disabled otherwise. Only in the carousel case does init fetch the carousel
 * from the hooks repository in the background, and a successful fetch replaces the state with
 * Loaded. Shortcut click events become one-shot effects chosen by the shortcut's kind. Every event
 * returns the state unchanged, so the state moves only through the init load.
 */
package com.calvazo.android.ui.screens.hooks.shortcut_carousel

import app.feed.FeedSettings
import app.feed.FeedType
import app.flow.collect.HooksRepository
import app.hooks.Following
import app.hooks.Liked
import app.hooks.Playlist2
import app.mvi.BaseStore
import app.mvi.StoreFactory
import app.session.config.SessionConfigRepository
import arrow.core.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.model2.Url

class ShortcutCarouselViewModel(
    coroutineScope: CoroutineScope,
    mviProcessorFactory: StoreFactory,
    private val hooksRepository: HooksRepository,
    hooksFeatureGateManager: FeedSettings,
    userSessionRepository: SessionConfigRepository,
) : BaseStore<ShortcutCarouselState, ShortcutCarouselEvent, ShortcutCarouselEffect>(
        initialState =
            hooksFeatureGateManager
                .resolveType()
                .let {
                    if (it == FeedType.Carousel) ShortcutCarouselState.Loading else ShortcutCarouselState.Disabled
                },
        processorFactory = mviProcessorFactory,
        coroutineScope = coroutineScope,
    ) {
    init {
        // The same condition as the initial state, so the fetch is started only when the store
        // began in Loading.
        if (hooksFeatureGateManager.resolveType() == FeedType.Carousel) {
            reduce { it }
            // A failed load leaves the current state untouched
            scope.launch {
                // The call runs inside a coroutine launched in the store's scope, so construction
                // does not wait for the repository.
                when (val result = hooksRepository.getTabCarousel()) {
                    is Either.Left -> Unit
                    is Either.Right -> {
                        val data = result.value
                        reduce { ShortcutCarouselState.Loaded(carousel = data) }
                    }
                }
            }
        }
    }

    override suspend fun process(
        currentState: ShortcutCarouselState,
        incoming: ShortcutCarouselEvent,
        onResult: suspend (ShortcutCarouselEffect) -> Unit,
    ): ShortcutCarouselState {
        when (incoming) {
            is ShortcutCarouselEvent.OnShortcutClick -> {
                // Liked and Following map to fixed effects, while Playlist2 passes its own
                // redirectUrl on to the effect.
                when (val shortcut = incoming.shortcut) {
                    is Liked -> {
                        sendEffect(ShortcutCarouselEffect.OpenLikedSongs)
                    }

                    is Following -> {
                        sendEffect(ShortcutCarouselEffect.OpenFollowingClips)
                    }

                    is Playlist2 -> {
                        sendEffect(
                            ShortcutCarouselEffect.Redirect(redirectUrl = shortcut.redirectUrl),
                        )
                    }
                }
            }

            // A swipe is accepted but triggers no effect and no state change.
            ShortcutCarouselEvent.OnCarouselSwiped -> {
            }
        }
        // Clicks only emit effects, so the state passed in is always returned as it is.
        return currentState
    }
}
