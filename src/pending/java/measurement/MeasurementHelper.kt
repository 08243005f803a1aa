/*
 * Wraps Android's ad-services MeasurementManager callback API in suspend functions. Each open
 * member forwards to a private companion function that receives the helper and reaches its
 * manager, and subclasses can override any member. The working bridges suspend in
 * suspendCancellableCoroutine. They hand the manager a direct executor and an OutcomeReceiver made
 * from the continuation, so the caller resumes with the result or the reported error.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Only the companion functions read mMeasurementManager, and they reach it through the helper
 * argument because they have no receiver.
 */
internal abstract class MeasurementHelper(private val mMeasurementManager: MeasurementManager) {
    open suspend fun deleteRegistrations(
        deletionRequest: DeletionRequest
    ): Unit = deleteRegistrationsImpl(this, deletionRequest)

    /**
     * Resumes with the status code that the manager delivers to the receiver.
     */
    open suspend fun getMeasurementApiStatus(): Int = fetchMeasurementApiStatus(this)

    open suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): Unit =
        registerSourceImpl(this, attributionSource, inputEvent)

    open suspend fun runInScopeWithInput(input: RegistrationRequest): Unit = runInScope(this, input)

    open suspend fun registerTrigger(trigger: Uri): Unit =
        registerTriggerImpl(this, trigger)

    open suspend fun registerWebSource(registerSourceRequest: WebSourceRegistrationRequest): Unit =
        registerWebSourceImpl(this, registerSourceRequest)

    open suspend fun registerWebTrigger(request: WebTriggerRegistrationRequest): Unit =
        registerWebTriggerImpl(this, request)

    companion object {
        private suspend fun deleteRegistrationsImpl(helper: MeasurementHelper, deletionRequest: DeletionRequest): Unit {
            suspendCancellableCoroutine<Unit> {
                val manager = helper.mMeasurementManager
                // Always fails; nothing is handed to the manager.
                throw NullPointerException()
            }
        }

        // Runnable::run runs the outcome callback directly on whatever thread the manager calls it
        // from, and resuming the continuation then dispatches back to the caller's context.
        private suspend fun fetchMeasurementApiStatus(helper: MeasurementHelper): Int =
            suspendCancellableCoroutine<Int> { cont ->
                helper.mMeasurementManager.getMeasurementApiStatus(
                    Runnable::run,
                    cont.asOutcomeReceiver(),
                )
            }

        private suspend fun registerSourceImpl(
            helper: MeasurementHelper,
            attributionSource: Uri,
            inputEvent: InputEvent?,
        ): Unit {
            // The continuation is typed Any because its result is discarded. The function returns
            // Unit once the manager reports success, and a reported error is thrown at this
            // suspend point.
            suspendCancellableCoroutine<Any> { cont ->
                helper.mMeasurementManager.registerSource(
                    attributionSource,
                    inputEvent,
                    Runnable::run,
                    cont.asOutcomeReceiver(),
                )
            }
        }

        private suspend fun runInScope(helper: MeasurementHelper, input: RegistrationRequest): Unit {
            coroutineScope { }
        }

        private suspend fun registerTriggerImpl(helper: MeasurementHelper, trigger: Uri): Unit {
            // Uses the same bridge as registerSourceImpl, but with no input event.
            suspendCancellableCoroutine<Any> { cont ->
                helper.mMeasurementManager.registerTrigger(
                    trigger,
                    Runnable::run,
                    cont.asOutcomeReceiver(),
                )
            }
        }

        private suspend fun registerWebSourceImpl(helper: MeasurementHelper, request: WebSourceRegistrationRequest): Unit {
            suspendCancellableCoroutine<Unit> {
                val manager = helper.mMeasurementManager
                // Always fails; nothing is handed to the manager.
                throw NullPointerException()
            }
        }

        private suspend fun registerWebTriggerImpl(helper: MeasurementHelper, request: WebTriggerRegistrationRequest): Unit {
            suspendCancellableCoroutine<Unit> {
                val manager = helper.mMeasurementManager
                // Always fails; nothing is handed to the manager.
                throw NullPointerException()
            }
        }
    }
}
