/*
 * Implements a one-argument callback that switches on an integer kind and casts both the incoming
 * argument and its three captured slots to the types that kind needs. The kinds cover slider and
 * text input, surface release, lazy-list and nav-graph building, feed-action navigation, saveable
 * and lifecycle registration inside disposable effects, scroll consumption, drag velocity, painter
 * substitution and a tagged-text click. The secondary constructors fill the slots in a fixed order
 * for kinds 3, 11 and 8, so which slot holds what differs from kind to kind. Any kind outside 0 to
 * 11 takes the final branch, which expects a PurchaseEvent.
 */
package app.ui.events

import android.view.Surface
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.n_2
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import app.app.common.setSliderValue
import app.clicks.PurchaseEvent
import app.compose.ComposableBlock
import app.composables.ClipsErrorState
import app.composables.ClipsLoadedState
import app.composables.ClipsLoadingState
import app.composables.ComposableLambdas
import app.diagnostics.TraceLog
import app.focus.FocusController
import app.gestures.DragState
import app.gestures.DragVelocity
import app.gestures.ScrollBehavior
import app.gestures.ScrollController
import app.gestures.ScrollHolder
import app.graphics.GraphicPainter
import app.home.MainNavHostContent
import app.home.NavigationScreens
import app.image.PainterError
import app.image.PainterLoading
import app.image.PainterState
import app.lambdas.LifecycleDisposable
import app.nav.HomeViewModel
import app.navigation.ComposableRoutes
import app.node.ScrollNodes
import app.paywall.PaywallComposables
import app.picker.IndexConsumer
import app.player.AudioPlayerState
import app.pointer.PointerChange
import app.pointer.ScrollNode
import app.pointer.ScrollNodeHolder
import app.purchase.PackageItemConsumer
import app.rendering.SurfaceController
import app.saveable.SaveableEntry
import app.saveable.SaveableRegistration
import app.saveable.SaveableRegistry
import app.search.ScreenContent
import app.search.ScreenLambda
import app.settings.nav.SettingsComposables
import app.settings.nav.SettingsNavLambda
import app.settings.nav.SettingsViewModel
import app.subscription.SubscriptionList
import app.subscription.SubscriptionState
import app.subscription.TaggedRange
import app.surface.SurfaceRequestHolder
import app.ui.common2.AppUtils
import app.ui.compose2.AssetEditAction
import app.ui.compose2.CreatorClickAction
import app.ui.compose2.HookFeedAction
import app.ui.compose2.RemixAction
import app.ui.compose2.ReusePromptAction
import app.units.VelocityUnpacker
import app.velocity.DragVelocityTracker
import app.velocity.VelocityTrackerOps
import coil3.request.NullRequestDataException
import com.revenuecat.purchases.Package
import com.calvazo.android.ui.screens.create.CreatePromptForm
import com.calvazo.android.ui.screens.following_clips.FollowingClipsState
import com.calvazo.android.ui.screens.navigation.NavDestination
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.reflect.KType
import kotlinx.coroutines.Job
import kotlinx.serialization.json.Json
import permission.state.PermissionObserver

/**
 * Single-argument callback whose behaviour is selected by [kind];
 * [first], [second] and [third] hold the values captured for that behaviour.
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function1<Any, Any?> {
    /**
     * Puts the primary callback in first, the state in second and the secondary callback in third.
     * Kind 3 reads first and third as callbacks and second as the list state.
     */
    constructor(state: FollowingClipsState, primaryCallback: Function1<Any?, Any?>, secondaryCallback: Function1<Any?, Any?>) : this(
        3,
        primaryCallback,
        state,
        secondaryCallback
    )

    /**
     * For kind 11 the selection callback goes in first, the package list in second and the current
     * package in third.
     */
    constructor(packages: AudioPlayerState, currentPackage: Package, onSelect: Function1<Any?, Any?>) : this(
        11,
        onSelect,
        packages,
        currentPackage
    )

    /**
     * Only the controller, job and holder are kept, in first, second and third. Kind 8 reads the
     * job from second when it cancels.
     */
    constructor(scrollController: ScrollController, scrollBehavior: ScrollBehavior, job: Job, scrollHolder: ScrollHolder) : this(
        8,
        scrollController,
        job,
        scrollHolder
    )

    /**
     * Each branch casts p1 and the slots without checks, so a value of the wrong type for the kind
     * throws ClassCastException. Kinds 5, 6 and 10 return a value; the other kinds return Unit.
     */
    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                val onValueChange = first as Function1<Any?, Any?>
                val sliderState = second as MutableDoubleState
                val displayState = third as MutableDoubleState
                val value: Double = p1 as Double
                // Any exception from the state writes or the callback is swallowed, so the steps
                // after the one that threw are skipped without notice.
                try {
                    // The value is clamped to 0..100 and then divided by 100, so the callback gets
                    // a fraction. For example, 150.0 is stored as 100.0 in both states and 1.0 is
                    // passed on.
                    val clamped = value.coerceIn(0.0, 100.0)
                    sliderState.doubleValue = clamped
                    setSliderValue(displayState, clamped)
                    onValueChange.invoke(clamped / 100)
                }
                catch(_: Exception) {
                }
                return Unit
            }

            1 -> {
                (p1 as KeyboardActionScope)
                val text = third as MutableState<String>
                // Text that does not parse, such as an empty field or "1,5", yields 0.0 instead of
                // an error.
                val parsed = text.value.toDoubleOrNull()
                val number: Double = parsed ?: 0.0
                val onValue = first as Function1<Any?, Any?>
                onValue.invoke(number)
                val focus = second as FocusController
                focus.clearFocus()
                return Unit
            }

            2 -> {
                (p1 as Surface)
                val holder = first as SurfaceRequestHolder
                val controller = holder.controller as SurfaceController
                controller.complete()
                val surface = second as Surface
                val otherSurface = third as Surface
                // The captured surface is released only when it is not equal to the one in third.
                // When both are the same, nothing is released.
                surface.takeIf { it != otherSurface }?.release()
                return Unit
            }

            3 -> {
                (p1 as LazyListScope)
                // The list always begins with a leading item and ends with a trailing one. Between
                // them comes exactly one of these: an error block, a loading item, or one row per
                // loaded clip.
                p1.item(content = ComposableLambdas.leadingItem)
                val state = second as FollowingClipsState
                val listState = state.listState
                if (listState is ClipsErrorState) {
                    val content = ScreenContent(state, 12)

                    p1.item(content = ComposableBlock(content, true, 420270247))
                } else {
                    if (listState == ClipsLoadingState) {
                        p1.item(content = ComposableLambdas.loadingItem)
                    } else {
                        // Any list state other than error, loading or loaded throws, after only
                        // the leading item has been added.
                        if (listState !is ClipsLoadedState) throw NoWhenBranchMatchedException()
                        val clips = (state.listState as ClipsLoadedState).clips
                        val count = clips.size
                        // The index consumer over the clips supplies each row's content type, and
                        // the row body is built with both callbacks.
                        val contentType = IndexConsumer(clips, 1)

                        val primaryCallback = first as Function1<Any?, Any?>
                        val secondaryCallback = third as Function1<Any?, Any?>
                        val body = ScreenLambda(5, clips, primaryCallback, secondaryCallback)
                        val cachedLambda = ComposableBlock(body, true, 802480018)

                        // A null key argument means rows are keyed by position, so three clips add
                        // rows at indexes 0, 1 and 2.
                        p1.items(count, null, contentType, cachedLambda)
                    }
                }
                p1.item(content = ComposableLambdas.trailingItem)
                return Unit
            }

            4 -> {
                (p1 as HookFeedAction)
                // Each feed action maps to one navigation step. Edit opens the editor for the
                // clip, and a creator click either pops back or goes to that creator's home. Remix
                // opens create, and reuse-prompt opens the create graph with the form.
                val controller = first as NavHostController
                when {
                    p1 is AssetEditAction -> {
                        val clipId = p1.clipId
                        val destination = NavDestination.LoggedInNav.ElviRixEditorDestination(clipId)
                        controller.navigate(destination)
                    }
                    p1 is CreatorClickAction -> {
                        // Clicking the creator whose profile feed is second pops the back stack
                        // instead of opening that profile again.
                        if ((p1.creatorHandle) == (second as NavDestination.LoggedInNav.HooksProfileFeedDestination).userHandle) {
                            controller.popBackStack()
                        } else {
                            val handle = p1.creatorHandle
                            NavigationScreens.navigateToHome(controller,
                                third as HomeViewModel,
                                handle)
                        }
                    }
                    p1 is RemixAction -> {
                        MainNavHostContent.navigateToCreate(controller, p1.songId, p1.task)
                    }
                    // A HookFeedAction of any other subtype throws, so the else branch only ever
                    // sees a ReusePromptAction.
                    p1 !is ReusePromptAction -> {
                        throw NoWhenBranchMatchedException()
                    }
                    else -> {
                        // The destination receives the prompt form as a JSON string encoded with
                        // the form's serializer.
                        controller.navigate(NavDestination.Create.CreateNavGraphDestination(
                            Json.Default.encodeToString(
                                CreatePromptForm.serializer(),
                                p1.promptForm
                            )
                        ))
                    }
                }
                return Unit
            }

            5 -> {
                (p1 as DisposableEffectScope)
                val registry = first as SaveableRegistry
                val key = second
                // A key can be registered only once at a time. Registering it again while it is
                // still present fails with IllegalArgumentException.
                require(!registry.registries.contains(key)) {
                    "Key $key was used multiple times "
                }
                // Any saved state left under the key is removed as the new entry takes over that
                // key.
                registry.savedStates.remove(key)
                val registries = registry.registries
                val entry = third as SaveableEntry
                registries.set(key, entry)
                // The returned registration holds the registry, key and entry, which the
                // disposable effect gets back as its result.
                return SaveableRegistration(0, registry,
                    key,
                    entry)
            }

            6 -> {
                (p1 as DisposableEffectScope)
                val onEvent = third as MutableState<*>
                val event = second as n_2
                // The observer is built from the event and the state; the returned disposable
                // carries both the owner and the observer.
                val observer = PermissionObserver(3, event,
                    onEvent)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return LifecycleDisposable(13, owner, observer)
            }

            7 -> {
                // Registers five settings screens on the builder, each with empty type maps, empty
                // deep links and null transition arguments. Overview gets both controllers,
                // appearance and support link get only the settings controller, and scratch and
                // easter use fixed composables.
                val builder = p1 as NavGraphBuilder
                val controller = second as NavHostController
                val settingsController = third as NavHostController
                val overviewContent = SettingsNavLambda(controller, settingsController)
                val overviewLambda = ComposableBlock(overviewContent, true, 1790115755)

                val typeMap = emptyMap<KType, NavType<*>>()
                val deepLinks = emptyList<NavDeepLink>()

                builder.composable(NavDestination.Settings.SettingsOverviewScreenDestination::class, typeMap, deepLinks, null, null, null, null, null, overviewLambda)

                val scratchLambda = SettingsComposables.scratchScreen

                builder.composable(NavDestination.Settings.SettingsScratchScreenDestination::class, typeMap, deepLinks, null, null, null, null, null, scratchLambda)

                val appearanceContent = ComposableRoutes(settingsController, 6)
                val appearanceLambda = ComposableBlock(appearanceContent, true, -787419917)

                builder.composable(NavDestination.Settings.SettingsAppearanceScreenDestination::class, typeMap, deepLinks, null, null, null, null, null, appearanceLambda)

                val supportLinkContent = ComposableRoutes(settingsController, 7)
                val supportLinkLambda = ComposableBlock(supportLinkContent, true, 1695980178)

                builder.composable(NavDestination.Settings.SettingsSupportLinkScreenDestination::class, typeMap, deepLinks, null, null, null, null, null, supportLinkLambda)

                val easterLambda = SettingsComposables.easterScreen
                builder.composable(NavDestination.Settings.SettingsEasterScreenDestination::class, typeMap, deepLinks, null, null, null, null, null, easterLambda)
                val settingsViewModel = first as SettingsViewModel
                settingsViewModel.tweaksEntryPoint
                return Unit
            }

            8 -> {
                val delta = p1 as Float
                val controller = first as ScrollController
                // The sign lets one path serve both directions. With positiveDirection false, a
                // delta of 10 becomes -10 before conversion, and the consumed amount is multiplied
                // by -1 again on the way back.
                val sign = if (controller.positiveDirection) 1.0f else -1.0f
                val scaledDelta = sign * delta
                val scrollPhysics = controller.scrollLogic
                val offsetPx = scrollPhysics.reverseIfNeeded(scrollPhysics.toOffset(scaledDelta))

                // Scroll through the holder's logic and measure how much was consumed
                val holderLogic = (third as ScrollHolder).scrollLogic
                val offsetScaled = scrollPhysics.toFloat(
                    scrollPhysics.reverseIfNeeded(holderLogic.scrollBy(holderLogic.scrollScope, offsetPx, 1))
                ) * sign
                // If less than the requested delta was consumed, say 4 of a requested 10, the job
                // is cancelled with an exception that reports both numbers.
                if (abs(offsetScaled) < abs(delta)) {
                    val cancelException = CancellationException("Scroll animation cancelled because scroll was not consumed ($offsetScaled < $delta)")
                    cancelException.initCause(null)
                    val job = second as Job
                    job.cancel(cancelException)
                }
                return Unit
            }

            9 -> {
                val change = p1 as PointerChange
                val tracker = first as DragVelocityTracker
                VelocityTrackerOps.addChange(tracker, change, 0L)
                val node = (second as ScrollNodeHolder) as ScrollNode
                // The fling limit comes from the layout node's view configuration and is packed as
                // the same value for x and y.
                val maxFlingVelocity = ScrollNodes.requireLayoutNode(node).viewConfiguration.maxFlingVelocity()
                val maximumVelocity = AppUtils.packFloats(maxFlingVelocity, maxFlingVelocity)
                // A limit that is not positive is only reported through the trace log; the
                // velocity is still computed with it.
                if (!(VelocityUnpacker.x(maximumVelocity) > 0.0f) || !(VelocityUnpacker.y(maximumVelocity) > 0.0f)) {
                    TraceLog.invalidArgument("maximumVelocity should be a positive value. You specified=" + VelocityUnpacker.format(maximumVelocity))
                }
                val maxX = VelocityUnpacker.x(maximumVelocity)
                val xTracker = tracker.xTracker
                val velocityX = xTracker.calculateVelocity(maxX)
                val maxY = VelocityUnpacker.y(maximumVelocity)
                val yTracker = tracker.yTracker
                val velocity = AppUtils.packFloats(velocityX, yTracker.calculateVelocity(maxY))

                // Reset the tracker for the next gesture
                xTracker.samples.fill(null)
                xTracker.index = 0
                yTracker.samples.fill(null)
                yTracker.index = 0
                tracker.lastTime = 0L
                val channel = (third as DragState).channel
                // Without a channel, the velocity is computed and then dropped. With one, trySend
                // does not suspend, so the value is lost if the channel cannot accept it.
                if (channel != null) {
                    val x = VelocityUnpacker.x(velocity)
                    val y = VelocityUnpacker.y(velocity)
                    // A NaN on either axis is sent as 0 while the other axis keeps its value. For
                    // example, (NaN, 3.5) becomes (0, 3.5).
                    val validVelocity = AppUtils.packFloats(
                        if (x.isNaN()) 0.0f else x,
                        if (!y.isNaN()) y else 0.0f
                    )
                    channel.trySend(DragVelocity(validVelocity))
                }
                return Unit
            }

            10 -> {
                // Swaps in the placeholder, fallback or error painter for the given state
                var state = p1 as PainterState
                // A non-null placeholder replaces the loading painter; a null one leaves the state
                // as it is. A success keeps its loaded painter.
                if (state is PainterLoading) {
                    val placeholder = first as GraphicPainter?
                    if (placeholder != null) {
                        state = PainterLoading(placeholder)
                    }
                } else if (state is PainterError) {
                    val result = state.result
                    // Errors caused by NullRequestDataException use the fallback slot, and all
                    // other errors use the error slot. The original result is kept in the new
                    // state either way.
                    if (result.throwable is NullRequestDataException) {
                        val fallback = second as GraphicPainter?
                        if (fallback != null) {
                            state = PainterError(fallback, result)
                        }
                    } else {
                        val error = third as GraphicPainter?
                        if (error != null) {
                            state = PainterError(error, result)
                        }
                    }
                }
                return state
            }

            11 -> {
                (p1 as LazyListScope)
                // The paywall list is a leading item followed by one row per package. The current
                // package and the selection callback are passed into the shared row body.
                p1.item(content = PaywallComposables.leadingItem)
                val packages = second as AudioPlayerState
                val size = packages.size
                val contentType = PackageItemConsumer(packages, 1)
                val currentPackage = third as Package
                val onSelect = first as Function1<Any?, Any?>
                val body = ScreenLambda(packages, currentPackage, onSelect)
                val cachedLambda = ComposableBlock(body, true, 802480018)

                p1.items(size, null, contentType, cachedLambda)
                return Unit
            }

            else -> {
                val event = p1 as PurchaseEvent
                // The layout is read from the ref at click time, so a click before the ref is set
                // does nothing.
                val layout = (first as Ref.ObjectRef<*>).element as SubscriptionState?
                if (layout != null) {
                    val position = event.position
                    val offset = layout.paragraphs.offsetAt(position)
                    // Only the first range covering the clicked offset is checked, using a
                    // zero-length query from that offset to itself.
                    val range = (second as SubscriptionList).rangesIn(offset, offset).firstOrNull() as TaggedRange?
                    if (range != null && range.tag == "DELETE_ACCOUNT") {
                        val deleteRequested = true
                        val deleteState = third as MutableState<Boolean>
                        deleteState.value =
                            deleteRequested
                    }
                }
                return Unit
            }
        }
    }
}
