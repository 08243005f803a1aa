/*
 * Gathers unrelated helpers on one abstract base whose companion holds only static functions:
 * nullable Parcel writes and reads with a flag prefix, folding and callback filtering over e_2
 * arrays evaluated in a ScriptScope, dependency-graph cycle checks, drawable-to-bitmap conversion,
 * saturating duration subtraction and escape-aware Scanner walks. Several functions are
 * hand-expanded composables that follow one protocol. Each opens a restart group, folds every
 * argument's change state into a dirty bitmask and skips when nothing changed. Otherwise it caches
 * lambdas and states with rememberedValue/updateRememberedValue inside replace groups, then
 * registers a restart block carrying the same arguments. Group starts and ends must stay balanced
 * and in the same order on every pass, because each rememberedValue read is checked against
 * RuntimeConstants.EMPTY to tell a first pass from a later one. Only getCameraProviderAsync
 * touches shared state, a holder guarded by its lock.
 */
package app.core.util

import actions.ClickAction
import adapters.FunctionAdapter
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.compose.foundation.c_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.datastore.preferences.protobuf.j0_2
import androidx.lifecycle.I_2
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHostControllerKt
import banner.BannerRestart
import callbacks.LifecycleEffect
import callbacks.NotificationItemRestart
import callbacks.SnackbarHostContent
import camera.CameraProviderHolder
import camera.ContextBinder
import camera.ProviderFactory
import capture.CameraRuntime
import checks.ArgumentChecks
import clip.Clips
import com.fasterxml.jackson.databind.JavaType
import com.google.android.gms.internal.measurement.d2_2
import com.google.android.gms.internal.measurement.e_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.o_2
import com.google.android.gms.internal.measurement.u_2
import com.google.firebase.components.DependencyCycleException
import com.calvazo.android.common_networking.remote.entities.NotificationsInner
import com.calvazo.android.ui.screens.home.notifications.NotificationsScreenState
import common.NotificationRows
import components.ComponentNode
import components.ComponentSpec
import components.ProvidedKey
import composables.ComposableLambdas
import coroutines.TaskScope
import dates.DateFormats
import drawables.DrawableSizes
import executors.ExecutorProvider
import flow.ReadonlyFlow
import futures.FutureChain
import futures.FutureTransforms
import graphics.Colors
import graphics.GraphicsShapes
import groups.GroupHelpers
import items.NotificationActionsLambda
import items.NotificationTextLambda
import items.ProfileClickLambda
import iterators.BuilderIterator
import java.util.Arrays
import kotlin.math.roundToInt
import lambdas.PageCountLambda
import lambdas.RestartLambda
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import lazy.LazyItem
import lazy.LazyLayoutInfo
import material.Icons
import material.Scaffolds
import material.Sheets
import material.SnackbarController
import material.Texts
import model.ScriptScope
import model.WorkKey
import model.WorkRecord
import nested.NavControllerEffect
import nested.NestedNavContent
import nested.NestedViewModel
import node.NodeOps
import pager.PagerStates
import parser.Scanner
import platform.PlatformLocals
import platform.PlatformService
import resources.StringResources
import runtime.Composer
import runtime.ComposerImpl
import runtime.MutableState
import runtime.RuntimeConstants
import runtime.RuntimeOps
import screen.AssetEditEffect
import screen.DialogResultAction
import screen.DismissDialogAction
import screen.FifthSheetOpenEffect
import screen.FifthSheetStateEffect
import screen.FirstSheetOpenEffect
import screen.FirstSheetStateEffect
import screen.FourthSheetStateEffect
import screen.PageChangeEffect
import screen.PageScrollEffect
import screen.ScreenContent
import screen.ScreenRestart
import screen.ScreenState
import screen.ScreenViewModel
import screen.SecondSheetOpenEffect
import screen.SecondSheetStateEffect
import screen.SeventhSheetOpenEffect
import screen.SeventhSheetStateEffect
import screen.SheetRequestEffect
import screen.SixthSheetOpenEffect
import screen.SixthSheetStateEffect
import screen.SnackbarEffect
import sequences.BlockSequence
import shapes.Shapes
import size.ScaleMode
import size.TargetSize
import state.FlowStates
import tasks.CameraInitTask
import text.TextStyle
import time.DurationValue
import time.Durations
import time.TimeScale
import timing.TimedValueState
import ui.Alignments
import ui.Modifier
import ui.ModifierMaterializer
import ui.ModifierRoot
import units.UnitConversions
import values.FloatValue

/**
 * Subclasses supply describe, getJavaType, onFailure and attach; hasJavaType is derived from
 * getJavaType, and the secondary constructor ignores its marker and delegates to the no-argument
 * one.
 */
abstract class FlowUtils() {
  constructor(marker: Int) : this()

  abstract fun describe(): String?

  abstract fun getJavaType(): JavaType?

  open fun hasJavaType(): Boolean = getJavaType() != null

  abstract fun onFailure(error: Throwable)

  abstract fun attach(scope: ScriptScope)

  companion object {
    const val DEFAULT_FLAGS = 0
    const val DEFAULT_OPTIONS = 0

    /** Average size of the visible items plus the spacing between them. */
    @JvmStatic
    fun averageItemSize(layoutInfo: LazyLayoutInfo): Int {
      // Each visible item is cast to LazyItem and its size summed, then integer division
      // truncates, so sizes 10, 20 and 31 with spacing 4 give 61 / 3 + 4 = 24. At least one
      // visible item is required; an empty list makes the division throw ArithmeticException.
      val items = layoutInfo.visibleItems
      val count = items.size
      var total = 0
      for (index in 0 until count) {
        total += (items[index] as LazyItem).size
      }
      return total / items.size + layoutInfo.itemSpacing
    }

    // Writes a presence flag before the value: 1 followed by the parcelable's own data, or 0 alone
    // for null. readNullableParcelable expects the same layout. The flags value 1 passed to
    // writeToParcel is Parcelable.PARCELABLE_WRITE_RETURN_VALUE.
    @JvmStatic
    fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
      if (parcelable != null) {
        parcel.writeInt(1)
        parcelable.writeToParcel(parcel, 1)
      } else {
        parcel.writeInt(0)
      }
    }

    /** Folds [array] with the callback in [args], from the start or from the end. */
    @JvmStatic
    fun reduce(array: e_2, scope: ScriptScope, args: ArrayList<*>, fromStart: Boolean): o_2? {
      // The step starts at -1 and flips to 1 only for forward folds.
      var step = -1
      // One or two arguments are accepted: the callback, and optionally an initial accumulator.
      ArgumentChecks.atLeast("reduce", 1, args)
      ArgumentChecks.atMost(2, "reduce", args)
      val callbackArg = args[0] as o_2
      // The callback argument is evaluated through the scope's evaluator before use, and anything
      // other than an i_2 result stops the fold with IllegalArgumentException.
      val callback = (scope.evaluator as u_2).c(scope, callbackArg)
      if (callback !is i_2) {
        throw IllegalArgumentException("Callback should be a method")
      }
      var accumulator: o_2?
      if (args.size == 2) {
        // An initial value is evaluated the same way, and a g_2 result rejects the call.
        val initialArg = args[1] as o_2
        accumulator = (scope.evaluator as u_2).c(scope, initialArg)
        if (accumulator is g_2) {
          throw IllegalArgumentException("Failed to parse initial value")
        }
      } else {
        // Without an initial value an empty array has nothing to seed the fold, so it fails here
        // instead of returning null.
        if (array.i() == 0) {
          throw IllegalStateException("Empty array with no initial value error")
        }
        accumulator = null
      }
      // Bounds example: length 3 forward gives index 0, end 2, step 1; backward gives index 2, end
      // 0, step -1.
      val length = array.i()
      var index = if (fromStart) 0 else length - 1
      val end = if (fromStart) length - 1 else 0
      if (fromStart) {
        step = 1
      }
      // With no seed, the first element in walking order (index 0 forward, the last index
      // backward) becomes the accumulator and the walk starts one step further on. This seed read
      // does not apply the u check that the loop uses.
      if (accumulator == null) {
        accumulator = array.n(index)
        index += step
      }
      // (end - index) * step stays non-negative until index passes end in the walking direction.
      // Backward from index 1 to end 0 the values are 1, then 0, then -1 once index reaches -1,
      // which ends the loop. A one-element array without a seed never enters the loop and returns
      // that element.
      while ((end - index) * step >= 0) {
        // Indices where array.u is false are skipped but still advance the index.
        if (array.u(index)) {
          val element = array.n(index)
          // The callback receives the accumulator, the element, the index as an h_2 of its double
          // value, and the array itself; its result becomes the new accumulator.
          accumulator = callback.c(scope, Arrays.asList<o_2?>(accumulator, element, h_2(index.toDouble()), array))
          if (accumulator is g_2) {
            throw IllegalStateException("Reduce operation failed")
          }
        }
        index += step
      }
      return accumulator
    }

    /**
     * Calls [callback] for every present element, stopping at the first result equal to
     * [stopValue] and, when [keepValue] is set, keeping only results equal to it.
     */
    @JvmStatic
    fun collectCallbackResults(
      array: e_2,
      scope: ScriptScope,
      callback: n_2,
      stopValue: Boolean?,
      keepValue: Boolean?,
    ): e_2 {
      // Results are stored under their source indices through results.p, so the output has gaps
      // where elements were skipped or filtered out.
      val results = e_2()
      // Indices come from array.h() and are visited in that iterator's order.
      val indices = array.h()
      while (indices.hasNext()) {
        val index = indices.next() as Int
        // Indices where array.u is false get no callback call.
        if (!array.u(index)) {
          continue
        }
        val element = array.n(index)
        val result = callback.c(scope, Arrays.asList<o_2>(element, h_2(index.toDouble()), array))
        // A result equal to stopValue ends the walk and is not stored. With stopValue false and
        // keepValue null, callback results true, true, false at indices 0, 1, 2 store indices 0
        // and 1 only. A null stopValue never equals a non-null j() value, so it never stops early.
        if (result.j().equals(stopValue)) {
          break
        }
        // A null keepValue keeps every result that did not stop the walk; otherwise results whose
        // j() differs from keepValue are dropped and the walk continues.
        if (keepValue != null && !result.j().equals(keepValue)) {
          continue
        }
        results.p(index, result)
      }
      return results
    }

    @JvmStatic
    fun NotificationItem(
      viewState: NotificationsScreenState,
      sendEvent: Function1<*, *>,
      notificationTextModifier: Modifier,
      onProfileClick: Function1<*, *>,
      notificationTextStyle: TextStyle,
      notificationItem: NotificationsInner,
      composer: Composer,
      changed: Int,
    ) {
      val composerImpl = composer as ComposerImpl
      composerImpl.startRestartGroup(-296386470)
      // Each argument owns a 3-bit slot of the dirty mask, starting at bit 1 and moving up three
      // bits per argument: 4 in a slot means changed, 2 means the same as last pass. The caller's
      // changed bits are merged in as well.
      val dirty = changed or
        (if (composerImpl.changedInstance(viewState)) 4 else 2) or
        (if (composerImpl.changedInstance(sendEvent)) 32 else 16) or
        (if (composerImpl.changed(notificationTextModifier)) 256 else 128) or
        (if (composerImpl.changedInstance(onProfileClick)) 2048 else 1024) or
        (if (composerImpl.changed(notificationTextStyle)) 16384 else 8192) or
        (if (composerImpl.changedInstance(notificationItem)) 131072 else 65536)
      // 0x12493 keeps bit 0 and the low bit of each argument's slot. 74898 is 2 + 16 + 128 + 1024
      // + 8192 + 65536, so the body is skipped only when all six arguments reported the same, bit
      // 0 is clear and the composer allows skipping.
      if ((dirty and 0x12493) == 74898 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
      } else {
        // With null or empty profiles, the handle is null and avatarUrls is empty. Only the first
        // profile supplies the handle, while every profile adds an avatar URL.
        val handle = notificationItem.userProfiles?.firstOrNull()?.handle
        val updatedAt = DateFormats.relative(notificationItem.updatedAt)
        val avatarUrls = notificationItem.userProfiles?.map { it.avatarImageUrl } ?: emptyList()
        composerImpl.startReplaceGroup(-1989745331)
        // The text state is created once as a mutable state holding null and then kept across
        // passes; NotificationTextLambda receives it so the text content can share it.
        var textStateValue = composerImpl.rememberedValue()
        val empty = RuntimeConstants.EMPTY
        if (textStateValue === empty) {
          textStateValue = RuntimeOps.mutableStateOf(null)
          composerImpl.updateRememberedValue(textStateValue)
        }
        val textState = textStateValue as MutableState<*>
        composerImpl.end(false)
        composerImpl.startReplaceGroup(-1989740826)
        // (dirty and 0x1c00) == 2048 is true when onProfileClick's slot says changed. That, or a
        // changed handle, forces a new ProfileClickLambda, so the avatar click never captures a
        // stale handle or callback.
        val clickInvalid = ((dirty and 0x1c00) == 2048) or composerImpl.changed(handle)
        var profileClickValue = composerImpl.rememberedValue()
        if (clickInvalid || profileClickValue === empty) {
          profileClickValue = ProfileClickLambda(handle, onProfileClick, 6)
          composerImpl.updateRememberedValue(profileClickValue)
        }
        val onAvatarClick = profileClickValue as Function0<*>
        composerImpl.end(false)
        // notificationRow receives the avatar URLs, the avatar click, the text lambda, the
        // relative time string and the actions lambda; the two content lambdas are wrapped under
        // fixed keys by ComposableLambdas.remember.
        NotificationRows.notificationRow(
          avatarUrls,
          onAvatarClick,
          null,
          ComposableLambdas.remember(
            1392641326,
            NotificationTextLambda(notificationTextModifier, notificationTextStyle, notificationItem, textState, 6),
            composerImpl,
          ),
          updatedAt,
          ComposableLambdas.remember(
            258817260,
            NotificationActionsLambda(notificationItem, viewState, sendEvent),
            composerImpl,
          ),
          composerImpl,
          199680,
          4,
        )
      }
      // The restart block gets the original arguments and the caller's changed value, not the
      // computed dirty mask.
      val scope = composerImpl.endRestartGroup()
      if (scope != null) {
        scope.updateBlock = NotificationItemRestart(
          viewState,
          sendEvent,
          notificationTextModifier,
          onProfileClick,
          notificationTextStyle,
          notificationItem,
          changed,
          6,
        )
      }
    }

    /** Packs [x] into the high 32 bits, leaving the low half zero. */
    @JvmStatic
    fun horizontalOffset(x: Int): Long = (x.toLong() shl 32) or (0L and 0xffffffffL)

    @JvmStatic
    fun DismissibleInfoCard(onDismiss: Function0<*>, onClick: Function0<*>, composer: Composer, changed: Int) {
      val composerImpl = composer as ComposerImpl
      composerImpl.startRestartGroup(-448274692)
      val dirty = changed or (if (composerImpl.changedInstance(onDismiss)) 4 else 2) or
        (if (composerImpl.changedInstance(onClick)) 32 else 16)
      // onDismiss and onClick are compared here. The mask checks bit 0 and the "unchanged" bits of
      // onDismiss and onClick, and 18 = 2 + 16.
      if ((dirty and 0x13) == 18 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
      } else {
        // Builds a card column: padded by 16 on the outside, clipped to a 12-rounded shape, filled
        // with the card color and clickable through onClick. Inside it are a header row, then a
        // title text and a body text.
        val root = ModifierRoot.INSTANCE
        val largeSpacing = 16f
        val padded = androidx.compose.foundation.layout.a_2.m(root, largeSpacing)
        val mediumSpacing = 12f
        val clipped = Clips.clip(padded, Shapes.rounded(mediumSpacing))
        val cardColor = AppThemeColors.card(composerImpl)
        val rectangle = GraphicsShapes.RECTANGLE
        val cardBackground = androidx.compose.foundation.a_2.c(clipped, cardColor, rectangle)
        composerImpl.startReplaceGroup(664976799)
        // (dirty and 0x70) == 32 means onClick's slot reported changed, which rebuilds the
        // ClickAction so it wraps the current onClick.
        val clickChanged = (dirty and 0x70) == 32
        var clickValue = composerImpl.rememberedValue()
        val empty = RuntimeConstants.EMPTY
        if (clickChanged || clickValue === empty) {
          clickValue = ClickAction(onClick, 20)
          composerImpl.updateRememberedValue(clickValue)
        }
        val onCardClick = clickValue as Function0<*>
        composerImpl.end(false)
        val clickable = c_2.d(15, onCardClick, null, cardBackground, false)
        val columnPolicy = ColumnPolicies.column(Arrangements.TOP, Alignments.START, composerImpl, 0)
        val columnKeyHash = composerImpl.compoundKeyHash.hashCode()
        val columnLocals = composerImpl.currentCompositionLocalMap()
        val columnModifier = ModifierMaterializer.materialize(composerImpl, clickable)
        val factory = NodeOps.FACTORY
        // Every node here follows the same sequence: startReusableNode, then createNode when
        // inserting or useNode otherwise, then measure policy, composition locals, key hash and
        // materialized modifier. The matching end(true) comes only after the node's children.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
        RuntimeOps.set(setMeasurePolicy, composerImpl, columnPolicy)
        val setLocalMap = NodeOps.SET_LOCAL_MAP
        RuntimeOps.set(setLocalMap, composerImpl, columnLocals)
        val setKeyHash = NodeOps.SET_KEY_HASH
        // The key hash is written only on insertion or when the stored value differs from the
        // current one.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
        }
        val setModifier = NodeOps.SET_MODIFIER
        RuntimeOps.set(setModifier, composerImpl, columnModifier)
        val fullWidth = androidx.compose.foundation.layout.d_2.f(root, 1.0f)
        val smallSpacing = 8f
        val headerPadding =
          androidx.compose.foundation.layout.a_2.p(fullWidth, mediumSpacing, largeSpacing, mediumSpacing, smallSpacing)
        // The header row lays out its two children, the badge box and the close icon, with
        // SPACE_BETWEEN and CENTER_VERTICALLY.
        val rowPolicy = RowPolicies.row(Arrangements.SPACE_BETWEEN, Alignments.CENTER_VERTICALLY, composerImpl, 54)
        val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
        val rowLocals = composerImpl.currentCompositionLocalMap()
        val rowModifier = ModifierMaterializer.materialize(composerImpl, headerPadding)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        RuntimeOps.set(setMeasurePolicy, composerImpl, rowPolicy)
        RuntimeOps.set(setLocalMap, composerImpl, rowLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
        }
        RuntimeOps.set(setModifier, composerImpl, rowModifier)
        // The badge is a box whose background is clipped to an 8-rounded shape; it holds a single
        // label text.
        val badgeBackground = androidx.compose.foundation.a_2.c(
          Clips.clip(root, Shapes.rounded(smallSpacing)),
          AppThemeColors.badge(composerImpl),
          rectangle,
        )
        val boxPolicy = BoxPolicies.box(Alignments.TOP_START, false)
        val boxKeyHash = composerImpl.compoundKeyHash.hashCode()
        val boxLocals = composerImpl.currentCompositionLocalMap()
        val boxModifier = ModifierMaterializer.materialize(composerImpl, badgeBackground)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
          composerImpl.createNode(factory)
        } else {
          composerImpl.useNode()
        }
        RuntimeOps.set(setMeasurePolicy, composerImpl, boxPolicy)
        RuntimeOps.set(setLocalMap, composerImpl, boxLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
          com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
        }
        RuntimeOps.set(setModifier, composerImpl, boxModifier)
        val badgePadding = androidx.compose.foundation.layout.a_2.n(root, 4f, 2f)
        val badgeTextColor = AppThemeColors.badgeText(composerImpl)
        val labelStyle = AppThemeColors.labelStyle(composerImpl)
        Texts.text(
          StringResources.get(composerImpl, 2131886904), badgePadding, badgeTextColor, 0L, null, 0L, null, null, 0L,
          0, false, 0, 0, null, labelStyle, composerImpl, 0, 0, 65528,
        )
        // Closes the badge box. The next end(true) closes the header row after the close icon, and
        // the last one closes the column after the body text; moving any of them changes which
        // node the following children attach to.
        composerImpl.end(true)
        val iconSize = 24f
        val closeModifier = Clips.clip(androidx.compose.foundation.layout.d_2.p(root, iconSize), Shapes.CIRCLE)
        composerImpl.startReplaceGroup(1136721835)
        // (dirty and 0xe) == 4 means onDismiss changed, which rebuilds the close action so it
        // calls the current onDismiss.
        val dismissChanged = (dirty and 0xe) == 4
        var dismissValue = composerImpl.rememberedValue()
        if (dismissChanged || dismissValue === empty) {
          dismissValue = ClickAction(onDismiss, 21)
          composerImpl.updateRememberedValue(dismissValue)
        }
        val onCloseClick = dismissValue as Function0<*>
        composerImpl.end(false)
        // The close icon's modifier is clipped to a circle and made clickable with the dismiss
        // action.
        val closeClickable = c_2.d(15, onCloseClick, null, closeModifier, false)
        Icons.icon(
          j0_2.G(2131230931, composerImpl, 6),
          "Close",
          closeClickable,
          AppThemeColors.iconTint(composerImpl),
          composerImpl,
          48,
          0,
        )
        composerImpl.end(true)
        val titlePadding = androidx.compose.foundation.layout.a_2.o(root, mediumSpacing, 0.0f, 2)
        val titleStyle = AppThemeColors.bodyStyle(composerImpl)
        Texts.text(
          StringResources.get(composerImpl, 2131886906), titlePadding, 0L, 0L, null, 0L, null, null, 0L,
          0, false, 0, 0, null, titleStyle, composerImpl, 48, 0, 65532,
        )
        val bodyPadding =
          androidx.compose.foundation.layout.a_2.p(root, mediumSpacing, smallSpacing, mediumSpacing, iconSize)
        val bodyStyle = AppThemeColors.bodyStyle(composerImpl)
        val bodyColor = AppThemeColors.secondaryText(composerImpl)
        Texts.text(
          StringResources.get(composerImpl, 2131886905), bodyPadding, bodyColor, 0L, null, 0L, null, null, 0L,
          0, false, 0, 0, null, bodyStyle, composerImpl, 0, 0, 65528,
        )
        composerImpl.end(true)
      }
      val scope = composerImpl.endRestartGroup()
      if (scope != null) {
        // The restart block gets both callbacks and the caller's original changed value.
        scope.updateBlock = BannerRestart(onDismiss, onClick, changed, 0)
      }
    }

    @JvmStatic
    fun PagerScreen(
      vm: ScreenViewModel,
      rootNavHostController: NavHostController,
      onReusePromptClicked: Function1<*, *>,
      onArtistHandleClicked: Function1<*, *>,
      onUpgradeClicked: Function0<*>,
      navigateToAssetEdit: Function1<*, *>,
      navigateToRemix: Function2<*, *, *>,
      requestSheet: Boolean,
      composer: Composer,
      changed: Int,
    ) {
      val composerImpl = composer as ComposerImpl
      composerImpl.startRestartGroup(-1943788441)
      // Eight arguments fill eight 3-bit slots, from vm at bits 1 to 3 up to requestSheet at bits
      // 22 to 24; requestSheet is compared through changedBoolean.
      val dirty = changed or
        (if (composerImpl.changedInstance(vm)) 4 else 2) or
        (if (composerImpl.changedInstance(rootNavHostController)) 32 else 16) or
        (if (composerImpl.changedInstance(onReusePromptClicked)) 256 else 128) or
        (if (composerImpl.changedInstance(onArtistHandleClicked)) 2048 else 1024) or
        (if (composerImpl.changedInstance(onUpgradeClicked)) 16384 else 8192) or
        (if (composerImpl.changedInstance(navigateToAssetEdit)) 131072 else 65536) or
        (if (composerImpl.changedInstance(navigateToRemix)) 1048576 else 524288) or
        (if (composerImpl.changedBoolean(requestSheet)) 8388608 else 4194304)
      // 0x492493 keeps bit 0 and the low bit of all eight slots. 4793490 is the sum of the eight
      // "same" bits (2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304), so skipping needs
      // every argument unchanged.
      if ((dirty and 0x492493) == 4793490 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
      } else {
        val uiStateFlow = vm.uiState
        // uiState wraps vm.uiState through FlowStates.collect. Its value is read as a ScreenState
        // wherever page, snackbarMessage or the dialog is needed.
        val uiState = FlowStates.collect(ReadonlyFlow(uiStateFlow), composerImpl)
        val page = (uiState.value as ScreenState).page
        // A null page starts the pager at page 0.
        val initialPage = page ?: 0
        composerImpl.startReplaceGroup(2010482929)
        val uiStateChanged = composerImpl.changed(uiState)
        var pageCountValue = composerImpl.rememberedValue()
        val empty = RuntimeConstants.EMPTY
        // The page-count lambda is rebuilt whenever uiState reports changed, and the pager state
        // is created from the initial page and that lambda.
        if (uiStateChanged || pageCountValue === empty) {
          pageCountValue = PageCountLambda(uiState, 15)
          composerImpl.updateRememberedValue(pageCountValue)
        }
        val pageCount = pageCountValue as Function0<*>
        composerImpl.end(false)
        val pagerState = PagerStates.rememberPagerState(initialPage, pageCount, composerImpl, 0, 2)
        val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
        val platformService = composerImpl.consume(PlatformLocals.SERVICE) as PlatformService
        composerImpl.startReplaceGroup(2010489929)
        // pageChangeState starts as null and is created once; both PageChangeEffect and
        // ScreenContent receive it.
        var pageChangeValue = composerImpl.rememberedValue()
        if (pageChangeValue === empty) {
          pageChangeValue = RuntimeOps.mutableStateOf(null)
          composerImpl.updateRememberedValue(pageChangeValue)
        }
        val pageChangeState = pageChangeValue as MutableState<*>
        composerImpl.end(false)
        val lifecycleEvent = I_2.i
        composerImpl.startReplaceGroup(2010494423)
        // The two lifecycle flags are created once, active starting true and resumed starting
        // false. LifecycleEffect and PageScrollEffect both receive them.
        var activeValue = composerImpl.rememberedValue()
        if (activeValue === empty) {
          activeValue = RuntimeOps.mutableStateOf(true)
          composerImpl.updateRememberedValue(activeValue)
        }
        val lifecycleActive = activeValue as MutableState<*>
        // Each GroupHelpers.endAndRemembered call takes its own group key, and its result is
        // checked against EMPTY, so this flag and the snackbar controller are also created only
        // once. A single end(false) follows the last of them.
        var resumedValue = GroupHelpers.endAndRemembered(2010496504, composerImpl, false)
        if (resumedValue === empty) {
          resumedValue = RuntimeOps.mutableStateOf(false)
          composerImpl.updateRememberedValue(resumedValue)
        }
        val lifecycleResumed = resumedValue as MutableState<*>
        var snackbarValue = GroupHelpers.endAndRemembered(2010498518, composerImpl, false)
        if (snackbarValue === empty) {
          snackbarValue = SnackbarController()
          composerImpl.updateRememberedValue(snackbarValue)
        }
        val snackbarController = snackbarValue as SnackbarController
        composerImpl.end(false)
        composerImpl.startReplaceGroup(2010501005)
        val eventChanged = composerImpl.changedInstance(lifecycleEvent)
        var lifecycleValue = composerImpl.rememberedValue()
        // The lifecycle observer is rebuilt only when the event object changes, and
        // disposableEffect is keyed on Unit.
        if (eventChanged || lifecycleValue === empty) {
          lifecycleValue = LifecycleEffect(15, lifecycleEvent, lifecycleResumed, lifecycleActive)
          composerImpl.updateRememberedValue(lifecycleValue)
        }
        val onLifecycle = lifecycleValue as Function1<*, *>
        composerImpl.end(false)
        RuntimeOps.disposableEffect(Unit, onLifecycle, composerImpl)
        val snackbarMessage = (uiState.value as ScreenState).snackbarMessage
        composerImpl.startReplaceGroup(2010520290)
        // SnackbarEffect captures the controller, vm and uiState. It is keyed on snackbarMessage,
        // so a new message gives it a new key.
        val snackbarInvalid = composerImpl.changed(uiState) or composerImpl.changedInstance(vm)
        var snackbarEffectValue = composerImpl.rememberedValue()
        if (snackbarInvalid || snackbarEffectValue === empty) {
          snackbarEffectValue = SnackbarEffect(snackbarController, vm, uiState, null)
          composerImpl.updateRememberedValue(snackbarEffectValue)
        }
        val showSnackbar = snackbarEffectValue as Function2<*, *, *>
        composerImpl.end(false)
        RuntimeOps.launchedEffect(showSnackbar, composerImpl, snackbarMessage)
        val currentPage = (uiState.value as ScreenState).page
        composerImpl.startReplaceGroup(2010527694)
        // PageScrollEffect is keyed on the state's page and also receives both lifecycle flags. It
        // is rebuilt when pagerState or uiState changes.
        val pageInvalid = composerImpl.changed(pagerState) or composerImpl.changed(uiState)
        var pageScrollValue = composerImpl.rememberedValue()
        if (pageInvalid || pageScrollValue === empty) {
          pageScrollValue = PageScrollEffect(pagerState, uiState, lifecycleResumed, lifecycleActive, null)
          composerImpl.updateRememberedValue(pageScrollValue)
        }
        val scrollToPage = pageScrollValue as Function2<*, *, *>
        composerImpl.end(false)
        RuntimeOps.launchedEffect(scrollToPage, composerImpl, currentPage)
        composerImpl.startReplaceGroup(2010544670)
        // PageChangeEffect receives pagerState, vm and pageChangeState, and is keyed on pagerState
        // itself.
        val pagerInvalid = composerImpl.changed(pagerState) or composerImpl.changedInstance(vm)
        var pageChangeEffectValue = composerImpl.rememberedValue()
        if (pagerInvalid || pageChangeEffectValue === empty) {
          pageChangeEffectValue = PageChangeEffect(pagerState, vm, pageChangeState, null)
          composerImpl.updateRememberedValue(pageChangeEffectValue)
        }
        val onPageChange = pageChangeEffectValue as Function2<*, *, *>
        composerImpl.end(false)
        RuntimeOps.launchedEffect(onPageChange, composerImpl, pagerState)
        // The dialog's visibility comes from the state. Its dismiss and result handlers are
        // rebuilt only when the vm instance changes.
        val dialogVisible = (uiState.value as ScreenState).dialog.isVisible
        val dialogMessage = StringResources.get(composerImpl, 2131886214)
        composerImpl.startReplaceGroup(2010560340)
        val dismissChanged = composerImpl.changedInstance(vm)
        var dismissValue = composerImpl.rememberedValue()
        if (dismissChanged || dismissValue === empty) {
          dismissValue = DismissDialogAction(vm, 0)
          composerImpl.updateRememberedValue(dismissValue)
        }
        val onDialogDismiss = dismissValue as Function0<*>
        composerImpl.end(false)
        composerImpl.startReplaceGroup(2010561952)
        val resultChanged = composerImpl.changedInstance(vm)
        var resultValue = composerImpl.rememberedValue()
        if (resultChanged || resultValue === empty) {
          resultValue = DialogResultAction(vm, 0)
          composerImpl.updateRememberedValue(resultValue)
        }
        val onDialogResult = resultValue as Function1<*, *>
        composerImpl.end(false)
        AppThemeColors.messageDialog(dialogVisible, dialogMessage, onDialogDismiss, onDialogResult, composerImpl, 0)
        // Seven sheet states are created in a fixed order; the first and fifth pass true and the
        // others pass false.
        val firstSheet = Sheets.rememberSheetState(true, composerImpl, 6, 2)
        val secondSheet = Sheets.rememberSheetState(false, composerImpl, 6, 2)
        Sheets.rememberSheetState(false, composerImpl, 6, 2)
        val fourthSheet = Sheets.rememberSheetState(false, composerImpl, 6, 2)
        val fifthSheet = Sheets.rememberSheetState(true, composerImpl, 6, 2)
        val sixthSheet = Sheets.rememberSheetState(false, composerImpl, 6, 2)
        val seventhSheet = Sheets.rememberSheetState(false, composerImpl, 6, 2)
        // Seven open flags start false and are created once, each under its own group key. The
        // order of these calls must stay the same on every pass.
        composerImpl.startReplaceGroup(2010595512)
        var firstOpenValue = composerImpl.rememberedValue()
        if (firstOpenValue === empty) {
          firstOpenValue = RuntimeOps.mutableStateOf(false)
          composerImpl.updateRememberedValue(firstOpenValue)
        }
        val firstSheetOpen = firstOpenValue as MutableState<*>
        var fifthOpenValue = GroupHelpers.endAndRemembered(2010597752, composerImpl, false)
        if (fifthOpenValue === empty) {
          fifthOpenValue = RuntimeOps.mutableStateOf(false)
          composerImpl.updateRememberedValue(fifthOpenValue)
        }
        val fifthSheetOpen = fifthOpenValue as MutableState<*>
        var secondOpenValue = GroupHelpers.endAndRemembered(2010600152, composerImpl, false)
        if (secondOpenValue === empty) {
          secondOpenValue = RuntimeOps.mutableStateOf(false)
          composerImpl.updateRememberedValue(secondOpenValue)
        }
        val secondSheetOpen = secondOpenValue as MutableState<*>
        var thirdOpenValue = GroupHelpers.endAndRemembered(2010602328, composerImpl, false)
        if (thirdOpenValue === empty) {
          thirdOpenValue = RuntimeOps.mutableStateOf(false)
          composerImpl.updateRememberedValue(thirdOpenValue)
        }
        var sixthOpenValue = GroupHelpers.endAndRemembered(2010604600, composerImpl, false)
        if (sixthOpenValue === empty) {
          sixthOpenValue = RuntimeOps.mutableStateOf(false)
          composerImpl.updateRememberedValue(sixthOpenValue)
        }
        val sixthSheetOpen = sixthOpenValue as MutableState<*>
        var fourthOpenValue = GroupHelpers.endAndRemembered(2010607000, composerImpl, false)
        if (fourthOpenValue === empty) {
          fourthOpenValue = RuntimeOps.mutableStateOf(false)
          composerImpl.updateRememberedValue(fourthOpenValue)
        }
        val fourthSheetOpen = fourthOpenValue as MutableState<*>
        var seventhOpenValue = GroupHelpers.endAndRemembered(2010609560, composerImpl, false)
        if (seventhOpenValue === empty) {
          seventhOpenValue = RuntimeOps.mutableStateOf(false)
          composerImpl.updateRememberedValue(seventhOpenValue)
        }
        val seventhSheetOpen = seventhOpenValue as MutableState<*>
        composerImpl.end(false)
        composerImpl.startReplaceGroup(2010612459)
        // AssetEditEffect is rebuilt when navigateToAssetEdit's slot says changed (mask 0x70000,
        // value 131072) or when vm, context, platformService or sixthSheet change. It is keyed on
        // Unit.
        val assetEditInvalid = ((dirty and 0x70000) == 131072) or
          (composerImpl.changedInstance(vm) or composerImpl.changedInstance(context) or
            composerImpl.changedInstance(platformService) or composerImpl.changed(sixthSheet))
        var assetEditValue = composerImpl.rememberedValue()
        if (assetEditInvalid || assetEditValue === empty) {
          assetEditValue = AssetEditEffect(vm, sixthSheet, navigateToAssetEdit, context, platformService, sixthSheetOpen, null)
          composerImpl.updateRememberedValue(assetEditValue)
        }
        val onAssetEdit = assetEditValue as Function2<*, *, *>
        composerImpl.end(false)
        RuntimeOps.launchedEffect(onAssetEdit, composerImpl, Unit)
        // The task scope is created once and handed to ScreenContent.
        var scopeValue = composerImpl.rememberedValue()
        if (scopeValue === empty) {
          scopeValue = RuntimeOps.createScope(composerImpl)
          composerImpl.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as TaskScope
        // Each open effect is keyed on its flag's current Boolean value. endAndChanged receives
        // that value, a group key and the sheet state, and its result decides whether the effect
        // object is rebuilt.
        val firstOpen = firstSheetOpen.value as Boolean?
        val firstSheetChanged = GroupHelpers.endAndChanged(firstOpen, composerImpl, 2010650000, firstSheet)
        var firstEffectValue = composerImpl.rememberedValue()
        if (firstSheetChanged || firstEffectValue === empty) {
          firstEffectValue = FirstSheetOpenEffect(firstSheet, firstSheetOpen, null)
          composerImpl.updateRememberedValue(firstEffectValue)
        }
        val openFirstSheet = firstEffectValue as Function2<*, *, *>
        composerImpl.end(false)
        RuntimeOps.launchedEffect(openFirstSheet, composerImpl, firstOpen)
        val seventhOpen = seventhSheetOpen.value as Boolean?
        val seventhSheetChanged = GroupHelpers.endAndChanged(seventhOpen, composerImpl, 2010656735, seventhSheet)
        var seventhEffectValue = composerImpl.rememberedValue()
        if (seventhSheetChanged || seventhEffectValue === empty) {
          seventhEffectValue = SeventhSheetOpenEffect(seventhSheet, seventhSheetOpen, null)
          composerImpl.updateRememberedValue(seventhEffectValue)
        }
        val openSeventhSheet = seventhEffectValue as Function2<*, *, *>
        composerImpl.end(false)
        RuntimeOps.launchedEffect(openSeventhSheet, composerImpl, seventhOpen)
        val fifthOpen = fifthSheetOpen.value as Boolean?
        val fifthSheetChanged = GroupHelpers.endAndChanged(fifthOpen, composerImpl, 2010663595, fifthSheet)
        var fifthEffectValue = composerImpl.rememberedValue()
        if (fifthSheetChanged || fifthEffectValue === empty) {
          fifthEffectValue = FifthSheetOpenEffect(fifthSheet, fifthSheetOpen, null)
          composerImpl.updateRememberedValue(fifthEffectValue)
        }
        val openFifthSheet = fifthEffectValue as Function2<*, *, *>
        composerImpl.end(false)
        RuntimeOps.launchedEffect(openFifthSheet, composerImpl, fifthOpen)
        val sixthOpen = sixthSheetOpen.value as Boolean?
        val sixthSheetChanged = GroupHelpers.endAndChanged(sixthOpen, composerImpl, 2010669869, sixthSheet)
        var sixthEffectValue = composerImpl.rememberedValue()
        if (sixthSheetChanged || sixthEffectValue === empty) {
          sixthEffectValue = SixthSheetOpenEffect(sixthSheet, sixthSheetOpen, null)
          composerImpl.updateRememberedValue(sixthEffectValue)
        }
        val openSixthSheet = sixthEffectValue as Function2<*, *, *>
        composerImpl.end(false)
        // From here, effect launches and effect creation are chained. launchAndReadSheet receives
        // the previous key and effect together with the next sheet state and a group key, and its
        // return value becomes the next key. The order is sixth open, first state, seventh state
        // (launched directly), then second open, second state, fourth state, fifth state, and
        // finally sixth state (launched directly).
        val firstSheetVisible =
          GroupHelpers.launchAndReadSheet(sixthOpen, openSixthSheet, composerImpl, firstSheet, 2010678241)
        // State effects are rebuilt only when their sheet state object changes; the open flag each
        // one captures is the same remembered state every time.
        val firstStateChanged = composerImpl.changed(firstSheet)
        var firstStateValue = composerImpl.rememberedValue()
        if (firstStateChanged || firstStateValue === empty) {
          firstStateValue = FirstSheetStateEffect(firstSheet, firstSheetOpen, null)
          composerImpl.updateRememberedValue(firstStateValue)
        }
        val syncFirstSheet = firstStateValue as Function2<*, *, *>
        composerImpl.end(false)
        val seventhSheetVisible =
          GroupHelpers.launchAndReadSheet(firstSheetVisible, syncFirstSheet, composerImpl, seventhSheet, 2010684496)
        val seventhStateChanged = composerImpl.changed(seventhSheet)
        var seventhStateValue = composerImpl.rememberedValue()
        if (seventhStateChanged || seventhStateValue === empty) {
          seventhStateValue = SeventhSheetStateEffect(seventhSheet, seventhSheetOpen, null)
          composerImpl.updateRememberedValue(seventhStateValue)
        }
        val syncSeventhSheet = seventhStateValue as Function2<*, *, *>
        composerImpl.end(false)
        RuntimeOps.launchedEffect(syncSeventhSheet, composerImpl, seventhSheetVisible)
        val secondOpen = secondSheetOpen.value as Boolean?
        val secondSheetChanged = GroupHelpers.endAndChanged(secondOpen, composerImpl, 2010693177, secondSheet)
        var secondEffectValue = composerImpl.rememberedValue()
        if (secondSheetChanged || secondEffectValue === empty) {
          secondEffectValue = SecondSheetOpenEffect(secondSheet, secondSheetOpen, null)
          composerImpl.updateRememberedValue(secondEffectValue)
        }
        val openSecondSheet = secondEffectValue as Function2<*, *, *>
        composerImpl.end(false)
        val secondSheetVisible =
          GroupHelpers.launchAndReadSheet(secondOpen, openSecondSheet, composerImpl, secondSheet, 2010702122)
        val secondStateChanged = composerImpl.changed(secondSheet)
        var secondStateValue = composerImpl.rememberedValue()
        if (secondStateChanged || secondStateValue === empty) {
          secondStateValue = SecondSheetStateEffect(secondSheet, secondSheetOpen, null)
          composerImpl.updateRememberedValue(secondStateValue)
        }
        val syncSecondSheet = secondStateValue as Function2<*, *, *>
        composerImpl.end(false)
        val fourthSheetVisible =
          GroupHelpers.launchAndReadSheet(secondSheetVisible, syncSecondSheet, composerImpl, fourthSheet, 2010706598)
        val fourthStateChanged = composerImpl.changed(fourthSheet)
        var fourthStateValue = composerImpl.rememberedValue()
        if (fourthStateChanged || fourthStateValue === empty) {
          fourthStateValue = FourthSheetStateEffect(fourthSheet, fourthSheetOpen, null)
          composerImpl.updateRememberedValue(fourthStateValue)
        }
        val syncFourthSheet = fourthStateValue as Function2<*, *, *>
        composerImpl.end(false)
        val fifthSheetVisible =
          GroupHelpers.launchAndReadSheet(fourthSheetVisible, syncFourthSheet, composerImpl, fifthSheet, 2010710780)
        val fifthStateChanged = composerImpl.changed(fifthSheet)
        var fifthStateValue = composerImpl.rememberedValue()
        if (fifthStateChanged || fifthStateValue === empty) {
          fifthStateValue = FifthSheetStateEffect(fifthSheet, fifthSheetOpen, null)
          composerImpl.updateRememberedValue(fifthStateValue)
        }
        val syncFifthSheet = fifthStateValue as Function2<*, *, *>
        composerImpl.end(false)
        val sixthSheetVisible =
          GroupHelpers.launchAndReadSheet(fifthSheetVisible, syncFifthSheet, composerImpl, sixthSheet, 2010714686)
        val sixthStateChanged = composerImpl.changed(sixthSheet)
        var sixthStateValue = composerImpl.rememberedValue()
        if (sixthStateChanged || sixthStateValue === empty) {
          sixthStateValue = SixthSheetStateEffect(sixthSheet, sixthSheetOpen, null)
          composerImpl.updateRememberedValue(sixthStateValue)
        }
        val syncSixthSheet = sixthStateValue as Function2<*, *, *>
        composerImpl.end(false)
        RuntimeOps.launchedEffect(syncSixthSheet, composerImpl, sixthSheetVisible)
        // The scaffold gets a background-filled modifier, a snackbar host bound to
        // snackbarController, and ScreenContent. ScreenContent receives the pager, state, vm,
        // navigation callbacks, task scope, and the sheet states and flags set up above.
        Scaffolds.scaffold(
          androidx.compose.foundation.a_2.c(
            androidx.compose.foundation.layout.d_2.c,
            Colors.BACKGROUND,
            GraphicsShapes.RECTANGLE,
          ),
          null,
          null,
          ComposableLambdas.remember(1204276705, SnackbarHostContent(snackbarController, 3), composerImpl),
          null,
          0,
          0L,
          0L,
          null,
          ComposableLambdas.remember(
            198872696,
            ScreenContent(
              sixthSheet,
              uiState,
              vm,
              seventhSheetOpen,
              pagerState,
              onArtistHandleClicked,
              rootNavHostController,
              onUpgradeClicked,
              pageChangeState,
              sixthSheetOpen,
              fifthSheetOpen,
              firstSheetOpen,
              coroutineScope,
              navigateToRemix,
              firstSheet,
              onReusePromptClicked,
              snackbarController,
              navigateToAssetEdit,
              fifthSheet,
              seventhSheet,
            ),
            composerImpl,
          ),
          composerImpl,
          805309446,
          502,
        )
        // requestSheet is boxed to serve as the effect key. SheetRequestEffect receives
        // fifthSheetOpen and is rebuilt when the flag's slot reports changed (mask 0x1c00000,
        // value 8388608).
        val requestKey: Boolean? = requestSheet
        composerImpl.startReplaceGroup(2011081387)
        val requestChanged = (dirty and 0x1c00000) == 8388608
        var requestValue = composerImpl.rememberedValue()
        if (requestChanged || requestValue === empty) {
          requestValue = SheetRequestEffect(requestSheet, fifthSheetOpen, null)
          composerImpl.updateRememberedValue(requestValue)
        }
        val onSheetRequest = requestValue as Function2<*, *, *>
        composerImpl.end(false)
        RuntimeOps.launchedEffect(onSheetRequest, composerImpl, requestKey)
      }
      val scope = composerImpl.endRestartGroup()
      if (scope != null) {
        // The restart block gets all eight arguments and the caller's original changed value.
        scope.updateBlock = ScreenRestart(
          vm,
          rootNavHostController,
          onReusePromptClicked,
          onArtistHandleClicked,
          onUpgradeClicked,
          navigateToAssetEdit,
          navigateToRemix,
          requestSheet,
          changed,
        )
      }
    }

    @JvmStatic
    fun NestedNavScreen(vm: NestedViewModel, rootNavHostController: NavHostController, composer: Composer, changed: Int) {
      val composerImpl = composer as ComposerImpl
      composerImpl.startRestartGroup(-1252252349)
      // This is the same skip rule with two arguments: 0x13 keeps bit 0 and both "same" bits, and
      // 18 is 2 + 16.
      if ((
          (
            (if (composerImpl.changedInstance(vm)) 4 else 2) or changed or
              (if (composerImpl.changedInstance(rootNavHostController)) 32 else 16)
            ) and 0x13
          ) == 18 && composerImpl.skipping
      ) {
        composerImpl.skipToGroupEnd()
      } else {
        // The nested controller is created with no extra navigators and is separate from
        // rootNavHostController; the content receives both.
        val controller = NavHostControllerKt.rememberNavController(arrayOf<Navigator<*>>(), composerImpl, 0)
        composerImpl.startReplaceGroup(954581117)
        // NavControllerEffect is rebuilt when the controller or vm instance changes, and it is
        // keyed on the controller.
        val invalid = composerImpl.changedInstance(controller) or composerImpl.changedInstance(vm)
        var navEffectValue = composerImpl.rememberedValue()
        if (invalid || navEffectValue === RuntimeConstants.EMPTY) {
          navEffectValue = NavControllerEffect(controller, vm, null)
          composerImpl.updateRememberedValue(navEffectValue)
        }
        val onController = navEffectValue as Function2<*, *, *>
        composerImpl.end(false)
        RuntimeOps.launchedEffect(onController, composerImpl, controller)
        // Only the content slot of the scaffold is filled; the other slots stay null or zero.
        Scaffolds.scaffold(
          null, null, null, null, null, 0, 0L, 0L, null,
          ComposableLambdas.remember(655194706, NestedNavContent(controller, rootNavHostController, vm), composerImpl),
          composerImpl,
          805306368,
          511,
        )
      }
      val scope = composerImpl.endRestartGroup()
      if (scope != null) {
        scope.updateBlock = RestartLambda(vm, rootNavHostController, changed, 26)
      }
    }

    @JvmStatic
    fun Parcel.readNullableParcelable(creator: Parcelable.Creator<*>): Any? =
      if (readInt() != 0) {
        creator.createFromParcel(this)
      } else {
        null
      }

    @JvmStatic
    fun checkProvidesNotNull(value: Any?) {
      // Throws NullPointerException on null and does nothing otherwise.
      if (value == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
      }
    }

    @JvmStatic
    fun Drawable.toBitmap(
      config: Bitmap.Config?,
      width: TargetSize,
      height: ScaleMode,
      fillMaxDimension: Boolean,
    ): Bitmap {
      // A BitmapDrawable's own bitmap is returned when its config already equals the requested
      // one, with null or HARDWARE treated as ARGB_8888. fillMaxDimension must also be set, or the
      // scale factor computed for the bitmap's size must be exactly 1.0.
      if (this is BitmapDrawable) {
        if (bitmap.config ==
          (if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888)
        ) {
          if (fillMaxDimension) {
            return bitmap
          }
          // The high 32 bits of dstSize are passed on as the destination width and the low 32 bits
          // as the height.
          val dstSize = d2_2.o(bitmap.width, bitmap.height, width, height, TargetSize.ORIGINAL)
          if (d2_2.p(
              bitmap.width,
              bitmap.height,
              (dstSize shr 32).toInt(),
              (dstSize and 0xffffffffL).toInt(),
              height,
            ) == 1.0
          ) {
            return bitmap
          }
        }
      }

      // mutate() is called before the bounds are changed, so drawing works on this drawable's own
      // state rather than state shared with other instances.
      val drawable = mutate()
      // A drawable without a positive intrinsic size on an axis is treated as 512 on that axis
      // before scaling.
      val srcWidth = DrawableSizes.width(drawable).takeIf { it > 0 } ?: 512
      val srcHeight = DrawableSizes.height(drawable).takeIf { it > 0 } ?: 512
      // The destination size is packed as width in the high and height in the low 32 bits.
      val srcDims = d2_2.o(srcWidth, srcHeight, width, height, TargetSize.ORIGINAL)
      val multiplier = d2_2.p(srcWidth, srcHeight, (srcDims shr 32).toInt(), (srcDims and 0xffffffffL).toInt(), height)
      // Both sides use the same factor and are rounded, so a 100 by 40 source with factor 2.5
      // yields a 250 by 100 bitmap.
      val bitmapWidth = (srcWidth * multiplier).roundToInt()
      val bitmapHeight = (multiplier * srcHeight).roundToInt()

      val bitmap =
        Bitmap.createBitmap(
          bitmapWidth,
          bitmapHeight,
          if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config,
        )

      // The current bounds are saved here and restored after drawing, so callers keep the
      // drawable's original placement.
      val oldBounds = drawable.bounds
      val left = oldBounds.left
      val top = oldBounds.top
      val right = oldBounds.right
      val bottom = oldBounds.bottom
      // The bounds are set to the bitmap size so the drawable covers the whole new bitmap.
      drawable.setBounds(0, 0, bitmapWidth, bitmapHeight)
      drawable.draw(Canvas(bitmap))
      drawable.setBounds(left, top, right, bottom)
      return bitmap
    }

    /**
     * Links every component to the components that provide its direct dependencies and throws
     * [DependencyCycleException] if the resulting graph has a cycle.
     */
    @JvmStatic
    fun validateDependencyGraph(components: ArrayList<ComponentSpec>) {
      // Index every component by each interface it provides.
      val requiredDependencies = HashMap<ProvidedKey, HashSet<ComponentNode>>(components.size)
      // Each spec gets one ComponentNode, shared across all of its provided keys.
      for (component in components) {
        val componentInstance = ComponentNode(component)
        for (requirement in component.providedInterfaces) {
          // A kind of 0 provides a single value; any other kind contributes to a set.
          val isValue = component.kind == 0
          // Single values and set contributions sit under different keys, so a value provider and
          // a set contributor of the same interface do not collide.
          val delegateRequirementKey = ProvidedKey(requirement, !isValue)
          if (!requiredDependencies.containsKey(delegateRequirementKey)) {
            requiredDependencies[delegateRequirementKey] = HashSet()
          }
          val providers = requiredDependencies[delegateRequirementKey]!!

          // A second single-value provider for the same key fails; set contributors may repeat.
          if (!providers.isEmpty() && isValue) {
            throw IllegalArgumentException("Multiple components provide $requirement.")
          }
          providers.add(componentInstance)
        }
      }

      // Add an edge from each component to the providers of its directly injected dependencies.
      for (value in requiredDependencies.values) {
        for (requiredBy in value) {
          // Only dependencies with injection 0 create edges. A dependency of kind 2 is looked up
          // among set contributors and any other kind among single-value providers; a missing
          // provider adds no edge.
          for (requirement in requiredBy.model.dependencies) {
            if (requirement.injection == 0) {
              val isSet = requirement.kind == 2
              val assignableDependencies = requiredDependencies[ProvidedKey(requirement.requiredInterface, isSet)]
              if (assignableDependencies != null) {
                for (elem in assignableDependencies) {
                  // Edges are stored both ways, dependsOn on the consumer and dependedBy on the
                  // provider, so the walk below can remove them from the provider side.
                  requiredBy.dependsOn.add(elem)
                  elem.dependedBy.add(requiredBy)
                }
              }
            }
          }
        }
      }

      // Collecting into a HashSet drops the repeats caused by one node appearing under several
      // keys.
      val nodes = HashSet<ComponentNode>()
      for (value in requiredDependencies.values) {
        nodes.addAll(value)
      }

      // Start from the components nothing depends on.
      val roots = HashSet<ComponentNode>()
      for (node in nodes) {
        if (node.dependedBy.isEmpty()) {
          roots.add(node)
        }
      }

      // Visited counter to count all the nodes visited.
      var i = 0
      // Each removed root releases its edges, and a provider whose dependedBy set becomes empty
      // becomes a root. Nodes in a cycle always keep a dependent, so they are never removed.
      // Example: with A depending on B and B on C, A is the only root, then B, then C, so three
      // nodes are visited.
      while (!roots.isEmpty()) {
        val node = roots.iterator().next()
        roots.remove(node)
        i++

        for (dependsOnMe in node.dependsOn) {
          dependsOnMe.dependedBy.remove(node)
          if (dependsOnMe.dependedBy.isEmpty()) {
            roots.add(dependsOnMe)
          }
        }
      }

      // A visit count equal to the number of specs means every node was removed.
      if (i == components.size) {
        return
      }

      // Nodes still linked on both sides are part of a cycle.
      val cycle = ArrayList<ComponentSpec>()
      // Example: if A and B depend on each other, both keep a dependent and a dependency, so both
      // appear in the exception message.
      for (values in nodes) {
        if (!values.dependedBy.isEmpty() && !values.dependsOn.isEmpty()) {
          cycle.add(values.model)
        }
      }
      throw DependencyCycleException("Dependency cycle detected: ${Arrays.toString(cycle.toTypedArray())}")
    }

    // Copies only id and generation from the record into the key.
    @JvmStatic
    fun WorkRecord.toWorkKey(): WorkKey = WorkKey(id, generation)

    /** Loads a drawable through AppCompat's resource manager. */
    @JvmStatic
    fun loadDrawable(context: Context, id: Int): Drawable? =
      ResourceManagerInternal.get().getDrawable(context, id)

    @JvmStatic
    fun getCameraProviderAsync(context: Context): FutureChain {
      val holder = CameraProviderHolder.INSTANCE
      // The camera runtime is created once and shared by later callers.
      val cameraFuture = synchronized(holder.lock) {
        // The null check and the store both run under holder.lock, so concurrent first calls build
        // only one future. The context given to CameraRuntime is the one from that first call.
        holder.cameraFuture
          ?: d2_2.r(CameraInitTask(2, holder, CameraRuntime(context))).also { holder.cameraFuture = it }
      }
      // Each call builds its own ProviderFactory bound to its own context. The shared future is
      // transformed through it using the executor from ExecutorProvider.directExecutor().
      val providerFactory = ProviderFactory(ContextBinder(context, 0), 0)
      val executor = ExecutorProvider.directExecutor()
      return FutureTransforms.transform(cameraFuture, FunctionAdapter(providerFactory, 14), executor)
    }

    // Zero counts as non-negative and maps to INFINITE; any negative value maps to NEG_INFINITE.
    @JvmStatic
    fun getSignedInfinity(delayMillis: Long): Long =
      if (delayMillis < 0L) DurationValue.NEG_INFINITE else DurationValue.INFINITE

    @JvmStatic
    fun isDarkTheme(composer: Composer): Boolean {
      val localConfiguration = AndroidCompositionLocals_androidKt.a
      // Masks uiMode with 0x30, Configuration's night-mode bits, and compares the result with 32,
      // which is UI_MODE_NIGHT_YES. Night mode off or undefined returns false.
      return (((composer as ComposerImpl).consume(localConfiguration) as Configuration).uiMode and 0x30) == 32
    }

    // The iterator must exist first because it is passed twice to j0_2.j along with block. The
    // result is stored as its nextStep before the iterator is returned.
    @JvmStatic
    fun createScopedFlow(block: Function2<*, *, *>): BuilderIterator =
      BuilderIterator().also { it.nextStep = j0_2.j(it, it, block) }

    @JvmStatic
    fun interleaveStrings(first: String, second: String): String {
      // first may be as long as second or one character longer; any other gap throws. Example:
      // "abc" and "de" give "adbec", and "ab" and "cd" give "acbd".
      val diff = first.length - second.length
      if (diff < 0 || diff > 1) {
        throw IllegalArgumentException("Invalid input received")
      }
      // Create a StringBuilder with an initial capacity to optimize performance
      val output = StringBuilder(first.length + second.length)
      for (i in 0 until first.length) {
        output.append(first[i])
        // This guard matters only on the last pass, when first is one character longer.
        if (second.length > i) {
          output.append(second[i])
        }
      }
      // Convert the StringBuilder to a String and return it
      return output.toString()
    }

    @JvmStatic
    fun rememberTimedValueState(value: Float, duration: Long, composer: Composer, defaults: Int): TimedValueState {
      val composerImpl = composer as ComposerImpl
      composerImpl.startReplaceGroup(1348891467)
      var effectiveDuration = duration
      // When bit 2 of defaults is set, the duration argument is ignored and 0 is used instead.
      if ((defaults and 2) != 0) {
        effectiveDuration = 0L
      }
      // The state object is created once, from the first value and duration seen, and later passes
      // reuse it.
      composerImpl.startReplaceGroup(-1232173490)
      var remembered = composerImpl.rememberedValue()
      if (remembered === RuntimeConstants.EMPTY) {
        remembered = TimedValueState(value, effectiveDuration)
        composerImpl.updateRememberedValue(remembered)
      }
      val state = remembered as TimedValueState
      composerImpl.end(false)
      // The amount and duration are written on every pass, so the reused state always holds the
      // latest arguments.
      state.amount.value = FloatValue(value)
      val durationBox = DurationValue(effectiveDuration)
      state.duration.value = durationBox
      // Closes the outer replace group opened at the start; the inner one was closed above.
      composerImpl.end(false)
      return state
    }

    @JvmStatic
    fun subtractDurationSaturated(l: Long, r: Long, unit: TimeScale): Long {
      val lMinusR = l - r
      // The difference overflowed when its sign differs from l's while l and r had different signs.
      if (((lMinusR xor l) and (lMinusR xor r).inv()) < 0L) {
        val milliseconds = TimeScale.MILLISECONDS
        // Only units finer than milliseconds take this path, where whole milliseconds and
        // sub-millisecond remainders are subtracted separately so each part stays in range.
        // Example in nanoseconds: millisScale is 1,000,000, and l = 2,500,000 with r = 1,000,000
        // splits into 2 - 1 = 1 millisecond and 500,000 - 0 = 500,000 nanoseconds.
        if (unit < milliseconds) {
          // Subtract whole milliseconds and the sub-millisecond remainders separately.
          val millisScale = UnitConversions.convert(1L, milliseconds, unit)
          val lDuration = l / millisScale - r / millisScale
          val remainder = l % millisScale - r % millisScale
          return DurationValue.plus(Durations.of(lDuration, milliseconds), Durations.of(remainder, unit))
        }
        // For coarser units the wrapped difference has the opposite sign of the true one, so the
        // infinity chosen for that sign is negated. Example: l = Long.MAX_VALUE and r = -1 wrap to
        // Long.MIN_VALUE, which maps to NEG_INFINITE before negation.
        return DurationValue.negate(getSignedInfinity(lMinusR))
      }
      // Without overflow, the plain difference is returned as a duration in the given unit.
      return Durations.of(lMinusR, unit)
    }

    @JvmStatic
    fun Scanner.isValidAnchorTarget(): Boolean {
      // Empty input is never a valid target.
      if (!hasNext()) return false
      // In the bracketed form the opening '<' is consumed and text up to an unescaped '>' is
      // accepted, with the '>' consumed too. A newline or another '<' before it rejects the
      // target, and so does reaching the end of input.
      if (consumeIf('<')) {
        // Read until next '>'
        while (hasNext()) {
          when (peek()) {
            '\n', '<' -> return false
            '>' -> {
              advance()
              return true
            }
            '\\' -> {
              // A backslash is consumed. If an ASCII punctuation character follows (the four
              // ranges cover all of them), it is consumed as well; otherwise the next character is
              // handled normally on the next pass.
              advance()
              when (peek()) {
                in '!'..'/', in ':'..'@', in '['..'`', in '{'..'~' -> {
                  advance()
                }
                else -> {}
              }
            }
            else -> {
              advance()
            }
          }
        }
        return false
      } else {
        // In the bare form the target ends at a space or a control character, which is accepted
        // only if something was read. A ')' at depth 0 ends it without being consumed. Example:
        // a(b)c d stops at the space and returns true.
        var isEmpty = true
        var parenthesesCount = 0
        while (hasNext()) {
          when (val ch = peek()) {
            ' ' -> return !isEmpty
            '\\' -> {
              advance()
              when (peek()) {
                in '!'..'/', in ':'..'@', in '['..'`', in '{'..'~' -> {
                  advance()
                }
                else -> {}
              }
            }
            '(' -> {
              // The 33rd nested '(' rejects the target.
              if (++parenthesesCount > 32) {
                return false
              }
              advance()
            }
            ')' -> {
              if (parenthesesCount == 0) {
                return true
              }
              --parenthesesCount
              advance()
            }
            else -> {
              if (ch.isISOControl()) {
                return !isEmpty
              } else {
                advance()
              }
            }
          }
          // Any character read, including an escape pair, makes the target non-empty.
          isEmpty = false
        }
        // Reaching the end of input in the bare form is accepted, even with parentheses still
        // open.
        return true
      }
    }

    @JvmStatic
    fun Scanner.skipToClosingBracket(): Boolean {
      var it: Char
      // Stops before an unescaped ']' and returns true, or before an unescaped '[' and returns
      // false; neither bracket is consumed. Running out of input returns true.
      while (hasNext()) {
        it = peek()
        when (it) {
          ']' -> return true
          '[' -> return false
          '\\' -> {
            advance()
            when (peek()) {
              in '!'..'/', in ':'..'@', in '['..'`', in '{'..'~' -> {
                advance()
              }
              else -> {}
            }
          }
          else -> advance()
        }
      }
      return true
    }

    /**
     * Advances to the next unescaped [end] without consuming it.
     * Returns false on an unescaped '(' while looking for ')'.
     */
    @JvmStatic
    fun Scanner.skipUntilChar(end: Char): Boolean {
      // Escapes are handled before the comparison with end, so a backslash-escaped end character
      // is passed over. Example: with end ')' over a\)b), the scan stops before the last ')'.
      // Running out of input returns true.
      while (hasNext()) {
        val ch = peek()
        when (ch) {
          '\\' -> {
            advance()
            when (peek()) {
              in '!'..'/', in ':'..'@', in '['..'`', in '{'..'~' -> {
                advance()
              }
              else -> {}
            }
          }
          end -> {
            return true
          }
          else -> {
            // A '(' counts as failure only while looking for ')'; for any other end character it
            // is passed over.
            if (end == ')' && ch == '(') {
              return false
            }
            advance()
          }
        }
      }
      return true
    }

    @JvmStatic
    fun buildSequence(block: Function2<*, *, *>): BlockSequence = BlockSequence(block)
  }
}
