/*
 * Builds a draggable sheet from shared pieces. rememberSheetState remembers a SheetDragState that
 * starts at Collapsed. sharedSheet turns that state's offset into a 0 to 1 progress between the
 * Collapsed and Expanded anchors. It hands the progress, with color, insets and three content
 * slots, to a remembered SheetLayoutMeasurePolicy run by SubcomposeLayout. sheetSurface wraps
 * content in a rounded Surface whose body puts a handle box above the content. sheetPadding reads
 * LocalSheetBottomInset.
 */
package app.remix

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.AppThemeLocals
import flings.FlingTargetLambda
import locals.DefaultLambda
import restart.SheetSurfaceRestart
import thresholds.ThresholdLambda
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object PaywallSheets {
  @JvmField
  val LocalSheetBottomInset: ProvidableCompositionLocal<Dp> = staticCompositionLocalOf(DefaultLambda(15))

  /**
   * Height of the full-width handle box that SheetContentLambda places above the sheet content.
   */
  val DragHandleHeight: Dp = 48.dp

  @JvmStatic
  fun sheetSurface(color: Long, modifier: Modifier, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
    composer.startRestartGroup(1863751999)
    // Folds into the caller's flags whether color and modifier changed. The skip test below reads
    // those bits.
    val dirty = changed or (if (composer.changed(color)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)
    if ((dirty and 0x93) == 146 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      val corner = 48f
      // Both corner arguments are 48f. The Surface body is SheetContentLambda variant 0, wrapped
      // in a remembered composable lambda.
      Surface(modifier, F0.h_2.d(corner, corner), color, 0L, 0f, 0f, rememberComposableLambda(-1411884134, true, SheetContentLambda(content, 0), composer), composer,
        (dirty shr 3 and 0xe) or 0xc00000 or (dirty shl 6 and 0x380), 120)
    }
    // When a restart scope exists, recomposition calls sheetSurface again with the same arguments
    // through SheetSurfaceRestart.
    composer.endRestartGroup()?.updateScope(SheetSurfaceRestart(color, modifier, content, changed))
  }

  @JvmStatic
  fun sharedSheet(modifier: Modifier, state: SheetDragState, backgroundColor: Long, windowInsets: x0.B0_2, sharedBottom: ComposableLambdaImpl, sheetContent: ComposableLambdaImpl, content: ComposableLambdaImpl, composer: Composer, changed: Int) {
    var color = backgroundColor
    composer.startRestartGroup(-2015282197)
    // Bits already set by the caller are kept, and any others are compared here. Color and insets
    // are not compared and get fixed bits instead.
    var dirty = if ((changed and 6) == 0) {
      (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
      changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changed(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
      dirty = dirty or 0x80
    }
    if ((changed and 0xc00) == 0) {
      dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
      dirty = dirty or (if (composer.changedInstance(sharedBottom)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
      dirty = dirty or (if (composer.changedInstance(sheetContent)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
      dirty = dirty or (if (composer.changedInstance(content)) 1048576 else 524288)
    }
    val insets: x0.B0_2
    // Skips only when every compared parameter is unchanged and the composer allows skipping. The
    // passed insets are then kept for the restart scope.
    if ((0x92493 and dirty) == 599186 && composer.skipping) {
      composer.skipToGroupEnd()
      insets = windowInsets
    } else {
      composer.startDefaults()
      val flags: Int
      // When the caller's low bit is set and defaults are still valid, the passed color and insets
      // stand. Otherwise color becomes the theme's sheetBackground and insets come from x0.A0_2.e,
      // replacing the arguments.
      if ((changed and 1) != 0 && !composer.defaultsInvalid) {
        composer.skipToGroupEnd()
        // Clears the color and insets bits, so the policy key below compares those values
        // directly.
        flags = dirty and 0x1f80.inv()
        insets = windowInsets
      } else {
        composer.startReplaceableGroup(-2079281647)
        val colors = composer.consume(AppThemeLocals.LocalColors) as AppColors
        composer.endReplaceableGroup()
        color = colors.sheetBackground
        val holder = x0.A0_2.e(composer)
        flags = dirty and 0x1f80.inv()
        insets = holder.k_2
      }
      composer.endDefaults()
      val draggableState = state.draggableState
      val anchors = draggableState.c() as t0.E_2
      // how far the sheet is from Collapsed to Expanded; 0.5 when either anchor is missing
      val progress: Float
      // For example, with collapsed at 600 and expanded at 100, an offset of 350 gives (350 - 600)
      // / (100 - 600) = 0.5. An offset of 700 is clamped to 600 and gives 0. Equal anchors give
      // 0/0 = NaN, which is reported as 1.
      if ((anchors.a as List<*>).indexOf(SheetAnchor.Collapsed) != -1) {
        if ((anchors.a as List<*>).indexOf(SheetAnchor.Expanded) != -1) {
          val collapsed = (draggableState.c() as t0.E_2).c(SheetAnchor.Collapsed)
          val expanded = (draggableState.c() as t0.E_2).c(SheetAnchor.Expanded)
          val fraction = (draggableState.f.j().coerceIn(min(collapsed, expanded), max(collapsed, expanded)) - collapsed) / (expanded - collapsed)
          progress = if (fraction.isNaN()) {
            1f
          } else if (fraction < 1e-06f) {
            0f
          } else if (fraction > 0.999999f) {
            1f
          } else {
            abs(fraction)
          }
        } else {
          progress = 0.5f
        }
      } else {
        progress = 0.5f
      }
      val windowInfo = composer.consume(O1.z0_2.t) as O1.i1_2
      val density = composer.consume(LocalDensity) as Density
      // This value from insets.c at the current density is passed to the policy and is also one of
      // its keys.
      val bottomInset = insets.c(density)
      composer.startReplaceableGroup(-1788920977)
      // The policy is rebuilt when window info, insets, density, color, draggable state, progress
      // or bottom inset changes, or when any content lambda is a new instance. Otherwise the
      // remembered one is reused, so every input the policy uses must appear here.
      val invalid = ((flags and 0x70000) == 131072) or (((flags and 0xe000) == 16384) or composer.changed(windowInfo) or composer.changed(insets) or composer.changed(density) or composer.changed(color) or composer.changed(draggableState)) or composer.changed(progress) or ((flags and 0x380000) == 1048576) or composer.changed(bottomInset)
      var policy = composer.rememberedValue()
      if (invalid || policy === Composer.Empty) {
        policy = SheetLayoutMeasurePolicy(windowInfo, insets, density, draggableState, sharedBottom, color, sheetContent, progress, content, bottomInset)
        composer.updateRememberedValue(policy)
      }
      @Suppress("UNCHECKED_CAST")
      val measurePolicy = policy as (SubcomposeMeasureScope, Constraints) -> MeasureResult
      composer.endReplaceableGroup()
      // Only the modifier's bits are forwarded to SubcomposeLayout.
      SubcomposeLayout(modifier, measurePolicy, composer, flags and 0xe, 0)
    }
    // The restart captures the resolved color and insets together with the caller's original
    // flags.
    composer.endRestartGroup()?.updateScope(SheetLayoutRestart(modifier, state, color, insets, sharedBottom, sheetContent, content, changed))
  }

  @JvmStatic
  fun sheetPadding(composer: Composer): x0.D_2 {
    composer.startReplaceableGroup(1650184982)
    // Built from the current LocalSheetBottomInset value, so it follows whatever value the nearest
    // provider supplies.
    val padding = x0.c_2.c(0f, composer.consume(LocalSheetBottomInset).value, 7)
    composer.endReplaceableGroup()
    return padding
  }

  @JvmStatic
  fun rememberSheetState(composer: Composer, changed: Int): SheetDragState {
    val initialAnchor = SheetAnchor.Collapsed
    composer.startReplaceableGroup(2126162900)
    composer.startReplaceableGroup(1859228203)
    var stateValue = composer.rememberedValue()
    val empty = Composer.Empty
    // The draggable state is created once, starting at Collapsed, and kept for the composition's
    // lifetime.
    if (stateValue === empty) {
      stateValue = t0.s_2(initialAnchor)
      composer.updateRememberedValue(stateValue)
    }
    val draggableState = stateValue as t0.s_2
    composer.endReplaceableGroup()
    val decaySpec = t0.a_2.b
    val snapSpec = t0.a_2.a
    val density = composer.consume(LocalDensity) as Density
    // The fling behavior is rebuilt when density or either spec changes, and its threshold lambda
    // is built from density.
    val invalid = composer.changed(density) or composer.changed(decaySpec) or composer.changed(snapSpec)
    var flingValue = composer.rememberedValue()
    if (invalid || flingValue === empty) {
      val velocity = androidx.compose.foundation.gestures.a_2.b
      val threshold = ThresholdLambda(density, 17)
      val target = FlingTargetLambda(draggableState, decaySpec, threshold)
      flingValue = u0.i_2(target, velocity, snapSpec)
      composer.updateRememberedValue(flingValue)
    }
    val flingBehavior = flingValue as u0.i_2
    composer.startReplaceableGroup(1859234731)
    var sheetValue = composer.rememberedValue()
    // SheetDragState is remembered without keys, so it keeps the draggable state and fling
    // behavior from its first composition.
    if (sheetValue === empty) {
      sheetValue = SheetDragState(draggableState, flingBehavior)
      composer.updateRememberedValue(sheetValue)
    }
    val sheetState = sheetValue as SheetDragState
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    return sheetState
  }
}
