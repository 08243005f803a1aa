/*
 * Pointer-input scope that suspends handler code until pointer state arrives and supports timeouts
 * around such waits. awaitState records the awaited state and a resumable continuation in shared
 * fields, which PointerEventTimeoutCoroutine later reads and fails with a timeout exception.
 * withTimeout launches that timer in the owner's coroutine scope, runs the block, and cancels the
 * timer with CancelTimeoutCancellationException however the block ends. When the scope itself is
 * resumed, it first removes itself from the owner's handler list under the owner's lock, then
 * hands the result to the wrapped continuation.
 */
package app.ui.touch

import androidx.compose.ui.input.pointer.CancelTimeoutCancellationException
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import concurrency.CoroutineLauncher
import concurrency.ResumableContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import m2.c_2
import nodes.NodeLookup
import platform.TouchConfiguration

class PointerInputScopeImpl(
    val owner: ArgsBuilder,
    val continuation: ResumableContinuation,
) : b_2, c_2, Continuation<Any> {

    /**
     * Set by awaitState and read by the timeout coroutine and by withTimeout, so it refers to the
     * most recent suspension.
     */
    var pendingContinuation: ResumableContinuation? = null
    val density: ArgsBuilder = owner
    var inputState: SearchRequest2 = SearchRequest2.Main
    override val context: CoroutineContext = EmptyCoroutineContext

    override fun D0(l: Long): Long = density.D0(l)

    override fun G0(l: Long): Float = density.G0(l)

    override fun H(l: Long): Float = density.H(l)

    override fun T(f: Float): Long = density.T(f)

    override fun Y(i: Int): Float = density.Y(i)

    /** Suspends until resumed, remembering the state being awaited. */
    suspend fun awaitState(
        state: SearchRequest2
    ): Any? =
        suspendCoroutineUninterceptedOrReturn { frame ->
            val resumableContinuation =
                ResumableContinuation(1, frame.intercepted())
            resumableContinuation.initCancellability()
            inputState = state
            // The state and continuation are stored before getResult, so anything reading
            // pendingContinuation during the wait sees this suspension.
            pendingContinuation = resumableContinuation
            resumableContinuation.getResult()
        }

    override fun b(): Float = density.b()

    override fun b0(f: Float): Float = f / density.b()

    val centerOffset: Long
        /** Half of the amount by which the minimum touch target exceeds the bounds, per axis. */
        get() {
            val node = owner
            val layoutNode = NodeLookup.requireLayoutNode(node)
            val minimumSize = layoutNode.viewConfiguration.minimumTouchTargetSize()
            val touchSize = node.D0(minimumSize)
            val boundsSize = node.boundsSize
            // Example: a 48 by 48 touch target over 40 by 30 bounds gives horizontal (48 - 40) / 2
            // = 4 and vertical (48 - 30) / 2 = 9. Bounds larger than the target clamp to 0. The
            // touch size halves are float bits, while the bounds halves are read as ints.
            val horizontal = Math.max(
                0.0f,
                Float.fromBits((touchSize shr 32).toInt()) -
                    (boundsSize shr 32).toInt(),
            ) / 2.0f
            val vertical =
                Math.max(
                    0.0f,
                    Float.fromBits((touchSize and 0xFFFFFFFFL).toInt()) -
                        (boundsSize and 0xFFFFFFFFL).toInt(),
                ) / 2.0f
            // Repacks in the same layout: horizontal in the high 32 bits and vertical in the low
            // 32 bits, with the mask keeping sign extension out of the high half.
            return (horizontal.toRawBits().toLong() shl 32) or
                (vertical.toRawBits().toLong() and 0xFFFFFFFFL)
        }

    val size: TouchConfiguration
        get() {
            val node = owner
            return NodeLookup.requireLayoutNode(node).viewConfiguration
        }

    override fun f0(): Float = density.f0()

    override fun k0(f: Float): Float = density.b() * f

    override fun q0(l: Long): Int = density.q0(l)

    override fun resumeWith(o: Result<Any>) {
        val node = owner
        // The handler is removed under the owner's lock before the wrapped continuation resumes,
        // so the owner's list has already dropped this scope when the caller continues.
        synchronized(node.lock) {
            node.handlers.remove(this)
        }
        continuation.resumeWith(o)
    }

    override fun u0(f: Float): Int = density.u0(f)

    suspend fun withTimeout(
        timeoutMillis: Long,
        block: suspend PointerInputScopeImpl.() -> Any?,
    ): Any? {
        // With a non-positive timeout, any pending await is failed at once with the timeout
        // exception.
        if (timeoutMillis <= 0L) {
            val evaluationFn =
                pendingContinuation
            evaluationFn?.resumeWith(
                Result.failure(
                    PointerEventTimeoutCancellationException(
                        timeoutMillis
                    )
                )
            )
        }
        val launchJob =
            CoroutineLauncher.launch(
                owner.coroutineScope(),
                null,
                null,
                PointerEventTimeoutCoroutine(timeoutMillis, this)::run,
                3,
            )
        // The timer is cancelled on both normal return and exception, so it cannot fire after the
        // block has finished.
        return try {
            val result = block.invoke(this)
            launchJob.cancel(CancelTimeoutCancellationException)
            result
        } catch (error: Throwable) {
            launchJob.cancel(CancelTimeoutCancellationException)
            throw error
        }
    }

    suspend fun withTimeoutOrNull(
        timeoutMillis: Long,
        block: suspend PointerInputScopeImpl.() -> Any?,
    ): Any? {
        // Only the timeout exception becomes null; any other exception from the block propagates.
        return try {
            withTimeout(timeoutMillis, block)
        } catch (timeout:
            PointerEventTimeoutCancellationException) {
            null
        }
    }

    override fun x(f: Float): Long = density.x(f)

    override fun y(l: Long): Long = density.y(l)
}
