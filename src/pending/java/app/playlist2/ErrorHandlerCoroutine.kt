/*
 * Error step for a PlaylistViewModel flow: invoke copies itself with the thrown cause and runs the
 * body at once, which passes that exception to z1_2.w().a and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playlist2

import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.ui.screens.playlist.PlaylistViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

class ErrorHandlerCoroutine(
  private val owner: PlaylistViewModel,
  completion: Continuation<Any?>?,
  private val index: Int,
) : SuspendLambda(3, completion), Function3<FlowCollector<Any?>?, Throwable?, Continuation<Any?>?, Any?> {

  private var error: Throwable? = null

  override fun invoke(collector: FlowCollector<Any?>?, cause: Throwable?, continuation: Continuation<Any?>?): Any? {
    val handler = ErrorHandlerCoroutine(owner, continuation, index)
    handler.error = cause
    handler.invokeSuspend(Result.success(Unit))
    return Unit
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    // Only invoke sets error, and only on the copy it makes, so running invokeSuspend on any other
    // instance fails this !! with NullPointerException.
    val exception = error!!
    z1_2.w().a(exception)
    return Unit
  }
}
