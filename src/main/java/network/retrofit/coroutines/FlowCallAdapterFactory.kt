package network.retrofit.coroutines

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Call adapter for service methods returning Flow: each collection runs the call once and emits
 * the body (Flow<T>) or the whole Response (Flow<Response<T>>); a non-2xx status or a network
 * failure is thrown into the flow.
 */
class FlowCallAdapterFactory : CallAdapter.Factory() {

  override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
    if (getRawType(returnType) != Flow::class.java) return null
    require(returnType is ParameterizedType) { "Flow return type must be parameterized as Flow<Foo>" }
    val emitted = getParameterUpperBound(0, returnType)
    if (getRawType(emitted) == Response::class.java) {
      require(emitted is ParameterizedType) { "Response must be parameterized as Response<Foo>" }
      return FlowAdapter(getParameterUpperBound(0, emitted), wholeResponse = true)
    }
    return FlowAdapter(emitted, wholeResponse = false)
  }

  private class FlowAdapter(private val type: Type, private val wholeResponse: Boolean) : CallAdapter<Any?, Flow<Any?>> {
    override fun responseType(): Type = type

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<Any?>): Flow<Any?> = flow {
      val fresh = call.clone()
      if (wholeResponse) awaitNullableAndEmit(fresh) else awaitAndEmit(fresh)
    }
  }
}
