/*
 * One Function1 class serves as many unrelated callbacks: the switchId fixed at construction picks
 * a branch, and the captured object carries that branch's state, so each instance acts as one
 * fixed lambda. The branches cover splash state updates, profile and follow-list events, cached
 * border drawing, scroll and drag deltas, clicks, IO errors, disposal of queued resources and
 * building a shared-preferences migration list. Each branch casts its argument and captured to the
 * types it expects, so a wrong type throws ClassCastException. Branches that act only by side
 * effect return Unit.
 */
package app.ui7

import android.content.Context
import checks.Preconditions
import collection.ObjectQueue
import com.calvazo.android.common_networking.remote.profiles.FollowListProfile
import com.calvazo.android.ui.screens.home.profile.ProfileRecord
import com.calvazo.android.ui.screens.home.profile.ProfileScreenEvent
import com.calvazo.android.ui.screens.home.profile.followers.FollowListViewModel
import com.calvazo.android.ui.screens.home.profile.followers.ProfileFollowListEvent
import com.calvazo.android.ui.screens.splash.SplashScreenState
import corners.CornerMath
import datastore.SharedKeys
import datastore.SharedPreferencesMigrationFlow
import drawcache.DrawResult
import drawcache.DrawScope
import draws.DrawLambda
import drawscope.CanvasDrawScope
import drawscope.DrawStyle
import drawscope.DrawingScope
import drawscope.FillStyle
import drawscope.Stroke
import foundation.AbstractClickableNode
import foundation.BorderCache
import foundation.ClickableNode
import foundation.ComposeState
import foundation.RectBorderDraw
import foundation.RoundRectBorderDraw
import foundation.ScrollState
import geometry.Offset
import geometry.RoundRect
import geometry.SizeMath
import gestures.ComposeViewHolder
import gestures.DrawTransform
import gestures.OffsetState
import gestures.ScrollableContainerNode
import graphics.AndroidImageBitmap
import graphics.BitmapConfig
import graphics.BlendColorFilter
import graphics.Color2
import graphics.GenericOutline
import graphics.ImageBitmaps
import graphics.PathOps
import graphics.Paths
import graphics.RectangleOutline
import graphics.RoundedOutline
import graphics.SolidColor
import intsize.IntSizeMath
import java.io.IOException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import layout.Disposable
import layout.LayoutCoordinatesHolder
import app.ui.compose3.LayoutScope
import lazylayout.DragState
import lazylayout.LayoutInfo
import lazylayout.ScrollHelper
import lists.Lists
import material.ContentDrawLambda
import migration.MigrationFilter
import migration.MigrationKeys
import node.TraversableNode
import app.datastore.DataStoreHolder
import shapes.RoundRects
import steps.MigrationStep
import storage.ChannelHolder
import ui.BitmapBorderDraw
import unit.DpMath

/**
 * captured must match the type the chosen branch casts it to; switchId 0 through 12 selects a
 * branch, and any other value falls through to the drag branch.
 */
class DispatchingFunction(private val captured: Any?, private val switchId: Int) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        val result: Any?
        when (switchId) {
            // Copies the splash state with userDialog set to the payload's appUpdate status,
            // leaving every other field as it was.
            0 -> {
                result = (it as SplashScreenState).copy(
                    userDialog = (captured as ConfigurationPayload).appUpdate,
                )
            }
            1 -> {
                (captured as ProfileRecord).handleEvent(it as ProfileScreenEvent)
                result = Unit
            }
            // Builds the cached draw result for a border of width border2.width in dp, drawn with
            // border2.shape and border2.brush; the outline type then picks a path bitmap, round
            // rect or plain rect strategy.
            2 -> {
                val drawScope = it as DrawScope
                val border2 = captured as ComposeState
                val borderWidth = border2.width
                val drawResult: DrawResult
                // A border is drawn only when its width in pixels is not negative and the smaller
                // side is positive; otherwise only the content is drawn.
                if (drawScope.density * borderWidth >= 0f && SizeMath.minDimension(drawScope.cacheParams.size) > 0f) {
                    // A zero width still yields a 1 px line; any other width is rounded up to
                    // whole pixels, e.g. 1 dp at density 2.75 gives 3 px.
                    val outerRadius = if (DpMath.isEqual(border2.width, 0f)) {
                        1f
                    } else {
                        Math.ceil((drawScope.density * border2.width).toDouble()).toFloat()
                    }
                    val minDimension = SizeMath.minDimension(drawScope.cacheParams.size)
                    val two = 2f
                    // Caps the stroke at half the smaller side, rounded up: on a 100 by 4 px area
                    // a 3 px border becomes 2 px, and halfRadius is 1.
                    val minRadius = Math.min(outerRadius, Math.ceil((minDimension / two).toDouble()).toFloat())
                    val halfRadius = minRadius / two
                    // Packs halfRadius into both 32-bit halves as an x,y offset, so a stroke
                    // centered on the inset line has its outer edge on the bounds.
                    val topLeft = (halfRadius.toRawBits().toLong() shl 32) or
                        (halfRadius.toRawBits().toLong() and 0xffffffffL)
                    // Subtracts one full stroke width per axis, e.g. 100 by 40 with minRadius 3
                    // gives 97 by 37 at offset 1.5,1.5, so the stroke spans 0 to 100 and 0 to 40.
                    val insetWidth = Float.fromBits((drawScope.cacheParams.size shr 32).toInt()) - minRadius
                    val insetHeight = Float.fromBits((drawScope.cacheParams.size and 0xffffffffL).toInt()) - minRadius
                    val insetSize = (insetHeight.toRawBits().toLong() and 0xffffffffL) or
                        (insetWidth.toRawBits().toLong() shl 32)
                    // Doubling lets a stroke centered on the outline reach minRadius inward; the
                    // half outside the outline lies in the area that borderPath later covers.
                    val strokeWidth = minRadius * two
                    // The stroke covers the whole shape, so it is drawn filled.
                    val fillArea = strokeWidth > SizeMath.minDimension(drawScope.cacheParams.size)
                    // The shape builds its outline for the current size and layout direction, with
                    // drawScope supplying density.
                    val outline = border2.shape.createOutline(
                        drawScope.cacheParams.size,
                        drawScope.cacheParams.layoutDirection,
                        drawScope,
                    )
                    when (outline) {
                        is GenericOutline -> {
                            val brush = border2.brush
                            // When the stroke would cover the whole shape, the outline path is
                            // drawn directly, with no bitmap.
                            if (fillArea) {
                                drawResult = drawScope.onDrawWithContent(DrawLambda(19, outline, brush))
                            } else {
                                val config: Int
                                val colorFilter: BlendColorFilter?
                                if (brush is SolidColor) {
                                    val color = Color2.withAlpha(1f, brush.color)
                                    colorFilter = BlendColorFilter(color, 5)
                                    config = 1
                                } else {
                                    config = 0
                                    colorFilter = null
                                }
                                val bounds = outline.path.bounds
                                // The BorderCache is created lazily on the ComposeState and kept
                                // there, so its path, bitmap, canvas and draw scope are reused
                                // across calls.
                                if (border2.borderCache == null) {
                                    border2.borderCache = BorderCache()
                                }
                                val pathCache = border2.borderCache!!
                                var borderPath = pathCache.borderPath
                                if (borderPath == null) {
                                    borderPath = Paths.create()
                                    pathCache.borderPath = borderPath
                                }
                                // Clears the previous geometry, then combines the bounds rectangle
                                // with the outline path into borderPath in place using op 0.
                                borderPath.reset()
                                PathOps.addRect(borderPath, bounds)
                                borderPath.op(borderPath, outline.path, 0)
                                val bitmapRef = Ref.ObjectRef<AndroidImageBitmap>()
                                val right = bounds.right
                                val left = bounds.left
                                // The bitmap is the outline bounds rounded up per axis, packed
                                // with width high and height low; bounds of 10.2 by 7.5 give 11 by
                                // 8.
                                val bitmapWidth = Math.ceil((right - left).toDouble()).toFloat().toInt()
                                val bottom = bounds.bottom
                                val top = bounds.top
                                val bitmapSize = (bitmapWidth.toLong() shl 32) or
                                    (Math.ceil((bottom - top).toDouble()).toFloat().toInt().toLong() and 0xffffffffL)
                                val bitmapCache = border2.borderCache!!
                                var imageBitmap = bitmapCache.imageBitmap
                                var canvas = bitmapCache.canvas
                                val currentConfig = if (imageBitmap != null) BitmapConfig(imageBitmap.config()) else null
                                // No cached bitmap gives false; a cached bitmap with config 0 is
                                // accepted for either brush kind; any other cached config must
                                // equal the requested one.
                                val compatible = if (currentConfig == null || currentConfig.value != 0) {
                                    val currentConfig2 = if (imageBitmap != null) BitmapConfig(imageBitmap.config()) else null
                                    currentConfig2 != null && config == currentConfig2.value
                                } else {
                                    true
                                }
                                // Reuse the cached bitmap only when it is large enough and has a matching config.
                                if (imageBitmap == null || canvas == null ||
                                    Float.fromBits((drawScope.cacheParams.size shr 32).toInt()) > imageBitmap.bitmap.width ||
                                    Float.fromBits((drawScope.cacheParams.size and 0xffffffffL).toInt()) > imageBitmap.bitmap.height ||
                                    !compatible
                                ) {
                                    // The new bitmap is sized to the rounded-up bounds and stored
                                    // in the cache together with a canvas over it.
                                    imageBitmap = ImageBitmaps.create(
                                        (bitmapSize shr 32).toInt(),
                                        (bitmapSize and 0xffffffffL).toInt(),
                                        config,
                                    )
                                    bitmapCache.imageBitmap = imageBitmap
                                    canvas = ImageBitmaps.canvasOf(imageBitmap)
                                    bitmapCache.canvas = canvas
                                }
                                // The draw scope is cached as well; its density, direction, canvas
                                // and size are pointed at this bitmap for the drawing and put back
                                // afterwards.
                                var canvasDrawScope = bitmapCache.canvasDrawScope
                                if (canvasDrawScope == null) {
                                    canvasDrawScope = CanvasDrawScope()
                                    bitmapCache.canvasDrawScope = canvasDrawScope
                                }
                                val drawSize = IntSizeMath.toSize(bitmapSize)
                                val layoutDirection = drawScope.cacheParams.layoutDirection
                                val drawParams = canvasDrawScope.drawParams
                                val previousDensity = drawParams.density
                                val previousLayoutDirection = drawParams.layoutDirection
                                val previousCanvas = drawParams.canvas
                                val previousSize = drawParams.size
                                drawParams.density = drawScope
                                drawParams.layoutDirection = layoutDirection
                                drawParams.canvas = canvas
                                drawParams.size = drawSize
                                canvas.save()
                                DrawingScope.drawRectDefault(canvasDrawScope, Color2.Primary, 0L, drawSize, 0f, null, 0, 58)
                                // Shifting by the negative top-left of the bounds maps the outline
                                // into bitmap coordinates from 0,0; the outer finally shifts back
                                // even if drawing throws.
                                val translateX = -left
                                val translateY = -top
                                val drawContext = canvasDrawScope.drawContext
                                (drawContext.transform as DrawTransform).translate(translateX, translateY)
                                try {
                                    val path = outline.path
                                    // The outline is stroked at twice minRadius, centered on the
                                    // path.
                                    val stroke = Stroke(strokeWidth, 0, 0f, 0, 30)
                                    val scope: DrawingScope = canvasDrawScope
                                    DrawingScope.drawPathDefault(scope, path, brush, 0f, stroke, 52)
                                    val scopeWidth = Float.fromBits((scope.size shr 32).toInt())
                                    val one = 1f
                                    // The scale grows the drawing by one pixel per axis about the
                                    // center, e.g. a 40 px wide scope gives 41/40 = 1.025, so the
                                    // second draw covers slightly more than the bitmap.
                                    val scaleX = (scopeWidth + one) / Float.fromBits((scope.size shr 32).toInt())
                                    val scaleY = (Float.fromBits((scope.size and 0xffffffffL).toInt()) + one) /
                                        Float.fromBits((scope.size and 0xffffffffL).toInt())
                                    val center = scope.center
                                    val savedSize = drawContext.size
                                    // The canvas save and the size snapshot are restored in
                                    // finally, so the scale does not carry over into later draws
                                    // on this scope.
                                    drawContext.canvas.save()
                                    try {
                                        (drawContext.transform as DrawTransform).scale(scaleX, scaleY, center)
                                        DrawingScope.drawPathDefault(scope, borderPath, brush, 0f, null, 28)
                                    } finally {
                                        drawContext.canvas.restore()
                                        drawContext.size = savedSize
                                    }
                                } finally {
                                    (drawContext.transform as DrawTransform).translate(-translateX, -translateY)
                                }
                                canvas.restore()
                                // Putting back the four saved parameters leaves the shared
                                // CanvasDrawScope as it was before this border was drawn.
                                drawParams.density = previousDensity
                                drawParams.layoutDirection = previousLayoutDirection
                                drawParams.canvas = previousCanvas
                                drawParams.size = previousSize
                                // The finished bitmap is prepared for drawing, held in an
                                // ObjectRef, and drawn at the outline bounds with the optional
                                // color filter.
                                imageBitmap.bitmap.prepareToDraw()
                                bitmapRef.element = imageBitmap
                                drawResult = drawScope.onDrawWithContent(
                                    BitmapBorderDraw(bounds, bitmapRef, bitmapSize, colorFilter),
                                )
                            }
                        }
                        is RoundedOutline -> {
                            val brush = border2.brush
                            // When RoundRects.isSimple holds, only the top-left corner radius is
                            // passed on, together with the stroke width, inset offset and inset
                            // size computed above.
                            val simple = RoundRects.isSimple(outline.roundRect)
                            val roundRect = outline.roundRect
                            if (simple) {
                                val stroke = Stroke(minRadius, 0, 0f, 0, 30)
                                val cornerRadius = roundRect.topLeftRadius
                                drawResult = drawScope.onDrawWithContent(
                                    RoundRectBorderDraw(
                                        fillArea, brush, cornerRadius, halfRadius, minRadius, topLeft, insetSize, stroke,
                                    ),
                                )
                            } else {
                                // Otherwise the border becomes a cached path: the outer round
                                // rect, combined with an inner one only when the stroke does not
                                // fill the area.
                                if (border2.borderCache == null) {
                                    border2.borderCache = BorderCache()
                                }
                                val pathCache = border2.borderCache!!
                                var borderPath = pathCache.borderPath
                                if (borderPath == null) {
                                    borderPath = Paths.create()
                                    pathCache.borderPath = borderPath
                                }
                                borderPath.reset()
                                PathOps.addRoundRect(borderPath, roundRect)
                                if (!fillArea) {
                                    val innerPath = Paths.create()
                                    // The inner rect spans minRadius to width minus minRadius,
                                    // e.g. 3 to 97 for a 100 px width with minRadius 3, and each
                                    // corner radius is shrunk by minRadius.
                                    val innerRight = roundRect.width() - minRadius
                                    val innerBottom = roundRect.height() - minRadius
                                    val topLeftRadius = CornerMath.shrink(minRadius, roundRect.topLeftRadius)
                                    val topRightRadius = CornerMath.shrink(minRadius, roundRect.topRightRadius)
                                    val bottomLeftRadius = CornerMath.shrink(minRadius, roundRect.bottomLeftRadius)
                                    val bottomRightRadius = CornerMath.shrink(minRadius, roundRect.bottomRightRadius)
                                    PathOps.addRoundRect(
                                        innerPath,
                                        RoundRect(
                                            minRadius, minRadius, innerRight, innerBottom,
                                            topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius,
                                        ),
                                    )
                                    borderPath.op(borderPath, innerPath, 0)
                                }
                                // A fresh inner path is created on each call, while borderPath is
                                // the cached one, rebuilt and then drawn with the brush.
                                drawResult = drawScope.onDrawWithContent(DrawLambda(18, borderPath, brush))
                            }
                        }
                        is RectangleOutline -> {
                            val brush = border2.brush
                            // Fill mode covers the full size from the origin; stroke mode uses the
                            // half-width offset and inset size, so the stroke's outer edge meets
                            // the bounds.
                            val rectTopLeft = if (fillArea) 0L else topLeft
                            val rectSize = if (fillArea) drawScope.cacheParams.size else insetSize
                            val style: DrawStyle = if (fillArea) FillStyle.DEFAULT else Stroke(minRadius, 0, 0f, 0, 30)
                            drawResult = drawScope.onDrawWithContent(RectBorderDraw(brush, rectTopLeft, rectSize, style))
                        }
                    }
                } else {
                    // With no drawable border, only the content is drawn.
                    drawResult = drawScope.onDrawWithContent(ContentDrawLambda(16))
                }
                result = drawResult
            }
            // Latches the shared flag: once any node has been enabled it stays true and later
            // nodes are not cast or read. The branch returns false from the first enabled node on.
            3 -> {
                val node = it as TraversableNode
                val boolean2 = captured as Ref.BooleanRef
                boolean2.element = if (boolean2.element) {
                    true
                } else {
                    (node as ScrollableContainerNode).enabled
                }
                result = !boolean2.element
            }
            4 -> {
                // The offset is only type-checked; onClick runs only when the node is enabled.
                it as Offset
                val clickNode: AbstractClickableNode = captured as ClickableNode
                if (clickNode.enabled) {
                    clickNode.onClick.invoke()
                }
                result = Unit
            }
            5 -> {
                val float = it as Float
                val float2 = captured as ScrollState
                // Adds the delta and the fractional carry to the whole-pixel value, then clamps to
                // 0..max, e.g. value 10, delta 2.7, carry 0.2 gives 12.9 within a max of 100.
                val float3 = float2.valueState.intValue + float + float2.accumulator
                val float4 = app.common.clampFloat(float3, 0f, float2.maxValueState.intValue.toFloat())
                val z = float3 == float4
                val floatingValue = float2.valueState
                val float5 = float4 - floatingValue.intValue
                // Only whole pixels go into the int state: 2.9 rounds to 3, so the value becomes
                // 13 and the carry becomes -0.1.
                val delta3 = Math.round(float5)
                floatingValue.intValue = floatingValue.intValue + delta3
                float2.accumulator = float5 - delta3
                // Without clamping, the caller's delta (2.7) is returned as consumed; when
                // clamped, only the distance actually moved is returned, e.g. value 98 plus 5 with
                // max 100 returns 2.
                result = if (!z) float5 else float
            }
            6 -> {
                // Wraps the clicked profile in a ProfileClicked event for the follow-list view
                // model.
                val profileFollowListEvent = ProfileFollowListEvent.ProfileClicked(it as FollowListProfile)
                (captured as FollowListViewModel).handleEvent(profileFollowListEvent)
                result = Unit
            }
            7 -> {
                val layoutCoordinates = it as LayoutCoordinatesHolder
                val composeViewHolder = captured as ComposeViewHolder
                val scrollableNode = composeViewHolder.bringIntoViewNode
                // Stores the new coordinates; a scroll is marked pending and launched only if a
                // check was pending and the focused child's bounds exist but are not visible in
                // the viewport.
                scrollableNode.coordinates = layoutCoordinates
                if (scrollableNode.checkPending) {
                    val bounds = scrollableNode.focusedChildBounds()
                    if (bounds != null && !scrollableNode.isVisible(bounds, scrollableNode.viewportSize)) {
                        scrollableNode.scrollPending = true
                        scrollableNode.launchScroll()
                    }
                }
                // Cleared in every case, so one pending check leads to at most one visibility
                // test.
                scrollableNode.checkPending = false
                result = Unit
            }
            8 -> {
                val offset = it as Offset
                val offsetState = captured as OffsetState
                // Passes the packed offset through dispatchScroll with the state's own scope and
                // source, and wraps the packed result as an Offset.
                val offset2 = offsetState.dispatchScroll(offsetState.scrollScope, offset.packedValue, offsetState.scrollSource)
                result = Offset(offset2)
            }
            9 -> {
                it as IOException
                val channelHolder = captured as ChannelHolder
                // The exception is only type-checked; the sole effect is setting the flag, and it
                // is neither stored nor rethrown.
                channelHolder.hasIoError = true
                result = Unit
            }
            10 -> {
                it as LayoutScope
                val objectQueue2 = captured as ObjectQueue
                // Disposes the first size entries of the backing array in index order; this branch
                // does not clear the queue.
                val array = objectQueue2.content
                val count = objectQueue2.size
                var i = 0
                while (i < count) {
                    val disposable = array[i]
                    (disposable as Disposable).dispose()
                    i = i + 1
                }
                result = Unit
            }
            11 -> {
                val context = it as Context
                val preferencesName = (captured as DataStoreHolder).preferencesName
                // Returns a one-element list holding a SharedPreferencesMigrationFlow for the
                // holder's preferences name, the shared keys and a filter over
                // MigrationKeys.allKeys.
                val keysToMigrate = MigrationKeys.allKeys
                val filter = MigrationFilter(keysToMigrate, null)
                val step = MigrationStep(3, null, 6)
                val sharedKeys = SharedKeys.allKeys
                result = Lists.of(
                    SharedPreferencesMigrationFlow(context, preferencesName, sharedKeys, filter, step),
                )
            }
            12 -> {
                val intVal = it as Int
                val scrollHelper3 = captured as ScrollHelper
                // Resolves the index against the helper's current offset.
                result = scrollHelper3.lookup(intVal, scrollHelper3.offset)
            }
            else -> {
                // The delta is negated on entry and the result negated on return, so callers use
                // the opposite sign from the accumulator.
                var delta = -(it as Float)
                val dragState = captured as DragState
                // A delta toward an edge that cannot scroll further becomes zero, so nothing is
                // consumed.
                if (delta < 0f && !dragState.canScrollForward() || delta > 0f && !dragState.canScrollBackward()) {
                    delta = 0f
                } else {
                    // Drag handling needs at most half a pixel pending from an earlier pass,
                    // otherwise it fails with an illegal state.
                    if (!(Math.abs(dragState.scrollAccumulator) <= 0.5f)) {
                        Preconditions.illegalState("entered drag with non-zero pending scroll")
                    }
                    dragState.dragging = true
                    dragState.scrollAccumulator = dragState.scrollAccumulator + delta
                    // Work happens only once more than half a pixel has built up; that amount is
                    // rounded, e.g. 0.8 becomes 1, and the current layout is shifted by it without
                    // a new measure.
                    if (Math.abs(dragState.scrollAccumulator) > 0.5f) {
                        val it2 = dragState.scrollAccumulator
                        val delta3 = Math.round(it2)
                        var layoutInfo = (dragState.layoutInfoState.value as LayoutInfo).shiftedBy(delta3, !dragState.lookahead)
                        if (layoutInfo != null) {
                            val approachInfo = dragState.approachLayoutInfo
                            // If an approach layout exists, it must also shift, or the fast path
                            // is dropped.
                            if (approachInfo != null) {
                                val shiftedApproach = approachInfo.shiftedBy(delta3, true)
                                if (shiftedApproach != null) {
                                    dragState.approachLayoutInfo = shiftedApproach
                                } else {
                                    layoutInfo = null
                                }
                            }
                        }
                        if (layoutInfo != null) {
                            // Applies the shifted layout and writes the trigger state; onScrolled
                            // receives how far the accumulator moved during this step.
                            dragState.applyLayoutInfo(layoutInfo, dragState.lookahead, true)
                            dragState.measurementTrigger.value = Unit
                            dragState.onScrolled(it2 - dragState.scrollAccumulator, layoutInfo)
                        } else {
                            // When the layout cannot be shifted, a remeasure is forced if a
                            // remeasurement is available, and onScrolled gets the current layout
                            // instead.
                            val remeasurement = dragState.remeasurement
                            remeasurement?.forceRemeasure()
                            dragState.onScrolled(it2 - dragState.scrollAccumulator, dragState.currentLayoutInfo())
                        }
                    }
                    // Any pending amount above half a pixel is treated as unused: it is removed
                    // from the delta and cleared, so the return reports only what was applied.
                    if (!(Math.abs(dragState.scrollAccumulator) <= 0.5f)) {
                        delta -= dragState.scrollAccumulator
                        dragState.scrollAccumulator = 0f
                    }
                }
                result = -delta
            }
        }
        return result
    }
}
