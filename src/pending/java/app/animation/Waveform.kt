/*
 * Holds samples, their extent and an Easing; the second constructor derives the Easing from the
 * samples.
 */
package app.animation

class Waveform(
    val waveform: FloatArray,
    val extent: Long,
    val displayMethod: Easing
) {
    constructor(extent: Long, waveform: FloatArray) : this(
        waveform,
        extent,
        m9.DefaultDisplayMethod(19, false).apply { value = Ge.o_2.S0(waveform) }
    )
}
