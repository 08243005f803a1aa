/*
 * Gathers unrelated helpers: Compose cards, sheets and dialogs, Parcel field writers, font file
 * copying, an analytics settings refresh, media track counting, list builder helpers and software
 * or hardware drawing of graphics layers. Dialogs pass from DialogQueue, which keeps incoming
 * specs in a state list, through SpecDialog to PlatformDialog, which hosts DialogContentLayout in
 * its own window. Most indexed Parcel writers skip null values and otherwise wrap their payload
 * between endObjectHeader and finishObjectHeader, which must be called in that order on the same
 * parcel. The Boolean writer uses one packed header instead. Font bytes go from readFont to
 * copyToFile, with closeQuietly closing the streams, and refreshSettings pauses the analytics
 * system around a fetch whose result goes to applySettings.
 */
package app.util2

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.StrictMode
import android.os.SystemClock
import android.util.Log
import androidx.collection.mutableScatterSetOf
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.scrollcapture.ScrollCaptureCandidate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import androidx.datastore.preferences.protobuf.j0_2
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import app.theme.AppTheme
import app.ui.about.CreditsGridCells
import app.ui.about.creditEntries
import app.ui.components.IconCircleButton
import app.ui.components.LoadingSpinner
import app.ui.dialog.ConfirmSheetContent
import app.ui.dialog.DialogMeasurePolicy
import flow.DialogSpec
import app.ui.dialog.DialogSpecContent
import com.google.android.gms.internal.measurement.A1_2
import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.Settings
import com.segment.analytics.kotlin.core.System
import com.segment.analytics.kotlin.core.fetchSettings
import com.segment.analytics.kotlin.core.platform.Plugin
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.UUID
import kotlin.collections.builders.ListBuilder
import kotlin.math.roundToInt
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

const val zeroFlagA = 0

const val zeroFlagB = 0

const val zeroFlagC = 0

const val zeroFlagD = 0

/**
 * Maps the whole file behind uri read-only, from offset 0 to the channel size at call time.
 * Returns null when the resolver gives no descriptor or when opening or mapping throws an
 * IOException. The descriptor and stream are closed by use on return, but a mapped buffer stays
 * valid after its channel closes, so the caller can still read it.
 */
fun Context.mapUriToBuffer(uri: Uri): MappedByteBuffer? {
    try {
        contentResolver.openFileDescriptor(uri, "r", null).use { parcelFD ->
            if (parcelFD == null) return null
            FileInputStream(parcelFD.fileDescriptor).use { inputStream ->
                val channel = inputStream.channel
                val size = channel.size()
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, size)
            }
        }
    } catch (ignore: IOException) {
        return null
    }
}

/**
 * Rounds each edge on its own rather than the size, so left 0.4 and right 10.6 give 0 and 11, a
 * width of 11 where the float width 10.2 would round to 10.
 */
fun Rect.fastRoundToInt(): IntRect {
    return IntRect(left.roundToInt(), top.roundToInt(),
                   right.roundToInt(), bottom.roundToInt())
}

/**
 * An index at or past the end is ignored instead of throwing; a slot that is hit is set to null.
 */
fun clearArrayElement(index: Int, array: Array<Any?>) {
    if (index < array.size) {
        array[index] = null
    }
}

/** Hands the new settings to every plugin and records which plugins have been initialized. */
suspend fun Analytics.applySettings(settings: Settings) {
    // Without a System state in the store no plugin is updated and nothing is dispatched.
    val systemState = store.currentState(System::class) ?: return
    val initializedPlugins = LinkedHashSet<Int>()
    timeline.applyClosure { plugin ->
        val type = if (systemState.initializedPlugins.contains(plugin.hashCode())) {
            Plugin.UpdateType.Refresh
        } else {
            Plugin.UpdateType.Initial
        }
        plugin.update(settings, type)
        initializedPlugins.add(plugin.hashCode())
    }
    // The set is dispatched once, after every plugin has been updated, so all plugins in this pass
    // are judged against the same earlier set.
    store.dispatch(System.AddInitializedPlugins(initializedPlugins), System::class)
}

/** Walks the semantics tree below [fromNode] and reports every vertically scrollable node. */
fun collectScrollCaptureCandidates(
    fromNode: SemanticsNode,
    depth: Int,
    onCandidate: (ScrollCaptureCandidate) -> Unit
) {
    // Popping from the end of this explicit stack makes the walk depth first; only the children of
    // fromNode are pushed, so fromNode itself is never a candidate.
    val stack = mutableVectorOf<SemanticsNode>()
    stack.addAll(stack.size, fromNode.getChildren(false, false))
    while (stack.isNotEmpty()) {
        val node = stack.removeAt(stack.lastIndex)
        // A hidden or disabled node is dropped together with its subtree, because its children are
        // never pushed.
        if (node.isHidden || SemanticsProperties.Disabled in node.unmergedConfig) {
            continue
        }
        // A node without a coordinator ends the whole walk with an exception instead of being
        // skipped.
        val coordinator = node.findCoordinatorToGetBounds()
            ?: throw IllegalStateException("Expected semantics node to have a coordinator.")
        val viewportBounds = coordinator.boundsInRoot().fastRoundToInt()
        // Empty bounds, such as left 10 and right 10, drop the node and its subtree.
        if (viewportBounds.left >= viewportBounds.right || viewportBounds.top >= viewportBounds.bottom) {
            continue
        }
        val scrollByOffset = node.unmergedConfig.getOrNull(SemanticsActions.ScrollByOffset)
        val verticalScrollAxisRange = node.unmergedConfig.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
        // A node counts only if it can scroll by offset and its vertical range has a maximum above
        // 0, so a list whose maximum is 0 is passed through and its children are searched instead.
        if (scrollByOffset != null && verticalScrollAxisRange != null &&
            verticalScrollAxisRange.maxValue() > 0f
        ) {
            // Depth grows by one per nested candidate: passing 0 gives 1 for an outer list and 2
            // for a list inside it.
            val candidateDepth = depth + 1
            onCandidate(ScrollCaptureCandidate(node, candidateDepth, viewportBounds, coordinator))
            // The candidate's subtree is searched by recursion at the new depth, and continue
            // keeps its children off this stack so they are not visited twice.
            collectScrollCaptureCandidates(node, candidateDepth, onCandidate)
            continue
        }
        stack.addAll(stack.size, node.getChildren(false, false))
    }
}

@Composable
fun UpgradePromptCard(
    modifier: Modifier = Modifier,
    onUpgradeClick: () -> Unit,
    onDownloadClick: () -> Unit,
    onFAQClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Clip comes before background, so the surface color fills only the 32dp rounded shape; the
    // trailing padding insets the content 16dp inside the 400dp width.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(32.dp))
            .background(AppTheme.colors.surface, RectangleShape)
            .width(400.dp)
            .padding(16.dp),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The empty 40dp spacer sits opposite the close button, so SpaceBetween leaves the
                // round badge between them.
                Spacer(Modifier.size(40.dp))
                Box(
                    modifier = Modifier.size(40.dp).background(AppTheme.colors.accent, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = j0_2.G(2131231510, currentComposer, 6),
                        contentDescription = "news",
                        modifier = Modifier.size(24.dp),
                        tint = AppTheme.colors.background,
                    )
                }
                // Tapping only calls onDismiss; hiding the card is up to the caller.
                IconCircleButton(
                    iconRes = 2131230931,
                    contentDescription = stringResource(2131886275),
                    onClick = { onDismiss() },
                    containerColor = Color.Transparent,
                    contentColor = AppTheme.colors.onSurface,
                )
            }
            Text(
                text = stringResource(2131886881),
                modifier = Modifier.padding(bottom = 8.dp),
                style = AppTheme.typography.title.copy(textAlign = TextAlign.Center),
            )
            Text(
                text = stringResource(2131886932),
                modifier = Modifier.padding(vertical = 8.dp),
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.body.copy(textAlign = TextAlign.Center),
            )
            Text(
                text = stringResource(2131887225),
                modifier = Modifier.padding(top = 8.dp),
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.label.copy(textAlign = TextAlign.Center),
            )
            // The whole underlined label is the tap target for onFAQClick.
            Text(
                text = stringResource(2131887056),
                modifier = Modifier.clickable { onFAQClick() },
                color = AppTheme.colors.secondaryText,
                style = AppTheme.typography.label.copy(
                    textAlign = TextAlign.Center,
                    textDecoration = TextDecoration.Underline,
                ),
            )
            // The upgrade pill paints a drawable behind its label, cropped to fill the 54dp
            // height; clip precedes paint and clickable, so the image and the touch feedback both
            // stay inside the rounded shape.
            Box(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .clip(RoundedCornerShape(32.dp))
                    .fillMaxWidth()
                    .height(54.dp)
                    .paint(painterResource(2131231096), contentScale = ContentScale.Crop)
                    .clickable { onUpgradeClick() },
                contentAlignment = Alignment.Center,
            ) {
                Text("Upgrade", color = Color.White, style = AppTheme.typography.button)
            }
            TextButton(onClick = { onDownloadClick() }) {
                Text("Download")
            }
        }
    }
}

/**
 * Puts the float's 32 raw bits into both halves of the Long: shl 32 drops the sign-extended upper
 * bits and the mask keeps only the low 32. For 1.0f, whose bits are 0x3F800000, the result is
 * 0x3F8000003F800000.
 */
val Float.rawBitsPacked: Long
    get() = toRawBits().toLong() shl 32 or (toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * Wraps ConfirmSheetContent in a modal sheet and passes both callbacks and the starting text
 * through unchanged; the default sheet state skips the partially expanded stop, so the sheet opens
 * straight to full height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmBottomSheet(
    onDismiss: () -> Unit,
    onConfirm: (String, String) -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    initialValue: String = "",
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = AppTheme.colors.surface,
    ) {
        ConfirmSheetContent(onDismiss, onConfirm, initialValue)
    }
}

/** Shows [content] in a platform dialog window that follows this composition. */
@Composable
fun PlatformDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit,
) {
    val view = LocalView.current
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // The composition context links the dialog's separate composition to this one, so composition
    // locals and invalidations reach the dialog content.
    val composition = rememberCompositionContext()
    // The window content is set only once per dialog, so it reads content through this updated
    // state and always runs the latest lambda.
    val currentContent by rememberUpdatedState(content)
    // rememberSaveable keeps the same id across configuration changes for as long as saved state
    // survives.
    val dialogId = rememberSaveable { UUID.randomUUID() }
    // A new dialog is built only when view or density change; the DisposableEffect keyed on the
    // old dialog then tears it down.
    val dialog = remember(view, density) {
        DialogWrapper(onDismissRequest, properties, view, layoutDirection, density, dialogId).apply {
            setContent(composition) {
                DialogContentLayout(Modifier) { currentContent() }
            }
        }
    }
    // Showing is deferred to an effect, so the window appears only after the composition that
    // created it has been applied.
    LaunchedEffect(dialog) {
        dialog.show()
    }
    DisposableEffect(dialog) {
        // Runs both when this call leaves the composition and when a new dialog replaces the old
        // one, dismissing the window and releasing its composition.
        onDispose {
            dialog.dismiss()
            dialog.disposeComposition()
        }
    }
    // Runs after every successful recomposition, so a new onDismissRequest, new properties or a
    // new layout direction reach the existing dialog without rebuilding it.
    SideEffect {
        dialog.updateParameters(onDismissRequest, properties, layoutDirection)
    }
}

@Composable
fun DialogQueue(dialogFlow: Flow<DialogSpec>) {
    // An immutable persistent list held in state, so each add or remove replaces the value and
    // triggers recomposition.
    val dialogs = remember { mutableStateOf<PersistentList<DialogSpec>>(persistentListOf()) }
    LaunchedEffect(dialogFlow) {
        // Collection restarts when a different flow instance is passed in, but specs already
        // queued stay in the list.
        dialogFlow.collect { dialogs.value = dialogs.value.add(it) }
    }
    // Every queued spec gets its own dialog at the same time, in arrival order; none waits for an
    // earlier one to close.
    for (spec in dialogs.value) {
        // Removal is by equality and takes out the first equal entry, so two equal specs are
        // removed one per dismissal.
        SpecDialog(spec, onDismissRequest = { dialogs.value = dialogs.value.remove(spec) })
    }
}

@Composable
fun CreditsSection() {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Built with \u2764\ufe0f by:",
            modifier = Modifier.padding(vertical = 32.dp),
            style = AppTheme.typography.heading,
        )
        // Column layout comes from CreditsGridCells, and creditEntries adds the items within the
        // grid's scope.
        LazyVerticalGrid(
            columns = CreditsGridCells(),
            contentPadding = PaddingValues(vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
        ) {
            creditEntries()
        }
    }
}

@Composable
fun LoadingPlaceholderRow(modifier: Modifier = Modifier) {
    // Read once here so that the semantics block captures a plain string.
    val description = stringResource(2131887139)
    // The row carries one content description, so accessibility services announce a single loading
    // label for the whole placeholder.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(80.dp)
            .background(AppTheme.colors.background, RectangleShape)
            .semantics { contentDescription = description },
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = A1_2.E(currentComposer, Modifier.height(64.dp).width(48.dp)),
            contentAlignment = Alignment.Center,
        ) {
            LoadingSpinner(Modifier.size(24.dp))
        }
        // weight(1f) gives the two placeholder bars all the width left after the 48dp box and the
        // 12dp gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Box(A1_2.E(currentComposer, Modifier.height(12.dp).width(112.dp)))
            Box(A1_2.E(currentComposer, Modifier.height(12.dp).width(187.dp)))
        }
    }
}

/**
 * Right and bottom are far edges: offset (10, 20) with size 30 by 40 gives (10, 20, 40, 60).
 */
fun intRectOf(offset: IntOffset, size: IntSize): IntRect {
    val left = offset.x
    val top = offset.y
    return IntRect(left, top, size.width + left, size.height + top)
}

@Composable
fun SelectorChip(text: String, modifier: Modifier, selected: Boolean, onClick: () -> Unit) {
    val shape = MaterialTheme.shapes.small
    // Both colors animate to their new values when selected changes; a selected chip swaps accent
    // and surface between its container and its text.
    val containerColor by animateColorAsState(
        if (selected) AppTheme.colors.accent else AppTheme.colors.surface
    )
    val contentColor by animateColorAsState(
        if (selected) AppTheme.colors.surface else AppTheme.colors.onSurface
    )
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
    ) {
        Text(text)
    }
}

@Composable
fun IconActionItem(
    text: String,
    iconRes: Int,
    color: Color = AppTheme.colors.onSurface,
    isDisabled: Boolean? = null,
    onClick: () -> Unit,
) {
    // Merged semantics make icon and label one node; only isDisabled == true marks it disabled,
    // fades it to half alpha and refuses clicks, so null and false behave the same.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { if (isDisabled == true) disabled() }
            .padding(16.dp)
            .alpha(if (isDisabled == true) 0.5f else 1.0f)
            .clickable(enabled = isDisabled != true, onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // No description here, because the text below labels the merged node.
        Icon(painterResource(iconRes), contentDescription = null, tint = color)
        Text(text, color = color, style = AppTheme.typography.label)
    }
}

@Composable
fun SpecDialog(spec: DialogSpec, onDismissRequest: () -> Unit) {
    // With the platform default width turned off, DialogSpecContent sets its own width; the same
    // onDismissRequest serves both dismissing the window and actions inside the content.
    PlatformDialog(onDismissRequest, DialogProperties(usePlatformDefaultWidth = false)) {
        DialogSpecContent(spec, onDismissRequest)
    }
}

/**
 * Reads the marker written by writeNullable: any nonzero int means an object follows, 0 means null
 * and nothing more is read.
 */
fun <T> Parcel.readNullable(creator: Parcelable.Creator<T>): T? =
    if (readInt() != 0) creator.createFromParcel(this) else null

/**
 * Writes 1 and then the object with flags 0, or only 0 for null; readers must consume the marker
 * first.
 */
fun Parcel.writeNullable(value: Parcelable?) {
    if (value != null) {
        writeInt(1)
        value.writeToParcel(this, 0)
    } else writeInt(0)
}

@Composable
fun DialogContentLayout(modifier: Modifier, content: @Composable () -> Unit) {
    // DialogMeasurePolicy is passed as one remembered value, so every recomposition gives Layout
    // the same policy.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = remember { DialogMeasurePolicy },
    )
}

fun computeScrollDelta(viewportSize: Int, cursor: Int, end: Int, isRtl: Boolean): Int {
    // With cursor at or past end, left to right returns end - cursor, which is zero or negative
    // (cursor 260, end 250 gives -10), and right to left returns 0.
    if (cursor >= end) {
        return if (isRtl) 0 else end - cursor
    }
    // With viewportSize 100, left to right, cursor 30 and end 250: 30 <= 100 holds, giving 100 -
    // 30 = 70. Right to left with the same numbers tests 220 > 100 and returns 100.
    val firstCase = if (isRtl) end - cursor > viewportSize else cursor <= viewportSize
    if (firstCase) {
        return if (isRtl) viewportSize else viewportSize - cursor
    }
    // With viewportSize 100, left to right, cursor 150 and end 200: the first case fails and 50 <=
    // 100 holds, giving 0. Right to left, the same numbers fail 50 > 100 and pass 150 > 100,
    // giving 50.
    val secondCase = if (isRtl) cursor > viewportSize else end - cursor <= viewportSize
    if (secondCase) {
        return if (isRtl) end - cursor else 0
    }
    // With viewportSize 100 and neither case holding, left to right with cursor 150 and end 300
    // returns 100, and right to left with cursor 50 and end 120 returns 100 - 50 = 50.
    return if (isRtl) viewportSize - cursor else viewportSize
}

/** Marks the builder read-only and returns it, or the shared empty builder when it has no elements. */
@Suppress("UNCHECKED_CAST")
fun <E> finishBuilder(builder: ListBuilder<E>): ListBuilder<E> {
    // The check runs on the builder as it was handed in, before it is made read-only.
    builder.checkIsMutable()
    builder.isReadOnly = true
    // An empty builder is frozen as well, but the caller gets the shared Empty instance instead of
    // it.
    return if (builder.length > 0) builder else ListBuilder.Empty as ListBuilder<E>
}

suspend fun Analytics.refreshSettings() {
    val cdnHost = configuration.cdnHost
    val writeKey = configuration.writeKey
    // Returns before touching the running flag when the store has no System state.
    store.currentState(System::class) ?: return
    // The system is marked not running for the fetch and marked running again afterwards, also
    // when the fetch yields null.
    store.dispatch(System.ToggleRunningAction(false), System::class)
    // The fetch runs on networkIODispatcher, and applySettings runs in that same context only when
    // the fetch returns a value.
    withContext(networkIODispatcher) {
        fetchSettings(writeKey, cdnHost)?.let { applySettings(it) }
    }
    store.dispatch(System.ToggleRunningAction(true), System::class)
}

/**
 * A null argument does nothing, and only an IOException thrown by close is swallowed.
 */
fun closeQuietly(closeable: Closeable?) {
    if (closeable != null) {
        try {
            closeable.close()
        } catch (e: IOException) {
            // ignore
        }
    }
}

fun readFont(
    destinationFile: File,
    resources: Resources,
    id: Int
): Boolean {
    var inputStream: InputStream? = null
    try {
        // If opening throws, inputStream is still null and the finally block's closeQuietly does
        // nothing.
        inputStream = resources.openRawResource(id)
        return copyToFile(inputStream, destinationFile)
    } finally {
        closeQuietly(inputStream)
    }
}

fun copyToFile(inputStream: InputStream, file: File): Boolean {
    // Disk writes are allowed on this thread for the copy; the outer finally restores the earlier
    // policy on return and on exceptions.
    val oldPolicy = StrictMode.allowThreadDiskWrites()
    try {
        var `is`: FileOutputStream? = null
        try {
            // append false truncates an existing file, so the file holds only this copy.
            `is` = FileOutputStream(file, false)
            val buffer = ByteArray(1024)
            var readLen: Int
            // also stores each read count in readLen before the -1 check, so only the bytes
            // actually read are written.
            while (inputStream.read(buffer).also { readLen = it } != -1) {
                `is`.write(buffer, 0, readLen)
            }
            return true
        } catch (e: IOException) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
            return false
        } finally {
            closeQuietly(`is`)
        }
    } finally {
        StrictMode.setThreadPolicy(oldPolicy)
    }
}

fun buildLoadSnapshot(trackSelection: ExoTrackSelection): LoadErrorHandlingPolicy.FallbackOptions {
    // One timestamp serves every check, so all tracks are judged at the same moment.
    val nowMs = SystemClock.elapsedRealtime()
    val numberOfTracks = trackSelection.length()
    var numberOfExcludedTracks = 0
    for (i in 0 until numberOfTracks) {
        if (trackSelection.isTrackExcluded(i, nowMs)) {
            numberOfExcludedTracks++
        }
    }
    // Reports one location with none excluded plus the track totals: 4 tracks with 1 excluded give
    // FallbackOptions(1, 0, 4, 1).
    return LoadErrorHandlingPolicy.FallbackOptions(1, 0, numberOfTracks, numberOfExcludedTracks)
}

/**
 * Initial capacity 10; the builder grows past it as needed.
 */
fun <E> createDefaultBuilder(): ListBuilder<E> = ListBuilder(10)

/** Draws [layer] into the canvas of [drawScope], using a software path when the canvas is not hardware accelerated. */
fun drawGraphicsLayer(drawScope: DrawScope, layer: GraphicsLayer) {
    val canvas = drawScope.drawContext.canvas
    // The layer currently drawing into this scope, if any, becomes the parent in the dependency
    // tracking below.
    val parentLayer = drawScope.drawContext.graphicsLayer
    if (layer.isReleased) return
    // The outline is configured before drawing because the software clip below reads
    // layer.outline.
    layer.configureOutline()
    val impl = layer.impl
    // Records the draw block only when no display list exists yet; an existing recording is
    // reused.
    if (!impl.hasDisplayList) {
        try {
            impl.record(layer.density, layer.layoutDirection, layer, layer.drawBlock)
        } catch (ignored: Throwable) {
        }
    }
    // Z is enabled only for a positive elevation and disabled again near the end.
    val willDrawWithShadow = impl.shadowElevation > 0f
    if (willDrawWithShadow) {
        canvas.enableZ()
    }
    val androidCanvas = canvas.nativeCanvas
    val hardwareAccelerated = androidCanvas.isHardwareAccelerated
    // On a software canvas the layer's position, transform and paint effects are applied by hand
    // here.
    if (!hardwareAccelerated) {
        val topLeft = layer.topLeft
        val left = topLeft.x.toFloat()
        val top = topLeft.y.toFloat()
        val size = layer.size
        val right = size.width + left
        val bottom = size.height + top
        val alpha = impl.alpha
        val colorFilter = impl.colorFilter
        val blendMode = impl.blendMode
        // An opaque SrcOver layer with no color filter and no offscreen strategy needs only a
        // plain save; anything else uses saveLayer bounded to the layer, so topLeft (10, 20) with
        // size 100 by 50 gives bounds 10, 20, 110, 70.
        if (!(alpha < 1.0f) && blendMode == BlendMode.SrcOver && colorFilter == null &&
            impl.compositingStrategy != CompositingStrategy.Offscreen
        ) {
            androidCanvas.save()
        } else {
            // The Paint is cached on the layer and reused on later draws.
            val paint = layer.softwarePaint ?: Paint().also { layer.softwarePaint = it }
            paint.alpha = alpha
            paint.blendMode = blendMode
            paint.colorFilter = colorFilter
            androidCanvas.saveLayer(left, top, right, bottom, paint.asFrameworkPaint())
        }
        // Translate comes before the matrix, so the layer's transform works in coordinates
        // starting at topLeft.
        androidCanvas.translate(left, top)
        androidCanvas.concat(impl.calculateMatrix())
    }
    // Outline clipping happens here only on a software canvas and only when the layer asks for
    // clipping.
    val clipNeeded = !hardwareAccelerated && layer.clip
    if (clipNeeded) {
        canvas.save()
        when (val outline = layer.outline) {
            is Outline.Rectangle -> canvas.clipRect(outline.rect)
            is Outline.Rounded -> {
                // The cached path is rewound, so it holds only this draw's rounded rect.
                val path = layer.roundRectClipPath?.apply { rewind() }
                    ?: Path().also { layer.roundRectClipPath = it }
                path.addRoundRect(outline.roundRect)
                canvas.clipPath(path, ClipOp.Intersect)
            }
            is Outline.Generic -> canvas.clipPath(outline.path, ClipOp.Intersect)
        }
    }
    if (parentLayer != null) {
        val tracker = parentLayer.childDependenciesTracker
        // Throws unless the parent layer is currently tracking its children.
        check(tracker.isTracking) { "Only add dependencies during a tracking" }
        val dependencies = tracker.dependenciesSet
        // One dependency is kept in a field and two or more in a set; adding A and then B moves A
        // into a new set {A, B} and clears the field.
        if (dependencies != null) {
            dependencies.add(layer)
        } else if (tracker.dependency != null) {
            val set = mutableScatterSetOf<GraphicsLayer>()
            set.add(tracker.dependency!!)
            set.add(layer)
            tracker.dependenciesSet = set
            tracker.dependency = null
        } else {
            tracker.dependency = layer
        }
        // A layer found in the old set, or equal to oldDependency, was already a child and is
        // removed from that record; any other layer raises parentLayerUsages by one.
        val oldDependencies = tracker.oldDependenciesSet
        val newlyAdded = if (oldDependencies != null) {
            !oldDependencies.remove(layer)
        } else if (tracker.oldDependency !== layer) {
            true
        } else {
            tracker.oldDependency = null
            false
        }
        if (newlyAdded) {
            layer.parentLayerUsages++
        }
    }
    // On a software canvas the cached CanvasDrawScope is pointed at this canvas, layer, size,
    // density and direction for the call, and its previous values are restored in finally; a
    // hardware canvas draws the recorded list through impl.draw.
    if (!canvas.nativeCanvas.isHardwareAccelerated) {
        val softwareDrawScope = layer.softwareDrawScope
            ?: CanvasDrawScope().also { layer.softwareDrawScope = it }
        val density = layer.density
        val layoutDirection = layer.layoutDirection
        val layerSize = layer.size.toSize()
        val drawContext = softwareDrawScope.drawContext
        val prevDensity = drawContext.density
        val prevLayoutDirection = drawContext.layoutDirection
        val prevCanvas = drawContext.canvas
        val prevSize = drawContext.size
        val prevLayer = drawContext.graphicsLayer
        drawContext.density = density
        drawContext.layoutDirection = layoutDirection
        drawContext.canvas = canvas
        drawContext.size = layerSize
        drawContext.graphicsLayer = layer
        canvas.save()
        try {
            layer.drawWithChildTracking(softwareDrawScope)
        } finally {
            canvas.restore()
            drawContext.density = prevDensity
            drawContext.layoutDirection = prevLayoutDirection
            drawContext.canvas = prevCanvas
            drawContext.size = prevSize
            drawContext.graphicsLayer = prevLayer
        }
    } else {
        impl.draw(canvas)
    }
    // The clip save is undone first and the software save or saveLayer last, so the layer
    // transform stays in effect while clipping and drawing.
    if (clipNeeded) {
        canvas.restore()
    }
    if (willDrawWithShadow) {
        canvas.disableZ()
    }
    if (!hardwareAccelerated) {
        androidCanvas.restore()
    }
}

/** Returns the last value reached when stepping from [start] towards [end] by [step]. */
fun nearestSteppedValue(start: Int, end: Int, step: Int): Int = when {
    // For start 0, end 10 and step 3: 10.mod(3) = 1 and 0.mod(3) = 0, so the result is 10 - 1 = 9,
    // the last of 0, 3, 6, 9.
    step > 0 -> if (start >= end) end else end - (end.mod(step) - start.mod(step)).mod(step)
    // For start 10, end 0 and step -3: 10.mod(3) = 1 and 0.mod(3) = 0, so the result is 0 + 1 = 1,
    // the last of 10, 7, 4, 1.
    step < 0 -> if (start <= end) end else end + (start.mod(-step) - end.mod(-step)).mod(-step)
    else -> throw IllegalArgumentException("Step is zero.")
}

fun Context.createFontCacheFile(): File? {
    val cacheDir = cacheDir ?: return null
    // The prefix holds the process and thread ids, so different threads try different names.
    val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
    // Tries up to 100 suffixes; createNewFile returns false for an existing file, so the first
    // free name wins; an IOException moves on to the next suffix, and null follows if all 100
    // fail.
    for (k in 0..99) {
        val file = File(cacheDir, prefix + k)
        try {
            if (file.createNewFile()) {
                return file
            }
        } catch (e: IOException) {
            // Continue
        }
    }
    return null
}

/**
 * Returns an immutable list holding exactly this value.
 */
fun <T> T.singletonListOf(): List<T> = Collections.singletonList(this)

fun Parcel.writeNullableBoolean(index: Int, value: Boolean?) {
    // Null writes nothing, not even a header, so the field is simply absent.
    if (value == null) return
    // The fixed 4-byte payload fits the small header: index 3 gives 3 or (4 shl 16) = 0x00040003,
    // followed by 1 or 0.
    writeSmallHeader(index, 4)
    writeInt(if (value) 1 else 0)
}

/**
 * Like the other indexed writers, null writes nothing; otherwise the header, the payload and a
 * patched byte count are written.
 */
fun Parcel.writeNullableBundle(index: Int, value: Bundle?) {
    if (value == null) return
    val lengthPos = endObjectHeader(index)
    writeBundle(value)
    finishObjectHeader(lengthPos)
}

fun Parcel.writeNullableByteArray(index: Int, value: ByteArray?) {
    if (value == null) return
    val lengthPos = endObjectHeader(index)
    writeByteArray(value)
    finishObjectHeader(lengthPos)
}

fun Parcel.writeNullableBinder(index: Int, value: IBinder?) {
    if (value == null) return
    val lengthPos = endObjectHeader(index)
    writeStrongBinder(value)
    finishObjectHeader(lengthPos)
}

fun Parcel.writeNullableIntArray(index: Int, value: IntArray?) {
    if (value == null) return
    val lengthPos = endObjectHeader(index)
    writeIntArray(value)
    finishObjectHeader(lengthPos)
}

fun Parcel.writeNullableIntegerList(index: Int, value: ArrayList<Int>?) {
    if (value == null) return
    val lengthPos = endObjectHeader(index)
    val n = value.size
    // The element count comes first, then each element as one int.
    writeInt(n)
    for (i in 0 until n) writeInt(value[i])
    finishObjectHeader(lengthPos)
}

fun Parcel.writeNullableLongArray(index: Int, value: LongArray?) {
    if (value == null) return
    val lengthPos = endObjectHeader(index)
    writeLongArray(value)
    finishObjectHeader(lengthPos)
}

fun Parcel.writeNullableParcelable(
        index: Int, value: Parcelable?, parcelableFlags: Int) {
    if (value == null) return
    val lengthPos = endObjectHeader(index)
    // parcelableFlags are passed through unchanged to the item.
    value.writeToParcel(this, parcelableFlags)
    finishObjectHeader(lengthPos)
}

fun Parcel.writeNullableString(index: Int, value: String?) {
    if (value == null) return
    val lengthPos = endObjectHeader(index)
    writeString(value)
    finishObjectHeader(lengthPos)
}

fun Parcel.writeNullableStringList(index: Int, value: List<String>?) {
    if (value == null) return
    val lengthPos = endObjectHeader(index)
    writeStringList(value)
    finishObjectHeader(lengthPos)
}

fun Parcel.writeNullableTypedArray(
        index: Int, value: Array<out Parcelable?>?, parcelableFlags: Int) {
    if (value == null) return
    val lengthPos = endObjectHeader(index)
    val n = value.size
    // The count comes first; each slot is then either 0 or a size int followed by the item's
    // bytes.
    writeInt(n)
    for (i in 0 until n) {
        val item = value[i]
        if (item == null) {
            writeInt(0)
        } else {
            // the presence marker is overwritten with the item's byte size afterwards
            val startPos = dataPosition()
            writeInt(1)
            // sizePos lies after the size int, so the stored size covers only the item: an item
            // writing 12 bytes stores 12.
            val sizePos = dataPosition()
            item.writeToParcel(this, parcelableFlags)
            val endPos = dataPosition()
            setDataPosition(startPos)
            writeInt(endPos - sizePos)
            setDataPosition(endPos)
        }
    }
    finishObjectHeader(lengthPos)
}

fun Parcel.writeNullableTypedList(index: Int, value: List<Parcelable?>?) {
    if (value == null) return
    val lengthPos = endObjectHeader(index)
    val n = value.size
    writeInt(n)
    for (i in 0 until n) {
        val item = value[i]
        if (item == null) {
            writeInt(0)
        } else {
            // the presence marker is overwritten with the item's byte size afterwards
            val startPos = dataPosition()
            writeInt(1)
            val sizePos = dataPosition()
            // List items are always written with flags 0.
            item.writeToParcel(this, 0)
            val endPos = dataPosition()
            setDataPosition(startPos)
            writeInt(endPos - sizePos)
            setDataPosition(endPos)
        }
    }
    finishObjectHeader(lengthPos)
}

/** Writes an object header with a length placeholder and returns the position right after it. */
fun Parcel.endObjectHeader(index: Int): Int {
    // -0x10000 sets the high 16 bits, so an index below 0x10000 gives, for index 5, 0xFFFF0005;
    // the returned position lies just past the 0 placeholder, where finishObjectHeader expects it.
    writeInt(-0x10000 or index)
    writeInt(0)
    return dataPosition()
}

/** Fills in the length placeholder written by [endObjectHeader]. */
fun Parcel.finishObjectHeader(lengthPos: Int) {
    val end = dataPosition()
    // Steps back 4 bytes to the placeholder and writes the payload size: with lengthPos 8 and a
    // payload ending at 20, it stores 12 at position 4 and then returns to 20.
    setDataPosition(lengthPos - 4)
    writeInt(end - lengthPos)
    setDataPosition(end)
}

/** Writes a header that packs the field index and a small data length into one int. */
fun Parcel.writeSmallHeader(index: Int, dataLength: Int) {
    // The index takes the low 16 bits and dataLength the high 16, so both must stay below 0x10000
    // to keep them apart.
    writeInt(index or (dataLength shl 16))
}
