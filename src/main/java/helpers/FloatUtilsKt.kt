@file:JvmName("FloatUtilsKt")

package helpers

import androidx.compose.ui.unit.Dp

/** Dp's equality for Java code: the two dp values are equal. */
fun approxEquals(first: Float, second: Float): Boolean = Dp(first) == Dp(second)

/** Dp's string form for Java code, such as 8.0.dp. */
fun formatFloat(value: Float): String = Dp(value).toString()
