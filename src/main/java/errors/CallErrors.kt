package errors

import arrow.retrofit.adapter.either.networkhandling.CallError
import arrow.retrofit.adapter.either.networkhandling.HttpError
import arrow.retrofit.adapter.either.networkhandling.IOError
import arrow.retrofit.adapter.either.networkhandling.UnexpectedCallError

/**
 * A failed call as a Throwable, to report or to show: the cause itself for a transport or
 * decoding failure, an IllegalStateException naming the status for an HTTP error.
 */
fun CallError.toThrowable(): Throwable = when (this) {
    is HttpError -> IllegalStateException("HTTP $code $message: $body")
    is IOError -> cause
    is UnexpectedCallError -> cause
}

object CallErrors {
    @JvmStatic
    fun toThrowable(error: CallError): Throwable = error.toThrowable()
}
