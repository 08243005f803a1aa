/*
 * Sealed failure type that separates network call errors from illegal authentication states.
 */
package app.auth.clerk

import arrow.retrofit.adapter.either.networkhandling.CallError

sealed class FailureResult {
    class NetworkError(val callError: CallError) : FailureResult()
    class AuthError(val error: IllegalStateException) : FailureResult()
}
