/*
 * Packs many unrelated one-argument callbacks into one class: caseIndex picks a branch, and
 * receiver is the object that branch acts on, cast to the type that branch expects. Branches
 * cancel a Retrofit call or a future, mark a ResponseState cancelled, format or compare values,
 * convert a clamped Oklab color into the receiver's color space, walk semantics nodes, copy
 * settings onto a GraphicsLayer, and draw clipped content. A receiver of the wrong type fails with
 * ClassCastException when invoke runs, not at construction.
 */
package network.retrofit.coroutines

import app.dispatch2.DispatchLambda
import kotlin.jvm.internal.Lambda
import retrofit2.Call
import app.task2.ListenableFuture
import unit.Density
import node.ComposeState
import node.LayoutUtils
import node.MeasureScope
import node.TraversalAction
import graphics.ColorDrawing
import graphics.Color2
import graphics.GraphicsLayer
import graphics.LayoutPrimitives
import drawscope.DrawContent
import drawscope.DrawScope
import response.ResponseState
import runtime.AnimationState
import runtime.RememberedValue
import runtime.Scroller
import animation.FloatRect
import animation.ValueHolder
import semantics.SemanticsNode
import drawer.Drawer
import canvas.Canvas
import clip.ClipNode
import colorspace.ColorSpaces
import colorspace.ColorSpaceHolder
import transform.ShadowState
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.core.app.i_2

/**
 * Shared single-parameter lambda; [caseIndex] selects what it does with [receiver].
 */
class MultiCaseLambda(

    @JvmField
    val receiver: Any,

    @JvmField
    val caseIndex: Int,

    ) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Returns Unit for the side-effect cases and a String, Boolean, state value, Color2 or
     * TraversalAction for the rest; cases 0, 1, 6, 9, 10 and 13 ignore value.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The cast sits inside the try, so a wrong receiver type is swallowed along with
                // any exception from cancel.
                try {
                    (receiver as Call<*>).cancel()
                } catch (_: Exception) {
                }
                return Unit
            }

            1 -> {
                (receiver as ResponseState).cancelled = true
                return Unit
            }

            // A value identical to the receiver prints as "(this)" instead of through its own
            // toString; a null value prints "null".
            2 -> return if (value === receiver) "(this)" else value.toString()
            3 -> return if (value === receiver) "(this)" else value.toString()
            4 -> return if (value === receiver) "(this)" else value.toString()
            // Uses equals, not the identity check of the cases above.
            5 -> return value == receiver
            6 -> {
                return (receiver as AnimationState).value
            }

            7 -> {
                // Clamp to the Oklab component ranges before converting
                val onReceived = value as FloatRect
                // v2 and v1 are clamped to 0..1, and v3 and v4 to -0.5..0.5; for example, v3 = 0.7
                // becomes 0.5 and v1 = -0.2 becomes 0.
                var r = onReceived.v2
                if (r < 0f) r = 0f
                if (r > 1f) r = 1f
                var g = onReceived.v3
                if (g < -0.5f) g = -0.5f
                if (g > 0.5f) g = 0.5f
                var b = onReceived.v4
                if (b < -0.5f) b = -0.5f
                if (b > 0.5f) b = 0.5f
                var a = onReceived.v1
                if (a < 0f) a = 0f
                if (a > 1f) a = 1f
                val converted = ColorDrawing.makeColor(
                    r, g, b, a, ColorSpaces.oklab
                )
                // The clamped Oklab color is converted into the color space held by the receiver
                // and wrapped as a new Color2.
                return Color2(
                    Color2.convert(
                        converted, receiver as ColorSpaceHolder
                    )
                )
            }

            // True when value differs, by equals, from the holder's current state value.
            8 -> return value != (receiver as ValueHolder).state.value
            9 -> {
                (receiver as MeasureScope).release()
                return Unit
            }

            10 -> {
                (receiver as Scroller).stop()
                return Unit
            }

            11 -> {
                val parentView = value as Density
                (receiver as ComposeState).applyDensity(parentView)
                return Unit
            }

            12 -> {
                val autofillView = value as SemanticsNode
                // A detached node returns SkipSubtreeAndContinueTraversal and keeps its pending
                // fields as they are.
                if (!autofillView.layoutNode.isAttached) {
                    return TraversalAction.SkipSubtreeAndContinueTraversal
                }
                val dataList = autofillView.pendingNode
                if (dataList != null) {
                    val child = dataList as SemanticsNode
                    val visitor = MultiCaseLambda(
                        receiver as i_2,
                        12
                    )
                    // A new visitor of this case first checks the pending node itself; its
                    // descendants are walked only if that check returns ContinueTraversal.
                    if (visitor.invoke(child) == TraversalAction.ContinueTraversal) {
                        LayoutUtils.traverseDescendants(child, visitor)
                    }
                }
                // Every attached node reaches this point, so both pending fields are cleared
                // whether or not a pending node existed.
                autofillView.pendingNode = null
                autofillView.pendingValue = null
                return TraversalAction.ContinueTraversal
            }

            13 -> {
                (receiver as ListenableFuture<*>).cancel(false)
                return Unit
            }

            14 -> {
                // The dispatch lambda runs before release, so it sees the content before release
                // is called on it.
                val viewModel = value as DrawContent
                (receiver as DispatchLambda).invoke(viewModel)
                (viewModel as MeasureScope).release()
                return Unit
            }

            15 -> {
                val bean = value as GraphicsLayer
                val self = receiver as ShadowGraphicsLayerElement
                val fragment = self.b
                // The element's b is scaled by the layer density; for example, 4 at density 2.5
                // gives an elevation of 10.
                bean.setShadowElevation(bean.getDensity() * fragment)
                bean.setShape(self.c)
                bean.setClip(self.d)
                bean.setAmbientShadowColor(self.e)
                bean.setSpotShadowColor(self.f)
                return Unit
            }

            16 -> {
                val node = value as GraphicsLayer
                val params = receiver as ShadowState
                // A NaN field is skipped and the layer keeps its current value. Pivot and scale
                // are set as pairs, so pivotX = 0.2 with pivotY NaN gives origin (0.2, 0.5), and
                // scaleX = 2 with scaleY NaN gives scale (2, 1).
                if (!params.pivotX.isNaN() || !params.pivotY.isNaN()) {
                    node.setTransformOrigin(
                        ColorDrawing.packFloats(
                            if (params.pivotX.isNaN()) 0.5f else params.pivotX,
                            if (params.pivotY.isNaN()) 0.5f else params.pivotY,
                        )
                    )
                }
                if (!params.rotationX.isNaN()) {
                    node.setRotationX(params.rotationX)
                }
                if (!params.rotationY.isNaN()) {
                    node.setRotationY(params.rotationY)
                }
                if (!params.rotationZ.isNaN()) {
                    node.setRotationZ(params.rotationZ)
                }
                if (!params.translationX.isNaN()) {
                    node.setTranslationX(params.translationX)
                }
                if (!params.translationY.isNaN()) {
                    node.setTranslationY(params.translationY)
                }
                if (!params.shadowElevation.isNaN()) {
                    node.setShadowElevation(params.shadowElevation)
                }
                if (!params.scaleX.isNaN() || !params.scaleY.isNaN()) {
                    node.setScaleX(if (params.scaleX.isNaN()) 1f else params.scaleX)
                    node.setScaleY(if (params.scaleY.isNaN()) 1f else params.scaleY)
                }
                if (!params.alpha.isNaN()) {
                    node.setAlpha(params.alpha)
                }
                return Unit
            }

            17 -> {
                val context = value as GraphicsLayer
                val instance = receiver as LayoutPrimitives
                // Every layer property is overwritten. Values come from LayoutPrimitives, except
                // translation and X/Y rotation, which are forced to 0, the render effect, forced
                // to null, and the compositing strategy, forced to 0.
                context.setScaleX(instance.scaleX)
                context.setScaleY(instance.scaleY)
                context.setAlpha(instance.alpha)
                context.setTranslationX(0f)
                context.setTranslationY(0f)
                context.setShadowElevation(instance.shadowElevation)
                context.setRotationX(0f)
                context.setRotationY(0f)
                context.setRotationZ(instance.rotationZ)
                val animation = instance.cameraDistance
                // cameraDistance, compositingStrategy and blendMode are assigned as fields, so
                // each sets its own mutatedFields bit, and only when the value really changes.
                if (context.cameraDistance != animation) {
                    context.mutatedFields = context.mutatedFields or 0x0800
                    context.cameraDistance = animation
                }
                context.setTransformOrigin(instance.transformOrigin)
                context.setShape(instance.shape)
                context.setClip(instance.clip)
                context.setRenderEffect(null)
                context.setAmbientShadowColor(instance.ambientShadowColor)
                context.setSpotShadowColor(instance.spotShadowColor)
                if (context.compositingStrategy != 0) {
                    context.mutatedFields = context.mutatedFields or 0x8000
                    context.compositingStrategy = 0
                }
                val provider = instance.blendMode
                if (context.blendMode != provider) {
                    context.mutatedFields = context.mutatedFields or 0x080000
                    context.blendMode = provider
                }
                if (null != null) {
                    context.mutatedFields = context.mutatedFields or 0x040000
                }
                return Unit
            }

            else -> {
                // Every caseIndex outside 0 to 17, negative ones included, lands here and draws
                // through a ClipNode.
                val bounds = value as DrawScope
                val call = receiver as ClipNode
                val converted = call.clipPath
                // Clipping applies only when the node is attached, clipToShape is set and a clip
                // path exists; otherwise the content draws unclipped.
                if (call.isAttached && call.clipToShape && converted != null) {
                    val executor = bounds.drawContext
                    // The save id is taken before save() and restored in finally, so the canvas is
                    // rolled back even if drawContent throws.
                    val result = executor.saveId()
                    executor.getLayer().save()
                    try {
                        val contentView = ((executor.drawer as Drawer).context as Canvas).getLayer()
                        contentView.clipPath(converted, 1)
                        call.drawContent(bounds)
                    } finally {
                        RememberedValue.restoreSaveId(executor, result)
                    }
                } else {
                    call.drawContent(bounds)
                }
                return Unit
            }
        }
    }
}
