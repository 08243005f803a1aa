/*
 * Holds a 128-bit identifier as two longs, orders values by the high half and then the low half
 * compared as unsigned numbers, and prints them in the dashed 8-4-4-4-12 hex form.
 */
package util.uuid

import java.io.Serializable
import hierarchy.CharsetHolder
import screen.ScreenLayout

class Uuid(
  val mostSigBits: Long,
  val leastSigBits: Long,
) : Comparable<Uuid>, Serializable {

  companion object {
    val NIL = Uuid(0L, 0L)
  }

  override fun compareTo(other: Uuid): Int {
    val otherMost = other.mostSigBits
    val thisMost = mostSigBits
    if (thisMost != otherMost) {
      // Unsigned comparison puts a high half of -1, with all bits set, after 1, where signed order
      // would put it first.
      return java.lang.Long.compareUnsigned(thisMost, otherMost)
    }
    return java.lang.Long.compareUnsigned(leastSigBits, other.leastSigBits)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Uuid) return false
    val otherMost = other.mostSigBits
    return mostSigBits == otherMost && leastSigBits == other.leastSigBits
  }

  override fun hashCode(): Int {
    // Equal halves cancel, so Uuid(5, 5) and Uuid(9, 9) both hash to 0; equals still tells them
    // apart.
    return (mostSigBits xor leastSigBits).hashCode()
  }

  override fun toString(): String {
    val bytes = ByteArray(36)
    ScreenLayout.writeHexBytes(mostSigBits, bytes, 0, 0, 4)
    bytes[8] = '-'.code.toByte()
    ScreenLayout.writeHexBytes(mostSigBits, bytes, 9, 4, 6)
    bytes[13] = '-'.code.toByte()
    ScreenLayout.writeHexBytes(mostSigBits, bytes, 14, 6, 8)
    bytes[18] = '-'.code.toByte()
    ScreenLayout.writeHexBytes(leastSigBits, bytes, 19, 0, 2)
    bytes[23] = '-'.code.toByte()
    ScreenLayout.writeHexBytes(leastSigBits, bytes, 24, 2, 8)
    return String(bytes, CharsetHolder.mCharset)
  }
}
