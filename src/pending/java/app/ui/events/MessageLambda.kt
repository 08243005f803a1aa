/*
 * Implements a two-argument callback chosen by kind. Kinds 0 and 1 treat the arguments as a
 * composer and change flags and render a composable with the stored message and callback. Any
 * other kind treats them as a purchase error and a boolean and just passes the message to the
 * callback.
 */
package app.ui.events

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.google.android.gms.internal.measurement.H1_2
import com.revenuecat.purchases.PurchasesError
import com.calvazo.android.ui.screens.create.text.StylesToExcludeField

/**
 * Two-argument callback whose behaviour is selected by [kind]; it passes
 * [message] and [callback] on to a composable or invokes [callback] with [message].
 */
class MessageLambda private constructor(
    val kind: Int,
    val message: String,
    val callback: Function1<Any?, Any?>,
) : Function2<Any?, Any?, Unit> {
    /**
     * This constructor always selects kind 2, the branch that invokes the callback.
     */
    constructor(callback: Function1<Any?, Any?>, message: String) : this(
        kind = 2,
        message = message,
        callback = callback,
    )

    constructor(message: String, callback: Function1<Any?, Any?>, changed: Int, kind: Int) : this(
        kind = kind,
        message = message,
        callback = callback,
    )

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                p2 as Int
                StylesToExcludeField(
                    message, callback,
                    composer, updateChangedFlags(1)
                )
            }
            1 -> {
                val composer = p1 as Composer
                p2 as Int
                H1_2.i(
                    message, callback,
                    composer, updateChangedFlags(1)
                )
            }
            else -> {
                // The error and the boolean are only cast, so an argument of another type throws
                // before the callback runs.
                p1 as PurchasesError
                p2 as Boolean
                callback.invoke(message)
            }
        }
    }
}
