// Stand-in for the arrow Retrofit adapter's error types (arrow-core-retrofit, not served here).
package arrow.retrofit.adapter.either.networkhandling

import java.io.IOException

sealed class CallError

/** The server answered with a non-2xx status; body is the error body as text. */
data class HttpError(val code: Int, val message: String, val body: String) : CallError()

/** The call failed on the network (connection refused, timeout, ...). */
data class IOError(val cause: IOException) : CallError()

/** Anything else: a body that could not be decoded, an empty body where one was expected. */
data class UnexpectedCallError(val cause: Throwable) : CallError()
