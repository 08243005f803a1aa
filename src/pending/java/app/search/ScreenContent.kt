/*
 * Turns one three-argument function object into twenty composable bodies, one per when branch,
 * picked by kind. Each body works on the captured value. Some bodies emit UI: section titles,
 * button labels, snackbars, icons, toolbar items and paging footers. Others build and return a
 * modifier or a remembered holder. Every branch casts its arguments and captured to fixed types,
 * so each kind must be paired with matching inputs or a ClassCastException follows. The composer
 * always arrives as the second argument, and each branch reads its remembered slots in a fixed
 * order the composer depends on.
 */
package app.search

import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Drawable
import flow.Button
import animation.AnimatedVisibilityScope
import app.dispatch2.ImageButton
import callbacks.ActionLambda
import app.composables.ClipsErrorState
import com.calvazo.android.R
import com.calvazo.android.ui.screens.create.text.CreateTextState
import com.calvazo.android.ui.screens.following_clips.FollowingClipsState
import com.calvazo.android.ui.screens.home.profile.ProfileScreenState
import com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberScreenState
import com.calvazo.android.ui.screens.onboarding.phone.validate.LoginValidatePhoneNumberScreenState
import composable.ComposableLambdaKt
import draw.DrawBlock
import font.FontFamilyResolver
import font.FontResolverHolder
import font.TextDirectionSpec
import graphics.BorderStroke
import graphics.Color2
import image.IconComposable
import layout.BoxKt
import layout.ButtonScope
import layout.FocusRequesterHolder
import layout.InsetsSource
import layout.ScrollConnectionHolder
import app.clip.ContextCallback
import app.util3.ProfileMenu
import material.ColorScheme
import material.DialogActionState
import material.MaterialDivider
import material.MaterialIcon
import material.MaterialSnackbar
import material.MaterialText
import app.ui.compose3.ContentScaleSpec
import menu.IconComposer
import menu.IconPainter
import app.functions.DrawCallback
import app.ui.compose.ComposeUtilsKt
import node.ComposeKeys
import painter.ComposeHelpersIcons
import paging.CombinedLoadStates
import paging.LoadStateCounter
import paging.LoadStateError
import pagingcompose.ContentStateHolder
import platform.ComposeHelpersLocals
import platform.NavigationProvider
import app.paywall2.TransitionDefaults
import app.paywall2.TransitionSpec
import app.paywall2.ViewModelHolder
import app.ui.results.ClickCallback
import app.ui.results.ScreenContentLambda
import app.compose.common.ResultKt
import runtime.ComposeState
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.ComposerUtils
import runtime.MutableState
import app.actions.LambdaCache
import app.actions.ScreenEffect
import app.actions.ShareActions
import app.search.ListContentState
import app.di.CommonHelpers
import text.LazyItems
import text.TextStyleFactory
import app.ui2.LayoutCacheState
import app.ui2.LayoutMeasureLambda
import app.ui2.ThemeStateHolder
import theme.AppColors
import app.theme.AppTheme
import theme.AppTypography
import ui.Alignment
import ui.ComposedModifierKt
import ui.Modifier
import ui.ModifierCompanion
import uitext.UiTextResolver
import unit.Density
import unit.PackedSize
import unit.ScreenSizeClass

/**
 * Composable lambda bodies shared by several screens; [kind] selects the body and
 * [captured] holds the value it closes over.
 */
class ScreenContent(
    val captured: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 is the branch's own input (a scope, modifier, color, flag or text field). p2 is the
     * composer and p3, where read, is the change-flag integer. The UI bodies return Unit, while
     * kinds 1, 6, 16 and 17 return the object they build.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Sentinel the composer returns for a slot never written; comparing with === against it is
        // how every remember block below detects a first composition.
        val empty = ComposerCompanion.Empty
        // Any kind outside 0 through 18, negative values included, falls to the else branch and
        // renders the share toolbar item.
        when (kind) {
            0 -> {
                // The scope is cast but never read, yet the cast still throws if a caller passes a
                // different type.
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Skip check: 17 masks bit 0 and bit 4. With p3 = 16 the result is 16, so a
                // composer that reports skipping jumps to the group end and reuses last output.
                // With p3 = 17 the result is 17 and the body always runs.
                if ((intValue and 17) == 16) {
                    val t = composer as ComposerImpl
                    if (t.skipping) {
                        t.skipToGroupEnd()
                        return Unit
                    }
                }

                // The dialog state's ordinal picks one of three string resources, each read inside
                // its own keyed group so switching ordinals replaces rather than reuses the slot.
                val text = when ((captured as ScopeHolder).dialogState.ordinal) {
                    0 -> {
                        val t = composer as ComposerImpl
                        CommonHelpers.groupedStringResource(t, 1062741911, 2131886972, t, false)
                    }

                    1 -> {
                        val t = composer as ComposerImpl
                        CommonHelpers.groupedStringResource(t, 1062927508, 2131886970, t, false)
                    }

                    2 -> {
                        val t = composer as ComposerImpl
                        CommonHelpers.groupedStringResource(t, 1063117011, 2131886971, t, false)
                    }

                    else -> throw com.revenuecat.purchases.ui.revenuecatui.components.a_2.q(
                        2112489225,
                        composer as ComposerImpl,
                        false
                    )
                }
                // The cast is repeated because the when branches above scoped their own t; the
                // composer instance is the same.
                val t = composer as ComposerImpl
                // Theme locals are read inside short replace groups with the same keys used
                // throughout this class, so every read is balanced by end(false) before drawing.
                t.startReplaceGroup(1997692114)
                val typo = t.consume(AppTheme.LocalTypography) as AppTypography
                t.end(false)
                val style = typo.sectionTitle
                t.startReplaceGroup(-2079281647)
                val colors = t.consume(AppTheme.LocalColors) as AppColors
                t.end(false)
                val color = colors.secondaryText
                // The text uses the theme's section title style and secondary text color, with 16f
                // and 12f passed to the modifier helper.
                MaterialText.Text(
                    text,
                    androidx.compose.foundation.layout.a_2.n(ModifierCompanion, 16f, 12f),
                    color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                    composer, 48, 0, 65528
                )
                return Unit
            }

            // Modifier factory. It resolves the captured text style, resolves a typeface for it,
            // keeps a mutable layout cache current and returns a modifier carrying a measure
            // lambda built on that cache.
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val t = composer as ComposerImpl
                t.startReplaceGroup(1582736677)
                // Density, font resolver and layout direction come from composition locals, so a
                // change to any of them flows into the cache comparison further down.
                val density = t.consume(ComposeHelpersLocals.LocalDensity) as Density
                val fontFamily = t.consume(ComposeHelpersLocals.LocalFontFamilyResolver) as FontResolverHolder
                val layoutDir = t.consume(ComposeHelpersLocals.LocalLayoutDirection) as ScreenSizeClass
                // Three remembered slots are read here in a fixed order (resolved style, typeface
                // state, cache), and a fourth for the measure lambda; reordering them would hand
                // one slot's value to another's cast.
                val spec = captured as LazyItems

                // changed() compares by equality, so an equal but new style object, with the same
                // layout direction ordinal, keeps the earlier resolved defaults.
                val specChanged = t.changed(spec) or t.changed(layoutDir.ordinal)
                var resolvedValue = t.rememberedValue()
                if (specChanged || resolvedValue === empty) {
                    // Defaults are resolved against the layout direction, which is why a direction
                    // change alone forces a new resolved style.
                    resolvedValue = TextStyleFactory.resolveDefaults(spec, layoutDir)
                    t.updateRememberedValue(resolvedValue)
                }
                val resolved = resolvedValue as LazyItems

                // The typeface is recomputed only when the font resolver or the resolved style
                // changes, not on density or direction changes.
                val fontChanged = t.changed(fontFamily) or t.changed(resolved)
                var stateValue = t.rememberedValue()
                if (fontChanged || stateValue === empty) {
                    val spanStyle = resolved.spanStyle
                    val fontWeight = spanStyle.fontWeight
                    val fontStyle = spanStyle.fontStyle
                    val fontSynthesis = spanStyle.fontSynthesis
                    // Missing attributes fall back before resolving: a null weight becomes
                    // TextDirectionSpec.Normal, a null style 0 and a null synthesis 65535. For
                    // example, a span with only a family set resolves with Normal, 0 and 65535.
                    stateValue = (fontFamily as FontFamilyResolver).resolve(
                        spanStyle.fontFamily,
                        fontWeight ?: TextDirectionSpec.Normal,
                        if (fontStyle != null) fontStyle.value else 0,
                        if (fontSynthesis != null) fontSynthesis.value else 65535
                    )
                    t.updateRememberedValue(stateValue)
                }
                val state = stateValue as ComposeState

                // First composition seeds the cache with the unresolved style.
                var cacheValue = t.rememberedValue()
                // Whenever resolved differs from spec, the comparison below overwrites this seed
                // in the same pass, so the seed only matters when the two are equal.
                if (cacheValue === empty) {
                    val initialTypeface = state.value
                    val created = LayoutCacheState()
                    cacheValue = created
                    created.layoutDirection = layoutDir
                    created.density = density
                    created.fontFamilyResolver = fontFamily
                    created.style = spec
                    created.typeface = initialTypeface
                    // The minimum size depends on the style, density and font resolver, so it is
                    // stored next to those inputs and recomputed whenever any of them changes.
                    created.minSize = ThemeStateHolder.computeMinSize(spec, density, fontFamily)
                    t.updateRememberedValue(cacheValue)
                }
                val cache = cacheValue as LayoutCacheState

                // The typeface is read again rather than reused from the seed, so a value that
                // changed since seeding is compared against the cache.
                val typeface = state.value
                // The cache is a single remembered object mutated in place. Any mismatch in
                // direction, density, resolver, resolved style or typeface rewrites all five
                // fields and the minimum size together, so they never disagree.
                if (layoutDir != cache.layoutDirection || density != cache.density ||
                    fontFamily != cache.fontFamilyResolver || resolved != cache.style ||
                    typeface != cache.typeface
                ) {
                    cache.layoutDirection = layoutDir
                    cache.density = density
                    cache.fontFamilyResolver = fontFamily
                    cache.style = resolved
                    cache.typeface = typeface
                    cache.minSize = ThemeStateHolder.computeMinSize(resolved, density, fontFamily)
                }
                // changedInstance compares by identity. The cache object is created only once per
                // slot, so the measure lambda is normally built once and keeps pointing at the
                // same cache that the block above updates in place.
                val cacheChanged = t.changedInstance(cache)
                var measureValue = t.rememberedValue()
                if (cacheChanged || measureValue === empty) {
                    measureValue = LayoutMeasureLambda(cache, 0)
                    t.updateRememberedValue(measureValue)
                }
                // The returned modifier is built from ModifierCompanion and the measure lambda,
                // and the group is closed before returning so the composer's group stack stays
                // balanced.
                val measure = androidx.compose.ui.layout.a_2.b(
                    ModifierCompanion,
                    measureValue as Function3<Any?, Any?, Any?, Any?>
                )
                t.end(false)
                return measure
            }

            // Icon tinted with the incoming color.
            2 -> {
                // The Color2 wrapper is unwrapped to its raw value so changed() can compare the
                // color by value.
                val a3 = (p1 as Color2).value
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                // When the caller left the color's change bits at 0, they are filled in here: 4 if
                // the color differs from last time, 2 if it is the same. For example, p3 = 0 with
                // an unchanged color becomes 2.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if ((composer as ComposerImpl).changed(a3)) 4 else 2
                }
                // 19 masks bits 0, 1 and 4. In the example above 2 and 19 is 2, not 18, so z1 is
                // true; only an unchanged color with bit 4 set (value 18) makes z1 false.
                val z1 = (intValue and 19) != 18
                val i3 = 1 and intValue
                val t = composer as ComposerImpl
                if (t.shouldExecute(i3, z1)) {
                    val draw = captured as DrawCallback
                    // Shifting left by 3 and masking with 112 moves the color's change bits from
                    // bits 1 to 3 into bits 4 to 6 for the callee's second parameter. For example,
                    // 4 becomes 32.
                    IconComposer.Icon(draw.icon, a3, t, (intValue shl 3) and 112)
                } else {
                    t.skipToGroupEnd()
                }
                return Unit
            }

            // Draws the captured Drawable; p1 is ignored, and only bits 0 and 4 of the flags
            // decide whether to run or skip.
            3 -> {
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Same mask test as kind 0: 16 yields z1 false, 17 or 0 yields z1 true.
                val z1 = (intValue and 17) != 16
                val i3 = 1 and intValue
                val t = composer as ComposerImpl
                if (t.shouldExecute(i3, z1)) {
                    val draw = captured as Drawable
                    IconPainter.DrawableIcon(draw, t, 48)
                } else {
                    t.skipToGroupEnd()
                }
                return Unit
            }

            // Same shape as kind 3, but the icon comes from the captured RemoteAction's icon
            // property.
            4 -> {
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                val z1 = (intValue and 17) != 16
                val i3 = 1 and intValue
                val t = composer as ComposerImpl
                if (t.shouldExecute(i3, z1)) {
                    val draw = captured as RemoteAction
                    IconPainter.PlatformIcon(draw.icon, t, 48)
                } else {
                    t.skipToGroupEnd()
                }
                return Unit
            }

            // Builds a box with the captured border stroke applied through the helper. Inside it,
            // a share image is aligned bottom center. The AnimatedVisibilityScope argument is cast
            // but not otherwise used.
            5 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                // Helper calls wrap the base modifier: 0.8f goes to ComposeUtilsKt.alpha, then 1f
                // and 0.7f to the d_2 helpers, and finally the border stroke, with null and 6 as
                // its other arguments.
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.f(
                            ComposeUtilsKt.alpha(ModifierCompanion, 0.8f),
                            1f
                        ), 0.7f
                    ),
                    captured as BorderStroke, null, 6
                )
                // BottomCenter is used both to place the box within the scope and to align the
                // image inside it, while the box's own policy keeps TopStart.
                val h = Alignment.BottomCenter
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val e = boxScope.a(background, h)
                // Remembered by the box helper, so the measure policy object is reused across
                // recompositions with the same alignment.
                val d = BoxKt.rememberBoxMeasurePolicy(Alignment.TopStart, false)
                val t = composer as ComposerImpl
                // The composite key hash identifies this node's position. It is written to the
                // node only when first inserted or when the remembered hash differs, which avoids
                // a write on every recomposition.
                val hashCode = java.lang.Long.hashCode(t.compoundKeyHash)
                val m = t.currentCompositionLocalMap
                val f = ComposedModifierKt.materializeModifier(composer, e)
                val j2 = ComposeKeys.Constructor
                // The node emission sequence must stay in order. A reusable node is started, then
                // created when inserting or reused otherwise, then the policy, locals, key hash
                // and modifier are set. end(true) closes it further down.
                t.startReusableNode()
                if (t.inserting) t.createNode(j2) else t.useNode()
                ComposerUtils.set(ComposeKeys.SetMeasurePolicy, composer, d)
                ComposerUtils.set(ComposeKeys.SetResolvedCompositionLocals, composer, m)
                val j1 = ComposeKeys.SetCompositeKeyHash
                if (t.inserting || t.rememberedValue() != hashCode) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(
                        hashCode,
                        t,
                        hashCode,
                        j1
                    )
                }
                ComposerUtils.set(ComposeKeys.SetModifier, composer, f)
                // The image modifier gets 1f from both d_2 helpers and is aligned with the same
                // BottomCenter value.
                val u = boxScope.a(
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.f(ModifierCompanion, 1f),
                        1f
                    ), h
                )
                t.startReplaceGroup(1118463665)
                // The DrawBlock is remembered with no keys, so one instance lives as long as this
                // slot and the image's modifier is not rebuilt each pass.
                var dismissValue = t.rememberedValue()
                if (dismissValue === empty) {
                    dismissValue = DrawBlock(21)
                    t.updateRememberedValue(dismissValue)
                }
                val dismiss = dismissValue as Function1<Any?, Unit>
                t.end(false)
                // The share drawable is drawn with ContentScaleSpec.Fit and a null content
                // description, using the modifier built from u and the remembered draw block.
                IconComposable.Image(
                    ComposeHelpersIcons.painterResource(R.drawable.share, composer, 0),
                    null, androidx.compose.ui.draw.a_2.b(u, dismiss), h, ContentScaleSpec.Fit,
                    0f, null, composer, 27696, 96
                )
                // end(true) closes the node started by startReusableNode; end(false) would leave
                // the node group open and unbalance the composer.
                t.end(true)
                return Unit
            }

            // Modifier factory. It remembers a packed size, binds an action to the captured holder
            // and a callback to the density, and returns the input modifier composed with a
            // TransitionSpec of both.
            6 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val t = composer as ComposerImpl
                t.startReplaceGroup(1980580247)
                val localDensity = t.consume(ComposeHelpersLocals.LocalDensity) as Density
                // The size state starts at PackedSize(0L) and is shared by the action and the
                // callback below, so whatever one writes the other can see.
                var sizeValue = t.rememberedValue()
                if (sizeValue === empty) {
                    sizeValue = ComposerUtils.mutableStateOf(PackedSize(0L))
                    t.updateRememberedValue(sizeValue)
                }
                val composable = sizeValue as MutableState
                val holder = captured as ViewModelHolder

                // The action is rebuilt only when the holder instance changes; the size state is
                // the same remembered object every time.
                val holderChanged = t.changedInstance(holder)
                var actionValue = t.rememberedValue()
                if (holderChanged || actionValue === empty) {
                    actionValue = ActionLambda(24, holder, composable)
                    t.updateRememberedValue(actionValue)
                }
                val action = actionValue as Function0<Unit>

                // The callback is keyed on density alone, by equality, because it is built from
                // the density and the shared size state.
                val densityChanged = t.changed(localDensity)
                var callbackValue = t.rememberedValue()
                if (densityChanged || callbackValue === empty) {
                    callbackValue = ClickCallback(localDensity, composable, 1)
                    t.updateRememberedValue(callbackValue)
                }
                val callback = callbackValue as Function1<Any?, Unit>
                val transitionDefault = TransitionDefaults.Default
                // Built fresh on every pass from the two remembered functions.
                val spec = TransitionSpec(action, callback, 0)
                val navigationDefault = NavigationProvider.Default
                // Unlike kind 1, this branch chains onto the incoming modifier, so the caller's
                // earlier modifiers are kept.
                val modifier2 = ComposedModifierKt.composed(modifier, spec)
                // The group must close before the return, or the composer's group stack would stay
                // unbalanced for the caller.
                t.end(false)
                return modifier2
            }

            // Phone number login button content. A null captured state counts as not loading,
            // which shows the idle label and no indicator.
            7 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16) {
                    val t = composer as ComposerImpl
                    if (t.skipping) {
                        t.skipToGroupEnd()
                        return Unit
                    }
                }
                val t = composer as ComposerImpl
                // The group is opened whether or not the indicator is drawn, so its presence never
                // shifts the slots that follow.
                t.startReplaceGroup(1063760843)
                // The nullable cast accepts a null captured value; a non-null value of any other
                // type still throws.
                val state = captured as LoginPhoneNumberScreenState?
                if (state != null && state.loading) {
                    ProfileMenu.LoadingIndicator(
                        androidx.compose.foundation.layout.d_2.p(
                            androidx.compose.foundation.layout.a_2.o(
                                ComposeUtilsKt.alpha(
                                    ModifierCompanion,
                                    0.5f
                                ), 8f, 0f, 2
                            ), 32f
                        ), t, 6, 0
                    )
                }
                // The loading indicator, when present, gets 0.5f through the alpha helper, then
                // 8f, 0f and 2 through one layout helper and 32f through another.
                t.end(false)
                val modifier = androidx.compose.foundation.layout.a_2.m(ModifierCompanion, 8f)
                // The label switches between two string resources on the same loading flag that
                // controls the indicator, each read in its own keyed group.
                val s = if (state != null && state.loading) {
                    CommonHelpers.groupedStringResource(
                        t,
                        -1382735841,
                        R.string.screen_content_repair_12,
                        t,
                        false
                    )
                } else {
                    CommonHelpers.groupedStringResource(
                        t,
                        -1382639896,
                        R.string.screen_content_repair_1,
                        t,
                        false
                    )
                }
                // Label color comes from the theme's button text color; other text attributes use
                // the callee's defaults.
                t.startReplaceGroup(-2079281647)
                val colors = t.consume(AppTheme.LocalColors) as AppColors
                t.end(false)
                MaterialText.Text(
                    s, modifier, colors.buttonText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, t, 48, 0, 131064
                )
                return Unit
            }

            // Same layout as kind 7 for the phone validation screen, except the captured state
            // must be non-null, since it is cast without a null check.
            8 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16) {
                    val t = composer as ComposerImpl
                    if (t.skipping) {
                        t.skipToGroupEnd()
                        return Unit
                    }
                }
                val t = composer as ComposerImpl
                t.startReplaceGroup(-421025438)
                // A null or differently typed captured value throws here, before any UI is
                // emitted.
                val state = captured as LoginValidatePhoneNumberScreenState
                if (state.loading) {
                    ProfileMenu.LoadingIndicator(
                        androidx.compose.foundation.layout.d_2.p(
                            androidx.compose.foundation.layout.a_2.o(
                                ComposeUtilsKt.alpha(
                                    ModifierCompanion,
                                    0.5f
                                ), 8f, 0f, 2
                            ), 32f
                        ), t, 6, 0
                    )
                }
                t.end(false)
                val modifier = androidx.compose.foundation.layout.a_2.m(ModifierCompanion, 8f)
                // The group keys differ from kind 7's, so the two screens' labels never share
                // remembered slots.
                val s = if (state.loading) {
                    CommonHelpers.groupedStringResource(
                        t,
                        -166487873,
                        R.string.screen_content_repair_12,
                        t,
                        false
                    )
                } else {
                    CommonHelpers.groupedStringResource(
                        t,
                        -166393633,
                        R.string.screen_content_repair_1,
                        t,
                        false
                    )
                }

                t.startReplaceGroup(-2079281647)
                val colors = t.consume(AppTheme.LocalColors) as AppColors
                t.end(false)
                MaterialText.Text(
                    s, modifier, colors.buttonText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, t, 48, 0, 131064
                )
                return Unit
            }

            // Snackbar whose body comes from a remembered composable lambda over the captured
            // DialogActionState.
            9 -> {
                val it = p1 as ColorScheme
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16) {
                    val t = composer as ComposerImpl
                    if (t.skipping) {
                        t.skipToGroupEnd()
                        return Unit
                    }
                }
                val t = composer as ComposerImpl
                t.startReplaceGroup(-2079281647)
                val colors = t.consume(AppTheme.LocalColors) as AppColors
                t.end(false)
                // The background is taken from the theme; the other colors pass 0L, leaving the
                // callee to decide them.
                val e = colors.snackbarBackground
                // rememberComposableLambda keys the content on -1351810189 and the composer, so
                // the same lambda instance is reused across recompositions while its captured
                // value is updated.
                MaterialSnackbar.Snackbar(
                    null,
                    null,
                    null,
                    null,
                    e,
                    0L,
                    0L,
                    0L,
                    ComposableLambdaKt.rememberComposableLambda(
                        -1351810189,
                        ListContentState(captured as DialogActionState, 4),
                        composer
                    ),
                    composer,
                    805306368,
                    479
                )
                return Unit
            }

            // Decoration box for a text field. It emits the inner field, then a placeholder when
            // the captured title resolves to an empty string.
            10 -> {
                val innerTextField = p1 as Function2<Any?, Any?, Any?>
                val composer = p2 as Composer
                var intValue = (p3 as Number).toInt()
                // When the caller left the text field's change bits at 0, they are filled by
                // instance identity: 4 if the function object changed, 2 if not.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if ((composer as ComposerImpl).changedInstance(innerTextField)) 4 else 2
                }
                // Example: p3 = 16 with an unchanged text field becomes 18, and 18 and 19 is 18,
                // so a skipping composer reuses the last output.
                if ((intValue and 19) == 18) {
                    val t = composer as ComposerImpl
                    if (t.skipping) {
                        t.skipToGroupEnd()
                        return Unit
                    }
                }
                // The box uses a helper's modifier, CenterStart alignment and the same node
                // sequence as kind 5.
                val e = androidx.compose.foundation.layout.d_2.c
                val d = BoxKt.rememberBoxMeasurePolicy(Alignment.CenterStart, false)
                val t = composer as ComposerImpl
                val hashCode = java.lang.Long.hashCode(t.compoundKeyHash)
                val m = t.currentCompositionLocalMap
                val f = ComposedModifierKt.materializeModifier(composer, e)
                val j2 = ComposeKeys.Constructor
                t.startReusableNode()
                if (t.inserting) t.createNode(j2) else t.useNode()
                ComposerUtils.set(ComposeKeys.SetMeasurePolicy, composer, d)
                ComposerUtils.set(ComposeKeys.SetResolvedCompositionLocals, composer, m)
                val j1 = ComposeKeys.SetCompositeKeyHash
                if (t.inserting || t.rememberedValue() != hashCode) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(
                        hashCode,
                        t,
                        hashCode,
                        j1
                    )
                }
                ComposerUtils.set(ComposeKeys.SetModifier, composer, f)
                // 14 keeps only bits 1 to 3, the first parameter's change bits, which are passed
                // on as the inner field's flags.
                innerTextField.invoke(composer, intValue and 14)

                // The placeholder check sits in its own group inside the box, so showing or hiding
                // it does not disturb the node's other slots.
                t.startReplaceGroup(-420755036)
                val state = (captured as CreateTextState).title
                val string = UiTextResolver.resolve(state, composer)
                // Only an empty resolved title shows the placeholder; even a single space hides
                // it.
                if (string.length == 0) {
                    val text = ResultKt.stringResource(composer, R.string.create_text_title_placeholder)
                    val t1 = composer as ComposerImpl
                    t1.startReplaceGroup(1997692114)
                    val typo = t1.consume(AppTheme.LocalTypography) as AppTypography
                    t1.end(false)
                    val typograph = typo.placeholder
                    t1.startReplaceGroup(-2079281647)
                    val colors = t1.consume(AppTheme.LocalColors) as AppColors
                    t1.end(false)
                    MaterialText.Text(
                        text, null, colors.placeholderText, 0L, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, typograph,
                        composer, 0, 0, 65530
                    )
                }
                t.end(false)
                // The first end closes the placeholder group, the second (true) closes the box
                // node.
                t.end(true)
                return Unit
            }

            // Footer for a paged list. A refresh error with no items shows a centered loading
            // indicator, an append error shows one inline, and any other state emits an empty
            // group.
            11 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // The scope's change bits are filled by equality when the caller left them at 0,
                // then the same 18 test as kind 10 decides skipping.
                val dirty = if ((intValue and 6) == 0) {
                    intValue or if ((composer as ComposerImpl).changed(scope)) 4 else 2
                } else {
                    intValue
                }
                if ((dirty and 19) == 18) {
                    val t = composer as ComposerImpl
                    if (t.skipping) {
                        t.skipToGroupEnd()
                        return Unit
                    }
                }
                val c = captured as ContentStateHolder
                // Both conditions must hold. A refresh error while items are still present falls
                // through to the append check instead.
                if ((c.loadStates.value as CombinedLoadStates).refresh is LoadStateError &&
                    (c.itemSnapshots.value as LoadStateCounter).count() == 0
                ) {
                    val t = composer as ComposerImpl
                    // Each of the three outcomes opens a group with a distinct key, so switching
                    // between them replaces the previous content rather than reusing mismatched
                    // slots.
                    t.startReplaceGroup(931716534)
                    val u = androidx.compose.foundation.lazy.a_2.a(scope)
                    val d = BoxKt.rememberBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = java.lang.Long.hashCode(t.compoundKeyHash)
                    val m = t.currentCompositionLocalMap
                    val f = ComposedModifierKt.materializeModifier(t, u)
                    val j2 = ComposeKeys.Constructor
                    t.startReusableNode()
                    if (t.inserting) t.createNode(j2) else t.useNode()
                    ComposerUtils.set(ComposeKeys.SetMeasurePolicy, t, d)
                    ComposerUtils.set(ComposeKeys.SetResolvedCompositionLocals, t, m)
                    val j1 = ComposeKeys.SetCompositeKeyHash
                    if (t.inserting || t.rememberedValue() != hashCode) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(
                            hashCode,
                            t,
                            hashCode,
                            j1
                        )
                    }
                    ComposerUtils.set(ComposeKeys.SetModifier, t, f)
                    // The indicator is called with a null modifier, 0 and 1 and sits inside the
                    // centered box built from the scope's modifier.
                    ProfileMenu.LoadingIndicator(null, t, 0, 1)
                    // The node is closed first, then the replace group, mirroring the order they
                    // were opened.
                    t.end(true)
                    t.end(false)
                } else if ((c.loadStates.value as CombinedLoadStates).append is LoadStateError) {
                    val t = composer as ComposerImpl
                    t.startReplaceGroup(932114171)
                    // Called without a box, the indicator sits directly in the list item.
                    ProfileMenu.LoadingIndicator(null, t, 0, 1)
                    t.end(false)
                } else {
                    val t = composer as ComposerImpl
                    // The empty group still occupies this position, so the composer sees a
                    // consistent structure when an error later appears.
                    t.startReplaceGroup(932270504)
                    t.end(false)
                }
                return Unit
            }

            // Shows the error message of the captured following-clips state.
            12 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16) {
                    val t = composer as ComposerImpl
                    if (t.skipping) {
                        t.skipToGroupEnd()
                        return Unit
                    }
                }
                // The list state must be a ClipsErrorState while this body is composed; any other
                // state makes the cast throw a ClassCastException.
                val state = ((captured as FollowingClipsState).listState as ClipsErrorState).message
                val string = UiTextResolver.resolve(state, composer)
                MaterialText.Text(
                    string, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 0, 0, 131070
                )
                return Unit
            }

            // The Boolean argument picks between the search and account icons and their labels,
            // drawn at 16f by 16f in the secondary text color on the captured modifier.
            13 -> {
                val enabled = p1 as Boolean
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                val dirty = if ((intValue and 6) == 0) {
                    intValue or if ((composer as ComposerImpl).changed(enabled)) 4 else 2
                } else {
                    intValue
                }
                if ((dirty and 19) == 18) {
                    val t = composer as ComposerImpl
                    if (t.skipping) {
                        t.skipToGroupEnd()
                        return Unit
                    }
                }
                // The icon and the label branch on the same flag in separate groups with distinct
                // keys, so the painter and string slots never collide.
                val icon = if (enabled) {
                    val t = composer as ComposerImpl
                    t.startReplaceGroup(-655618216)
                    val remember = ComposeHelpersIcons.painterResource(R.drawable.search, t, 0)
                    t.end(false)
                    remember
                } else {
                    val t = composer as ComposerImpl
                    t.startReplaceGroup(-655532873)
                    val remember2 = ComposeHelpersIcons.painterResource(R.drawable.navigation_account, t, 0)
                    t.end(false)
                    remember2
                }
                // The label doubles as the icon's content description, so the description changes
                // together with the icon.
                val s = if (enabled) {
                    val t = composer as ComposerImpl
                    CommonHelpers.groupedStringResource(
                        t,
                        -655400038,
                        R.string.bottom_navigation_search,
                        t,
                        false
                    )
                } else {
                    val t = composer as ComposerImpl
                    CommonHelpers.groupedStringResource(
                        t,
                        -655316679,
                        R.string.bottom_navigation_account,
                        t,
                        false
                    )
                }
                val t = composer as ComposerImpl
                t.startReplaceGroup(-2079281647)
                val colors = t.consume(AppTheme.LocalColors) as AppColors
                t.end(false)
                val color = colors.secondaryText
                val f = 16f
                // The captured modifier is the base, so whatever the caller put on it comes before
                // the size helper.
                MaterialIcon.Icon(
                    icon, s,
                    androidx.compose.foundation.layout.d_2.a(captured as Modifier, f, f),
                    color, composer, 0, 0
                )
                return Unit
            }

            // Same as kind 9, but the snackbar body is a ScreenContentLambda over the captured
            // profile state, under its own lambda key.
            14 -> {
                val it = p1 as ColorScheme
                val composeContent = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16) {
                    val t = composeContent as ComposerImpl
                    if (t.skipping) {
                        t.skipToGroupEnd()
                        return Unit
                    }
                }
                val t = composeContent as ComposerImpl
                t.startReplaceGroup(-2079281647)
                val colors = t.consume(AppTheme.LocalColors) as AppColors
                t.end(false)
                val e = colors.snackbarBackground
                // The cast runs before the lambda is remembered, so a wrong captured type throws
                // before anything is emitted.
                val state = captured as ProfileScreenState
                MaterialSnackbar.Snackbar(
                    null,
                    null,
                    null,
                    null,
                    e,
                    0L,
                    0L,
                    0L,
                    ComposableLambdaKt.rememberComposableLambda(
                        -1451459757,
                        ScreenContentLambda(state, 16),
                        composeContent
                    ),
                    composeContent,
                    805306368,
                    479
                )
                return Unit
            }

            // Button label resolved from the captured Button's label, shown in the theme's text
            // button style.
            15 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16) {
                    val t = composer as ComposerImpl
                    if (t.skipping) {
                        t.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.a_2.o(ModifierCompanion, 8f, 0f, 2)
                // The label is resolved on every composition, so a changed label shows up on the
                // next pass.
                val s = UiTextResolver.resolve((captured as Button).label, composer)
                val t = composer as ComposerImpl
                t.startReplaceGroup(1997692114)
                val typo = t.consume(AppTheme.LocalTypography) as AppTypography
                t.end(false)
                MaterialText.Text(
                    s, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, typo.textButton, composer, 48, 0, 65532
                )
                return Unit
            }

            // Returns a ScrollConnectionHolder for the captured insets; the incoming modifier is
            // not used.
            16 -> {
                val u = p1 as Modifier
                val composer = p2 as Composer
                val t = composer as ComposerImpl
                t.startReplaceGroup(114694318)

                val insets = captured as InsetsSource
                // The holder is rebuilt whenever the insets compare unequal to the previous ones,
                // and kept otherwise.
                val insetsChanged = t.changed(insets)
                var holderValue = t.rememberedValue()
                if (insetsChanged || holderValue === empty) {
                    holderValue = ScrollConnectionHolder(insets)
                    t.updateRememberedValue(holderValue)
                }
                val b = holderValue as ScrollConnectionHolder
                t.end(false)
                // The group is closed before returning the holder itself, not a modifier chain.
                return b
            }

            // Returns a FocusRequesterHolder for the captured callback, remembered until the
            // callback changes.
            17 -> {
                val u = p1 as Modifier
                val composer = p2 as Composer
                val t = composer as ComposerImpl
                t.startReplaceGroup(-1608161351)
                val callback = captured as Function1<Any?, Any?>
                // changed() uses equality, so a new lambda instance normally counts as a change
                // and produces a new holder.
                val callbackChanged = t.changed(callback)
                var holderValue = t.rememberedValue()
                if (callbackChanged || holderValue === empty) {
                    holderValue = FocusRequesterHolder(callback)
                    t.updateRememberedValue(holderValue)
                }
                val composable = holderValue as FocusRequesterHolder
                t.end(false)
                // As in kind 16, the incoming modifier is ignored and the holder is the result.
                return composable
            }

            // Toolbar item with a back arrow that runs a ContextCallback on click, followed by a
            // 1f divider.
            18 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16) {
                    val t = composer as ComposerImpl
                    if (t.skipping) {
                        t.skipToGroupEnd()
                        return Unit
                    }
                }
                // The label is read before the group opens and doubles as the item's content
                // description.
                val s = ResultKt.stringResource(composer, R.string.action_back)
                val t = composer as ComposerImpl
                t.startReplaceGroup(-1185306198)
                val context = captured as Context

                // Keyed by identity, so a new Context instance gives a new click callback, while
                // the same instance keeps the remembered one.
                val contextChanged = t.changedInstance(context)
                var onClickValue = t.rememberedValue()
                if (contextChanged || onClickValue === empty) {
                    onClickValue = ContextCallback(context, 8)
                    t.updateRememberedValue(onClickValue)
                }
                val a = onClickValue as Function0<Unit>
                t.end(false)
                // The trailing slot gets LambdaCache.trailing, the color argument is 0L and 196608
                // and 9 are passed to the item.
                ImageButton.Item(
                    null,
                    R.drawable.ic_arrow_back,
                    s,
                    0L,
                    a,
                    LambdaCache.trailing,
                    t,
                    196608,
                    9
                )
                t.startReplaceGroup(-2079281647)
                val colors = t.consume(AppTheme.LocalColors) as AppColors
                t.end(false)
                // The divider is 1f thick in the theme's divider color and is drawn below the
                // item.
                MaterialDivider.HorizontalDivider(
                    null, 1f, colors.divider,
                    t, 48, 1
                )
                return Unit
            }

            else -> {
                // Default branch: a share toolbar item whose click runs a ScreenEffect over the
                // captured ShareActions, followed by the same divider as kind 18.
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                if ((intValue and 17) == 16) {
                    val t = composer as ComposerImpl
                    if (t.skipping) {
                        t.skipToGroupEnd()
                        return Unit
                    }
                }
                val s = ResultKt.stringResource(composer, R.string.action_share)
                // Unlike the back item, this one passes the fixed IconTint color.
                val g = Color2.IconTint
                val t = composer as ComposerImpl
                t.startReplaceGroup(-1185210857)
                val shareActions = captured as ShareActions

                val actionsChanged = t.changedInstance(shareActions)
                var onClickValue = t.rememberedValue()
                // Keyed by identity on the ShareActions instance, so replacing the actions object
                // rebuilds the click callback.
                if (actionsChanged || onClickValue === empty) {
                    onClickValue = ScreenEffect(shareActions, 6)
                    t.updateRememberedValue(onClickValue)
                }
                val a = onClickValue as Function0<Unit>
                t.end(false)
                // No trailing content is passed here, and 3072 and 33 replace the flags used by
                // the back item.
                ImageButton.Item(
                    null,
                    R.drawable.ic_share_arrow,
                    s,
                    g,
                    a,
                    null,
                    t,
                    3072,
                    33
                )
                t.startReplaceGroup(-2079281647)
                val colors = t.consume(AppTheme.LocalColors) as AppColors
                t.end(false)
                MaterialDivider.HorizontalDivider(
                    null, 1f, colors.divider,
                    t, 48, 1
                )
                return Unit
            }
        }
    }
}
