/*
 * Holds an abstract base for building serializer-backed repositories and a companion of static
 * helpers: hand-written Compose UI functions, argument and state checks, a bounded random long,
 * compact count text, float packing, level-gated logging and a one-time move of the work database.
 * Each UI function follows the same sequence. It opens a restart group, folds per-argument change
 * bits into a dirty mask, and either skips or emits its nodes in a fixed order. Finally it
 * registers an update scope that re-invokes it with the same arguments. The companion's logLevel
 * is the only mutable setting read here, and only isLoggable reads it.
 */
package app.ui.common2

import actionbuttons.SurfaceComposables
import app.search.DelegatingAction
import android.content.Context
import android.util.Log
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import buttons.IconButtons
import app.ui5.KindedUnitCallback
import app.ui5.TwoArgCallbackWrapper
import checks.Preconditions
import collections.CollectionsKt
import collections.MapOperations
import collections.MapsKt__MapsJVMKt
import colors.AppColors
import colors.ColorLocals
import com.fasterxml.jackson.databind.JavaType
import com.calvazo.android.common_networking.remote.session.User
import app.audio.create.AudioStateLambda
import effects.PaletteCallback
import geometry.PlayerLayoutState
import geometry.Rect
import graphics.Color2
import graphics.ColorDrawing
import graphics.GradientBrush
import graphics.RenderContext
import groups.ComposerGroups
import app.ui.events.InvokeDelegateAction
import images.PainterComposables
import imaging.ImageLoaderHolder
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.util.LinkedHashMap
import java.util.Locale
import lambdas.ComposableLambdaKt
import layouts.Arrangement
import layouts.BoxKt
import layouts.ColumnKt
import layouts.RowKt
import material.BooleanStateSource
import material.ButtonComposables
import material.SheetComposables
import material.StyledText
import material.TextComposables
import node.ComposeKeys
import painters.TintFilter
import app.share.PaywallContentLambda
import playback.PlayerHost
import player.MediaPlayer
import playlists.ContentLayoutLambda
import random.RandomSource
import ranges.LongRangeSpec
import resources.ComposeHelpers
import app.ui.lambdas.ComposeDispatch
import restarts.PlayerComposeDispatch
import runtime.Composer
import runtime.ComposerCompanion
import runtime.ComposerImpl
import runtime.ComposerUtils
import runtime.MutableState
import app.ui.compose3.ContentScaleSpec
import serial.BeanProperty
import serial.SerializerProvider
import serial.ValueSerializer
import serializers.ClipsRepository
import shapes.DpFactory
import app.clip.SheetContent
import sheetscopes.SlotStateLambda
import app.player6.ContentLambda
import app.player6.DispatchContent
import app.songlist.SongListData
import strings.ResultKt
import support.ActionRunnerKt
import support.LoggerHolder
import textstyle.TextSpacing
import theme.AppTheme
import ui.Alignment
import ui.ComposedModifiers
import ui.Modifier
import ui.ModifierCompanion
import ui.model2.Url
import workdb.WorkConstants

/**
 * Subclasses supply the adapter and the per-class serializer lookup, and createWrapper combines
 * the two for a given Java type.
 */
abstract class AppUtils {
    /**
     * Looks up the serializer for the type, then pairs it with the adapter the subclass builds for
     * that serializer. A provider that cannot find a serializer makes the failure surface here,
     * before any adapter is built.
     */
    open fun createWrapper(type: JavaType, provider: SerializerProvider, property: BeanProperty?): ClipsRepository {
        val serializer = provider.findValueSerializer(type, property)
        // The adapter is built from the serializer found just above, so it always receives the
        // same serializer that the repository is given.
        return ClipsRepository(serializer, adapterFor(type.c, serializer))
    }

    /**
     * Implemented by subclasses, which receive a class that may be null and a serializer that may
     * be null.
     */
    abstract fun adapterFor(type: Class<*>?, serializer: ValueSerializer<*>?): AppUtils

    /**
     * Implemented by subclasses to return a serializer for the given class, which may be null.
     */
    abstract fun resolveSerializer(type: Class<*>?): ValueSerializer<*>

    companion object {
        const val NONE = 0
        const val NO_FLAGS = 0
        const val DEFAULT_MODE = 0
        const val OPTION_NONE = 0
        const val INITIAL_VALUE = 0
        const val FLAG_NONE = 0

        @JvmField
        var cachedFlag: Boolean? = null

        // Messages at or above this level are always logged.
        @JvmField
        var logLevel: Int = 3

        // Returns a uniformly chosen long in the closed range first..last by mapping it onto a
        // half-open draw. For 5..10, for example, it draws from [5, 11).
        @JvmStatic
        fun randomLongInRange(range: LongRangeSpec): Long {
            // An empty range has no value to return, so it fails here with the range in the
            // message and draws nothing.
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val last = range.last
            val first = range.first
            // last + 1 would overflow when last is Long.MAX_VALUE, so that case takes a different
            // branch.
            return if (last < Long.MAX_VALUE) {
                val until = last + 1L
                RandomSource.generator.nextLongUntil(first, until)
            } else if (first > Long.MIN_VALUE) {
                val generator = RandomSource.generator
                val newFrom = first - 1L
                generator.nextLongUntil(newFrom, last) + 1L
            } else {
                // Only a range covering every long reaches this branch, and there any long is a
                // valid result, so a plain unbounded draw is enough.
                RandomSource.generator.nextLong()
            }
        }

        // Logs at warning level 5 only when isLoggable passes for this tag. Otherwise the message
        // is dropped without error.
        @JvmStatic
        fun logWarning(tag: String?, message: String?) {
            if (isLoggable(5, tag)) {
                Log.w(tag, message)
            }
        }

        // Same gate as logWarning, but the throwable is handed to the log call so its stack trace
        // is recorded along with the message.
        @JvmStatic
        fun logWarningWithThrowable(tag: String?, msg: String?, t: Throwable?) {
            if (isLoggable(5, tag)) {
                Log.w(tag, msg, t)
            }
        }

        // Formats a count with the default locale, so the decimal separator can be a comma. For
        // example, 999 gives "999", 1234 gives "1.2K", 15300 gives "15K" and 2500000 gives "2.5M".
        @JvmStatic
        fun formatCompactCount(i: Int): String {
            return when {
                // The upper bound is 9_950 rather than 10_000 because 9950 / 1000.0 = 9.95 would
                // round to "10.0K" with one decimal. From 9_950 upward the next branch prints it
                // as "10K".
                i >= 1000 && i < 9_950 -> {
                    val k = i / 1000.0
                    "%.1fK".format(Locale.getDefault(), k)
                }
                // This bound stops at 999_500 because 999.5 would round to "1000K" with no
                // decimals. Instead, 999_500 moves to the next branch and prints "1.0M".
                i >= 9_950 && i < 999_500 -> {
                    val k = i / 1000.0
                    "%.0fK".format(Locale.getDefault(), k)
                }
                // Any count from 999_500 upward, including values in the billions, is shown in
                // millions with one decimal.
                i >= 999_500 -> {
                    val m = i / 1000000.0
                    "%.1fM".format(Locale.getDefault(), m)
                }
                else -> {
                    "%.0f".format(Locale.getDefault(), i.toDouble())
                }
            }
        }

        // Compares handles with Kotlin equality. A null user matches only a song whose handle is
        // also null.
        @JvmStatic
        fun isSameUserHandle(song: SongListData, user: User?): Boolean {
            return song.handle == user?.handle
        }

        // Draws a row with an icon, then text that takes the remaining width, and makes the whole
        // row invoke onActionClick. It recomposes only when one of its three arguments changes.
        @JvmStatic
        fun ActionMessage(iconRes: Int, text: String, onActionClick: () -> Unit, composer: Composer?, changed: Int) {
            // The cast throws for a null composer or for any other composer type, so callers must
            // pass the real composer.
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-1133798327)
            // Each argument takes a 3-bit slot: a changed value sets the higher bit (4, 32, 256)
            // and an unchanged one sets the lower bit (2, 16, 128). With nothing changed and
            // changed = 0, dirty is 2 | 16 | 128 = 146.
            val dirty = changed or (if (impl.changedInt(iconRes)) 4 else 2) or (if (impl.changed(text)) 32 else 16) or (if (impl.changedInstance(onActionClick)) 256 else 128)
            // The mask 0x93 keeps bit 0 and the low bit of each slot. The result equals 146 only
            // when all three arguments are unchanged and bit 0 is clear. For example, a new text
            // gives 2 | 32 | 128 = 162, and 162 and 0x93 = 130, so the row recomposes.
            if ((dirty and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val sized = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.d_2.f(ModifierCompanion.INSTANCE, 1.0f), 56f)
                impl.startReplaceGroup(161805689)
                // This is true only when onActionClick reported a change. The wrapped click action
                // is then rebuilt, and otherwise the remembered one is reused.
                val clickChanged = (dirty and 0x380) == 256
                var rememberedValue = impl.rememberedValue()
                // The empty sentinel means nothing has been stored at this slot yet, which happens
                // on first composition, so the action is created once then.
                if (clickChanged || rememberedValue === ComposerCompanion.empty) {
                    rememberedValue = DelegatingAction(onActionClick, 13)
                    impl.updateRememberedValue(rememberedValue)
                }
                val onClick = rememberedValue as () -> Unit
                impl.endGroup(false)
                // The remembered click action, the theme surface color and a rectangle shape are
                // folded into the row's modifier chain, which starts from the sized modifier
                // above.
                val padded = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.c(androidx.compose.foundation.c_2.d(15, onClick, null, sized, false), AppTheme.colors(impl).surface, ColorDrawing.rectangleShape), 16f)
                // The arrangement puts 12 units between the icon and the text, and the alignment
                // centers both vertically in the row.
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(12f), Alignment.centerVertically, impl, 54)
                // Emits the row node.
                val hashCode = java.lang.Long.hashCode(impl.compoundKeyHash)
                // The local map and the materialized modifier are captured before the node starts,
                // because the setters below write them into the node being emitted.
                val localMap = impl.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(impl, padded)
                val factory = ComposeKeys.nodeFactory
                // This is a new node while inserting and a reused one on recomposition. In either
                // case the four setters that follow must run before any child is emitted.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.set(ComposeKeys.setMeasurePolicy, impl, rowPolicy)
                ComposerUtils.set(ComposeKeys.setLocalMap, impl, localMap)
                val setKeyHash = ComposeKeys.setCompositeKeyHash
                // The composite key hash is written on insert, or when the stored value no longer
                // matches the current key hash. Otherwise an unchanged node skips that write.
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hashCode, impl, hashCode, setKeyHash)
                }
                ComposerUtils.set(ComposeKeys.setModifier, impl, materialized)
                // The low slot of dirty (dirty and 0xe) passes on the iconRes change state, so the
                // painter lookup knows whether the resource id moved.
                TextComposables.icon(ComposeHelpers.painterResource(iconRes, impl, dirty and 0xe), null, null, AppTheme.colors(impl).onSurface, impl, 48, 4)
                val style = AppTheme.typography(impl).body
                val color = AppTheme.colors(impl).onSurface
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // The weight element lets the text fill the width the icon leaves. The text's
                // change state is shifted down from slot 1 to slot 0 with (dirty shr 3) and 0xe.
                StyledText.text(text, LayoutWeightElement(1.0f, true), color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, impl, (dirty shr 3) and 0xe, 0, 65528)
                // Closes the row node opened by startReusableNode, and true marks it as a node
                // group.
                impl.endGroup(true)
            }
            // The scope is null when nothing was read that could invalidate this group. When it is
            // not null, the update lambda re-calls this function with the original arguments and
            // changed.
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = ComposeDispatch(iconRes, text, onActionClick, changed)
            }
        }

        // Shows the player surface and, once the player reports ready and a URL is present,
        // artwork layered over it in the same box.
        @JvmStatic
        fun PlayerStatusBar(player: MediaPlayer, artworkUrl: String?, composer: Composer?, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1609141896)
            // The artwork argument is compared as a Url wrapper or as null, so the change check
            // follows the Url value rather than the raw string object.
            val dirty = (if (impl.changed(player)) 4 else 2) or changed or (if (impl.changed(if (artworkUrl != null) Url(artworkUrl) else null)) 32 else 16)
            // The mask 0x13 covers bit 0 and the low bits of the first two slots. A result of 18
            // means both the player and the artwork were unchanged, so the body is skipped.
            if ((dirty and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val playerChanged = dirty and 0xe
                // The player's own change bits are passed along, so this state lookup can tell
                // whether the player object itself changed. The state's readiness and size both
                // come from it.
                val playerState = com.google.android.gms.internal.measurement.d2_2.w(player, impl, playerChanged)
                val ready = playerState.isReady()
                val companion = ModifierCompanion.INSTANCE
                // A box aligned to topStart draws its children in order, so the artwork emitted
                // after the surface lies over it.
                val boxPolicy = BoxKt.boxMeasurePolicy(Alignment.topStart, false)
                // Emits the box node.
                val hashCode = java.lang.Long.hashCode(impl.compoundKeyHash)
                val localMap = impl.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(impl, companion)
                val factory = ComposeKeys.nodeFactory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.set(ComposeKeys.setMeasurePolicy, impl, boxPolicy)
                ComposerUtils.set(ComposeKeys.setLocalMap, impl, localMap)
                val setKeyHash = ComposeKeys.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hashCode, impl, hashCode, setKeyHash)
                }
                ComposerUtils.set(ComposeKeys.setModifier, impl, materialized)
                // The surface is sized from the current value of sizeState. That value is cast to
                // PlayerLayoutState, and any other type there throws.
                PlayerHost.playerSurface(player, ActionRunnerKt.sizedModifier(companion, playerState.sizeState.value as PlayerLayoutState, impl, 54), 2, impl, playerChanged or 0x180, 0)
                impl.startReplaceGroup(1144086746)
                // The replace group around this check keeps slot positions stable whether or not
                // the artwork is emitted on a given pass.
                if (ready && artworkUrl != null) {
                    PainterComposables.urlImage(Url(artworkUrl), androidx.compose.foundation.layout.d_2.c, null, impl, ((dirty shr 3) and 0xe) or 0x1801b0, 1976)
                }
                impl.endGroup(false)
                // Closes the box node, and the replace group before it was already closed with
                // false.
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // On recomposition the same player, URL and change bits are handed back to this
                // function.
                scope.updateScope = PlayerComposeDispatch(player, artworkUrl, changed, 3)
            }
        }

        // Draws a vertical column of action buttons: cast, remix, like, comments, share and
        // overflow. The cast, remix and comments buttons appear only when their conditions hold.
        // Thirteen arguments need more than one change-mask int, so changed1 carries the last
        // three.
        @JvmStatic
        fun SongActionBar(modifier: Modifier?, likeCount: Int?, commentCount: Int?, isLiked: Boolean?, isCasting: Boolean, showCastButton: Boolean, onLikeClicked: () -> Unit, onCommentsClicked: () -> Unit, onShareClicked: () -> Unit, onCastClicked: () -> Unit, onOverflowMenuClicked: () -> Unit, onRemixClick: (() -> Unit)?, commentsHidden: Boolean?, composer: Composer?, changed: Int, changed1: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-2121083929)
            // A slot's own comparison runs only when the caller left that slot at zero, meaning
            // unknown. If the caller already filled it in, that value is trusted and no compare
            // happens.
            var dirty = if ((changed and 6) == 0) (if (impl.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changed(likeCount)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.changed(commentCount)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.changed(isLiked)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.changedBoolean(isCasting)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.changedBoolean(showCastButton)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.changedInstance(onLikeClicked)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (impl.changedInstance(onCommentsClicked)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (impl.changedInstance(onShareClicked)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (impl.changedInstance(onCastClicked)) 536870912 else 268435456)
            }
            // The second mask restarts at slot 0: bits 1 to 3 hold onOverflowMenuClicked, bits 4
            // to 6 hold onRemixClick and bits 7 to 9 hold commentsHidden.
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (impl.changedInstance(onOverflowMenuClicked)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.changedInstance(onRemixClick)) 32 else 16)
            }
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (impl.changed(commentsHidden)) 256 else 128)
            }
            // Both masks must show every slot unchanged. 0x12492493 checks the ten slots of dirty
            // and 0x93 checks the three slots of dirty1, and only then can the whole column be
            // skipped.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                // Children are placed top to bottom, 8 units apart and aligned to the start edge.
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(8f), Alignment.start, impl, 6)
                // Emits the column node.
                val hashCode = java.lang.Long.hashCode(impl.compoundKeyHash)
                val localMap = impl.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(impl, modifier)
                val factory = ComposeKeys.nodeFactory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.set(ComposeKeys.setMeasurePolicy, impl, columnPolicy)
                ComposerUtils.set(ComposeKeys.setLocalMap, impl, localMap)
                val setKeyHash = ComposeKeys.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hashCode, impl, hashCode, setKeyHash)
                }
                ComposerUtils.set(ComposeKeys.setModifier, impl, materialized)
                // The Android context is read from the composition so the fallback labels below
                // can be looked up with getString.
                val ctx = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
                impl.startReplaceGroup(1924057745)
                // The cast button is emitted only when showCastButton is true, and its selected
                // state follows isCasting.
                if (showCastButton) {
                    // The flags move onCastClicked's slot (bits 28 to 30) down to slot 2 for
                    // onClick with shr 21, and move isCasting's slot (bits 13 to 15) up to slot 6
                    // with shl 6.
                    SurfaceComposables.actionButton(ComposeHelpers.painterResource(2131230867, impl, 0), ResultKt.stringResource(impl, 2131886212), onCastClicked, null, null, ResultKt.stringResource(impl, 2131886212), isCasting, null, impl, ((dirty shr 21) and 0x380) or ((dirty shl 6) and 0x380000), 152)
                }
                impl.endGroup(false)
                impl.startReplaceGroup(1924069679)
                // The remix button needs a handler, and it shows when commentsHidden is null or
                // true but not when it is false.
                if (onRemixClick != null && commentsHidden != false) {
                    SurfaceComposables.actionButton(ComposeHelpers.painterResource(2131231581, impl, 0), ResultKt.stringResource(impl, 2131887019), onRemixClick, null, null, ResultKt.stringResource(impl, 2131887019), false, null, impl, (dirty1 shl 3) and 0x380, 216)
                }
                impl.endGroup(false)
                impl.startReplaceGroup(1924082287)
                // True only when likeCount reported a change, so the formatted label is recomputed
                // only then or on first composition.
                val likeChanged = (dirty and 0x70) == 32
                var rememberedValue = impl.rememberedValue()
                val composerCompanion = ComposerCompanion.empty
                if (likeChanged || rememberedValue === composerCompanion) {
                    // A null or zero count shows the fallback string instead of a number; for
                    // example, 1500 becomes "1.5K".
                    rememberedValue = if (likeCount != null && likeCount != 0) formatCompactCount(likeCount) else ctx.getString(2131886624)
                    impl.updateRememberedValue(rememberedValue)
                }
                val likeLabel = rememberedValue as String
                impl.endGroup(false)
                val painter = ComposeHelpers.painterResource(2131231601, impl, 0)
                val contentDesc = ResultKt.stringResource(impl, 2131886624)
                val selected = isLiked == true
                // The shr 12 moves onLikeClicked's slot (bits 19 to 21) down to bits 7 to 9, which
                // is the onClick slot of actionButton.
                SurfaceComposables.actionButton(painter, contentDesc, onLikeClicked, null, null, likeLabel, selected, null, impl, (dirty shr 12) and 0x380, 152)
                impl.startReplaceGroup(1924099807)
                // Comments are shown for null or false and hidden only when commentsHidden is
                // exactly true, which is the opposite test from the remix button.
                if (commentsHidden != true) {
                    impl.startReplaceGroup(1924101646)
                    // The comment label is cached in the same way as the like label, and it is
                    // recomputed only when commentCount reported a change.
                    val commentChanged = (dirty and 0x380) == 256
                    var rememberedValue2 = impl.rememberedValue()
                    if (commentChanged || rememberedValue2 === composerCompanion) {
                        rememberedValue2 = if (commentCount != null && commentCount != 0) formatCompactCount(commentCount) else ctx.getString(2131886291)
                        impl.updateRememberedValue(rememberedValue2)
                    }
                    val commentLabel = rememberedValue2 as String
                    impl.endGroup(false)
                    SurfaceComposables.actionButton(ComposeHelpers.painterResource(2131230955, impl, 0), ResultKt.stringResource(impl, 2131886293), onCommentsClicked, null, null, commentLabel, false, null, impl, (dirty shr 15) and 0x380, 216)
                }
                impl.endGroup(false)
                // Share is always emitted. Its label and its content description come from the
                // same string resource.
                SurfaceComposables.actionButton(ComposeHelpers.painterResource(2131231591, impl, 0), ResultKt.stringResource(impl, 2131887082), onShareClicked, null, null, ResultKt.stringResource(impl, 2131887082), false, null, impl, (dirty shr 18) and 0x380, 216)
                // Overflow is always emitted last and has no visible label. Its onClick change
                // state is taken from slot 0 of dirty1 and shifted up to slot 2.
                SurfaceComposables.actionButton(ComposeHelpers.painterResource(2131230990, impl, 0), ResultKt.stringResource(impl, 2131886768), onOverflowMenuClicked, null, null, null, false, null, impl, (dirty1 shl 6) and 0x380, 248)
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart lambda carries both change masks, so a later recomposition restores
                // all thirteen arguments with their change bits.
                scope.updateScope = ContentLambda(modifier, likeCount, commentCount, isLiked, isCasting, showCastButton, onLikeClicked, onCommentsClicked, onShareClicked, onCastClicked, onOverflowMenuClicked, onRemixClick, commentsHidden, changed, changed1)
            }
        }

        // Loads the image at imageUrl through a remembered loader inside a disposable effect keyed
        // on the URL, and reports the result to onPaletteExtracted.
        @JvmStatic
        fun ExtractPalette(imageUrl: String?, onPaletteExtracted: (androidx.palette.graphics.Palette?) -> Unit, composer: Composer?, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(1235563409)
            var urlKey: Url? = null
            // The URL is compared as a Url wrapper, and a null URL compares as null, the same
            // convention PlayerStatusBar uses for artwork.
            var dirty = (if (impl.changed(if (imageUrl != null) Url(imageUrl) else null)) 4 else 2) or changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.changedInstance(onPaletteExtracted)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val ctx = impl.consume(AndroidCompositionLocals_androidKt.b) as Context
                impl.startReplaceGroup(-980513768)
                // A state holder starting at null is created once on first composition and kept
                // for the life of this call site.
                var rememberedValue = impl.rememberedValue()
                val composerCompanion = ComposerCompanion.empty
                if (rememberedValue === composerCompanion) {
                    rememberedValue = ComposerUtils.mutableStateOf(null)
                    impl.updateRememberedValue(rememberedValue)
                }
                val paletteState = rememberedValue as MutableState<*>
                // The image loader is created from the context once and then reused, because the
                // check only fires while the slot is still empty.
                var rememberedValue2 = ComposerGroups.nextGroupValue(-980509328, impl, false)
                if (rememberedValue2 === composerCompanion) {
                    rememberedValue2 = com.google.firebase.messaging.u_2(ctx).g()
                    impl.updateRememberedValue(rememberedValue2)
                }
                val imageLoader = rememberedValue2 as ImageLoaderHolder
                impl.endGroup(false)
                // urlKey stays null for a null URL, so the effect key is null in that case rather
                // than a Url wrapper.
                if (imageUrl != null) {
                    urlKey = Url(imageUrl)
                }
                impl.startReplaceGroup(-980505090)
                // The effect callback is rebuilt when the URL or the handler changed, or when the
                // context or loader instance differs. Each of these values is captured inside it.
                val invalid = ((dirty and 0xe) == 4) or impl.changedInstance(ctx) or ((dirty and 0x70) == 32) or impl.changedInstance(imageLoader)
                var rememberedValue3 = impl.rememberedValue()
                if (invalid || rememberedValue3 === composerCompanion) {
                    // The callback captures the context, raw URL, loader, handler and state
                    // holder. It is stored before being assigned so that the next pass finds it.
                    val callback = PaletteCallback(ctx, imageUrl, imageLoader, onPaletteExtracted, paletteState, 9)
                    impl.updateRememberedValue(callback)
                    rememberedValue3 = callback
                }
                val effect = rememberedValue3 as (Any?) -> Unit
                impl.endGroup(false)
                // Keyed only on urlKey, so the effect is torn down and started again whenever the
                // URL changes.
                ComposerUtils.disposableEffect(urlKey, effect, impl)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.updateScope = DispatchContent(imageUrl, onPaletteExtracted, changed, 1)
            }
        }

        // Draws a clickable header with the playlist image, then the name, an optional description
        // and an optional creator row, which calls onShareClick when tapped.
        @JvmStatic
        fun PlaylistHeader(modifier: ModifierCompanion?, backgroundColor: Long, contentColor: Long, playlistImageUrl: String, playlistName: String, playlistDescription: String?, playlistCreator: String?, onClick: () -> Unit, onShareClick: (() -> Unit)?, composer: Composer?, changed: Int) {
            var resolvedBackground = backgroundColor
            var resolvedContent = contentColor
            val impl = composer as ComposerImpl
            impl.startRestartGroup(467529703)
            // Slots 0 to 2 (modifier and both colors) get fixed bits from 0x96 and are never
            // compared. The remaining six arguments get their usual changed or unchanged bits.
            val dirty0 = changed or 0x96 or (if (impl.changed(playlistImageUrl)) 2048 else 1024) or (if (impl.changed(playlistName)) 16384 else 8192) or (if (impl.changed(playlistDescription)) 131072 else 65536) or (if (impl.changed(playlistCreator)) 1048576 else 524288) or (if (impl.changedInstance(onClick)) 8388608 else 4194304) or (if (impl.changedInstance(onShareClick)) 67108864 else 33554432)
            // This stays as the passed modifier when skipping or reusing defaults, and becomes the
            // companion when defaults are applied. The restart lambda receives whichever applies.
            val resolvedModifier: ModifierCompanion?
            if ((0x2492493 and dirty0) == 38347922 && impl.isSkipping()) {
                impl.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                impl.startDefaults()
                val composerCompanion = ComposerCompanion.empty
                val companion = ModifierCompanion.INSTANCE
                val dirty: Int
                // Bit 0 of changed plus valid defaults means the earlier defaults still hold, so
                // the passed values are kept as they are.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                    // Bits 4 to 9 (the two color slots) are cleared because their values may now
                    // come from defaults rather than from the caller.
                    dirty = dirty0 and 0x3f0.inv()
                    resolvedModifier = modifier
                } else {
                    // Defaults come from the current app colors.
                    impl.startReplaceGroup(-2079281647)
                    val localColors = ColorLocals.localColors
                    val colors = impl.consume(localColors) as AppColors
                    impl.endGroup(false)
                    // This branch replaces any passed colors with the theme's backgroundPrimary
                    // and textPrimary, and it replaces the passed modifier with the companion.
                    resolvedBackground = colors.backgroundPrimary
                    impl.startReplaceGroup(-2079281647)
                    val colors2 = impl.consume(localColors) as AppColors
                    impl.endGroup(false)
                    resolvedContent = colors2.textPrimary
                    dirty = dirty0 and 0x3f0.inv()
                    resolvedModifier = companion
                }
                impl.endDefaults()
                // The resolved background color, with a rectangle shape, is applied to the
                // resolved modifier before the click handling is added.
                val background = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.a_2.c(resolvedModifier, resolvedBackground, ColorDrawing.rectangleShape), 1.0f)
                impl.startReplaceGroup(-1386938995)
                // The mask 0x1c00000 isolates onClick's slot. A value of 8388608 means the handler
                // changed, so the wrapper is rebuilt.
                val clickChanged = (dirty and 0x1c00000) == 8388608
                var rememberedValue = impl.rememberedValue()
                if (clickChanged || rememberedValue === composerCompanion) {
                    rememberedValue = InvokeDelegateAction(onClick, 11)
                    impl.updateRememberedValue(rememberedValue)
                }
                val clickAction = rememberedValue as () -> Unit
                impl.endGroup(false)
                // The remembered click wrapper is attached here, so a tap anywhere in the header
                // calls onClick.
                val clickable = androidx.compose.foundation.c_2.d(15, clickAction, null, background, false)
                val spacing = 8f
                val content = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.a_2.n(clickable, 16f, spacing), 80f)
                val boxPolicy = BoxKt.boxMeasurePolicy(Alignment.topStart, false)
                // Emits the outer box node.
                val hashCode = java.lang.Long.hashCode(impl.compoundKeyHash)
                val localMap = impl.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(impl, content)
                val factory = ComposeKeys.nodeFactory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeKeys.setMeasurePolicy
                ComposerUtils.set(setMeasurePolicy, impl, boxPolicy)
                val setLocalMap = ComposeKeys.setLocalMap
                ComposerUtils.set(setLocalMap, impl, localMap)
                val setKeyHash = ComposeKeys.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hashCode, impl, hashCode, setKeyHash)
                }
                val setModifier = ComposeKeys.setModifier
                ComposerUtils.set(setModifier, impl, materialized)
                val fill = androidx.compose.foundation.layout.d_2.c
                val centerVertically = Alignment.centerVertically
                // The outer row uses spaceBetween, which separates the image from the weighted
                // text column.
                val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.spaceBetween, centerVertically, impl, 54)
                val hashCode2 = java.lang.Long.hashCode(impl.compoundKeyHash)
                val localMap2 = impl.currentCompositionLocalMap()
                val materialized2 = ComposedModifiers.materialize(impl, fill)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.set(setMeasurePolicy, impl, rowPolicy)
                ComposerUtils.set(setLocalMap, impl, localMap2)
                if (impl.inserting || impl.rememberedValue() != hashCode2) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hashCode2, impl, hashCode2, setKeyHash)
                }
                ComposerUtils.set(setModifier, impl, materialized2)
                // The image gets a 64-unit modifier and a 4-unit rounded clip. The theme
                // placeholder color is passed as a tint filter.
                val imageModifier = androidx.compose.foundation.layout.d_2.p(companion, 64f)
                val corner = 4f
                // The shr 9 and 0xe moves playlistImageUrl's slot (bits 10 to 12) down to slot 0
                // for the image call.
                PainterComposables.asyncImage(playlistImageUrl, null, clipWithShape(imageModifier, DpFactory.roundedShape(corner)), TintFilter(AppTheme.colors(impl).placeholder), null, null, impl, ((dirty shr 9) and 0xe) or 0x30, 6, 31728)
                if (!(1.0f > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // Weight 1 gives the text column all of the row's width that the image does not
                // use, and the spacing value is also passed in with it.
                val weighted = androidx.compose.foundation.layout.a_2.o(LayoutWeightElement(1.0f, true), spacing, 0.0f, 2)
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.top, Alignment.start, impl, 0)
                val hashCode3 = java.lang.Long.hashCode(impl.compoundKeyHash)
                val localMap3 = impl.currentCompositionLocalMap()
                val materialized3 = ComposedModifiers.materialize(impl, weighted)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.set(setMeasurePolicy, impl, columnPolicy)
                ComposerUtils.set(setLocalMap, impl, localMap3)
                if (impl.inserting || impl.rememberedValue() != hashCode3) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hashCode3, impl, hashCode3, setKeyHash)
                }
                ComposerUtils.set(setModifier, impl, materialized3)
                // The name's change bits come from bits 13 to 15 shifted down by 12. The same
                // 4-unit corner value is reused here as padding.
                StyledText.text(playlistName, androidx.compose.foundation.layout.a_2.q(companion, corner, 0.0f, 0.0f, corner, 6), resolvedContent, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, AppTheme.typography(impl).body, impl, (dirty shr 12) and 0xe, 3120, 55288)
                val infoModifier = androidx.compose.foundation.layout.a_2.q(companion, 0.0f, corner, 0.0f, 0.0f, 13)
                val infoRowPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(2f), centerVertically, impl, 54)
                val hashCode4 = java.lang.Long.hashCode(impl.compoundKeyHash)
                val localMap4 = impl.currentCompositionLocalMap()
                val materialized4 = ComposedModifiers.materialize(impl, infoModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.set(setMeasurePolicy, impl, infoRowPolicy)
                ComposerUtils.set(setLocalMap, impl, localMap4)
                if (impl.inserting || impl.rememberedValue() != hashCode4) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hashCode4, impl, hashCode4, setKeyHash)
                }
                ComposerUtils.set(setModifier, impl, materialized4)
                impl.startReplaceGroup(246287949)
                // The description icon and text are emitted only for a non-null, non-empty
                // description.
                if (playlistDescription != null && playlistDescription != "") {
                    val iconModifier = androidx.compose.foundation.layout.d_2.p(companion, 20f)
                    TextComposables.vectorIcon(androidx.datastore.preferences.protobuf.j0_2.G(2131231505, impl, 6), null, iconModifier, resolvedContent, impl, 432, 0)
                    StyledText.text(playlistDescription, null, resolvedContent, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, AppTheme.typography(impl).body, impl, (dirty shr 15) and 0xe, 3120, 55290)
                }
                impl.endGroup(false)
                impl.startReplaceGroup(246314181)
                // The creator row exists only for a non-null, non-empty creator, and it is the
                // only part that uses onShareClick.
                if (playlistCreator != null && playlistCreator != "") {
                    impl.startReplaceGroup(246317389)
                    // The mask 0xe000000 isolates onShareClick's slot. A value of 67108864 means
                    // that handler changed, so its wrapper is rebuilt.
                    val shareChanged = (dirty and 0xe000000) == 67108864
                    var rememberedValue2 = impl.rememberedValue()
                    if (shareChanged || rememberedValue2 === composerCompanion) {
                        rememberedValue2 = InvokeDelegateAction(onShareClick, 12)
                        impl.updateRememberedValue(rememberedValue2)
                    }
                    val shareAction = rememberedValue2 as () -> Unit
                    impl.endGroup(false)
                    // A separate clickable is placed on the creator row, so tapping the creator
                    // runs the share action rather than the header's onClick.
                    val clickableRow = androidx.compose.foundation.c_2.d(15, shareAction, null, companion, false)
                    val creatorRowPolicy = RowKt.rowMeasurePolicy(Arrangement.start, centerVertically, impl, 48)
                    val hashCode5 = java.lang.Long.hashCode(impl.compoundKeyHash)
                    val localMap5 = impl.currentCompositionLocalMap()
                    val materialized5 = ComposedModifiers.materialize(impl, clickableRow)
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposerUtils.set(setMeasurePolicy, impl, creatorRowPolicy)
                    ComposerUtils.set(setLocalMap, impl, localMap5)
                    if (impl.inserting || impl.rememberedValue() != hashCode5) {
                        com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hashCode5, impl, hashCode5, setKeyHash)
                    }
                    ComposerUtils.set(setModifier, impl, materialized5)
                    val creatorIconModifier = androidx.compose.foundation.layout.d_2.p(companion, 20f)
                    TextComposables.vectorIcon(androidx.datastore.preferences.protobuf.j0_2.G(2131230839, impl, 6), null, creatorIconModifier, resolvedContent, impl, 432, 0)
                    StyledText.text(playlistCreator, null, resolvedContent, 0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, AppTheme.typography(impl).body, impl, (dirty shr 18) and 0xe, 3120, 55290)
                    impl.endGroup(true)
                }
                impl.endGroup(false)
                // Closes, in order, the info row, the text column, the main row and the outer box.
                // The number of endGroup(true) calls must match the four nodes opened above.
                impl.endGroup(true)
                impl.endGroup(true)
                impl.endGroup(true)
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The resolved modifier and colors are passed back rather than the raw arguments,
                // so a restart sees the values actually drawn.
                scope.updateScope = ContentLayoutLambda(resolvedModifier, resolvedBackground, resolvedContent, playlistImageUrl, playlistName, playlistDescription, playlistCreator, onClick, onShareClick, changed)
            }
        }

        // Builds a rect from a packed offset and a packed size.
        @JvmStatic
        fun toRect(offset: Long, size: Long): Rect {
            // The high 32 bits of offset hold x and the low 32 bits hold y, the same layout
            // packFloatPair produces.
            val xBits = (offset shr 32).toInt()
            val left = java.lang.Float.intBitsToFloat(xBits)
            val yBits = (offset and 0xffffffffL).toInt()
            val top = java.lang.Float.intBitsToFloat(yBits)
            val offsetX = java.lang.Float.intBitsToFloat(xBits)
            // Width and height are unpacked from size the same way and added to x and y. For
            // offset (10, 20) and size (30, 40), the result is Rect(10, 20, 40, 60).
            val right = java.lang.Float.intBitsToFloat((size shr 32).toInt()) + offsetX
            val offsetY = java.lang.Float.intBitsToFloat(yBits)
            val bottom = java.lang.Float.intBitsToFloat((size and 0xffffffffL).toInt()) + offsetY
            return Rect(left, top, right, bottom)
        }

        // Shows a modal sheet with a title, a list of items and a see-all action. Here defaults is
        // a bitmask: bits 8, 16, 32 and 64 mark viewAllLabel, viewAllActionKey, onSeeAllClick and
        // onItemClick as not supplied.
        @JvmStatic
        fun ListSection(
            expanded: BooleanStateSource?,
            title: String?,
            items: List<*>?,
            viewAllLabel: String?,
            viewAllActionKey: String?,
            onSeeAllClick: ((String?) -> Unit)?,
            onItemClick: ((String?) -> Unit)?,
            onClose: (() -> Unit)?,
            composer: Composer?,
            changed: Int,
            defaults: Int
        ) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-294027821)
            // The first three slots (expanded, title, items) are always compared. items is
            // compared by instance, so an equal but new list still counts as changed.
            val base = changed or (if (impl.changed(expanded)) 4 else 2) or (if (impl.changed(title)) 32 else 16) or (if (impl.changedInstance(items)) 256 else 128)
            val labelDefault = defaults and 8
            var label = viewAllLabel
            // A defaulted argument gets both bits of its slot set (0xc00 here) instead of a
            // comparison, because its value will be chosen below.
            val withLabel = if (labelDefault != 0) base or 0xc00 else base or (if (impl.changed(viewAllLabel)) 2048 else 1024)
            val actionKeyDefault = defaults and 0x10
            var actionKey = viewAllActionKey
            val withActionKey = if (actionKeyDefault != 0) withLabel or 0x6000 else withLabel or (if (impl.changed(viewAllActionKey)) 16384 else 8192)
            val seeAllDefault = defaults and 0x20
            var seeAll = onSeeAllClick
            val withSeeAll = if (seeAllDefault != 0) withActionKey or 0x30000 else withActionKey or (if (impl.changedInstance(onSeeAllClick)) 131072 else 65536)
            val itemClickDefault = defaults and 0x40
            var itemClick = onItemClick
            val withItemClick = if (itemClickDefault != 0) withSeeAll or 0x180000 else withSeeAll or (if (impl.changedInstance(onItemClick)) 1048576 else 524288)
            // onClose has no default and is always compared. It occupies the eighth slot, at bits
            // 22 to 24.
            val dirty = withItemClick or (if (impl.changedInstance(onClose)) 8388608 else 4194304)
            if ((0x492493 and dirty) == 4793490 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                impl.startDefaults()
                val composerCompanion = ComposerCompanion.empty
                // Defaults are reapplied on every pass except one that is reusing valid defaults
                // with bit 0 of changed set.
                if ((changed and 1) != 0 && !impl.defaultsInvalid()) {
                    impl.skipToGroupEnd()
                } else {
                    // An omitted label becomes null, and an omitted action key becomes an empty
                    // string.
                    if (labelDefault != 0) {
                        label = null
                    }
                    if (actionKeyDefault != 0) {
                        actionKey = ""
                    }
                    // Omitted handlers become no-op style lambdas that are remembered once, so
                    // their identity stays stable across recompositions.
                    if (seeAllDefault != 0) {
                        impl.startReplaceGroup(-1722332224)
                        var rememberedSeeAll = impl.rememberedValue()
                        if (rememberedSeeAll === composerCompanion) {
                            rememberedSeeAll = AudioStateLambda(14)
                            impl.updateRememberedValue(rememberedSeeAll)
                        }
                        seeAll = rememberedSeeAll as (String?) -> Unit
                        impl.endGroup(false)
                    }
                    if (itemClickDefault != 0) {
                        impl.startReplaceGroup(-1722331008)
                        var rememberedItemClick = impl.rememberedValue()
                        if (rememberedItemClick === composerCompanion) {
                            rememberedItemClick = AudioStateLambda(15)
                            impl.updateRememberedValue(rememberedItemClick)
                        }
                        itemClick = rememberedItemClick as (String?) -> Unit
                        impl.endGroup(false)
                    }
                }
                impl.endDefaults()
                impl.startReplaceGroup(-1722328857)
                // This state is seeded from label only on first composition, so a later label
                // value is not pushed into it.
                var rememberedState = impl.rememberedValue()
                if (rememberedState === composerCompanion) {
                    rememberedState = ComposerUtils.mutableStateOf(label)
                    impl.updateRememberedValue(rememberedState)
                }
                val mutableState = rememberedState as MutableState<*>
                impl.endGroup(false)
                // The sheet content captures the title, onClose, items, action key, both click
                // handlers and the state holder. onClose also serves as the sheet's dismiss
                // callback.
                SheetComposables.modalSheet(onClose, null, expanded, 0.0f, null, 0L, 0L, 0.0f, 0L, null, null, null,
                    ComposableLambdaKt.composableLambda(1454989014, SheetContent(title, onClose, items, actionKey, itemClick, seeAll, mutableState, 1), impl), impl,
                    ((dirty shr 21) and 0xe) or 0x30000000 or ((dirty shl 6) and 0x380), 384, 3578)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The resolved label, key and handlers are replayed together with the original
                // defaults mask, so the defaults are applied again on restart.
                scope.updateScope = SlotStateLambda(expanded, title, items, label, actionKey, seeAll, itemClick, onClose, changed, defaults)
            }
        }

        // Draws a rounded card with a gradient background, a header holding a badge and a close
        // button, an image, a title and caption from resources, and one button whose content is
        // built from title.
        @JvmStatic
        fun DismissibleDialog(title: String?, onLeftActionClick: () -> Unit, onDismiss: () -> Unit, composer: Composer?, changed: Int) {
            val impl = composer as ComposerImpl
            impl.startRestartGroup(-439004155)
            // Three slots in order: title, onLeftActionClick and onDismiss. The skip test below
            // uses the same 0x93 and 146 pattern as ActionMessage.
            val dirty = changed or (if (impl.changed(title)) 4 else 2) or (if (impl.changedInstance(onLeftActionClick)) 32 else 16) or (if (impl.changedInstance(onDismiss)) 256 else 128)
            if ((dirty and 0x93) == 146 && impl.isSkipping()) {
                impl.skipToGroupEnd()
            } else {
                val companion = ModifierCompanion.INSTANCE
                val radius = 32f
                // The card is clipped to a 32-unit rounded shape before the gradient is drawn, so
                // the gradient follows the rounded corners.
                val clipped = clipWithShape(companion, DpFactory.roundedShape(radius))
                // The gradient has two stops, white first and then the accent color.
                val gradientColors = arrayOfNulls<Color2>(2)
                val white = Color2.white
                gradientColors[0] = Color2(white)
                val accent = ColorDrawing.color(4294941749L)
                gradientColors[1] = Color2(accent)
                val colorList = CollectionsKt.listOf(gradientColors)
                // Gradient runs from (0, 0) to (infinity, 0), packed as two floats per offset.
                val startX = java.lang.Float.floatToRawIntBits(0.0f).toLong()
                val start = (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xffffffffL) or (startX shl 32)
                val endX = java.lang.Float.floatToRawIntBits(Float.POSITIVE_INFINITY).toLong()
                val endYBits = java.lang.Float.floatToRawIntBits(0.0f)
                // The 32-unit radius value is reused as the final argument of the outer modifier
                // call, along with the 310-unit value.
                val dialogModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.t(androidx.compose.foundation.a_2.b(clipped,
                    GradientBrush(colorList, null, start, (endYBits.toLong() and 0xffffffffL) or (endX shl 32)), null, 6), 310f), radius)
                val centerHorizontally = Alignment.centerHorizontally
                val gap = 8f
                val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(gap), centerHorizontally, impl, 54)
                // Emits the dialog column node.
                val hashCode = java.lang.Long.hashCode(impl.compoundKeyHash)
                val localMap = impl.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(impl, dialogModifier)
                val factory = ComposeKeys.nodeFactory
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeKeys.setMeasurePolicy
                ComposerUtils.set(setMeasurePolicy, impl, columnPolicy)
                val setLocalMap = ComposeKeys.setLocalMap
                ComposerUtils.set(setLocalMap, impl, localMap)
                val setKeyHash = ComposeKeys.setCompositeKeyHash
                if (impl.inserting || impl.rememberedValue() != hashCode) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hashCode, impl, hashCode, setKeyHash)
                }
                val setModifier = ComposeKeys.setModifier
                ComposerUtils.set(setModifier, impl, materialized)
                val fullWidth = androidx.compose.foundation.layout.d_2.f(companion, 1.0f)
                val sectionGap = 12f
                val headerModifier = androidx.compose.foundation.layout.a_2.q(fullWidth, 0.0f, 0.0f, 0.0f, sectionGap, 7)
                val spaceBetween = Arrangement.spaceBetween
                val centerVertically = Alignment.centerVertically
                // The header row pushes the badge and the close button to opposite ends with
                // spaceBetween.
                val headerPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, impl, 54)
                val hashCode2 = java.lang.Long.hashCode(impl.compoundKeyHash)
                val localMap2 = impl.currentCompositionLocalMap()
                val materialized2 = ComposedModifiers.materialize(impl, headerModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.set(setMeasurePolicy, impl, headerPolicy)
                ComposerUtils.set(setLocalMap, impl, localMap2)
                if (impl.inserting || impl.rememberedValue() != hashCode2) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hashCode2, impl, hashCode2, setKeyHash)
                }
                ComposerUtils.set(setModifier, impl, materialized2)
                // The badge uses a 48-unit rounded shape in the theme badgeBackground color, with
                // 8 and 2 units passed as its padding.
                val badgeModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.c(companion, AppTheme.colors(impl).badgeBackground,
                    DpFactory.roundedShape(48f)), gap, 2f)
                val badgeLabel = ResultKt.stringResource(impl, 2131886080)
                val badgeStyle = AppTheme.typography(impl).body
                val black = Color2.black
                StyledText.text(badgeLabel, badgeModifier, black, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, badgeStyle, impl, 384, 0, 65528)
                val closeDescription = ResultKt.stringResource(impl, 2131886275)
                impl.startReplaceGroup(108955216)
                // The mask 0x380 isolates onDismiss's slot. A value of 256 means it changed, so
                // the close action is rebuilt.
                val dismissChanged = (dirty and 0x380) == 256
                var rememberedValue = impl.rememberedValue()
                val composerCompanion = ComposerCompanion.empty
                if (dismissChanged || rememberedValue === composerCompanion) {
                    rememberedValue = KindedUnitCallback(onDismiss, 8)
                    impl.updateRememberedValue(rememberedValue)
                }
                val dismissAction = rememberedValue as () -> Unit
                impl.endGroup(false)
                // The close button gets the remembered dismiss action, a white color and a black
                // color.
                IconButtons.iconButton(null, 2131230931, closeDescription, false, dismissAction, Color2(white), false, false, Color2(black), false, false, impl,
                    805502976, 7625)
                // Closes the header row, so the image that follows becomes the next child of the
                // card column.
                impl.endGroup(true)
                // The image is clipped to a 20-unit rounded shape and scaled with crop.
                BoxKt.box(androidx.compose.ui.draw.a_2.d(clipWithShape(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a_2.d(companion,
                    1.0f, false), 1.0f), DpFactory.roundedShape(20f)), ComposeHelpers.painterResource(2131231614, impl, 0), null, ContentScaleSpec.crop, 0.0f, null, 54), impl,
                    0)
                val titleModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.d_2.t(companion, 300f), 0.0f,
                    24f, 0.0f, 0.0f, 13)
                // The heading text comes from a string resource. The title argument appears only
                // inside the button content below.
                val titleText = ResultKt.stringResource(impl, 2131887263)
                val titleStyle = AppTheme.typography(impl).title
                StyledText.text(titleText, titleModifier, black, 0L, null, 0L, null, TextSpacing(1), 0L, 0, false, 0, 0, null, titleStyle, impl, 432, 0, 65016)
                val captionModifier = androidx.compose.foundation.layout.d_2.t(companion, 250f)
                val captionText = ResultKt.stringResource(impl, 2131887262)
                val captionStyle = AppTheme.typography(impl).body
                StyledText.text(captionText, captionModifier, black, 0L, null, 0L, null, TextSpacing(4), 0L, 0, false, 0, 0, null, captionStyle, impl, 432, 0, 65016)
                val buttonRowModifier = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a_2.q(companion, 0.0f, sectionGap,
                    0.0f, 0.0f, 13), 1.0f)
                val buttonRowPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, impl, 54)
                val hashCode3 = java.lang.Long.hashCode(impl.compoundKeyHash)
                val localMap3 = impl.currentCompositionLocalMap()
                val materialized3 = ComposedModifiers.materialize(impl, buttonRowModifier)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposerUtils.set(setMeasurePolicy, impl, buttonRowPolicy)
                ComposerUtils.set(setLocalMap, impl, localMap3)
                if (impl.inserting || impl.rememberedValue() != hashCode3) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(hashCode3, impl, hashCode3, setKeyHash)
                }
                ComposerUtils.set(setModifier, impl, materialized3)
                // The button's modifier uses a white background with the 32-unit rounded shape,
                // and the 8-unit gap is passed into the outer call.
                val buttonModifier = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.a_2.c(companion, white, DpFactory.roundedShape(radius)),
                    gap, 0.0f, 2)
                impl.startReplaceGroup(109004568)
                val leftChanged = (dirty and 0x70) == 32
                var rememberedValue2 = impl.rememberedValue()
                if (leftChanged || rememberedValue2 === composerCompanion) {
                    rememberedValue2 = KindedUnitCallback(onLeftActionClick, 9)
                    impl.updateRememberedValue(rememberedValue2)
                }
                val leftAction = rememberedValue2 as () -> Unit
                impl.endGroup(false)
                // The button content lambda is built from title, and the remembered left action
                // runs when the button is tapped.
                ButtonComposables.button(leftAction, buttonModifier, false, null, null, null, ComposableLambdaKt.composableLambda(1541108179, PaywallContentLambda(title, 4), impl), impl, 805306368, 508)
                impl.endGroup(true)
                // The first endGroup closes the button row and this one closes the card column,
                // matching the two node groups still open.
                impl.endGroup(true)
            }
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives title, both handlers and changed, so a later
                // recomposition can restore this call.
                scope.updateScope = TwoArgCallbackWrapper(title, onLeftActionClick, onDismiss, changed, 0)
            }
        }

        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun packFloatPair(first: Float, second: Float): Long {
            // Uses the raw bit pattern of each float, so NaN payloads and negative zero keep their
            // exact bits.
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            // The mask stops a negative second float from sign-extending into the high half. For
            // example, (1f, 2f) packs to 0x3F80000040000000.
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        // The brackets describe a half-open range, so the from value is included and the until
        // value is not.
        @JvmStatic
        fun randomRangeEmptyMessage(from: Number, until: Number): String = "Random range is empty: [$from, $until)."

        // Returns null when there is no handler. Otherwise it returns a proxy that implements only
        // type, created with this class's loader.
        @JvmStatic
        fun newProxy(type: Class<*>?, handler: InvocationHandler?): Any? {
            // A non-null handler with a null type throws here. The final cast keeps the result
            // typed as the requested interface.
            return if (handler == null) null
            else type!!.cast(Proxy.newProxyInstance(AppUtils::class.java.classLoader, arrayOf(type), handler))
        }

        // The message is converted with toString, so a null message becomes the text "null" in the
        // exception.
        @JvmStatic
        fun checkArgumentWithMessage(s: String?, z: Boolean) {
            if (!z) throw IllegalArgumentException(s.toString())
        }

        @JvmStatic
        fun requireTrue(z: Boolean) {
            if (!z) throw IllegalArgumentException()
        }

        // Both bounds are inclusive. For example, checkInRange("count", 11, 0, 10) throws "count
        // is out of range of [0, 10] (too high)".
        @JvmStatic
        fun checkInRange(s: String?, i: Int, i2: Int, i3: Int) {
            // require builds its message lazily, so no message string is created when the value is
            // in range.
            require(i >= i2) { "$s is out of range of [$i2, $i3] (too low)" }
            require(i <= i3) { "$s is out of range of [$i2, $i3] (too high)" }
        }

        @JvmStatic
        fun checkNonNegative(i: Int) {
            if (i < 0) throw IllegalArgumentException()
        }

        @JvmStatic
        fun requireNonNullWithMessage(e: Any?, s: String?) {
            if (e == null) throw NullPointerException(s.toString())
        }

        @JvmStatic
        fun checkState(s: String?, z: Boolean) {
            if (!z) throw IllegalStateException(s)
        }

        // Fails if either value is zero or negative.
        @JvmStatic
        fun checkSizeAndStep(i: Int, i2: Int) {
            if (i <= 0 || i2 <= 0) {
                // Equal values give the single-value message. For example, (0, 1) gives "Both size
                // 0 and step 1 must be greater than zero." even though the step is valid.
                var s = if (i != i2) "Both size $i and step $i2 must be greater than zero."
                else "size $i must be greater than zero."
                throw IllegalArgumentException(s.toString())
            }
        }

        // Forwards the shape and a fixed mask to the same call that clipToBounds uses. The two
        // functions differ only in that shape and in the mask value.
        @JvmStatic
        fun clipWithShape(modifier: Modifier?, shape: RenderContext?): Modifier {
            return androidx.compose.ui.graphics.a_2.c(modifier, 0.0f, 0.0f, 0.0f, 0.0f, shape, 518143)
        }

        // Uses the same call as clipWithShape, but passes a null shape and a different mask.
        @JvmStatic
        fun clipToBounds(modifier: Modifier?): Modifier {
            return androidx.compose.ui.graphics.a_2.c(modifier, 0.0f, 0.0f, 0.0f, 0.0f, null, 520191)
        }

        // Debug level 3 passes the gate when logLevel is still at its starting value of 3.
        @JvmStatic
        fun logDebug(tagStr: String?, dbgMsg: String?) {
            if (isLoggable(3, tagStr)) {
                Log.d(tagStr, dbgMsg)
            }
        }

        // Error level 6 passes whenever logLevel is 6 or lower. Above that, the platform's per-tag
        // setting decides.
        @JvmStatic
        fun logError(tagStr: String?, errorMsg: String?) {
            if (isLoggable(6, tagStr)) {
                Log.e(tagStr, errorMsg)
            }
        }

        @JvmStatic
        fun logErrorWithThrowable(tag: String?, msg: String?, t: Throwable?) {
            if (isLoggable(6, tag)) {
                Log.e(tag, msg, t)
            }
        }

        // The companion's logLevel is checked first. For example, with logLevel 6, a warning at
        // level 5 fails that check and falls back to the platform's per-tag check.
        @JvmStatic
        fun isLoggable(level: Int, tag: String?): Boolean {
            // Because of the short-circuit, the platform check runs only for levels below
            // logLevel.
            return logLevel <= level || Log.isLoggable(tag, level)
        }

        // Moves the work database and its extra files from the default database directory into the
        // no-backup directory. It does this only while the old database is still there.
        @JvmStatic
        fun migrateWorkDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            // After a successful move the old path no longer exists, so a later call does nothing.
            // This makes repeated calls at startup harmless.
            if (databasePath.exists()) {
                LoggerHolder.get().debug(WorkConstants.TAG, "Migrating WorkDatabase to the no-backup directory")
                val databasePath2 = context.getDatabasePath("androidx.work.workdb")
                val noBackupFilesDir = context.noBackupFilesDir
                val file = File(noBackupFilesDir, "androidx.work.workdb")
                val suffixes = WorkConstants.DATABASE_EXTRA_FILES
                // The map capacity is computed for the number of extra suffixes and raised to at
                // least 16.
                val capacity = MapsKt__MapsJVMKt.mapCapacity(suffixes.size)
                val mappedDatabases = LinkedHashMap<File, File>(if (capacity < 16) 16 else capacity)
                // Each extra file has the same suffix at both ends. The source path plus the
                // suffix maps to the destination path plus the suffix.
                for (suffix in suffixes) {
                    val fileOf = File(databasePath2.path + suffix)
                    val file2 = File(file.path + suffix)
                    mappedDatabases[fileOf] = file2
                }
                // The main database pair is combined with the suffix pairs, so the main file and
                // every extra file pass through the same move logic.
                for (entry in MapOperations.plus(KeyValuePair(databasePath2, file), mappedDatabases).entries) {
                    val databaseFile = entry.key as File
                    val noBackupFile = entry.value as File
                    // A source that does not exist is skipped, so a missing extra file stops
                    // nothing.
                    if (databaseFile.exists()) {
                        // An existing destination is only logged as a warning, and the rename then
                        // goes ahead.
                        if (noBackupFile.exists()) {
                            LoggerHolder.get().warning(WorkConstants.TAG, "Over-writing contents of $noBackupFile")
                        }
                        // A failed rename is only logged, so the method never throws for a file
                        // that could not be moved.
                        val migrateMsg = if (databaseFile.renameTo(noBackupFile)) "Migrated $databaseFile to $noBackupFile" else "Renaming $databaseFile to $noBackupFile failed"
                        LoggerHolder.get().debug(WorkConstants.TAG, migrateMsg)
                    }
                }
            }
        }
    }
}
