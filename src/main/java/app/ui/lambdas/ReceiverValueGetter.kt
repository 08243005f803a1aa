/*
 * Implements a bound property reference whose get reads its receiver: kind 3 returns the
 * receiver's simple class name, and every other kind casts the receiver to a Compose State and
 * returns its value.
 */
package app.ui.lambdas

import kotlin.jvm.internal.PropertyReference0Impl

class ReceiverValueGetter(
    flags: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    val kind: Int,
) : PropertyReference0Impl(boundReceiver, owner, name, signature, flags) {
    override fun get(): Any? = when (kind) {
        0 -> (receiver as androidx.compose.runtime.State<*>).value
        1 -> (receiver as androidx.compose.runtime.State<*>).value
        2 -> (receiver as androidx.compose.runtime.State<*>).value
        3 -> receiver.javaClass.simpleName
        else -> (receiver as androidx.compose.runtime.State<*>).value
    }
}
