/*
 * Animates a float from the value of sheetState.c.j() toward sheetState.a.j() times fraction, with
 * SheetDragStep run as the per-frame block sharing lastValue and this scope; for an a.j() of 1000
 * and a fraction of 0.5 the target is 500.
 */
package hooks

import X0.W3_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector1D
import app.theme.AppTheme
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import sheet.SheetDragStep

suspend fun CoroutineScope.animateFractionSuspend(sheet: AppTheme, fraction: Float): AnimationResult<Float, AnimationVector1D> {
    val sheetState = sheet.sheetState as W3_2
    val anim = Animatable(sheetState.c.j())
    // last value seen by the per-frame step
    val lastValue = Ref.FloatRef()
    lastValue.element = anim.value
    val targetPx = sheetState.a.j() * fraction
    return anim.animateTo(targetPx, block = SheetDragStep(9, sheet, lastValue, this))
}
