/*
 * Supplies the current wall-clock time in milliseconds through one shared instance.
 */
package app.image

internal class ClockMillisFunction : () -> Long {

    override fun invoke() = System.currentTimeMillis()

    companion object {
        val instance = ClockMillisFunction()
    }
}
