/*
 * Runs one of 29 numbered actions, or a default, against a single captured target when invoked as
 * a no-argument function. The caseIndex fixed at construction picks the branch in invoke. Each
 * branch casts target to the type it needs, so a wrong type, or a null where a type is required,
 * fails at the cast. Results vary by branch: log strings, a flow binder, a system service, a map,
 * true, or Unit for side-effect-only actions.
 */
package app.auth.clerk

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.media.AudioManager
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.viewModelScope
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import audio2.VolumeLevelReader
import app.clip.ShowOptionsDialogCoroutine
import app.clip.SongActionListener
import app.clip.SongActionsViewModel
import app.core2.AnonymousIdState
import app.core2.EnvironmentConstants
import app.mvi.BaseStore
import app.mvi.BaseViewModel
import app.mvi.FlowBinder
import app.mvi.ScreenState
import app.mvi.TrackedEffect
import app.mvi.TrackedEvent
import app.player.PlayerHolder
import app.player.ReleaseAwarePlayer
import app.shader.ShaderColors
import analytics.hooks.HookAnalyticsSession
import analytics.hooks.HookClipAnalyticsSession
import app.workspaces.ui.StateUpdateLambda
import com.calvazo.android.common_networking.remote.clerk.PostSessionTokenResponseEntity
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel
import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetEvent
import com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetViewModel
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselEvent
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselViewModel
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsReducer
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenEvent
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * target is held as Any? so one class can serve every branch; caseIndex is never range-checked,
 * and any value outside 0 to 28, negatives included, returns a new EnvironmentConstants and
 * ignores target.
 */
class LazyAction(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int
) : Function0<Any?> {

    override fun invoke(): Any? = when (caseIndex) {
        // Returns the target itself, only checked as a session token response.
        0 -> target as PostSessionTokenResponseEntity
        // Cases 1 to 3 prefix the value's string form with a label for logging.
        1 -> "MVI Event: ${target as TrackedEvent}"
        2 -> "MVI State: ${target as ScreenState}"
        3 -> "MVI Effect: ${target as TrackedEffect}"
        4 -> {
            val store = target as BaseStore<*, *, *>
            // Binds the store's state flow to its own uiState in the store's scope, with the flow
            // passed as a lambda rather than as a value.
            FlowBinder(
                scope = store.scope,
                flow = { store.io.stateFlow },
                push = { store.io.uiState.value = it }
            )
        }
        5 -> {
            val vm = target as BaseViewModel<*, *, *, *>
            // Reads state from the view model's store but pushes it into the view model's own
            // io.uiState, under viewModelScope.
            FlowBinder(
                scope = vm.viewModelScope,
                flow = { vm.store.io.stateFlow },
                push = { vm.io.uiState.value = it }
            )
        }
        6 -> {
            (target as PlayerHolder).release()
            // Unit is returned explicitly so side-effect branches still yield a value for the Any?
            // result.
            Unit
        }
        7 -> "Created SharedPlayer: ${(target as ReleaseAwarePlayer).hashCode()}"
        8 -> {
            (target as ShortcutCarouselViewModel).dispatch(ShortcutCarouselEvent.OnCarouselSwiped)
            Unit
        }
        9 -> {
            val continuation = target as WorkContinuationImpl
            // A continuation with cycles is rejected before any database work starts.
            if (continuation.hasCycles()) {
                throw IllegalStateException("WorkContinuation has cycles ($continuation)")
            }
            val workManager = continuation.workManagerImpl
            val database = workManager.workDatabase
            val configuration = workManager.configuration
            // Both calls run in one transaction: setTransactionSuccessful is reached only if
            // neither throws, and endTransaction in finally always closes it, so a failure leaves
            // the transaction unmarked.
            database.beginTransaction()
            val needsScheduling = try {
                X5.g_2.a(database, configuration, continuation)
                val added = X5.b_2.a(continuation)
                database.setTransactionSuccessful()
                added
            } finally {
                database.endTransaction()
            }
            // Schedulers run only when the second call reports true, and only after the
            // transaction has ended.
            if (needsScheduling) {
                Schedulers.schedule(configuration, workManager.workDatabase, workManager.schedulers)
            }
            Unit
        }
        10 -> {
            val workManager = target as WorkManagerImpl
            val context = workManager.applicationContext
            // The call on R5.a_2 is made only from API level 34 upward.
            if (Build.VERSION.SDK_INT >= 34) {
                R5.a_2.b(context).cancelAll()
            }
            val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler
            val pendingJobs = R5.d_2.b(context, jobScheduler)
            // A null or empty list skips the loop; otherwise each job's id is passed on with the
            // same JobScheduler.
            if (pendingJobs != null && !pendingJobs.isEmpty()) {
                for (job in pendingJobs) {
                    R5.d_2.a(jobScheduler, (job as JobInfo).id)
                }
            }
            val database = workManager.workDatabase
            // Scheduled state is reset in the database before the schedulers run again with the
            // same configuration.
            database.workSpecDao().resetScheduledState()
            Schedulers.schedule(workManager.configuration, database, workManager.schedulers)
            Unit
        }
        11 -> {
            // The context comes from the View held in field b.
            val origin = (target as P0.p_2).b.let { (it as View).context }
            origin.getSystemService("input_method") as InputMethodManager
        }
        12 -> BaseInputConnection((target as P0.v_2).a, false)
        13 -> {
            (target as Q0.j_2).let {
                // Cases 13 and 14 each clear one field, then call the same three N1.r methods in
                // the same order, and return true.
                it.E = null
                N1.r.k(it)
                N1.r.j(it)
                N1.r.i(it)
            }
            true
        }
        14 -> {
            (target as Q0.m_2).let {
                it.z = null
                N1.r.k(it)
                N1.r.j(it)
                N1.r.i(it)
            }
            true
        }
        15 -> {
            (target as CommentsBottomSheetViewModel).reduce(StateUpdateLambda(null, 3))
            Unit
        }
        16 -> "Started new session: ${target as HookAnalyticsSession}"
        17 -> "Started new clip session: ${target as HookClipAnalyticsSession}"
        18 -> {
            // A new Json instance with default settings is built on every call to encode the
            // object.
            Json { }.let {
                it.encodeToString(JsonObject.serializer(), target as JsonObject)
            }
        }
        19 -> (target as VolumeLevelReader).context.getSystemService("audio") as AudioManager
        20 -> {
            (target as AddToPlaylistBottomSheetViewModel).dispatch(AddToPlaylistBottomSheetEvent.FetchNextPage)
            Unit
        }
        // Flips the Boolean held in j; a value that is not a Boolean fails at the cast.
        21 -> {
            (target as W0.a_2).let { ext ->
                ext.j.value = !(ext.j.value as Boolean)
            }
            Unit
        }
        22 -> {
            N1.r.i(target as W0.b_2)
            Unit
        }
        23 -> {
            (target as Q3.g_2).let { hooks ->
                val primary = (hooks.b as ShaderColors).primary
                val secondary = (hooks.b as ShaderColors).secondary
                val tertiary = (hooks.b as ShaderColors).tertiary
                // Each of the three colors goes through the same conversion, keyed A, B and C in
                // primary, secondary, tertiary order.
                mapOf(
                    "A" to v1.N_2.C(primary),
                    "B" to v1.N_2.C(secondary),
                    "C" to v1.N_2.C(tertiary)
                )
            }
        }
        24 -> {
            (target as SongActionListener).onDismiss()
            Unit
        }
        25 -> {
            (target as SongActionsViewModel).let { vm ->
                vm.viewModelScope.launch(block = ShowOptionsDialogCoroutine(vm, null))
                // launch returns without waiting, so the event is tracked while the dialog
                // coroutine may still be pending.
                vm.trackClipEvent("unpublish_tapped")
                Unit
            }
        }
        26 -> {
            (target as OnboardingAllowNotificationsReducer)
                .dispatch(OnboardingAllowNotificationsScreenEvent.RequestNotificationPermission)
            Unit
        }
        27 -> {
            // target is not cast, so any value, null included, is formatted into the message.
            val err = target
            "failed to get anonymous ID from FID: $err"
        }
        28 -> {
            val state = target as AnonymousIdState
            "anonymous ID set to ${state.anonymousId.value}"
        }
        else -> EnvironmentConstants(
            clerkCallbackV2 = "https://app.example/oauth-redirect-v2",
            proBaseUrlV1 = "https://studio-api.prod.app.example/api/",
            clerkEnvUrl = "https://clerk.app.example/",
            gatewayDomain = "app.example",
            metricsUrl = "metrics-prod.app.example/metrics",
            oneSignalAppId = "YOUR_ONESIGNAL_APP_ID",
            sentryEnvironment = "production",
            segmentApiKey = "YOUR_SEGMENT_API_KEY"
        )
    }
}
