/*
 * Pairs a value with a fixed index to make a zero-argument function, so one class can stand for
 * many small deferred actions. Each invoke casts the value to the type its index expects and runs
 * that branch again. An index paired with a value of another type throws ClassCastException.
 * Branches that only act return Unit.
 */
package app.auth

import A0.a0_2
import L3.F_2
import R4.Q_2
import Xf.O_2
import android.os.Build
import android.util.Log
import androidx.lifecycle.V_2
import androidx.lifecycle.j0_2
import androidx.navigation.NavBackStackEntry
import c1.E0_2
import c1.z0_2
import com.calvazo.android.common_networking.remote.clerk.PostAttemptFirstFactorPhoneSignInResponse
import com.calvazo.android.common_networking.remote.clerk.PostAttemptVerifyPhoneSignUpResponse
import com.calvazo.android.common_networking.remote.entities.GenParamsSpec
import com.calvazo.android.common_networking.remote.interceptors.JsonPrettyPrinterInterceptor
import com.calvazo.android.ui.screens.create.audio.precondition.BrateTroState
import com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleScreenEvent
import com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenEvent
import com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenViewModel
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameScreenEvent
import com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel
import explore.ui.PlaybackErrorListener
import flows.ValueFlow
import ids.UuidProvider
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import notifications.NotificationSync
import sync.SyncJob
import sync.SyncViewModel
import net.jalvovia.D_2
import net.jalvovia.I_2

/**
 * Shared function body; [index] selects the action performed on [value].
 */
class ThunkAction(
    private val value: Any?,
    private val index: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Indexes 0 to 28 are matched explicitly; any other index, negative ones included, falls
        // to the last branch, which reads the element of a Ref.ObjectRef.
        return when (index) {
            // Indexes 0, 1, 11 and 16 only return the value itself after checking its type.
            0 -> value as PostAttemptVerifyPhoneSignUpResponse
            1 -> value as PostAttemptFirstFactorPhoneSignInResponse
            2 -> V_2.f(value as j0_2)
            3 -> NavBackStackEntry.a(value as NavBackStackEntry)
            4 -> {
                (value as OnboardingUsernameHandleViewModel).onEvent(OnboardingUsernameHandleScreenEvent.OnSkipClicked)
                Unit
            }
            5 -> {
                val recomposer = value as E0_2
                // The awaiter is taken and the state compared with ShuttingDown under the same
                // lock on b; at or below ShuttingDown the call throws, with d as the cause.
                val continuation = synchronized(recomposer.b) {
                    val awaiter = recomposer.w()
                    if (recomposer.t.value <= z0_2.ShuttingDown) {
                        throw CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                            .apply { initCause(recomposer.d) }
                    }
                    awaiter
                }
                // Resuming happens only after the lock is released, and only when w() returned a
                // continuation.
                continuation?.resume(Unit)
                Unit
            }
            6 -> BrateTroState.derivedValue(value as BrateTroState)
            // A null value is accepted here: the event is skipped and Unit is still returned.
            7 -> {
                (value as WelcomeScreenViewModel?)?.onEvent(WelcomeScreenEvent.OnSignUpClicked)
                Unit
            }
            8 -> JsonPrettyPrinterInterceptor.configureJson(value as D_2)
            9 -> JsonPrettyPrinterInterceptor.configureFormat(value as I_2)
            10 -> {
                (value as OnboardingWhatsYourNameViewModel).onEvent(OnboardingWhatsYourNameScreenEvent.OnSkipClicked)
                Unit
            }
            11 -> value as O_2
            12 -> !(value as a0_2).d()
            13 -> {
                // attempt is reset to 0 before SyncJob is launched in the scope that V_2.g
                // returns, so the launched job sees attempt 0.
                val viewModel = value as SyncViewModel
                viewModel.attempt = 0
                V_2.g(viewModel).launch(block = SyncJob(viewModel, null))
                Unit
            }
            14 -> {
                (value as j0.b_2).c()
                Unit
            }
            // Only builds the message text; nothing is logged here.
            15 -> "Syncing notifications, last sync time: ${(value as NotificationSync).lastSyncTime}"
            16 -> value as GenParamsSpec
            17 -> {
                (value as Runnable).run()
                Unit
            }
            // Unlike the Runnable branch, this returns whatever the Callable produces.
            18 -> (value as Callable<*>).call()
            19 -> (value as h5.H_2).b()
            20 -> {
                val source = (value as Z4.c_2).b
                // The debug message is written only when the Paging tag is loggable at level 3;
                // source.c.d() runs either way.
                if (Build.ID != null && Log.isLoggable("Paging", 3)) {
                    Log.d("Paging", "Refresh signal received", null)
                }
                source.c.d()
                Unit
            }
            21 -> {
                val player = value as F_2
                player.a()
                player.k(1)
                player.b0(true)
                player.m.a(PlaybackErrorListener())
                // After the setup calls, including a new PlaybackErrorListener added to m, the
                // same player object is returned.
                player
            }
            22 -> {
                // The cast only checks the type; the result is a fresh random UUID string
                // unrelated to the provider.
                value as UuidProvider
                UUID.randomUUID().toString()
            }
            23 -> {
                val span = value as j2.b_2
                // A shader is only created for a specified, non-empty size.
                if ((span.c.value as u1.d_2).a != 9205357640488583168L &&
                    !u1.d_2.f((span.c.value as u1.d_2).a)
                ) {
                    span.a.createShader_uvyYCjk((span.c.value as u1.d_2).a)
                } else {
                    null
                }
            }
            24 -> (value as Q_2).b(":memory:")
            25 -> SerialDescriptorImpl.a(value as SerialDescriptorImpl)
            26 -> {
                val holder = value as l1.a_2
                val saver = holder.a
                // A null d fails with IllegalArgumentException before the saver is called.
                val saved = holder.d ?: throw IllegalArgumentException("Value should be initialized")
                saver.a(holder, saved)
            }
            27 -> {
                Ge.I_2.N()
                val bundle = s8.a_2.k(*arrayOf<Pair<String, Any?>>())
                (value as l1.i_2).b.b(bundle)
                // The bundle starts empty and is filled by b.b; if nothing was added the branch
                // returns null instead of an empty bundle.
                if (bundle.isEmpty()) null else bundle
            }
            28 -> {
                val viewModel = value as LibrarySearchViewModel
                val songsWithIds: Flow<*> = if (viewModel.songStore.state.value.songIds.isNotEmpty()) {
                    // Each id is appended after a comma, starting from an empty string, so ids 7
                    // and 9 give ",7,9" with a leading comma.
                    var ids = ""
                    for (id in viewModel.songStore.state.value.songIds) {
                        ids = "$ids,$id"
                    }
                    viewModel.songRepository.getSongsWithIds(ids)
                } else {
                    // With no song ids no repository query is made, and a ValueFlow built with
                    // null is returned instead.
                    ValueFlow(null, 8)
                }
                songsWithIds
            }
            else -> (value as Ref.ObjectRef<*>).element
        }
    }

}
