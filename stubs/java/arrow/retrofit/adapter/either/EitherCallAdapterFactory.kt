// Stand-in for the arrow Retrofit adapter (arrow-core-retrofit, not served here): turns a call
// declared as Either<CallError, T> (suspend or Call<Either<..>>) into Right(body) on success and
// Left(CallError) on an HTTP error, a network failure or a missing/undecodable body.
package arrow.retrofit.adapter.either

import arrow.core.Either
import arrow.retrofit.adapter.either.networkhandling.CallError
import arrow.retrofit.adapter.either.networkhandling.HttpError
import arrow.retrofit.adapter.either.networkhandling.IOError
import arrow.retrofit.adapter.either.networkhandling.UnexpectedCallError
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class EitherCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val either = getParameterUpperBound(0, returnType)
        if (getRawType(either) != Either::class.java || either !is ParameterizedType) return null
        // Only a left type of CallError is accepted here. The arrow adapter also takes other left
        // types, decoding the error body with Retrofit's converters. In those cases this stub
        // returns null and leaves the method to other factories.
        if (getRawType(getParameterUpperBound(0, either)) != CallError::class.java) return null
        return EitherCallAdapter<Any?>(getParameterUpperBound(1, either))
    }

    private class EitherCallAdapter<T>(private val bodyType: Type) : CallAdapter<T, Call<Either<CallError, T>>> {
        override fun responseType(): Type = bodyType
        override fun adapt(call: Call<T>): Call<Either<CallError, T>> = EitherCall(call, bodyType)
    }

    private class EitherCall<T>(private val delegate: Call<T>, private val bodyType: Type) : Call<Either<CallError, T>> {

        override fun enqueue(callback: Callback<Either<CallError, T>>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    callback.onResponse(this@EitherCall, Response.success(toEither(response)))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    val error = if (t is IOException) IOError(t) else UnexpectedCallError(t)
                    callback.onResponse(this@EitherCall, Response.success(Either.Left(error)))
                }
            })
        }

        override fun execute(): Response<Either<CallError, T>> = Response.success(
            try {
                toEither(delegate.execute())
            } catch (e: IOException) {
                Either.Left(IOError(e))
            }
        )

        @Suppress("UNCHECKED_CAST")
        private fun toEither(response: Response<T>): Either<CallError, T> {
            if (!response.isSuccessful) {
                return Either.Left(HttpError(response.code(), response.message(), response.errorBody()?.string().orEmpty()))
            }
            val body = response.body()
            return when {
                body != null -> Either.Right(body)
                bodyType == Unit::class.java -> Either.Right(Unit as T)
                else -> Either.Left(UnexpectedCallError(NullPointerException("Response body is null: $response")))
            }
        }

        override fun clone(): Call<Either<CallError, T>> = EitherCall(delegate.clone(), bodyType)
        override fun isExecuted(): Boolean = delegate.isExecuted
        override fun cancel() = delegate.cancel()
        override fun isCanceled(): Boolean = delegate.isCanceled
        override fun request(): Request = delegate.request()
        override fun timeout(): Timeout = delegate.timeout()
    }

    companion object {
        @JvmStatic
        fun create(): EitherCallAdapterFactory = EitherCallAdapterFactory()
    }
}
