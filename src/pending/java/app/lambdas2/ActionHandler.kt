/*
 * Packs many small, unrelated callbacks into one function object. Each instance holds one captured
 * value and a case number, and invoke picks the behavior by that number, casting both the captured
 * value and the argument to the types that case expects. Some cases return a copied state or a
 * newly built object, while others dispatch an event or run a side effect and return Unit. The
 * creator must pair each case number with values of the matching types, since a mismatch fails
 * with a ClassCastException only when the callback runs; any number outside 0 to 28 falls through
 * to the seek case.
 */
package app.lambdas2

import V1.w_2
import X0.i2_2
import Ze.b_2
import app.dispatch2.AnalyticsConfig
import app.dispatch2.AnalyticsSettings
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntOffset
import arrow.core.Either
import arrow.core.Ior
import arrow.core.raise.IorRaise
import arrow.core.raise.Raise
import arrow.core.raise.ResultRaise
import c1.F_2
import c2.U_2
import c2.x_2
import callbacks.CompletionCallback
import hierarchy.k
import com.calvazo.android.common_networking.remote.comments.ClipCommentsService
import com.calvazo.android.common_networking.remote.entities.SimpleProfileInfoSchema
import com.calvazo.android.common_networking.remote.hooks.HookCommentsService
import com.calvazo.android.common_networking.remote.search.SearchService
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetEvent
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerBottomSheetEvent
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerReducer
import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetViewModel
import com.calvazo.android.ui.screens.create.audio.edit.AudioEditState
import com.calvazo.android.ui.screens.create.audio.precondition.BrateTroViewModel
import com.calvazo.android.ui.screens.create.audio.recording.AudioRecordScreenState
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselEvent
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselState
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselViewModel
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsReducer
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenEvent
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenEvent
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberViewModel
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenEvent
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenEvent
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel
import app.comments.CommentEntityType
import comments.CommentsRepository
import phone.Country
import app.audio.crop.LoadedCropState
import di.ScopedFactory
import editing.AudioEditSeekable
import effects.DisposableResult
import app.core2.EnvironmentConstants
import flow.TopLevelErrorManager
import app.hooks.FeedItem
import app.hooks.HooksShortcutCarousel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.launch
import m0.V_2
import m1.C_2
import app.callbacks.MentionState
import app.mvi.StoreFactory
import app.playback.MediaManager
import app.playback.MediaPlayerState
import precondition.DismissPreconditionBlock
import recording.WaveformData
import app.ui.state.MentionsUpdateLambda
import app.session.config.SessionConfigRepository
import statsig.StatsigManager
import textinput.selectedWord
import timeline.DurationSetter
import app.animation.ExpEaseOut
import waveform.Waveform

/**
 * captured is the one value closed over by the callback and caseId selects which branch of invoke
 * uses it; both are fixed at construction, so the object holds no state that changes between
 * calls.
 */
class ActionHandler(
    @JvmField val captured: Any?,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Configures the analytics client passed in as p1 and returns Unit rather than the config.
        0 -> {
            (p1 as AnalyticsConfig).run {
                enabled = true
                batchSize = 10
                flushInterval = 10
                // The CDN host and the API host both come from the same proxy endpoint in the
                // captured constants.
                cdnHost = (captured as EnvironmentConstants).segmentProxyEndpoint
                apiHost = captured.segmentProxyEndpoint
                settings = AnalyticsSettings(1)
            }
            Unit
        }

        // Only the store factory comes from the activity component; every other dependency is
        // pulled from the singleton component.
        1 -> (p1 as ScopedFactory).component.let {
            val storeFactory = it.activityComponent.storeFactoryProvider.get() as StoreFactory

            with(it.singletonComponent) {
                // A new CommentsRepository is built from both comment services on each call rather
                // than taken from a provider.
                CommentsBottomSheetViewModel(
                    entityId = captured as CommentEntityType,
                    storeFactory = storeFactory,
                    sessionConfigRepository = sessionConfigRepositoryProvider.get() as SessionConfigRepository,
                    statsigManager = statsigManagerProvider.get() as StatsigManager,
                    commentsRepository = CommentsRepository(
                        clipCommentsServiceProvider.get() as ClipCommentsService,
                        hookCommentsServiceProvider.get() as HookCommentsService
                    ),
                    searchService = searchServiceProvider.get() as SearchService,
                    mediaManager = mediaManagerProvider.get() as MediaManager,
                    topLevelErrorManager = topLevelErrorManagerProvider.get() as TopLevelErrorManager,
                )
            }
        }

        // Copies the state, taking only the playtime duration from the captured player state.
        2 -> (p1 as CommentsBottomSheetState).copy(
            playtimeDuration = (captured as MediaPlayerState).playtimeDuration
        )

        // Marks the requested comment's replies as not loading by copying the map, so the previous
        // state's map is left untouched; an id not yet in the map is added with false.
        3 -> (p1 as CommentsBottomSheetState)
            .copy(
                commentRepliesLoadingMap = p1.commentRepliesLoadingMap
                    .toMutableMap()
                    .apply {
                        put((captured as CommentsBottomSheetEvent.OnGetCommentReplies).commentId, false)
                    }
            )

        // The y offset is 80 minus the truncated float, so 200.7 gives 200 and an offset of -120.
        4 -> IntOffset(0, -(captured as i2_2).b.f().toInt() + 80)

        // Does nothing when the profile has no handle; otherwise the display name falls back to
        // the handle when it is null or empty.
        5 -> {
            (p1 as SimpleProfileInfoSchema).takeIf { it.handle != null }?.let {
                val replaceString = it.handle!!
                val displayName = it.displayName?.ifEmpty { null } ?: replaceString
                val viewModel = captured as CommentsBottomSheetViewModel
                val state = viewModel.state

                // Replace the selected word with the clicked display name
                val selectedWord = (state.value as CommentsBottomSheetState).textFieldValue.selectedWord()
                // The cursor is clamped into the text bounds before it is used as a range end.
                val cursor = (state.value as CommentsBottomSheetState).textFieldValue.selection.end
                    .coerceIn(0, (state.value as CommentsBottomSheetState).textFieldValue.text.length)
                // Replaces the text just before the cursor with the display name; with a cursor at
                // 6 and a selected word of length 3, characters 3 to 5 are replaced.
                val updatedCommentText = (state.value as CommentsBottomSheetState).textFieldValue.text
                    .replaceRange(cursor - selectedWord.length, cursor, displayName)
                // Escaping makes any regex symbols in the name match literally.
                val mentionMatches = Regex(Regex.escape(displayName)).findAll(updatedCommentText)

                // Counts mentions of this handle already in the state, which decides which
                // occurrence of the name is the new one.
                val userMentions = (state.value as CommentsBottomSheetState)
                    .userMentions
                    .filter { mention -> mention.userId == it.handle }

                // Index of the new mention among the display name's matches
                val match = mentionMatches.elementAt(userMentions.size)
                // The end is exclusive, so it is the match's last index plus one.
                val mentionState = MentionState(
                    mentionIndexRangeStart = match.range.first,
                    mentionIndexRangeEndExclusive = match.range.last + 1,
                    userId = it.handle ?: "",
                    username = displayName
                )

                // Collapses the selection to a caret placed right after the inserted name.
                val updatedTextFieldValue = (state.value as CommentsBottomSheetState).textFieldValue.copy(
                    text = updatedCommentText,
                    selection = (match.range.last + 1)
                        .let { cursorIndex -> TextRange(start = cursorIndex, end = cursorIndex) },
                )
                viewModel.updateState(MentionsUpdateLambda(mentionState, updatedTextFieldValue, 0))
            }
            Unit
        }

        // Forwards each query string from the search field to the reducer.
        6 -> {
            (captured as CountryPickerReducer)
                .dispatch(
                    CountryPickerBottomSheetEvent.OnSearchQueryChanged(
                        query = p1 as String
                    )
                )
            Unit
        }

        7 -> {
            (captured as ShortcutCarouselViewModel)
                .onEvent(ShortcutCarouselEvent.OnShortcutClick(shortcut = p1 as FeedItem))
            Unit
        }

        // Ignores p1 and wraps the captured carousel in the loaded state.
        8 -> ShortcutCarouselState
            .Loaded(shortcutCarousel = captured as HooksShortcutCarousel)

        // Resets the shared float to zero; anything that reads the same Ref sees the change.
        9 -> {
            (captured as Ref.FloatRef).element = 0f

            Unit
        }

        // Ignores p1 and wraps the captured view model in a DisposableResult.
        10 -> DisposableResult(captured as AddToPlaylistBottomSheetViewModel, 9)

        11 -> {
            // A null captured value is treated as false, so the semantics property is set only
            // when the flag is exactly true.
            if (captured as Boolean? == true) {
                with(p1 as SemanticsPropertyReceiver) {
                    set(w_2.i, Unit)
                }
            }
            Unit
        }

        // Passes the permission result through unchanged as the event's value.
        12 -> {
            (captured as OnboardingAllowNotificationsReducer)
                .dispatch(
                    OnboardingAllowNotificationsScreenEvent.OnNotificationPermissionResult(p1 as Boolean)
                )
            Unit
        }

        13 -> {
            (captured as DurationSetter).setDuration(p1 as Duration)
            Unit
        }

        // The view model may be null, in which case the country is dropped without dispatching.
        14 -> {
            (captured as LoginPhoneNumberViewModel?)
                ?.dispatch(
                    LoginPhoneNumberScreenEvent.SetCountryEvent(p1 as Country)
                )
            Unit
        }

        // Replaces the crop state with a loaded one whose waveform uses ExpEaseOut easing.
        15 -> (p1 as AudioEditState)
            .copy(
                cropState = LoadedCropState(
                    waveform = (captured as WaveformData)
                        .let {
                            // The selected range starts as the whole recording, so 12 seconds of
                            // data gives the range zero to 12 seconds.
                            Waveform(
                                samples = it.samples,
                                duration = it.duration,
                                easing = ExpEaseOut
                            )
                        },
                    selectedRange = Duration.ZERO..captured.duration,
                )
            )

        // bind yields the success value or raises the error into the captured context, so cases 16
        // to 18 only work while that context's scope is active.
        16 -> (captured as IorRaise<Any?>)
            .run { (p1 as Ior<Any?, Any?>).bind() }

        17 -> (captured as Raise<Any?>)
            .run { (p1 as Either<Any?, Any?>).bind() }

        18 -> (captured as ResultRaise)
            .run { (p1 as Result<Any?>).bind() }

        19 -> {
            (captured as OnboardingUsernameHandleViewModel)
                .dispatch(
                    OnboardingUsernameHandleScreenEvent
                        .OnHandleInput((p1 as String))
                )
            Unit
        }

        // Returns Unit whatever c returns.
        20 -> {
            (captured as F_2).c(p1)
            Unit
        }

        21 -> {
            (captured as Recomposer).run {
                // p1 may be null; it becomes the cause of the cancellation either way.
                val sourceException = p1 as Throwable?
                val cancellation = CancellationException("Recomposer effect job completed")
                    .apply { initCause(sourceException) }

                // Holding b makes the reads and writes below a single step for any other code that
                // locks the same object.
                synchronized(b) {
                    val runnerJob = c

                    // With a running job, the state moves to ShuttingDown and the job is cancelled
                    // with a completion callback attached; without one, the cancellation is stored
                    // and the state goes straight to ShutDown.
                    if (runnerJob != null) {
                        t.value = Recomposer.State.ShuttingDown
                        runnerJob.cancel(cancellation)
                        q = null
                        runnerJob.invokeOnCompletion(CompletionCallback(17, this, sourceException))
                    } else {
                        d = cancellation
                        t.value = Recomposer.State.ShutDown
                    }
                }
            }
            Unit
        }

        22 -> {
            (p1 as? C_2)?.let {
                it.g(4)
            }
            (captured as V_2).d(p1)
            Unit
        }

        // Rebuilds the argument with its first field set to null and the rest copied, then returns
        // the value that a produces for it.
        23 -> (p1 as U_2)
            .let {
                (captured as x_2)
                    .a(U_2(null, it.b, it.c, it.d, it.e))
                    .value
            }

        24 -> {
            val viewModel = captured as BrateTroViewModel
            // Launches the dismiss block in the view model's scope and returns at once without
            // waiting for it.
            viewModel.scope.launch(block = DismissPreconditionBlock(viewModel, p1 as () -> Unit, null))
            Unit
        }

        // Returns d's result directly instead of Unit.
        25 -> (captured as k).d(p1 as Int)
        // A null time limit is allowed and is copied into the state as is.
        26 -> (p1 as AudioRecordScreenState).copy(timeLimits = captured as b_2?)
        27 -> {
            (captured as OnboardingWhatsYourNameViewModel)
                .dispatch(
                    OnboardingWhatsYourNameScreenEvent
                        .OnDisplayNameInput((p1 as String))
                )
            Unit
        }

        // Clamps the duration to the waveform's length: -1 second becomes zero, and 15 seconds on
        // a 12 second waveform becomes 12 seconds.
        28 -> (p1 as Duration)
            .coerceIn(
                minimumValue = Duration.ZERO,
                maximumValue = (captured as Waveform).duration
            )

        else -> {
            (captured as AudioEditSeekable).seekTo(p1 as Duration)
            Unit
        }
    }
}
