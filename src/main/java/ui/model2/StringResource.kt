/*
 * Holds a string resource id and its format arguments; the id-only constructor passes an empty
 * argument array.
 */
package ui.model2

/** Wrap a string resource.  */
internal class StringResource(val resId: Int, vararg args: Any?) :
    ErrorMessage {
    val formatArgs: Array<out Any?>

    constructor(resId: Int) : this(resId, *arrayOfNulls<Any>(0))

    init {
        this.formatArgs = args
    }
}
