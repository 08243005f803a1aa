/*
 * Collects helpers that act only on their arguments: hash combining, StringBuilder concatenation,
 * lazy wrapping of the component's ServiceFactory, null and type checks, short sequences of
 * composer calls that record a key and return a value, and tables that map integer state codes to
 * names. The object has no fields, so the order in which helpers are called does not matter.
 */
package app.di

import B3.ProfileClickTarget
import B3.ProfileClickWrapper
import W9.EventDispatcher
import U9.EventSink
import X0.BooleanStateSource
import Xf.ClipsRepository
import Y1.LazyItems
import aa.StateSource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import g4.ProfileClickLambda
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1

/**
 * Adds the holder's hash to the seed, then multiplies: seed 1, hash 10 and factor 31 give 341. Int
 * arithmetic wraps on overflow without error.
 */
object CommonHelpers { fun combineHashWithObject(seed: Int, factor: Int, holder: LazyItems) = (seed + holder.hashCode()) * factor
    /**
     * Same formula on a String; "a" hashes to 97, so seed 0 with factor 31 gives 3007, the same in
     * every run.
     */
    fun combineHashWithString(seed: Int, factor: Int, s: String) = (seed + s.hashCode()) * factor
    /**
     * Creates a new ServiceFactory for the index on every call before passing it to Be.a_2.b.
     */
    fun lazyProvider(component: AppComponent, index: Int): Be.c_2<Any?> = Be.a_2.b(ServiceFactory(component, index))
    fun mutableProperty(owner: Class<*>, name: String, signature: String, flags: Int): KMutableProperty1<*, *> = Reflection.mutableProperty1(MutablePropertyReference1Impl(owner, name, signature, flags))
    /**
     * Calls c1.b_2.f first, reads source.c() next and calls composer.b0(key) last, returning the
     * value read in between.
     */
    fun evaluateBooleanResult(flag: Boolean?, lambda: Function2<*, *, *>, composer: c1.t_2, source: BooleanStateSource, key: Int): Boolean? { c1.b_2.f(lambda, composer, flag); val result = source.c(); composer.b0(key)
        return result
    }

    fun evaluateObjectResult(key: Int, composer: c1.t_2, z: Boolean): Any? { composer.q(z); composer.b0(key)
        return composer.P()
    }

    /**
     * paramName and valueName only name the argument and the result in the NullPointerException
     * Kotlin throws when the registry is null or registry.b(c) returns null; a null registry can
     * come only from a Java caller.
     */
    fun getFromRegistry(registry: ClipsRepository, paramName: String, c: Class<*>, valueName: String): Any {
        Intrinsics.checkNotNullParameter(registry, paramName)
        val result = registry.b(c)
        Intrinsics.checkNotNullExpressionValue(result, valueName)
        return result
    }

    fun evaluateStringResult(composer: c1.t_2, key: Int, key2: Int, composer2: c1.t_2, z: Boolean): String?
    { composer.b0(key); val result = s8.a_2.w(composer2, key2); composer.q(z)
        return result
    }

    /**
     * Appends to the builder passed in, so its earlier text stays in front: a builder holding "x"
     * with "a", "b", "c", "d" yields "xabcd", and the builder keeps that text.
     */
    fun joinFourStrings(builder: StringBuilder, first: String, second: String, third: String, fourth: String): String { builder.append(first); builder.append(second); builder.append(third);
        builder.append(fourth)
        return builder.toString()
    }

    fun appendIntToBuilder(value: Int, s: String, s1: String): StringBuilder = StringBuilder(s).append(value).append(s1)
    fun newBuilderWith(s: String): StringBuilder
    = StringBuilder().append(s)

    fun concatTwoStrings(s: String, s1: String): StringBuilder = StringBuilder().append(s).append(s1)
    /**
     * Returns, without throwing, a new KotlinNothingValueException after passing o to s8.a_2.x;
     * throwing it is left to the caller.
     */
    fun throwNothing(o: Any?): KotlinNothingValueException {
        s8.a_2.x(o)
        return KotlinNothingValueException()
    }
    fun registerListener(target: ProfileClickTarget, listener: ProfileClickLambda) = listener.onClick(ProfileClickWrapper(target))
    fun dispatchEvent(source: StateSource, sink: EventSink, sink2: EventSink) { sink.k(source.b())
        EventDispatcher.c(sink2)
    }

    fun checkNavEntry(number: Number, scope: o0.j_2, name: String, entry: NavBackStackEntry, route: String) {
        number.toInt()
        Intrinsics.checkNotNullParameter(scope, name)
        Intrinsics.checkNotNullParameter(entry, route)
    }
    /**
     * Throws ClassCastException for any non-null value and returns Unit only when the value is
     * null.
     */
    fun checkNull(value: Any?) = value?.let {
        throw ClassCastException()
    } ?: Unit


    fun appendBooleans(builder: StringBuilder, flagA: Boolean?, s: String, flagB: Boolean?, s1: String) {
        builder.append(flagA)
        builder.append(s)
        builder.append(flagB)
        builder.append(s1)
    }

    fun appendMixedBoolean(builder: StringBuilder, s: String, s1: String, flag: Boolean?, s2: String) {
        builder.append(s)
        builder.append(s1)
        builder.append(flag)
        builder.append(s2)
    }

    fun checkController(composer: c1.t_2, z: Boolean, key: Int, controller: NavHostController): Boolean {
        composer.q(z)
        composer.b0(key)
        return composer.i(controller)
    }

    /**
     * The !! throws NullPointerException when flag is null; otherwise the flag's value is not
     * used.
     */
    fun evaluateBooleanCheck(flag: Boolean?, composer: c1.t_2, key: Int, source: BooleanStateSource): Boolean {
        flag!!
        composer.b0(key)
        return composer.g(source)
    }

    /**
     * Codes 1 to 6 map to names; any other code, including 0, yields the four-letter string
     * "null", not a Kotlin null.
     */
    fun describeInitState(state: Int): String = when (state) {
        1 -> "INITIALIZING"
        2 -> "IDLING"
        3 -> "DISABLED"
        4 -> "ENABLED"
        5 -> "ERROR_ENCODER"
        6 -> "ERROR_SOURCE"
        else -> "null"
    }

    /**
     * Each nested test falls through on a mismatch; for 3 the first two tests pass and the third
     * fails, giving PENDING_RELEASE, and codes outside 1 to 5 give "null".
     */
    fun describeRecordingState(state: Int): String {
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    if (state != 4) {
                        if (state != 5) {
                            return "null"
                        }
                        return "RELEASED"
                    }
                    return "READY"
                }
                return "PENDING_RELEASE"
            }
            return "INITIALIZING"
        }
        return "NOT_INITIALIZED"
    }

    fun describeStreamingState(state: Int): String {
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    return "null"
                }
                return "INACTIVE"
            }
            return "ACTIVE_NON_STREAMING"
        }
        return "ACTIVE_STREAMING"
    }

    fun describeConfiguredState(state: Int): String {
        if (state != 1) {
            if (state != 2) {
                if (state != 3) {
                    return "null"
                }
                return "RELEASED"
            }
            return "STARTED"
        }
        return "CONFIGURED"
    }

    /**
     * CONFIGURED and RELEASED also come from describeConfiguredState, for codes 1 and 3 there but
     * 1 and 9 here, so a returned name alone does not tell which table produced it.
     */
    fun describePipelineState(state: Int): String = when (state) {
        1 -> "CONFIGURED"
        2 -> "STARTED"
        3 -> "PAUSED"
        4 -> "STOPPING"
        5 -> "PENDING_START"
        6 -> "PENDING_START_PAUSED"
        7 -> "PENDING_RELEASE"
        8 -> "ERROR"
        9 -> "RELEASED"
        else -> "null"
    }
}
