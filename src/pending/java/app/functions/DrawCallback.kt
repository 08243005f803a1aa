/*
 * Bundles many unrelated one-argument operations behind one function object, with caseIndex
 * choosing the branch on each call: filtering text-processing activities, copying screen, feed and
 * comment-sheet states with changed fields, building content transitions, computing a typing
 * delay, configuring JSON builders, testing statuses, outcomes and entries, drawing a gradient,
 * and converting between packed offsets and vectors. Each branch casts the argument to the type it
 * expects, so a mismatched argument throws at the cast. No state is kept beyond caseIndex, and any
 * caseIndex outside 0..28 falls to the comment-sheet reset.
 */
package app.functions

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.compose.animation.a_2
import androidx.compose.animation.c_2
import animation.ContentScope
import animation.ContentScopeImpl
import animation.ContentTransformation
import animation.EnterTransitions
import animation.ExitTransitions
import callbacks.GradientDrawer
import app.ui.lambdas.IndexedSupplier
import callbacks.SizeAnimationSpecProvider
import com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetState
import com.calvazo.android.ui.screens.hooks.feed.HooksFeedUiState
import content.TextSnapshot
import defaults.VectorDefaults
import drawing.DrawCache
import entries.Entry
import events.Event
import filters.EntryFilter
import geometry.PackedOffset
import graphics.BrushFactory
import graphics.ColorValue
import graphics.GradientBrush
import graphics.PaintBrush
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.JsonBuilder
import models.ValueHolder
import motion.AnimationSpecs
import motion.Vector2D
import outcomes.Outcome
import outcomes.SkippedOutcome
import screen.ScreenState
import status.ItemStatus
import status.NoItemStatus
import status.ReadyItemStatus

/** One-argument function whose behaviour is chosen by [caseIndex]. */
class DrawCallback(val caseIndex: Int) : (Any?) -> Any? {

    /**
     * The declared result is Any?, and branches return either a computed value or Unit, so each
     * caller must know which shape its caseIndex produces.
     */
    override fun invoke(o: Any?): Any? {
        val unit = Unit
        when (caseIndex) {
            0 -> {
                val context = o as Context
                // Passing 0 as flags applies no extra matching options, so every activity that
                // accepts ACTION_PROCESS_TEXT for plain text comes back, including ones this app
                // may not be allowed to start.
                val list: MutableList<ResolveInfo> =
                    context
                        .packageManager
                        .queryIntentActivities(
                            Intent()
                                .setAction(Intent.ACTION_PROCESS_TEXT)
                                .setType("text/plain"),
                            /* flags= */ 0,
                        )
                val list1: MutableList<Any?> = ArrayList<Any?>(list.size)
                for (element in list) {
                    // Because && binds tighter than ||, an activity is kept if it belongs to this
                    // app, or if it is exported and either declares no permission or this app
                    // holds that permission. Example: a foreign exported activity guarded by a
                    // permission the app lacks is dropped.
                    if (
                        (context.packageName == element.activityInfo.packageName ||
                            element.activityInfo.exported &&
                            ((element.activityInfo.permission == null) ||
                                (context.checkSelfPermission(
                                    element.activityInfo.permission!!
                                ) ==
                                    PackageManager.PERMISSION_GRANTED)))
                    ) {
                        list1.add(element)
                    }
                }
                return list1
            }
            // Cases 1 to 4 each return state.copy with only the named fields given, leaving every
            // other field of the ScreenState as it was.
            1 -> {
                val state = o as ScreenState
                return state.copy(
                    addCommentId = state.defaults.id,
                    clickableLink = false,
                )
            }
            2 -> {
                val state = o as ScreenState
                return state.copy(
                    selectedCommentText = null,
                    isDelayedActionScheduled = false,
                )
            }
            3 -> {
                val state = o as ScreenState
                return state.copy(
                    isPopupOpen = false,
                )
            }
            4 -> {
                val state = o as ScreenState
                return state.copy(
                    isDelayedActionScheduled = true,
                )
            }
            5 -> {
                val error = o as Throwable
                IndexedSupplier(20)
                return unit
            }
            6 -> {
                val holder = o as ValueHolder
                return holder.value
            }
            7 -> {
                val contentScope = o as ContentScope
                val scope = contentScope as ContentScopeImpl
                // The transformation depends on which side of the content change exists: with no
                // initial state only an enter side is built and paired with ExitTransitions.none,
                // with no target state only an exit side is built and paired with
                // EnterTransitions.none, and when both exist a tween is built for each side.
                val transform: ContentTransformation =
                    if (scope.initialState() == null) {
                        a_2.d(
                            ContentScope.enterTransition(scope, 2)
                                .plus(c_2.e(null, 3)),
                            ExitTransitions.none,
                        )
                    } else if (scope.targetState() == null) {
                        a_2.d(
                            EnterTransitions.none,
                            ContentScope.exitTransition(scope, 3)
                                .plus(c_2.f(null, 3)),
                        )
                    } else {
                        a_2.d(
                            c_2.e(AnimationSpecs.tween(0, 0, null, 7), 2),
                            c_2.f(AnimationSpecs.tween(0, 0, null, 7), 2),
                        )
                    }
                // The size transform is assigned after the if/else, so it is set on whichever of
                // the three transformations was chosen.
                transform.sizeTransform = a_2.c(SizeAnimationSpecProvider(5), 1)
                return transform
            }
            // The nullable cast accepts null, so this yields false for a null argument and true
            // for any holder.
            8 -> return ((o as ValueHolder?) != null)
            9 -> {
                val pair = o as Pair<*, *>
                // The first element may be null, but the second is cast to a non-null
                // TextSnapshot, so a null second element throws.
                val previous = pair.first as TextSnapshot?
                val current = pair.second as TextSnapshot
                // Examples: previous "cat", current "cats" gives 200 ms; a null previous, a blank
                // current such as "  ", or identical texts all give Duration.ZERO.
                val delay: Duration
                // Delay only when a previous non-blank text was replaced by a different one
                if (previous != null && !current.text.isBlank() && previous.text != current.text) {
                    delay = 200.milliseconds
                } else {
                    delay = Duration.ZERO
                }
                return delay
            }
            10 -> {
                // Only unknown keys are relaxed here; every other builder setting keeps its
                // existing value.
                val jsonBuilder = o as JsonBuilder
                jsonBuilder.ignoreUnknownKeys = true
                return unit
            }
            11 -> {
                val status = o as ItemStatus
                // The != test uses equals against the NoItemStatus object, so every other status
                // yields true.
                return status != NoItemStatus
            }
            12 -> {
                val status = o as ItemStatus
                // True only for ReadyItemStatus and its subtypes.
                return status is ReadyItemStatus
            }
            13 -> {
                val hooksFeedUiState =
                    o as HooksFeedUiState
                return hooksFeedUiState.copy(
                    isLoadingComments = true,
                )
            }
            14 -> {
                val hooksFeedUiState =
                    o as HooksFeedUiState
                // On failure both loading flags are cleared and a fixed error message is shown;
                // fields not named here carry over from the input state.
                return hooksFeedUiState.copy(
                    isRefreshing = false,
                    isLoadingMore = false,
                    showError = true,
                    errorMessage = "Failed to load hooks feed",
                )
            }
            15 -> {
                val outcome = o as Outcome
                // True unless the outcome is a SkippedOutcome or one of its subtypes.
                return outcome !is SkippedOutcome
            }
            16 -> {
                val entry = o as Entry
                // The decision rests entirely on EntryFilter applied to the entry's value.
                return EntryFilter.matches(entry.value)
            }
            17 -> {
                val entry = o as Entry
                return true
            }
            18 -> {
                // Most permissive setup: unknown keys are ignored, malformed input is parsed
                // leniently, output is indented, null properties are left out, default values are
                // written, no class discriminator is emitted, and invalid input values are coerced
                // to defaults.
                val jsonBuilder1 = o as JsonBuilder
                jsonBuilder1.ignoreUnknownKeys = true
                jsonBuilder1.isLenient = true
                jsonBuilder1.prettyPrint = true
                jsonBuilder1.explicitNulls = false
                jsonBuilder1.encodeDefaults = true
                jsonBuilder1.classDiscriminatorMode = ClassDiscriminatorMode.NONE
                jsonBuilder1.coerceInputValues = true
                return unit
            }
            19 -> {
                // Cases 19 and 20 set the same three flags and leave explicit nulls, default
                // encoding, discriminators and coercion at the builder's existing values.
                val jsonBuilder2 = o as JsonBuilder
                jsonBuilder2.ignoreUnknownKeys = true
                jsonBuilder2.isLenient = true
                jsonBuilder2.prettyPrint = true
                return unit
            }
            20 -> {
                val jsonBuilder3 = o as JsonBuilder
                jsonBuilder3.ignoreUnknownKeys = true
                jsonBuilder3.isLenient = true
                jsonBuilder3.prettyPrint = true
                return unit
            }
            21 -> {
                val drawCache = o as DrawCache
                val brushFactory: BrushFactory = PaintBrush.Companion
                val base = ColorValue.DEFAULT
                // The gradient runs from a quarter-alpha copy of the default color to the default
                // color itself, and the low half of the size is reinterpreted with Float.fromBits,
                // so it holds float bits rather than an integer.
                val faded = ColorValue.withAlpha(0.25f, base)
                // The gradient spans the height stored in the low 32 bits of the packed size
                val brush: GradientBrush =
                    BrushFactory.gradient(
                        brushFactory,
                        listOf(ColorValue(faded), ColorValue(base)),
                        Float.fromBits((0xffffffffL and drawCache.target.size()).toInt()),
                        8,
                    )
                // The result is whatever drawBehind returns after registering a drawer for the
                // brush.
                return drawCache.drawBehind(GradientDrawer(brush, 26))
            }
            22 -> {
                val items = o as List<*>
                return unit
            }
            23 -> {
                val event = o as Event
                return unit
            }
            24 -> {
                val text = o as String
                return unit
            }
            25 -> {
                val offset = o as PackedOffset
                // Inverse of case 26: x comes from the high 32 bits and y from the low 32 bits,
                // each reinterpreted as float bits. The mask clears the sign bit of each half
                // before the comparison, so the marker test ignores the signs of both coordinates.
                val packed = offset.packed
                // Unpacks both coordinates unless the offset is the unspecified marker
                return if ((0x7fffffff7fffffffL and packed) != 9205357640488583168L)
                    Vector2D(
                        Float.fromBits((packed shr 32).toInt()),
                        Float.fromBits((0xffffffffL and offset.packed).toInt()),
                    )
                else VectorDefaults.unspecified
            }
            26 -> {
                val vector = o as Vector2D
                val x = vector.x
                val y = vector.y
                // Example: x = 1.0f has bits 0x3F800000 and y = 2.0f has bits 0x40000000, giving
                // 0x3F80000040000000. The 0xffffffff mask on y is needed because toLong
                // sign-extends, so a negative y would otherwise fill the high half with ones and
                // overwrite x.
                val high = x.toRawBits().toLong()
                // Packs x into the high and y into the low 32 bits
                val packed = (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
                return PackedOffset(packed)
            }
            27 -> {
                val commentsBottomSheetState =
                    o as CommentsBottomSheetState
                return commentsBottomSheetState.copy(
                    isSubmittingComment = true,
                )
            }
            28 -> {
                val commentsBottomSheetState2 =
                    o as CommentsBottomSheetState
                return commentsBottomSheetState2.copy(
                    isDeletingComment = true,
                )
            }
            else -> {
                // Every other caseIndex, including negative ones, returns a copy with the
                // add-comment state and selected comment cleared and the comments, replies and
                // pending comments lists emptied.
                val commentsBottomSheetState3 =
                    o as CommentsBottomSheetState
                return commentsBottomSheetState3.copy(
                    addPermaCommentState = null,
                    selectedComment = null,
                    comments = emptyList(),
                    replies = emptyList(),
                    pendingComments = emptyList(),
                )
            }
        }
    }
}
