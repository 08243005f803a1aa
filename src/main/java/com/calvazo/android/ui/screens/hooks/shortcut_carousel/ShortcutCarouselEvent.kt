/*
 * Tracked user actions on the shortcut carousel, a shortcut tap or a carousel swipe, each giving
 * its own tracking name and element fields.
 */
package com.calvazo.android.ui.screens.hooks.shortcut_carousel

import app.mvi.TrackedEvent as Event
import app.hooks.FeedItem
import app.hooks.Following
import app.hooks.Liked
import app.hooks.Playlist2 as Playlist
import com.calvazo.android.common_analytics.ActionName
import com.calvazo.android.common_analytics.ElementType

sealed class ShortcutCarouselEvent : Event(screen = "ShortcutCarousel") {
    data class OnShortcutClick(
        val shortcut: FeedItem,
    ) : ShortcutCarouselEvent() {
        override val trackingName: String = ActionName.CarouselItemTapped.value
        /**
         * Maps the subtype of the tapped item to a fixed tag; for example, a Liked item gives
         * liked_songs. The when has no else, so it compiles only while these three types cover
         * every FeedItem.
         */
        override val elementType: String =
            when (shortcut) {
                is Following -> "following"
                is Liked -> "liked_songs"
                is Playlist -> "playlist"
            }
        override val elementId: String = shortcut.id.value
    }

    data object OnCarouselSwiped : ShortcutCarouselEvent() {
        override val trackingName: String = ActionName.CarouselSwiped.value
        override val elementType: String = ElementType.Hooks.value
    }
}
