/*
 * Implements several three-argument suspend lambdas in one class, with resumeIndex choosing the
 * body. invoke builds a fresh instance per call that keeps the lambda's arguments in exception and
 * caller. It then runs invokeSuspend at once with a successful Unit result. Index 7 folds a
 * waveform event into a new state, and 6 merges preference values into a new e3.b_2. Index 10
 * pairs its two arguments, and every other index passes the stored Throwable to z1_2.w().a.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.playback

import com.google.android.gms.internal.measurement.z1_2
import com.calvazo.android.common_networking.remote.entities.SubscriptionInfoResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.time.Duration.Companion.seconds
import update.UpdateType
import waveform.ResetWaveform
import waveform.SamplesReceived
import waveform.WaveformEvent
import waveform.WaveformState

/**
 * Three-argument suspend lambdas selected by [resumeIndex]: flow error handlers that report the
 * exception for their [caller], a shared-preferences migration, a waveform reducer and a pairing step.
 */
class MultiStepSuspendLambda(arity: Int, completion: Continuation<Any?>?, val resumeIndex: Int, var caller: Any? = null) : SuspendLambda(arity, completion), Function3<Any?, Any?, Any?, Any?> {
	/**
	 * Despite its name it holds a WaveformState, c3.e_2 or SubscriptionInfoResponse for indices 7,
	 * 6 and 10; for all other indices the else branch casts it to Throwable.
	 */
	var exception: Any? = null

	/**
	 * p3 is always the continuation. For 6, 7 and 10, p1 and p2 fill exception and caller. Other
	 * indices keep this instance's caller, store p2 as exception and ignore p1. An index outside 0
	 * to 16 builds an instance with index 17, which runs the else branch.
	 */
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
		@Suppress("UNCHECKED_CAST")
		val completion = p3 as Continuation<Any?>
		return when (resumeIndex) {
			16 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 16, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			15 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 15, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			14 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 14, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			13 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 13, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			12 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 12, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			11 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 11, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			10 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 10)
				invoker.exception = p1
				invoker.caller = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			9 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 9, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			8 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 8, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			7 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 7)
				invoker.exception = p1
				invoker.caller = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			6 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 6)
				invoker.exception = p1
				invoker.caller = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			5 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 5, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			4 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 4, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			3 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 3, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			2 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 2, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			1 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 1, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			0 -> {
				val invoker = MultiStepSuspendLambda(3, completion, 0, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
			else -> {
				val invoker = MultiStepSuspendLambda(3, completion, 17, caller)
				invoker.exception = p2
				invoker.invokeSuspend(Result.success(Unit))
			}
		}
	}

	public override fun invokeSuspend(result: Result<Any?>): Any? {
		when (resumeIndex) {
			7 -> {
				// getOrThrow rethrows only a failed result; invoke always passes success(Unit), so
				// the body then continues.
				result.getOrThrow()
				val state = exception as WaveformState
				val payload = caller as WaveformEvent
				// Every 100 samples are averaged into one point; 441 points make one second.
				return when (payload) {
					is SamplesReceived -> {
						// Samples are appended to partialData in place. For example, 250 buffered
						// samples yield two averaged points and leave 50, which become the next
						// state's partialData.
						state.partialData.addAll(payload.chunk.toList())
						var partial: List<Float> = state.partialData
						while (partial.size >= 100) {
							val windowAverage = partial.take(100).average().toFloat()
							state.data.add(windowAverage)
							partial = partial.drop(100)
						}
						// Duration follows the total point count, so 882 points give 2.0 seconds;
						// the returned state reuses the same data list.
						val duration = (state.data.size / 441.0).seconds
						WaveformState(duration, state.data, partial.toMutableList())
					}
					ResetWaveform -> {
						WaveformState()
					}
				}
			}

			6 -> {
				result.getOrThrow()
				val dataStore = exception as c3.e_2
				val identity = caller as e3.b_2
				// Keys whose a value is already in identity are dropped from the copied
				// preferences below, so existing values are kept. A null dataStore.b keeps every
				// shared entry.
				val strings = identity.a().keys.map { it.a }
				// Shared preference entries not yet present in the current preferences are copied over.
				val preferences = dataStore.a.all
					.filter { prefs ->
						dataStore.b?.contains(prefs.key) ?: true
					}
					.mapValues { (key, value) ->
						when (value) {
							is Set<*> -> value.toSet()
							else -> value
						}
					}.filter { it.key !in strings }

				// Starts from a mutable copy of identity's map with false as the second argument.
				// Each copied value is written through g under a key typed to match it. Values of
				// any other type are skipped, since the when has no else.
				val mappedPreferences = e3.b_2(identity.a().toMutableMap(), false)

				preferences.forEach { (k, v) ->
					when (v) {
						is Boolean -> mappedPreferences.g(e3.f_2<Boolean>(k), v)
						is Float -> mappedPreferences.g(e3.f_2<Float>(k), v)
						is Int -> mappedPreferences.g(e3.f_2<Int>(k), v)
						is Long -> mappedPreferences.g(e3.f_2<Long>(k), v)
						is String -> mappedPreferences.g(p7.l_2.z(k), v)
						is Set<*> -> {
							@Suppress("UNCHECKED_CAST")
							mappedPreferences.g(p7.l_2.A(k), v as Set<String>)
						}
					}
				}
				// The merged map is wrapped again, now with true as the second argument.
				return e3.b_2(mappedPreferences.a().toMutableMap(), true)
			}

			10 -> {
				result.getOrThrow()
				// Both arguments pass through unchanged as a nullable pair.
				return Pair(exception as SubscriptionInfoResponse?, caller as String?)
			}

			11 -> {
				result.getOrThrow()
				// exception must be a Throwable here, or the cast throws ClassCastException before
				// anything is passed on.
				z1_2.w().a(exception as Throwable)
				val updateType = UpdateType.Force
				return Unit
			}

			else -> {
				result.getOrThrow()
				// Every index without its own branch, including 17 from out-of-range input, ends
				// here and returns Unit.
				z1_2.w().a(exception as Throwable)
				return Unit
			}
		}
	}
}
