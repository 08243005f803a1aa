/*
 * Renders a feed of hooks: a screen entry point, a scaffold, a pager, one page per hook, and the
 * share, comments and bottom sheets driven by the view model's UI state. HooksFeedScreen resolves
 * its defaulted parameters, ties lifecycle and visibility to view-model callbacks, collects
 * vm.events into an event handler, and then calls HooksFeedScaffold and HooksBottomSheets. Every
 * function follows the same composer protocol. It packs one change slot per parameter into an int,
 * skips its body when every slot reads as unchanged and the composer is skipping, and keeps
 * callbacks in remembered slots that are rebuilt only when their inputs change. It also registers
 * a restarter so the function can be re-run on its own. Data flows down as collected uiState and
 * HooksFeedUiState reads, and user actions flow back up through callbacks built from vm.
 */
package com.calvazo.android.ui.screens.hooks.feed

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import base.UnitValue
import base.ValuePair
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.internal.measurement.H1_2
import com.google.android.gms.internal.measurement.d2_2
import com.google.android.gms.internal.measurement.z1_2
import comments.CommentsSheet
import composeruntime.ComposeEffects
import composeruntime.ComposerDefaults
import composeruntime.EmptyMarker
import composeruntime.LocalsMap
import composeruntime.ObservedState
import composeruntime.ReadableState
import composeruntime.RecomposeHandle
import composeruntime.UiComposer
import composeruntime.UiComposerImpl
import content.ContentType
import coroutines.TaskScope
import defaults.DefaultCallbacks
import events.EventEffects
import feedlambdas.BottomSheetContent
import feedlambdas.NavigationAction
import feedlambdas.PagerPageContent
import feedparts.DismissAction
import feedparts.PagerRestarter
import feedparts.SnackbarHostContent
import flows.MutableStateSource
import flowstate.FlowStates
import functions.Action0
import functions.Action1
import functions.Action2
import graphics.BrushFactory
import graphics.BrushHolder
import graphics.ColorValue
import graphics.PaintBrush
import groups.GroupHelpers
import hooks.FeedActions
import hooks.FeedScaffoldContent
import hooks.FeedScreenRestarter
import hooks.FeedValueActions
import hooks.FeedVisibilityEffect
import hooks.BottomSheetsRestarter
import hooks.HookActions
import hooks.HookClickActions
import hooks.HookIndexEffect
import hooks.HookPageDefaults
import hooks.HookPageRestarter
import hooks.HookPlaybackStatus
import hooks.HooksBottomSheetState
import hooks.NavigationForwarder
import hooks.NavigationPairForwarder
import hookui.HookVideo
import ids.ContentId
import lambdas.ComposableBlock
import lambdas.ComposableLambdas
import layout.LayoutPolicy
import layouts.BoxLayouts
import layouts.InsetsAccess
import layouts.InsetsHolder
import lifecycle.LifecycleEffects
import material.ScaffoldLayout
import material.SheetStateRef
import material.SheetStates
import material.SnackbarHolder
import media.HookPlayer
import model.Hook
import model.HookAuthor
import node.NodeFactory
import node.NodeOps
import node.NodeSetter
import overlay.HookOverlay
import pager.PagerStateRef
import pager.PagerStates
import platform.PlatformHandler
import platform.PlatformLocals
import player.PlayerUiState
import progress.PlaybackPosition
import restart.ScaffoldRestarter
import shapes.CornerShapes
import share.ShareSheet
import sheets.BottomSheetHost
import theme.AppColors
import theme.ThemeLocals
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import ui.UiModifier

/**
 * Holds the shared scrim brush and the composable functions; each function takes a composer, which
 * it casts to UiComposerImpl, and a changed bit word that carries the caller's knowledge of which
 * arguments changed.
 */
object HooksFeedComposables {
 // Vertical scrim drawn over each hook's video
 @JvmField
 val gradientBrush: PaintBrush
  init {
   // The stops run top to bottom: 20% black at 0, fully transparent from 0.161 through 0.5, then
   // 50% black at 1. The top and bottom edges are darkened and the middle is left clear.
   gradientBrush = BrushFactory.verticalGradient(
    BrushHolder.Companion,
    arrayOf(
     ValuePair(0f, ColorValue(ColorValue.withAlpha(0.2f, ColorValue.black))),
     ValuePair(0.161f, ColorValue(ColorValue.transparent)),
     ValuePair(0.5f, ColorValue(ColorValue.transparent)),
     ValuePair(1f, ColorValue(ColorValue.withAlpha(0.5f, ColorValue.black)))))
  }

 /**
  * Draws one pager page. It starts per-hook effects for index, active state and disposal, and gets
  * or creates a pooled player for the hook. It derives a playback status, emits a rounded box
  * holding the video, the gradient scrim and the overlay, and hands the overlay one remembered
  * callback per action. Remembered callbacks depend on vm and on hook, and the overlay itself
  * reads state on every pass.
  */
 @JvmStatic
 fun HookPage(index: Int, hook: Hook, isActive: Boolean, state: HooksFeedUiState, vm: HooksFeedViewModel, composer: UiComposer, changed: Int) {
  val impl = composer as UiComposerImpl
  impl.startRestartGroup(1554831201)
  var dirty: Int
  // Each parameter owns a 3-bit slot: index at 0x7, hook at 0x38, isActive at 0x1c0, state at
  // 0xe00 and vm at 0x7000. If the caller left the slot's upper bits at zero, this function
  // compares the value itself and writes 4, 32, 256, 2048 or 16384 when it changed, or 2, 16, 128,
  // 1024 or 8192 when it is the same.
  if ((changed and 6) == 0) {
   dirty = (if (impl.changedInt(index)) 4 else 2) or changed
  } else {
   dirty = changed
  }
  if ((changed and 0x30) == 0) {
   dirty = dirty or (if (impl.changed(hook)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
   dirty = dirty or (if (impl.changedBoolean(isActive)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
   dirty = dirty or (if (impl.changedInstance(state)) 2048 else 1024)
  }
  // vm's slot is filled last; caller-supplied bits in 0x6000 are trusted as given.
  val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (impl.changedInstance(vm)) 16384 else 8192) else dirty
  // 0x2493 keeps bit 0 and the "same" bit of all five slots. With every parameter unchanged, the
  // word is 2+16+128+1024+8192 = 9362 and the body is skipped. A single changed argument, such as
  // index giving 4 instead of 2, fails the test.
  if ((dirtyAll and 0x2493) == 9362 && impl.isSkipping()) {
   impl.skipToGroupEnd()
  } else {
   val hookId: ContentId = hook.id
   impl.startReplaceGroup(-500721196)
   val vmChanged = impl.changedInstance(vm)
   val hookBits = dirtyAll and 0x70
   val indexBits = dirtyAll and 0xe
   // The index effect is rebuilt when the vm instance differs, when the hook slot reads 32
   // (changed) or when the index slot reads 4 (changed).
   val indexEffectInvalid = vmChanged or (hookBits == 32) or (indexBits == 4)
   var indexEffectValue = impl.rememberedValue()
   val empty: EmptyMarker = ComposerDefaults.Empty
   // This remember pattern repeats throughout. rememberedValue returns the next slot of the
   // current group, and Empty marks a slot not yet written, so these reads must happen in the same
   // order on every pass.
   if (indexEffectInvalid || indexEffectValue === empty) {
    indexEffectValue = HookIndexEffect(vm, hook, index, null)
    impl.updateRememberedValue(indexEffectValue)
   }
   val indexEffect = indexEffectValue as Action2
   impl.endGroup(false)
   // Keyed on hookId and index, so the effect restarts whenever either changes, not just when the
   // callback instance is rebuilt.
   ComposeEffects.launchedEffectTwoKeys(hookId, index, indexEffect, impl)
   impl.startReplaceGroup(-500718472)
   // This adds the isActive slot reading 256 (changed) to the same vm, hook and index checks, so
   // toggling active rebuilds the effect with the new flag.
   val activeEffectInvalid = ((dirtyAll and 0x380) == 256) or impl.changedInstance(vm) or (hookBits == 32) or (indexBits == 4)
   var activeEffectValue = impl.rememberedValue()
   if (activeEffectInvalid || activeEffectValue === empty) {
    activeEffectValue = HookActiveEffect(isActive, vm, hook, index, null)
    impl.updateRememberedValue(activeEffectValue)
   }
   val activeEffect = activeEffectValue as Action2
   impl.endGroup(false)
   // Keyed on isActive, so the effect relaunches on each activation change.
   ComposeEffects.launchedEffect(activeEffect, impl, isActive)
   impl.startReplaceGroup(-500713641)
   // The disposal callback depends only on vm and hook; index and isActive do not rebuild it.
   val disposeInvalid = impl.changedInstance(vm) or (hookBits == 32)
   var disposeEffectValue = impl.rememberedValue()
   if (disposeInvalid || disposeEffectValue === empty) {
    disposeEffectValue = HookActions(vm, hook, 2)
    impl.updateRememberedValue(disposeEffectValue)
   }
   val disposeEffect = disposeEffectValue as Action1
   impl.endGroup(false)
   // Keyed on hookId. A new hook on this page disposes the old effect before starting the new one.
   ComposeEffects.disposableEffect(hookId, disposeEffect, impl)
   // Reuses the pooled player entry of this hook or registers a new one
   val playerEntry = vm.playerPool.players.getOrPut(hookId) { HookPlayerEntry(hook, index, 60) } as HookPlayerEntry
   // The collected value is cast to a nullable player and read three times below. Each read
   // handles null by leaving out what depends on the player.
   val playerState: ReadableState = FlowStates.collectAsState(playerEntry.playerFlow, impl)
   val player = playerState.value as HookPlayer?
   impl.startReplaceGroup(-500707092)
   val playerUi: PlayerUiState?
   if (player == null) {
    playerUi = null
   } else {
    playerUi = H1_2.u(player, impl)
   }
   impl.endGroup(false)
   // Checks run in a fixed priority order. A muted feed reports Muted even when this hook is also
   // in userPausedHooks. Playing needs a player whose isLoading value is false, and everything
   // else falls to Other.
   val status: HookPlaybackStatus
   if (state.isFeedMuted) {
    status = HookPlaybackStatus.Muted
   } else if (state.userPausedHooks.contains(hookId)) {
    status = HookPlaybackStatus.UserPaused
   } else if (playerUi != null && !(playerUi.isLoading.value as Boolean)) {
    status = HookPlaybackStatus.Playing
   } else {
    status = HookPlaybackStatus.Other
   }
   val positionPlayer = playerState.value as HookPlayer?
   impl.startReplaceGroup(-500695965)
   val positionState: ReadableState?
   if (positionPlayer == null) {
    positionState = null
   } else {
    positionState = d2_2.m(positionPlayer, impl, 0)
   }
   impl.endGroup(false)
   // The page box is clipped to a 36-radius rounded shape. Whether status is Playing is passed
   // along with the two HookPageDefaults values, so a status change recomposes this modifier.
   val boxModifier: UiModifier = A1_2.p(
    HookVideo.clipTo(androidx.compose.foundation.layout.a_2.q(BaseModifier.Default, 0.0f, 0.0f, 0.0f, 8.0f, 7), CornerShapes.rounded(36)),
    status == HookPlaybackStatus.Playing, HookPageDefaults.playingValue, HookPageDefaults.idleValue, impl, 0)
   val measurePolicy: LayoutPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
   val keyHash = impl.compoundKeyHash.hashCode()
   val locals: LocalsMap = impl.currentLocals()
   val materialized: UiModifier = ModifierMaterializer.materialize(impl, boxModifier)
   val nodeFactory: NodeFactory = NodeOps.nodeConstructor
   // Emits the page's layout node. On first insertion it is created with the node constructor, and
   // on later passes the existing node is reused. The setters below then push the measure policy,
   // locals, key hash and modifier onto it.
   impl.startReusableNode()
   if (impl.inserting) {
    impl.createNode(nodeFactory)
   } else {
    impl.useNode()
   }
   ComposeEffects.updaterSet(NodeOps.setMeasurePolicy, impl, measurePolicy)
   ComposeEffects.updaterSet(NodeOps.setLocals, impl, locals)
   val setKeyHash: NodeSetter = NodeOps.setCompositeKeyHash
   // The composite key hash is written only on insertion or when the stored slot no longer equals
   // keyHash, which avoids a redundant node update on every pass.
   if (impl.inserting || impl.rememberedValue() != keyHash) {
    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(keyHash, impl, keyHash, setKeyHash)
   }
   ComposeEffects.updaterSet(NodeOps.setModifier, impl, materialized)
   val videoPlayer = playerState.value as HookPlayer?
   impl.startReplaceGroup(-4653965)
   // The video view is composed only while a player exists. Inside its own replace group, it
   // appears and disappears without shifting the slots that follow.
   if (videoPlayer != null) {
    HookVideo.playerView(videoPlayer, hook.mediaInfo, impl, 0)
   }
   impl.endGroup(false)
   val fillModifier: FillElement = androidx.compose.foundation.layout.d_2.c
   val brush: PaintBrush = gradientBrush
   var onRemix: Action0? = null
   // The scrim is a fill-size empty box painted with gradientBrush. It is emitted after the video,
   // so it sits above it in the box.
   BoxLayouts.emptyBox(androidx.compose.foundation.a_2.b(fillModifier, brush, null, 6), impl, 6)
   val captionExpandedHookId = state.captionExpandedHookId
   // This is true only when a caption-expanded id is set and equals this hook's id; null means no
   // page is expanded.
   val captionExpanded = if (captionExpandedHookId == null) false else captionExpandedHookId == hookId
   val position: Long
   if (positionState != null) {
    position = (positionState.value as PlaybackPosition).rawValue
   } else {
    position = 0L
   }
   val songPlaylistStatusMap = state.songPlaylistStatusMap
   // A clip missing from the status map counts as not in the playlist.
   val inPlaylist = songPlaylistStatusMap[hook.clip.id] ?: false
   val liked = vm.isLiked(hook)
   impl.startReplaceGroup(-4604929)
   // The remix callback depends on this page's hook. When the gate is off or this page's clip is
   // not remixable, onRemix stays null.
   if (state.isRemixClipGateEnabled) {
    // isRemixable is compared to true, so a null value counts as not remixable.
    val remixable = hook.clip.isRemixable == true
    if (remixable) {
     // This nested group is composed only for remixable clips. When the branch stops being
     // composed, its remembered callback is dropped with it.
     impl.startReplaceGroup(-4600831)
     val remixInvalid = impl.changedInstance(vm) or (hookBits == 32)
     var remixValue = impl.rememberedValue()
     if (remixInvalid || remixValue === empty) {
      remixValue = HookClickActions(vm, hook, 0)
      impl.updateRememberedValue(remixValue)
     }
     onRemix = remixValue as Action0
     impl.endGroup(false)
    }
   }
   impl.endGroup(false)
   val currentUserHandle = state.currentUserHandle
   // Each overlay callback below is one action class built from vm, hook and a selector number.
   // Each is rebuilt when the vm instance differs or the hook slot reads 32 (changed), so a page
   // showing a new hook never calls back with the old one.
   impl.startReplaceGroup(-4632257)
   val captionInvalid = (hookBits == 32) or impl.changedInstance(vm)
   var captionValue = impl.rememberedValue()
   if (captionInvalid || captionValue === empty) {
    captionValue = HookClickActions(vm, hook, 1)
    impl.updateRememberedValue(captionValue)
   }
   val onCaptionClick = captionValue as Action0
   impl.endGroup(false)
   impl.startReplaceGroup(-4629260)
   val playlistInvalid = (hookBits == 32) or impl.changedInstance(vm)
   var playlistValue = impl.rememberedValue()
   if (playlistInvalid || playlistValue === empty) {
    playlistValue = HookClickActions(vm, hook, 2)
    impl.updateRememberedValue(playlistValue)
   }
   val onPlaylistClick = playlistValue as Action0
   impl.endGroup(false)
   impl.startReplaceGroup(-4626469)
   val likeInvalid = impl.changedInstance(vm) or (hookBits == 32)
   var likeValue = impl.rememberedValue()
   if (likeInvalid || likeValue === empty) {
    likeValue = HookClickActions(vm, hook, 3)
    impl.updateRememberedValue(likeValue)
   }
   val onLikeClick = likeValue as Action0
   impl.endGroup(false)
   impl.startReplaceGroup(-4623491)
   val shareInvalid = impl.changedInstance(vm) or (hookBits == 32)
   var shareValue = impl.rememberedValue()
   if (shareInvalid || shareValue === empty) {
    shareValue = HookClickActions(vm, hook, 4)
    impl.updateRememberedValue(shareValue)
   }
   val onShareClick = shareValue as Action0
   impl.endGroup(false)
   impl.startReplaceGroup(-4620520)
   val commentsInvalid = (hookBits == 32) or impl.changedInstance(vm)
   var commentsValue = impl.rememberedValue()
   if (commentsInvalid || commentsValue === empty) {
    commentsValue = HookClickActions(vm, hook, 5)
    impl.updateRememberedValue(commentsValue)
   }
   val onCommentsClick = commentsValue as Action0
   impl.endGroup(false)
   impl.startReplaceGroup(-4617802)
   val authorInvalid = impl.changedInstance(vm) or (hookBits == 32)
   var authorValue = impl.rememberedValue()
   if (authorInvalid || authorValue === empty) {
    authorValue = HookClickActions(vm, hook, 6)
    impl.updateRememberedValue(authorValue)
   }
   val onAuthorClick = authorValue as Action0
   impl.endGroup(false)
   impl.startReplaceGroup(-4614840)
   val hookEventInvalid = (hookBits == 32) or impl.changedInstance(vm)
   var hookEventValue = impl.rememberedValue()
   if (hookEventInvalid || hookEventValue === empty) {
    hookEventValue = HookActions(vm, hook, 0)
    impl.updateRememberedValue(hookEventValue)
   }
   val onHookEvent = hookEventValue as Action1
   impl.endGroup(false)
   impl.startReplaceGroup(-4611628)
   val hookValueInvalid = impl.changedInstance(vm) or (hookBits == 32)
   var hookValueValue = impl.rememberedValue()
   if (hookValueInvalid || hookValueValue === empty) {
    hookValueValue = HookValueAction(vm, hook)
    impl.updateRememberedValue(hookValueValue)
   }
   val onHookValue = hookValueValue as Action1
   impl.endGroup(false)
   impl.startReplaceGroup(-4607944)
   val moreInvalid = impl.changedInstance(vm) or (hookBits == 32)
   var moreValue = impl.rememberedValue()
   if (moreInvalid || moreValue === empty) {
    moreValue = HookClickActions(vm, hook, 7)
    impl.updateRememberedValue(moreValue)
   }
   val onMoreClick = moreValue as Action0
   impl.endGroup(false)
   impl.startReplaceGroup(-4595953)
   // The mute callback depends only on vm, so it is not rebuilt when the page's hook changes.
   val muteInvalid = impl.changedInstance(vm)
   var muteValue = impl.rememberedValue()
   if (muteInvalid || muteValue === empty) {
    muteValue = FeedActions(vm, 5)
    impl.updateRememberedValue(muteValue)
   }
   val onMuteClick = muteValue as Action0
   impl.endGroup(false)
   impl.startReplaceGroup(-4593536)
   val songInvalid = (hookBits == 32) or impl.changedInstance(vm)
   var songValue = impl.rememberedValue()
   if (songInvalid || songValue === empty) {
    songValue = HookClickActions(vm, hook, 9)
    impl.updateRememberedValue(songValue)
   }
   val onSongClick = songValue as Action0
   impl.endGroup(false)
   // The last flag word moves the hook slot down to the overlay's first slot. For a changed hook,
   // 32 shr 3 = 4, which sits in 0xe, so the overlay sees its hook argument as changed.
   HookOverlay.show(hook, status, position, captionExpanded, inPlaylist, liked, onCaptionClick, onPlaylistClick, onLikeClick,
    onShareClick, onCommentsClick, onAuthorClick, onHookEvent, onHookValue, onMoreClick, onRemix, onMuteClick, onSongClick,
    currentUserHandle, impl, (dirtyAll shr 3) and 0xe, 0)
   impl.endGroup(true)
  }
  // When the composer returns a restart scope, its block re-runs this page with the same arguments
  // and the original changed word.
  val scope: RecomposeHandle? = impl.endRestartGroup()
  if (scope != null) {
   scope.block = HookPageRestarter(index, hook, isActive, state, vm, changed)
  }
 }

 /**
  * Hosts the pager. It relaunches a sync effect whenever the current page changes and renders each
  * page through a remembered content lambda capturing state, pagerState and vm.
  */
 @JvmStatic
 fun HooksPager(pagerState: PagerStateRef, state: HooksFeedUiState, vm: HooksFeedViewModel, composer: UiComposer, changed: Int) {
  val impl = composer as UiComposerImpl
  impl.startRestartGroup(1079525636)
  // All three slots are compared here regardless of caller bits, which are simply ORed in:
  // pagerState at 0xe, state at 0x70 and vm at 0x380.
  val dirty = changed or (if (impl.changed(pagerState)) 4 else 2) or (if (impl.changedInstance(state)) 32 else 16) or
   (if (impl.changedInstance(vm)) 256 else 128)
  // 0x93 checks bit 0 and the "same" bits of the three slots. When all three are unchanged, the
  // word is 2+16+128 = 146 and the body is skipped.
  if ((dirty and 0x93) == 146 && impl.isSkipping()) {
   impl.skipToGroupEnd()
  } else {
   // The current page is read on every pass and becomes the key of the sync effect below.
   val currentPage: Int = pagerState.currentPage()
   impl.startReplaceGroup(-1049713801)
   val vmChanged = impl.changedInstance(vm)
   val pagerBits = dirty and 0xe
   // The sync callback is rebuilt only when pagerState reads 4 (changed) or vm differs.
   val syncInvalid = (pagerBits == 4) or vmChanged
   var syncValue = impl.rememberedValue()
   if (syncInvalid || syncValue === ComposerDefaults.Empty) {
    syncValue = PagerSyncEffect(vm, pagerState, null)
    impl.updateRememberedValue(syncValue)
   }
   val syncEffect = syncValue as Action2
   impl.endGroup(false)
   // Keyed on currentPage, so each page change restarts the sync effect with the current callback.
   ComposeEffects.launchedEffect(syncEffect, impl, currentPage)
   // The page content lambda is remembered under a fixed key. pagerBits forwards pagerState's
   // change slot, so the pager sees whether its own state object changed.
   z1_2.k(pagerState, androidx.compose.foundation.layout.d_2.c, null, null, 1, 0.0f, null, null, false, null, null,
    null, null, ComposableLambdas.rememberComposableLambda(1718799413, PagerPageContent(1, state, pagerState, vm), impl), impl, pagerBits or 0x6030, 16364)
  }
  val scope: RecomposeHandle? = impl.endRestartGroup()
  if (scope != null) {
   // The restarter keeps the original changed word and the three arguments for a solo re-run.
   scope.block = PagerRestarter(changed, 4, pagerState, state, vm)
  }
 }

 /**
  * Wraps the feed in a scaffold that uses the theme background and the current content insets. It
  * collects vm.uiState once here and passes it, together with pagerState and vm, into the
  * remembered content lambda, with the snackbar host lambda built from snackbarHostState.
  */
 @JvmStatic
 fun HooksFeedScaffold(vm: HooksFeedViewModel, pagerState: PagerStateRef?, snackbarHostState: SnackbarHolder, modifier: UiModifier?, composer: UiComposer, changed: Int) {
  val impl = composer as UiComposerImpl
  impl.startRestartGroup(-1657649605)
  var dirty: Int
  // Slots are vm at 0xe, pagerState at 0x70, snackbarHostState at 0x380 and modifier at 0x1c00.
  // Each is compared here only when the caller left its upper bits clear.
  if ((changed and 6) == 0) {
   dirty = (if (impl.changedInstance(vm)) 4 else 2) or changed
  } else {
   dirty = changed
  }
  if ((changed and 0x30) == 0) {
   dirty = dirty or (if (impl.changed(pagerState)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
   dirty = dirty or (if (impl.changed(snackbarHostState)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
   dirty = dirty or (if (impl.changed(modifier)) 2048 else 1024)
  }
  // 0x493 keeps bit 0 and the four "same" bits. When all four are unchanged, the word is
  // 2+16+128+1024 = 1170 and the body is skipped.
  if ((dirty and 0x493) == 1170 && impl.isSkipping()) {
   impl.skipToGroupEnd()
  } else {
   val uiState: ObservedState = FlowStates.collectAsState(vm.uiState, impl)
   impl.startReplaceGroup(-2079281647)
   // The colors local is read inside its own replace group, and only the background is used.
   val colors = impl.consume(ThemeLocals.colors) as AppColors
   impl.endGroup(false)
   val background = colors.background
   val insets: InsetsHolder = InsetsAccess.current(impl)
   val snackbarHost: ComposableBlock = ComposableLambdas.rememberComposableLambda(1094106753, SnackbarHostContent(snackbarHostState, 2), impl)
   val content: ComposableBlock = ComposableLambdas.rememberComposableLambda(241423498, FeedScaffoldContent(0, pagerState, vm, uiState), impl)
   // The modifier slot (0xe00) is shifted into the scaffold's first slot. A changed modifier reads
   // 2048, and 2048 shr 9 = 4 marks it changed there.
   ScaffoldLayout.scaffold(modifier, null, null, snackbarHost, null, 0, background, 0L, insets.contentInsets, content, impl,
    ((dirty shr 9) and 0xe) or 0x30000c00, 182)
  }
  val scope: RecomposeHandle? = impl.endRestartGroup()
  if (scope != null) {
   // The restarter captures the original arguments and changed word.
   scope.block = ScaffoldRestarter(changed, 1, vm, pagerState, snackbarHostState, modifier)
  }
 }

 /**
  * Screen entry point. Bit 4 of defaults means modifier was not supplied, bit 8 means pagerState
  * was not supplied, and 0x10 means isVisible was not supplied. The function resolves those, ties
  * ON_RESUME, ON_PAUSE, disposal and visibility to vm callbacks, and builds an event handler that
  * collects vm.events. It then draws the scaffold, the conditional share and comments sheets, and
  * the bottom sheets.
  */
 @JvmStatic
 fun HooksFeedScreen(vm: HooksFeedViewModel, onNavigationRequest: Action1, modifier: UiModifier?, pagerState: PagerStateRef?, isVisible: Boolean,
  composer: UiComposer, changed: Int, defaults: Int) {
  val impl = composer as UiComposerImpl
  impl.startRestartGroup(1075194988)
  // The vm slot (0xe) and onNavigationRequest slot (0x70) are always compared here, whatever the
  // caller passed.
  var dirty = (if (impl.changedInstance(vm)) 4 else 2) or changed or (if (impl.changedInstance(onNavigationRequest)) 32 else 16)
  val modifierDefault = defaults and 4
  var currentModifier: UiModifier?
  if (modifierDefault != 0) {
   // A defaulted modifier sets both bits of its slot, 0x180. That includes the 128 bit the skip
   // test looks for, so a defaulted modifier never blocks skipping.
   dirty = dirty or 0x180
   currentModifier = modifier
  } else if ((changed and 0x180) == 0) {
   currentModifier = modifier
   dirty = dirty or (if (impl.changed(modifier)) 256 else 128)
  } else {
   currentModifier = modifier
  }
  val pagerBits: Int
  var currentPager: PagerStateRef?
  if ((defaults and 8) == 0) {
   currentPager = pagerState
   if (impl.changed(pagerState)) {
    pagerBits = 2048
   } else {
    pagerBits = 1024
   }
  } else {
   currentPager = pagerState
   pagerBits = 1024
  }
  val dirtyWithPager = dirty or pagerBits
  val visibleDefault = defaults and 0x10
  var dirtyAll: Int
  if (visibleDefault != 0) {
   // A defaulted isVisible sets both bits, 0x6000, which includes the 8192 bit needed by the skip
   // test.
   dirtyAll = dirtyWithPager or 0x6000
  } else {
   dirtyAll = dirtyWithPager or (if (impl.changedBoolean(isVisible)) 16384 else 8192)
  }
  var visible = isVisible
  // This uses the same test as HookPage: with vm, onNavigationRequest, modifier, pager and visible
  // all "same", the word is 2+16+128+1024+8192 = 9362.
  if ((dirtyAll and 0x2493) == 9362 && impl.isSkipping()) {
   impl.skipToGroupEnd()
  } else {
   impl.startDefaults()
   val empty: EmptyMarker = ComposerDefaults.Empty
   // When the caller sets bit 1 and the composer reports defaults still valid, the default
   // expressions are skipped and the passed modifier and pager are kept. A defaulted pager still
   // has its slot cleared so that later checks compare it directly.
   if ((changed and 1) != 0 && !impl.isDefaultsInvalid()) {
    impl.skipToGroupEnd()
    dirtyAll = if ((defaults and 8) != 0) dirtyAll and 0x1c00.inv() else dirtyAll
   } else {
    if (modifierDefault != 0) {
     currentModifier = BaseModifier.Default
    }
    if ((defaults and 8) != 0) {
     // When the pager is defaulted, it is created from currentIndex read straight off the view
     // model's state source, together with a remembered page-count callback built from vm.
     val currentIndex = ((vm.uiState.source as MutableStateSource).value as HooksFeedUiState).currentIndex
     impl.startReplaceGroup(1670785942)
     val pageCountInvalid = impl.changedInstance(vm)
     var pageCountValue = impl.rememberedValue()
     if (pageCountInvalid || pageCountValue === empty) {
      pageCountValue = FeedActions(vm, 0)
      impl.updateRememberedValue(pageCountValue)
     }
     val pageCount = pageCountValue as Action0
     impl.endGroup(false)
     currentPager = PagerStates.rememberState(currentIndex, pageCount, impl, 0, 2)
     // Clearing the pager slot to zero makes the event-handler check below fall through to a
     // direct comparison of currentPager.
     dirtyAll = dirtyAll and 0x1c00.inv()
    }
    if (visibleDefault != 0) {
     // A defaulted isVisible resolves to false, so the visibility effect starts in the hidden
     // state.
     visible = false
    }
   }
   impl.endDefaults()
   val resumeEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
   impl.startReplaceGroup(1670790766)
   val resumeInvalid = impl.changedInstance(vm)
   var resumeValue = impl.rememberedValue()
   if (resumeInvalid || resumeValue === empty) {
    resumeValue = FeedActions(vm, 1)
    impl.updateRememberedValue(resumeValue)
   }
   val onResume = resumeValue as Action0
   impl.endGroup(false)
   // The resume and pause callbacks each depend only on vm and are registered as lifecycle event
   // observers.
   LifecycleEffects.onEvent(resumeEvent, null, onResume, impl, 6)
   val pauseEvent: Lifecycle.Event = Lifecycle.Event.ON_PAUSE
   impl.startReplaceGroup(1670794125)
   val pauseInvalid = impl.changedInstance(vm)
   var pauseValue = impl.rememberedValue()
   if (pauseInvalid || pauseValue === empty) {
    pauseValue = FeedActions(vm, 2)
    impl.updateRememberedValue(pauseValue)
   }
   val onPause = pauseValue as Action0
   impl.endGroup(false)
   LifecycleEffects.onEvent(pauseEvent, null, onPause, impl, 6)
   // The key is the Unit instance, which never changes. The disposable effect therefore starts
   // when this screen enters composition and is disposed only when it leaves.
   val disposeKey = UnitValue.instance
   impl.startReplaceGroup(1670796753)
   val disposeInvalid = impl.changedInstance(vm)
   var disposeValue = impl.rememberedValue()
   if (disposeInvalid || disposeValue === empty) {
    disposeValue = FeedValueActions(vm, 4)
    impl.updateRememberedValue(disposeValue)
   }
   val disposeEffect = disposeValue as Action1
   impl.endGroup(false)
   ComposeEffects.disposableEffect(disposeKey, disposeEffect, impl)
   val uiState: ReadableState = FlowStates.collectAsState(vm.uiState, impl)
   val context = impl.consume(LocalContext) as Context
   val platformHandler = impl.consume(PlatformLocals.handler) as PlatformHandler
   // The coroutine scope and the snackbar holder are created once and never invalidated, so both
   // keep the same instance for the life of this screen.
   var scopeValue = impl.rememberedValue()
   if (scopeValue === empty) {
    scopeValue = ComposeEffects.createCoroutineScope(impl)
    impl.updateRememberedValue(scopeValue)
   }
   val taskScope = scopeValue as TaskScope
   impl.startReplaceGroup(1670807065)
   var snackbarValue = impl.rememberedValue()
   if (snackbarValue === empty) {
    snackbarValue = SnackbarHolder()
    impl.updateRememberedValue(snackbarValue)
   }
   val snackbarHostState = snackbarValue as SnackbarHolder
   impl.endGroup(false)
   impl.startReplaceGroup(1670811190)
   val eventDepsChanged = impl.changedInstance(taskScope) or impl.changedInstance(context) or impl.changedInstance(platformHandler)
   val navBits = dirtyAll and 0x70
   val eventNavInvalid = eventDepsChanged or (navBits == 32)
   // For the pager slot: a cleared slot (0) gives 0 xor 0xc00 = 3072 > 2048, so currentPager is
   // compared directly. A slot of 2048 (changed) matches the second test. A slot of 1024 (same)
   // gives 2048, which passes neither test. The handler is also rebuilt when scope, context,
   // handler or onNavigationRequest change.
   val eventInvalid = ((((dirtyAll and 0x1c00) xor 0xc00) > 2048 && impl.changed(currentPager)) || (dirtyAll and 0xc00) == 2048) or eventNavInvalid
   var eventHandlerValue = impl.rememberedValue()
   val heldSnackbar: SnackbarHolder
   // heldSnackbar is the same remembered holder on both paths; only the event handler differs.
   if (!eventInvalid && eventHandlerValue !== empty) {
    heldSnackbar = snackbarHostState
   } else {
    heldSnackbar = snackbarHostState
    val eventHandler = FeedEventHandler(taskScope, onNavigationRequest, context, heldSnackbar, currentPager, platformHandler, null)
    impl.updateRememberedValue(eventHandler)
    eventHandlerValue = eventHandler
   }
   val onEvent = eventHandlerValue as Action2
   impl.endGroup(false)
   // Every event emitted by vm.events is passed to the current remembered handler.
   EventEffects.collect(vm.events, onEvent, impl, 48, 0)
   // This rebuilds the scaffold's slots. vm stays at 0xe. The snackbar is marked 0x180 because its
   // instance never changes. Pager bits move from 0x1c00 down to 0x70 (shr 6), and modifier bits
   // move from 0x380 up to 0x1c00 (shl 3).
   HooksFeedScaffold(vm, currentPager, heldSnackbar, currentModifier, impl,
    (dirtyAll and 0xe) or 0x180 or ((dirtyAll shr 6) and 0x70) or ((dirtyAll shl 3) and 0x1c00))
   impl.startReplaceGroup(1670853279)
   // The share sheet is shown only while showShareSheet is set and a current hook exists;
   // otherwise its group stays empty.
   if ((uiState.value as HooksFeedUiState).showShareSheet) {
    val currentHook = (uiState.value as HooksFeedUiState).currentHook
    if (currentHook != null) {
     impl.startReplaceGroup(-507898006)
     val shareDismissInvalid = impl.changedInstance(vm)
     var shareDismissValue = impl.rememberedValue()
     if (shareDismissInvalid || shareDismissValue === empty) {
      shareDismissValue = FeedActions(vm, 3)
      impl.updateRememberedValue(shareDismissValue)
     }
     val onShareDismiss = shareDismissValue as Action0
     impl.endGroup(false)
     impl.startReplaceGroup(-507895265)
     // The share callback uses changed(currentHook), so a different current hook rebuilds it even
     // when vm is the same.
     val shareInvalid = impl.changedInstance(vm) or impl.changed(currentHook)
     var shareValue = impl.rememberedValue()
     if (shareInvalid || shareValue === empty) {
      shareValue = HookActions(vm, currentHook, 1)
      impl.updateRememberedValue(shareValue)
     }
     val onShare = shareValue as Action1
     impl.endGroup(false)
     ShareSheet.show(null, false, onShareDismiss, onShare, impl, 0, 3)
    }
   }
   impl.endGroup(false)
   impl.startReplaceGroup(1670864320)
   // The comments sheet appears only when showCommentsSheet is set and a current hook exists. It
   // is keyed to that hook's id and its author's id and name.
   if ((uiState.value as HooksFeedUiState).showCommentsSheet) {
    val currentHook = (uiState.value as HooksFeedUiState).currentHook
    if (currentHook != null) {
     val contentType: ContentType = ContentType.Hook
     val commentHookId = currentHook.id
     val author: HookAuthor = currentHook.author
     val authorId = author.id
     impl.startReplaceGroup(-507880689)
     val commentsDismissInvalid = impl.changedInstance(vm)
     var commentsDismissValue = impl.rememberedValue()
     if (commentsDismissInvalid || commentsDismissValue === empty) {
      commentsDismissValue = FeedActions(vm, 4)
      impl.updateRememberedValue(commentsDismissValue)
     }
     val onCommentsDismiss = commentsDismissValue as Action0
     impl.endGroup(false)
     // The sheet state is remembered inside this conditional branch. Closing the sheet drops it,
     // and reopening the sheet creates a fresh one.
     val sheetState: SheetStateRef = SheetStates.rememberSheetState(false, impl, 0, 3)
     impl.startReplaceGroup(-507875699)
     val commentInvalid = impl.changedInstance(vm) or impl.changed(currentHook)
     var commentValue = impl.rememberedValue()
     if (commentInvalid || commentValue === empty) {
      commentValue = CommentAction(vm, currentHook)
      impl.updateRememberedValue(commentValue)
     }
     val onComment = commentValue as Action1
     impl.endGroup(false)
     impl.startReplaceGroup(-507870894)
     val commentClickInvalid = impl.changedInstance(vm) or impl.changed(currentHook)
     var commentClickValue = impl.rememberedValue()
     if (commentClickInvalid || commentClickValue === empty) {
      commentClickValue = HookClickActions(vm, currentHook, 8)
      impl.updateRememberedValue(commentClickValue)
     }
     val onCommentClick = commentClickValue as Action0
     impl.endGroup(false)
     CommentsSheet.show(contentType, commentHookId, authorId, author.name, onCommentsDismiss, sheetState, onComment, onCommentClick, impl, 6, 0)
    }
   }
   impl.endGroup(false)
   // A null bottomSheetState is passed straight through; HooksBottomSheets hands it to the host
   // unchanged.
   val bottomSheetState: HooksBottomSheetState? = (uiState.value as HooksFeedUiState).bottomSheetState
   impl.startReplaceGroup(1670890823)
   val sheetDismissInvalid = impl.changedInstance(vm)
   var sheetDismissValue = impl.rememberedValue()
   if (sheetDismissInvalid || sheetDismissValue === empty) {
    sheetDismissValue = FeedValueActions(vm, 5)
    impl.updateRememberedValue(sheetDismissValue)
   }
   val onSheetDismiss = sheetDismissValue as Action1
   impl.endGroup(false)
   impl.startReplaceGroup(1670894333)
   // The navigation forwarders depend only on onNavigationRequest. They are rebuilt when its slot
   // reads 32 (changed), never because vm changed.
   val navigateInvalid = navBits == 32
   var navigateValue = impl.rememberedValue()
   if (navigateInvalid || navigateValue === empty) {
    navigateValue = NavigationAction(3, onNavigationRequest)
    impl.updateRememberedValue(navigateValue)
   }
   val onNavigate = navigateValue as Action1
   impl.endGroup(false)
   impl.startReplaceGroup(1670897530)
   val navigateAltInvalid = navBits == 32
   var navigateAltValue = impl.rememberedValue()
   if (navigateAltInvalid || navigateAltValue === empty) {
    navigateAltValue = NavigationAction(2, onNavigationRequest)
    impl.updateRememberedValue(navigateAltValue)
   }
   val onNavigateAlt = navigateAltValue as Action1
   impl.endGroup(false)
   impl.startReplaceGroup(1670900604)
   val navigateRouteInvalid = navBits == 32
   var navigateRouteValue = impl.rememberedValue()
   if (navigateRouteInvalid || navigateRouteValue === empty) {
    navigateRouteValue = NavigationForwarder(0, onNavigationRequest)
    impl.updateRememberedValue(navigateRouteValue)
   }
   val onNavigateRoute = navigateRouteValue as Action1
   impl.endGroup(false)
   impl.startReplaceGroup(1670903764)
   // The sheet event, select, submit and toggle callbacks depend only on vm.
   val sheetEventInvalid = impl.changedInstance(vm)
   var sheetEventValue = impl.rememberedValue()
   if (sheetEventInvalid || sheetEventValue === empty) {
    sheetEventValue = FeedValueActions(vm, 0)
    impl.updateRememberedValue(sheetEventValue)
   }
   val onSheetEvent = sheetEventValue as Action1
   impl.endGroup(false)
   impl.startReplaceGroup(1670906643)
   val sheetSelectInvalid = impl.changedInstance(vm)
   var sheetSelectValue = impl.rememberedValue()
   if (sheetSelectInvalid || sheetSelectValue === empty) {
    sheetSelectValue = FeedValueActions(vm, 1)
    impl.updateRememberedValue(sheetSelectValue)
   }
   val onSheetSelect = sheetSelectValue as Action1
   impl.endGroup(false)
   impl.startReplaceGroup(1670909557)
   val sheetSubmitInvalid = impl.changedInstance(vm)
   var sheetSubmitValue = impl.rememberedValue()
   if (sheetSubmitInvalid || sheetSubmitValue === empty) {
    sheetSubmitValue = FeedValueActions(vm, 2)
    impl.updateRememberedValue(sheetSubmitValue)
   }
   val onSheetSubmit = sheetSubmitValue as Action1
   impl.endGroup(false)
   impl.startReplaceGroup(1670912731)
   val sheetToggleInvalid = impl.changedInstance(vm)
   var sheetToggleValue = impl.rememberedValue()
   if (sheetToggleInvalid || sheetToggleValue === empty) {
    sheetToggleValue = FeedValueActions(vm, 3)
    impl.updateRememberedValue(sheetToggleValue)
   }
   val onSheetToggle = sheetToggleValue as Action1
   impl.endGroup(false)
   impl.startReplaceGroup(1670915762)
   val navigateArgsInvalid = navBits == 32
   var navigateArgsValue = impl.rememberedValue()
   if (navigateArgsInvalid || navigateArgsValue === empty) {
    navigateArgsValue = NavigationPairForwarder(0, onNavigationRequest)
    impl.updateRememberedValue(navigateArgsValue)
   }
   val onNavigateWithArgs = navigateArgsValue as Action2
   impl.endGroup(false)
   impl.startReplaceGroup(1670920035)
   val sheetResultInvalid = impl.changedInstance(vm)
   var sheetResultValue = impl.rememberedValue()
   if (sheetResultInvalid || sheetResultValue === empty) {
    sheetResultValue = SheetResultHandler(vm)
    impl.updateRememberedValue(sheetResultValue)
   }
   val onSheetResult = sheetResultValue as Action2
   impl.endGroup(false)
   // Passing 0 as changed pre-marks no slot, so HooksBottomSheets compares each argument itself.
   HooksBottomSheets(bottomSheetState, onSheetDismiss, onNavigate, onNavigateAlt, onNavigateRoute, onSheetEvent, onSheetSelect,
    onSheetSubmit, onSheetToggle, onNavigateWithArgs, onSheetResult, null, impl, 0)
   impl.startReplaceGroup(1670934660)
   // The visibility effect is rebuilt when the isVisible slot reads 16384 (changed) or vm differs,
   // so it always launches with the current flag.
   val visibilityInvalid = ((dirtyAll and 0xe000) == 16384) or impl.changedInstance(vm)
   var visibilityValue = impl.rememberedValue()
   if (visibilityInvalid || visibilityValue === empty) {
    visibilityValue = FeedVisibilityEffect(visible, vm, null)
    impl.updateRememberedValue(visibilityValue)
   }
   val visibilityEffect = visibilityValue as Action2
   impl.endGroup(false)
   // Keyed on visible, so every visibility change relaunches the effect.
   ComposeEffects.launchedEffect(visibilityEffect, impl, visible)
  }
  val scope: RecomposeHandle? = impl.endRestartGroup()
  if (scope != null) {
   // The restarter stores the resolved modifier, pager and visible flag, together with the
   // original changed and defaults words.
   scope.block = FeedScreenRestarter(vm, onNavigationRequest, currentModifier, currentPager, visible, changed, defaults)
  }
 }

 /**
  * Shows the bottom sheet host with the theme background. It passes ten remembered callbacks into
  * a content lambda, and builds hide and dismiss-request actions from onSheetDismiss. The confirm
  * and state-change callbacks are created once.
  */
 @JvmStatic
 fun HooksBottomSheets(sheetState: HooksBottomSheetState?, onSheetDismiss: Action1, onNavigate: Action1, onNavigateAlt: Action1, onNavigateRoute: Action1,
  onSheetEvent: Action1, onSheetSelect: Action1, onSheetSubmit: Action1, onSheetToggle: Action1, onNavigateWithArgs: Action2, onSheetResult: Action2,
  modifier: BaseModifier?, composer: UiComposer, changed: Int) {
  val impl = composer as UiComposerImpl
  impl.startRestartGroup(426089474)
  // Ten slots fill this word, from sheetState at 0xe up to onNavigateWithArgs at 0x70000000. Every
  // slot is compared unconditionally, and the caller's bits are ORed in.
  val dirtyCallbacks = changed or (if (impl.changed(sheetState)) 4 else 2) or (if (impl.changedInstance(onSheetDismiss)) 32 else 16) or
   (if (impl.changedInstance(onNavigate)) 256 else 128) or (if (impl.changedInstance(onNavigateAlt)) 2048 else 1024) or
   (if (impl.changedInstance(onNavigateRoute)) 16384 else 8192) or (if (impl.changedInstance(onSheetEvent)) 131072 else 65536) or
   (if (impl.changedInstance(onSheetSelect)) 1048576 else 524288) or (if (impl.changedInstance(onSheetSubmit)) 8388608 else 4194304) or
   (if (impl.changedInstance(onSheetToggle)) 67108864 else 33554432)
  val dirty = (if (impl.changedInstance(onNavigateWithArgs)) 536870912 else 268435456) or dirtyCallbacks
  // onSheetResult overflows into a second word at slot 0xe. The modifier slot there is fixed at
  // 0x30, so it always counts as the same.
  val dirtyExtra = (if (impl.changedInstance(onSheetResult)) 4 else 2) or 0x30
  val resolvedModifier: BaseModifier?
  if ((0x12492493 and dirty) == 306783378 && (dirtyExtra and 0x13) == 18 && impl.isSkipping()) {
   impl.skipToGroupEnd()
   resolvedModifier = modifier
  } else {
   resolvedModifier = BaseModifier.Default
   impl.startReplaceGroup(-2079281647)
   val colors = impl.consume(ThemeLocals.colors) as AppColors
   impl.endGroup(false)
   val background = colors.background
   impl.startReplaceGroup(-1181532355)
   var confirmValue = impl.rememberedValue()
   val empty: EmptyMarker = ComposerDefaults.Empty
   // This callback is built from a constant alone and is remembered only when its slot is empty,
   // so it is never rebuilt.
   if (confirmValue === empty) {
    confirmValue = DefaultCallbacks(11)
    impl.updateRememberedValue(confirmValue)
   }
   val confirmChange = confirmValue as Action1
   impl.endGroup(false)
   impl.startReplaceGroup(-1181527387)
   val dismissBits = dirty and 0x70
   // The hide action is rebuilt only when the onSheetDismiss slot reads 32 (changed).
   val hideInvalid = dismissBits == 32
   var hideValue = impl.rememberedValue()
   if (hideInvalid || hideValue === empty) {
    hideValue = DismissAction(4, onSheetDismiss)
    impl.updateRememberedValue(hideValue)
   }
   val onHide = hideValue as Action0
   // The state-change callback also captures nothing from the parameters and is created only when
   // its slot is empty.
   var stateChangeValue = GroupHelpers.nextRemembered(-1181530016, impl, false)
   if (stateChangeValue === empty) {
    stateChangeValue = DefaultCallbacks(12)
    impl.updateRememberedValue(stateChangeValue)
   }
   val onStateChange = stateChangeValue as Action1
   impl.endGroup(false)
   impl.startReplaceGroup(-1181524925)
   // The dismiss-request action wraps the same onSheetDismiss and follows the same rebuild rule as
   // onHide.
   val dismissRequestInvalid = dismissBits == 32
   var dismissRequestValue = impl.rememberedValue()
   if (dismissRequestInvalid || dismissRequestValue === empty) {
    dismissRequestValue = DismissAction(5, onSheetDismiss)
    impl.updateRememberedValue(dismissRequestValue)
   }
   val onDismissRequest = dismissRequestValue as Action0
   impl.endGroup(false)
   // The sheetState slot (0xe) is forwarded as the host's first slot. The content lambda is
   // remembered under a fixed key and captures all ten callbacks.
   BottomSheetHost.show(sheetState, confirmChange, onHide, background, onStateChange, null, onDismissRequest,
    ComposableLambdas.rememberComposableLambda(-766713513, BottomSheetContent(onSheetDismiss, onNavigate, onNavigateAlt, onNavigateRoute, onNavigateWithArgs, onSheetResult, onSheetEvent, onSheetSelect, onSheetSubmit, onSheetToggle), impl),
    impl, (dirty and 0xe) or 0x6030c30, 64)
  }
  val scope: RecomposeHandle? = impl.endRestartGroup()
  if (scope != null) {
   // The restarter stores every argument, the resolved modifier and the original changed word.
   scope.block = BottomSheetsRestarter(sheetState, onSheetDismiss, onNavigate, onNavigateAlt, onNavigateRoute, onSheetEvent, onSheetSelect,
    onSheetSubmit, onSheetToggle, onNavigateWithArgs, onSheetResult, resolvedModifier, changed)
  }
 }
}
