/*
 * Wraps the shortcut carousel in a header that collapses with vertical drags, driving the Material
 * 3 TopAppBarState held by scrollBehavior. The layout modifier reports the content height as the
 * collapse limit and shrinks the measured height by the current offset, while draggable feeds each
 * drag delta into that offset. When a drag ends, settleFling continues the motion with a decay
 * animation, then snaps a partly collapsed header fully open or shut. The graphics layer fades the
 * content as it collapses.
 */
package ui.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Velocity
import com.calvazo.android.ui.screens.hooks.shortcut_carousel.ShortcutCarouselViewModel
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt
import platform.compat.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShortcutCarouselScreen(
    shortcutCarouselController: ShortcutCarouselViewModel,
    scrollBehavior: AppTheme,
    onRedirect: (String) -> Unit,
    onOpenMySongs: (String) -> Unit,
    onOpenLikedSongs: () -> Unit,
    onOpenFollowingSongs: () -> Unit,

    modifier: Modifier = Modifier,
    contentPadding: PaddingValues
) {
    // Upward drags give negative deltas, lowering heightOffset and collapsing the header;
    // TopAppBarState keeps the offset between its limit and 0.
    Box(
        modifier = modifier
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // The limit is the negative content height, so heightOffset runs from 0 when
                // expanded to -height when fully collapsed.
                scrollBehavior.state.heightOffsetLimit = -placeable.height.toFloat()
                // Example: content 200 px tall with heightOffset -50 reports a height of 150.
                val height = placeable.height + scrollBehavior.state.heightOffset.roundToInt()
                layout(placeable.width, height) {
                    // Placing at height minus content height (here -50) shifts the content up, so
                    // its top slides out while its bottom stays visible.
                    placeable.place(0, height - placeable.height)
                }
            }
            .padding(contentPadding)
            .draggable(
                state = rememberDraggableState { delta ->
                    scrollBehavior.state.heightOffset += delta
                },
                orientation = Orientation.Vertical,
                onDragStopped = { velocity ->
                    settleFling(
                        scrollBehavior.state,
                        velocity,
                        scrollBehavior.flingAnimationSpec,
                        scrollBehavior.snapAnimationSpec
                    )
                }
            )
            .windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top))
            .graphicsLayer {
                // Opacity falls linearly with collapse, e.g. collapsedFraction 0.25 gives alpha
                // 0.75.
                alpha = 1f - scrollBehavior.state.collapsedFraction
            },
        contentAlignment = Alignment.Center
    ) {
        // Renders the carousel through the overload taking viewModel and navigation callbacks; the
        // snackbar callback refreshes the controller.
        ui.animation.ShortcutCarouselScreen(
            viewModel = shortcutCarouselController,
            onNavigateToHookCreator = onRedirect,
            onNavigateToSavedHooks = onOpenMySongs,
            onNavigateToLikedSongs = onOpenLikedSongs,
            onNavigateToFollowingSongs = onOpenFollowingSongs,
            onShowSnackbar = { shortcutCarouselController.refresh() }
        )
    }
}

/**
 * Finishes a drag by decaying, then snapping the header, and returns the velocity left unconsumed
 * on the y axis.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun settleFling(
    state: TopAppBarState,
    initialVelocity: Float,
    animationSpec: DecayAnimationSpec<Float>?,
    snapAnimationSpec: AnimationSpec<Float>?
): Velocity {
    // Nothing to settle when the bar is (almost) fully expanded or fully collapsed
    if (state.collapsedFraction < 0.01f || state.collapsedFraction == 1f
    ) {
        // Fractions under 0.01 count as expanded, but only an exact 1 counts as collapsed.
        return Velocity.Zero
    }

    // Starts as the drag velocity and takes the decay's velocity each frame, so it holds what
    // remains when the decay stops or never runs.
    val remainingVelocity = Ref.FloatRef().apply { this.element = initialVelocity }

    // Continue a leftover fling with a decay animation
    if (animationSpec != null && abs(initialVelocity) > 1f) {
        // Keeps the previous decay value so each frame applies only the change since the last
        // frame.
        val lastValue = Ref.FloatRef()
        AnimationState(initialValue = 0f, initialVelocity = initialVelocity).animateDecay(animationSpec) {
            val delta = value - lastValue.element
            val initialHeightOffset = state.heightOffset
            state.heightOffset = initialHeightOffset + delta
            // Clamping of heightOffset to its range can make the applied change smaller than
            // delta.
            val consumed = abs(initialHeightOffset - state.heightOffset)
            lastValue.element = value
            remainingVelocity.element = velocity
            // A gap above half a pixel means the header reached an end of its range, so the decay
            // is cancelled rather than running on with no effect.
            if (abs(delta - consumed) > 0.5f) {
                cancelAnimation()
            }
        }
    }

    // Snap to the nearer end when the bar is left partially collapsed
    if (snapAnimationSpec != null && state.heightOffset < 0f) {
        val currentOffset = state.heightOffset
        // Skips the snap when the header is already fully collapsed at the limit.
        if (currentOffset > state.heightOffsetLimit) {
            // Example: limit -200 and offset -80 give fraction 0.4, so it animates to 0; offset
            // -120 (0.6) animates to -200.
            val targetPageOffset = if (state.collapsedFraction < 0.5f) {
                0f
            } else {
                state.heightOffsetLimit
            }
            AnimationState(initialValue = state.heightOffset).animateTo(
                targetValue = targetPageOffset,
                animationSpec = snapAnimationSpec
            ) { state.heightOffset = value }
        }
    }

    // The x component is always zero.
    return Velocity(0f, remainingVelocity.element)
}
