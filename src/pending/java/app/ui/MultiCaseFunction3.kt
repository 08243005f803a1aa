/*
 * Packs several three-argument callbacks into one Function3, picked by caseIndex, with first and
 * second as captured values. Case 0 returns one of two snapping bounds as a Float. Case 2 resolves
 * a typeface and applies it as a span. Case 3 starts and feeds a drag event loop. The rest
 * delegate route building or release a lock.
 */
package app.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.navigation.NavType
import androidx.navigation.serialization.RouteBuilder
import androidx.navigation.serialization.RouteSerializerKt
import fling.FlingThresholds
import font.FontResolver
import font.FontWeights
import font.ResolvedTypeface
import geometry.PackedOffset
import gestures.Axis
import gestures.DragEventLoop
import gestures.DragNode
import gestures.DragStartEvent
import input.PointerChange
import kotlin.math.abs
import kotlin.math.min
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import paragraph.IntrinsicsHolder
import paragraph.ParagraphTypefaces
import snapping.PagerSnapping
import spans.FontTypefaceSpan
import sync.LockImpl
import sync.LockWaiter
import text.TextStyleSpec
import tracking.TypefaceTracker
import unit.Direction
import velocity.VelocityRecorder
import velocity.VelocityTracking

class MultiCaseFunction3 (
    val caseIndex: Int,
    val first: Any?,
    val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        arg0: Any?,
        arg1: Any?,
        arg2: Any?,
    ): Any? {
        return when (caseIndex) {
            0 -> {
                // Picks the lower or the upper snapping bound.
                val totalOffsetX = arg0 as Float
                var totalOffsetY = arg1 as Float
                val velocityX = arg2 as Float
                val carouselState = first as GenerationCall
                // The forward sense is inverted when the layout is not vertical and the direction
                // is not Ltr.
                var isStoriesRtl = PagerSnapping.isSwipeForward(carouselState, totalOffsetX)
                // in order to decide the next story or previous story,
                // we need to calculate the direction.
                if (carouselState.layoutInfo().slideDirection != Axis.Vertical) {
                    val storiesDirection = second as Direction
                    if (storiesDirection != Direction.Ltr) {
                        isStoriesRtl = !isStoriesRtl
                    }
                }
                val spaceBetweenStoriesInPx = carouselState.layoutInfo().spaceBetweenStoriesInPx
                val stories =
                    // Prevent division by zero.
                    if (spaceBetweenStoriesInPx == 0) {
                        0f
                    } else {
                        PagerSnapping.snapOffset(carouselState) / spaceBetweenStoriesInPx
                    }
                // The snap offset in story spacings and its signed fraction: offset 170 with
                // spacing 100 gives 1.7 and 0.7, and -170 gives -0.7.
                val leftoverStories = stories - stories.toInt()

                // Below the minimum velocity in pixels is 0; a positive value at or above it is 1,
                // which takes arg2; a negative one is 2, which keeps arg1.
                val movement =
                    if (abs(totalOffsetX) < carouselState.density.toPx(FlingThresholds.minVelocity)) {
                        0
                    } else if (totalOffsetX > 0f) {
                        1
                    } else {
                        2
                    }
                when (movement) {
                    0 -> {
                        // Above one half, arg2 is taken when isStoriesRtl is true. Otherwise arg2
                        // is taken when isStoriesRtl is false and |stories| reaches the threshold,
                        // capped at half a story (56 px of a 400 px story gives 0.14). Failing
                        // both, the bound nearer zero wins, and a tie goes to arg2.
                        val useUpperBound =
                            if (abs(leftoverStories) > 0.5f) {
                                isStoriesRtl
                            } else {
                                val minDragConsumptionDistance =
                                    min(
                                        carouselState.density.toPx(PagerThresholds.positionThreshold),
                                        carouselState.storySize() / 2f,
                                    ) / carouselState.storySize()
                                if (abs(stories) >= abs(minDragConsumptionDistance)) {
                                    !isStoriesRtl
                                } else {
                                    !(abs(totalOffsetY) < abs(velocityX))
                                }
                            }
                        if (useUpperBound) {
                            totalOffsetY = velocityX
                        }
                    }
                    1 -> totalOffsetY = velocityX
                    2 -> {}
                    else -> totalOffsetY = 0f
                }
                totalOffsetY
            }
            1 -> {
                val start = arg0 as Int
                val end = arg1 as String
                val link = arg2 as NavType<Any?>
                RouteSerializerKt.a(first as Map<*, *>, second as RouteBuilder<Any?>, start, end, link)
            }
            2 -> {
                val start = arg0 as TextStyleSpec
                val end = arg1 as Int
                val flags = arg2 as Int
                val spanStart = start.fontFamily
                val spanStyle = start.fontWeight ?: FontWeights.Normal
                val spanWeight = start.fontStyle?.value ?: 0
                val spanSlant = start.fontSynthesis?.value ?: 65535
                val fontFamilyClause = second as IntrinsicsHolder
                val compositeFontFamily = (fontFamilyClause.intrinsics as ParagraphTypefaces)

                // A ResolvedTypeface is used directly; any other result is wrapped in a
                // TypefaceTracker chained to the previous one and stored. The typeface is then set
                // on first over arg1 to arg2, exclusive at both ends.
                val resolvedFont =
                    (compositeFontFamily.fontResolver as FontResolver).resolve(spanStart, spanStyle, spanWeight, spanSlant)

                val typefaceResult =
                    if (resolvedFont is ResolvedTypeface) {
                        resolvedFont.typeface as Typeface
                    } else {
                        // Keep track of typefaces that may still change.
                        val tracker = TypefaceTracker(resolvedFont, compositeFontFamily.typefaceTracker)
                        compositeFontFamily.typefaceTracker = tracker
                        tracker.typeface as Typeface
                    }

                (first as Spannable).setSpan(
                    FontTypefaceSpan(
                        typefaceResult,
                        1,
                    ),
                    end,
                    flags,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                Unit
            }
            3 -> {
                val pxPosition = arg0 as PointerChange
                val previousPxPosition = arg1 as PointerChange
                val currentSize = arg2 as PackedOffset
                with(first as DragNode) {
                    // Reset on every call, whether or not the drag is accepted.
                    lastEventTime = 0L
                    if (canDrag(pxPosition)) {
                        // Start collecting drag events on the first accepted drag.
                        if (!isListening) {
                            if (events == null) {
                                events = Channel(Channel.UNLIMITED)
                            }
                            isListening = true
                            coroutineScope.launch(block = DragEventLoop(this, null))
                        }
                        VelocityTracking.addChange(second as VelocityRecorder, pxPosition, 0L)
                        // The velocity is recorded at time 0, and the start offset is the previous
                        // position minus arg2's packed value.
                        val startOffset = PackedOffset.minus(previousPxPosition.position, currentSize.packedValue)
                        events?.trySend(DragStartEvent(startOffset))
                    }
                }
                Unit
            }
            else -> {
                // Restore the waiter's owner and release the lock with it.
                val waiter = second as LockWaiter
                val lock = first as LockImpl
                // The owner is written before unlock, so the lock holds the same owner that unlock
                // receives.
                LockImpl.ownerUpdater.set(lock, waiter.owner)
                lock.unlock(waiter.owner)
                Unit
            }
        }
    }
}
