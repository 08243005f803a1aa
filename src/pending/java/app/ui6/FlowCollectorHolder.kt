/*
 * Converts values for upstream, a FlowCollector, using a conversion chosen by kind at
 * construction. emit casts value to the type its kind expects and forwards at most one converted
 * value. Kind 7 instead treats value as a Flow and forwards all of it through collectUpstream. A
 * value of the wrong type fails its cast. Kinds outside 0 to 7 forward any non-null value
 * unchanged.
 */
package app.ui6

import app.session.config.UserSessionConfiguration
import com.calvazo.android.common_networking.remote.entities.AppVersionUpdateResponse
import com.calvazo.android.ui.screens.splash.SplashScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import ui.model2.UserHandle
import update.AppUpdateStatus

class FlowCollectorHolder(
    @JvmField val upstream: FlowCollector<Any?>,
    @JvmField val kind: Int
) : FlowCollector<Any?> {

    suspend fun collectUpstream(flow: Flow<Any?>) {
        upstream.emitAll(flow)
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Nothing is emitted when m2.a_2.l(pair) holds. Otherwise each side is o6.a_2 of
            // m2.a_2.i or m2.a_2.h when m2.a_2.e or m2.a_2.d holds, else o6.b_2.e.
            0 -> {
                val pair: Long = (value as m2.a_2).a
                val pending: o6.e_2? = if (m2.a_2.l(pair)) {
                    null
                } else {
                    val lConstraints = if (m2.a_2.e(pair)) {
                        o6.a_2(m2.a_2.i(pair))
                    } else {
                        o6.b_2.e
                    }
                    val tConstraints = if (m2.a_2.d(pair)) {
                        o6.a_2(m2.a_2.h(pair))
                    } else {
                        o6.b_2.e
                    }
                    o6.e_2(lConstraints, tConstraints)
                }
                if (pending != null) {
                    upstream.emit(pending)
                }
            }
            1 -> {
                val amplitudes: FloatArray = value as FloatArray
                upstream.emit(audio.recording.SamplesEvent(amplitudes))
            }
            // The value itself is ignored.
            2 -> {
                upstream.emit(audio.recording.TickEvent)
            }
            // A failing response.a.c() or a null body gives Error. forceVersion is checked before
            // warnVersion, and a version counts only if it parses to an Int above 190, so a force
            // value of 191 wins and non-numeric text counts as absent.
            3 -> {
                val response = value as Xf.O_2<*>
                val state: AppUpdateStatus = when {
                    response.a.c() -> {
                        val data: AppVersionUpdateResponse? = response.b as AppVersionUpdateResponse?
                        when {
                            data == null -> AppUpdateStatus.Error
                            data.forceVersion?.toIntOrNull()?.let { it > 190 } == true -> AppUpdateStatus.Force
                            data.warnVersion?.toIntOrNull()?.let { it > 190 } == true -> AppUpdateStatus.Warn
                            else -> AppUpdateStatus.None
                        }
                    }
                    else -> AppUpdateStatus.Error
                }
                upstream.emit(state)
            }
            4 -> {
                upstream.emit((value as SplashScreenState).updateDismissed)
            }
            5 -> {
                upstream.emit(UserHandle(value as String))
            }
            // Emits nothing when the user or handle is null or the handle is blank.
            6 -> {
                val handle: String? = (value as UserSessionConfiguration).user?.let { user ->
                    user.handle?.takeIf { !it.isBlank() }
                }
                if (handle != null) {
                    upstream.emit(handle)
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                collectUpstream(value as Flow<Any?>)
            }
            else -> value?.let { upstream.emit(it) }
        }
    }
}
