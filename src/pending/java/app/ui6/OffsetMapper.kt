/*
 * A function object that, for most kinds, applies inner to one 32-bit half of a packed m2.l_2 and
 * repacks the result. Kinds 1 and 3 replace the high half and kinds 2 and 4 the low half, keeping
 * the other half. Kinds 5 and 7 read the high half and kinds 6 and 8 the low half, returning
 * m2.j_2 with the other half zero. Kind 0 passes p1 to inner only if it is a ReportedState that is
 * neither SkippedState nor IgnoredState, and it always returns Unit. Any other kind passes p1
 * straight to inner.
 */
package app.ui6

class OffsetMapper(
    @JvmField val kind: Int,
    @JvmField val inner: ((Any?) -> Any?)?
) : (Any?) -> Any? {

    // Packed values hold the first int in the high 32 bits and the second in the low 32 bits.
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            5, 7 -> {
                val coordinate: Int = ((p1 as m2.l_2).a shr 32).toInt()
                // inner's result is cast to Number and truncated by toInt(), so 2.7 becomes 2.
                // Every kind except 0 uses inner!!, which throws if inner is null.
                return m2.j_2(
                    (inner!!.invoke(coordinate) as Number).toInt().toLong() shl 32 or (0L and 0xffffffffL)
                )
            }
            6, 8 -> {
                val coordinate: Int = ((p1 as m2.l_2).a and 0xffffffffL).toInt()
                return m2.j_2(
                    (0L shl 32) or (0xffffffffL and (inner!!.invoke(coordinate) as Number).toInt().toLong())
                )
            }
            1, 3 -> {
                val packed: Long = (p1 as m2.l_2).a
                val coordinate: Int = (packed shr 32).toInt()
                return m2.l_2(
                    (inner!!.invoke(coordinate) as Number).toInt().toLong() shl 32 or
                        (0xffffffffL and (packed and 0xffffffffL).toInt().toLong())
                )
            }
            2, 4 -> {
                val packed: Long = (p1 as m2.l_2).a
                val coordinate: Int = (packed and 0xffffffffL).toInt()
                return m2.l_2(
                    (packed shr 32).toInt().toLong() shl 32 or
                        (0xffffffffL and (inner!!.invoke(coordinate) as Number).toInt().toLong())
                )
            }
            0 -> {
                val properties = p1 as HookClipController
                if (properties !is SkippedState) {
                    if (properties !is IgnoredState) {
                        if (properties is ReportedState) {
                            inner?.invoke(properties)
                        } else if (properties !is LibraryScreenActions) {
                        }
                    }
                }
                return Unit
            }
            else -> {
                return inner!!.invoke(p1)
            }
        }
    }
}
