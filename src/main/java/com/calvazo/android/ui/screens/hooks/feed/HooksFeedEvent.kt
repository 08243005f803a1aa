/*
 * Defines every input the hooks feed screen can send as a case of one sealed hierarchy, and each
 * case inherits the screen name "HooksFeed" and the Hooks element type from TrackedEvent. Most
 * cases only carry data, either as constructor fields or as data objects with no payload. Cases
 * tied to a single hook on a user tap also set trackingName, keepEventForAnalytics, elementId and
 * metadata, built from that hook's ids with buildHookParams. Being sealed, a `when` over these
 * events can be checked for exhaustiveness, so adding a case forces its handlers to be updated.
 */
package com.calvazo.android.ui.screens.hooks.feed

import analytics.buildHookParams
import app.ui.compose2.BottomSheetAction
import com.calvazo.android.common_analytics.ActionName
import com.calvazo.android.common_analytics.ElementType
import app.hooks.LocalHookData
import app.hooks.Lyrics
import identifiers.Id
import ui.model2.UserHandle
import app.mvi.TrackedEvent
import app.share.SharePlatform2 as SharePlatform
import tracking.ElementSource

/**
 * Screen and element type are fixed here for every subclass, so none of the cases below can report
 * under a different screen.
 */
sealed class HooksFeedEvent : TrackedEvent(
    screen = "HooksFeed",
    elementType = ElementType.Hooks.value,
) {

    data object LoadFeed : HooksFeedEvent()

    data object OnResume : HooksFeedEvent()

    data object OnPause : HooksFeedEvent()

    data object OnDispose : HooksFeedEvent()

    /**
     * index is passed alongside the hook, so a handler gets the position without searching the
     * feed list.
     */
    data class HookFocused(
        val hook: LocalHookData,
        val index: Int,
    ) : HooksFeedEvent()

    /**
     * Unlike the neighbouring cases, this one carries only the id string rather than the whole
     * LocalHookData.
     */
    data class TogglePlayback(
        val hookId: String,
    ) : HooksFeedEvent()

    data class ToggleLike(
        val hook: LocalHookData,
    ) : HooksFeedEvent()

    data class ToggleCaptionExpansion(
        val hook: LocalHookData,
    ) : HooksFeedEvent()

    data class ToggleFollowCreator(
        val hook: LocalHookData,
    ) : HooksFeedEvent()

    data class ReportInappropriate(
        val hook: LocalHookData,
    ) : HooksFeedEvent()

    data class NotInterested(
        val hook: LocalHookData,
    ) : HooksFeedEvent()

    data class HideCreator(
        val hook: LocalHookData,
    ) : HooksFeedEvent()

    /**
     * The override vals in this body are not constructor parameters, so data-class equals,
     * hashCode and copy ignore them and compare only hook. They are initialized when the object is
     * built, so buildHookParams runs once for each event created.
     */
    data class ShowAddToPlaylistSheet(
        val hook: LocalHookData,
    ) : HooksFeedEvent() {
        override val trackingName = ActionName.AddToPlaylistTapped.value
        override val keepEventForAnalytics = true
        override val elementId = hook.hookId
        override val metadata = buildHookParams(
            recommendationItemId = hook.recommendationItemId
        )
    }

    /**
     * Keyed by a song Id rather than a hook, so one event can apply to every hook that shares the
     * song.
     */
    data class SongPlaylistStatusChanged(
        val songId: Id,
        val isInAnyPlaylist: Boolean,
    ) : HooksFeedEvent()

    /**
     * clipId is read from hook.clip at construction, so the clip must be set on the hook before
     * this event is created.
     */
    data class ShowClipPlayer(
        val hook: LocalHookData,
    ) : HooksFeedEvent() {
        override val trackingName = ActionName.SongPillTapped.value
        override val keepEventForAnalytics = true
        override val elementId = hook.hookId
        override val metadata = buildHookParams(
            recommendationItemId = hook.recommendationItemId,
            clipId = hook.clip.id
        )
    }

    /**
     * metadata takes the handle from hook.creator, not from the handle parameter, so a null handle
     * here still leaves creatorHandle set from the hook.
     */
    data class NavigateToCreatorProfile(
        val handle: UserHandle?,
        val hook: LocalHookData,
    ) : HooksFeedEvent() {
        override val trackingName = ActionName.ProfileTapped.value
        override val keepEventForAnalytics = true
        override val elementId = hook.hookId
        // The creator's user id is reported both as the user and as the profile being opened.
        override val metadata = buildHookParams(
            recommendationItemId = hook.recommendationItemId,
            elementSource = ElementSource.Profile,
            userId = hook.creator.userId,
            creatorHandle = hook.creator.handle,
            profileUserId = hook.creator.userId
        )
    }

    data class GoToFullSong(
        val hook: LocalHookData,
    ) : HooksFeedEvent() {
        override val trackingName = ActionName.GoToFullSongTapped.value
        override val keepEventForAnalytics = true
        override val elementId = hook.hookId
        override val metadata = buildHookParams(
            recommendationItemId = hook.recommendationItemId,
            clipId = hook.clip.id
        )
    }

    data class ShowCommentsSheet(
        val hook: LocalHookData,
    ) : HooksFeedEvent() {
        override val trackingName = ActionName.CommentTapped.value
        override val keepEventForAnalytics = true
        override val elementId = hook.hookId
        override val metadata = buildHookParams(
            recommendationItemId = hook.recommendationItemId
        )
    }

    data object CommentsSheetDismissed : HooksFeedEvent()

    data class OnCommentBeginWrite(
        val hook: LocalHookData,
    ) : HooksFeedEvent() {
        override val trackingName = ActionName.CommentBeginWrite.value
        override val keepEventForAnalytics = true
        override val elementId = hook.hookId
        override val metadata = buildHookParams(
            recommendationItemId = hook.recommendationItemId
        )
    }

    /**
     * Pairs fetched lyrics with a hook id string so the result can be matched to its hook after
     * loading.
     */
    data class LyricsLoaded(
        val hookId: String,
        val lyrics: Lyrics,
    ) : HooksFeedEvent()

    data class ShowShareSheet(
        val hook: LocalHookData,
    ) : HooksFeedEvent() {
        override val trackingName = ActionName.ShareTapped.value
        override val keepEventForAnalytics = true
        override val elementId = hook.hookId
        override val metadata = buildHookParams(
            recommendationItemId = hook.recommendationItemId
        )
    }

    /**
     * Carries the chosen share platform. Unlike ShowShareSheet, it declares no tracking overrides
     * of its own.
     */
    data class StartShare(
        val hook: LocalHookData,
        val platform: SharePlatform,
    ) : HooksFeedEvent()

    data object DismissShareSheet : HooksFeedEvent()

    /**
     * Carries the BottomSheetAction that asked for the sheet to close, so the handler can react to
     * how it was dismissed.
     */
    data class OnCloseBottomSheetRequested(
        val action: BottomSheetAction,
    ) : HooksFeedEvent()

    /**
     * This case and the three after it carry no payload, so each is told apart from the others
     * only by its type.
     */
    data object MuteFeedFromCarouselExpand : HooksFeedEvent()

    data object TapToUnmute : HooksFeedEvent()

    data object DismissOnboardingModalToUnmute : HooksFeedEvent()

    data object ScrollCarouselToUnmute : HooksFeedEvent()

    /**
     * Reports a page number alone, without the hook object that HookFocused carries.
     */
    data class CurrentPageChanged(
        val currentPage: Int,
    ) : HooksFeedEvent()

    /**
     * Like ShowClipPlayer, metadata includes the clip id besides the recommendation item id.
     */
    data class ShowMoreMenu(
        val hook: LocalHookData,
    ) : HooksFeedEvent() {
        override val trackingName = ActionName.MoreTapped.value
        override val keepEventForAnalytics = true
        override val elementId = hook.hookId
        override val metadata = buildHookParams(
            recommendationItemId = hook.recommendationItemId,
            clipId = hook.clip.id
        )
    }

    /**
     * Tracked under RemixTapped with the same hook id, recommendation id and clip id fields as
     * ShowMoreMenu.
     */
    data class ShowRemixSelectionSheet(
        val hook: LocalHookData,
    ) : HooksFeedEvent() {
        override val trackingName = ActionName.RemixTapped.value
        override val keepEventForAnalytics = true
        override val elementId = hook.hookId
        override val metadata = buildHookParams(
            recommendationItemId = hook.recommendationItemId,
            clipId = hook.clip.id
        )
    }
}
