/*
 * Runs one of many unrelated zero-argument actions against the single target given at
 * construction, with caseIndex picking the action. Each branch casts target to the type it needs,
 * so a mismatched pair throws ClassCastException only when invoked. Actions include bumping a
 * counter, invalidating or force-recomposing composition slots, flushing queued local-value
 * changes to their consumers, dispatching position callbacks and building input connections. Any
 * caseIndex outside 0 to 28 reaches the last branch, which decodes an image in two passes. The
 * first pass reads bounds and EXIF data, the second decodes a sampled and scaled bitmap, which is
 * then flipped or rotated as needed.
 */
package ui.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Trace
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import animation.AnimatedValue
import bytes.PeekingSource
import bytes.SourceInputStream
import contexts.HostContext
import coroutines.ScopeCancellation
import coroutines.ScopeHandle
import dispatch.PositionedDispatcher
import editing.ViewRef
import enums.Ordinals
import exif.ExifReader
import graphics.OutlineScope
import holders.Holder
import ids.LongTriple
import imageloader.Defaults
import imageloader.DensitySize
import imageloader.DrawableResult
import imageloader.ExifResult
import imageloader.ExifStream
import imageloader.ImageResultLoader
import imageloader.MimeTypes
import imageloader.StreamCapture
import inflate.LayoutHelper
import input.ViewHolder
import layout.Reader
import layout.Stash
import loader.RealLoader
import locals.LocalKey
import locals.LocalManager
import locks.LockedValue
import material.CollapseState
import material.SheetController
import material.ValueModel
import network.TlsSession
import nodes.CoordinatorNode
import nodes.ModifierElementNode
import nodes.Node
import nodes.NodeCallback
import pages.EventStorage
import pages.InsertEvent
import pages.LoadEvent
import pages.LoadHolder
import pages.LoadKind
import pump.Pump
import refresh.RefreshTrigger
import request.ImageCache
import sizing.Resize
import state.RefreshScopeImpl
import state.ValueState
import store.FileRegistry
import streams.Stream
import subcompose.SlotEntry
import subcompose.SubcomposeOwner
import support.SourceMetadata
import tiles.Tile
import units.ScreenDensity
import util.Dimensions
import vectors.NodeList
import vectors.ObjectVector
import java.io.File
import java.math.BigInteger
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt

// Zero-argument lambda whose body is selected by caseIndex.
class DispatchLambda(@JvmField val target: Any?, @JvmField val caseIndex: Int) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            val tracker = target as SlotCounter
            val version = tracker.version
            val counter = tracker.counter
            // Bumps only while counter still equals the recorded version, so repeated calls for
            // one version raise it once: version 3 with counter 3 gives 4, and a second call
            // leaves 4.
            if (version == counter.intValue) {
                counter.intValue = counter.intValue + 1
            }
            Unit
        }
        1 -> {
            val handshake = (target as TlsSession).handshake
            // Throws NullPointerException when the session has no handshake, and
            // ClassCastException if any peer certificate isn't an X509Certificate.
            handshake!!.peerCertificates().map { certificate -> certificate as X509Certificate }
        }
        2 -> {
            val host = target as HostContext
            val inflater = LayoutInflater.from(host.baseContext)
            LayoutHelper(inflater, host, false)
        }
        3 -> {
            val value = target as LongTriple
            // Packs high, middle and low 32 bits apart: values 1, 2, 3 give 2^64 + 2·2^32 + 3.
            BigInteger.valueOf(value.high).shiftLeft(32).or(BigInteger.valueOf(value.middle)).shiftLeft(32)
                .or(BigInteger.valueOf(value.low))
        }
        4 -> (target as Reader).value
        5 -> (target as Stash).current()
        6 -> {
            Pump.drain(target as Pump)
            Unit
        }
        7 -> {
            val entry = target as SlotEntry
            // The scope is invalidated only while the slot isn't paused; a null scope makes this a
            // no-op.
            if (!(entry.paused.value as Boolean)) {
                val scope = entry.scope
                if (scope != null) {
                    (scope as RefreshScopeImpl).invalidate()
                }
            }
            Unit
        }
        8 -> {
            val state = (target as SubcomposeOwner).state()
            val root = state.root
            val childCount = ((root.children() as NodeList).vector as ObjectVector).size
            // Nothing happens while the recorded child count still matches the root's current
            // number of children.
            if (state.childCount != childCount) {
                // Flag every stored entry; the map keeps its slots in groups of eight per metadata word.
                val entries = state.entries
                val values = entries.values
                val metadata = entries.metadata
                // Groups 0 through metadata.size - 2 are scanned; an array of fewer than two words
                // leaves nothing to flag.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // A group failing this whole-word test is skipped without reading its
                        // bytes.
                        if ((word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // count is 8 for every group before lastGroup and 7 on lastGroup: a
                            // difference of 0 inverts to -1, whose top bit shifted down is 1.
                            val count = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A low byte under 128 marks a filled slot; shifting by 8 brings
                                // the next slot's byte down.
                                if ((word and 0xffL) < 128L) {
                                    (values[(group shl 3) + slot] as SlotEntry).forceRecompose = true
                                }
                                word = word shr 8
                            }
                            // A group read with fewer than eight slots is the last one, so the
                            // scan ends.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                // A lookahead root gets a lookahead remeasure, any other root a normal one, each
                // only if one isn't already pending.
                if (root.lookaheadRoot != null) {
                    if (!root.layoutDelegate.lookaheadMeasurePending) {
                        root.requestLookaheadRemeasure()
                    }
                } else if (!root.measurePending()) {
                    root.requestRemeasure()
                }
            }
            Unit
        }
        9 -> {
            val manager = target as LocalManager
            // Cleared first, so an invalidation raised while consumers update below stays
            // recorded.
            manager.invalidated = false
            // A set, so a consumer reached through several removed or inserted keys is updated
            // once.
            val consumers = HashSet<ModifierElementNode>()
            val removedNodes = manager.removedNodes
            val removedItems = removedNodes.content
            val removedCount = removedNodes.size
            var index = 0
            while (index < removedCount) {
                val node = removedItems[index] as Node
                // removedKeys is read at the same index as removedNodes, so both lists must stay
                // in step; only attached chain heads are searched.
                val key = manager.removedKeys.content[index] as LocalKey
                val head = node.nodeChain.head
                if (head.attached) {
                    LocalManager.collectConsumers(head, key, consumers)
                }
                index++
            }
            // Both queues are emptied before any consumer updates run.
            removedNodes.clear()
            manager.removedKeys.clear()
            val insertedNodes = manager.insertedNodes
            val insertedItems = insertedNodes.content
            val insertedCount = insertedNodes.size
            var position = 0
            while (position < insertedCount) {
                val node = insertedItems[position] as ModifierElementNode
                // insertedKeys pairs with insertedNodes by index, as the removed lists do.
                val key = manager.insertedKeys.content[position] as LocalKey
                if (node.attached) {
                    LocalManager.collectConsumers(node, key, consumers)
                }
                position++
            }
            insertedNodes.clear()
            manager.insertedKeys.clear()
            for (consumer in consumers) {
                consumer.updateConsumer()
            }
            Unit
        }
        10 -> {
            // One shared graphics scope is reused: the target lambda fills it, then its outline is
            // rebuilt from the shape, size, layout direction and density it holds.
            val scope = CoordinatorNode.graphicsScope
            (target as (OutlineScope) -> Unit).invoke(scope)
            scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
            Unit
        }
        11 -> {
            ScopeCancellation.cancel((target as ScopeHolder).scope, null)
            Unit
        }
        12 -> {
            // Only checks target's type; nothing else is done.
            target as Receiver
            Unit
        }
        // The Tile array matches the stream array's length, with every element null.
        13 -> arrayOfNulls<Tile>((target as Array<Stream>).size)
        14 -> {
            val dispatcher = target as PositionedDispatcher
            // pending is cleared before dispatch, so code run during dispatch sees no pending
            // request; the trace section closes even if dispatch throws.
            dispatcher.pending = null
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatcher.dispatch()
            } finally {
                Trace.endSection()
            }
            Unit
        }
        15 -> {
            val holder = target as Holder?
            val fraction: Float
            val state = holder?.state as CollapseState?
            if (holder != null && state != null) {
                val limit = state.limit
                fraction = if (limit.floatValue == 0.0f) {
                    0.0f
                } else {
                    1 - SourceMetadata.clamp(limit.floatValue - state.offset.floatValue, limit.floatValue, 0.0f) /
                        limit.floatValue
                }
            } else {
                fraction = 0.0f
            }
            // Only 1.0 or 0.0 is returned: a fraction of 0.005 gives 0, and 0.02 gives 1.
            if (fraction > 0.01f) 1.0f else 0.0f
        }
        16 -> (target as ValueState).value as Float
        17 -> (target as ScreenDensity).toPixels(125)
        18 -> {
            val controller = target as SheetController
            // onDismiss runs only while busy is false; a null callback does nothing.
            if (!(controller.busy.value as Boolean)) {
                val callback = controller.onDismiss
                callback?.invoke()
            }
            Unit
        }
        19 -> (target as ValueModel).current
        20 -> {
            val storage = ((target as LoadHolder).controller.state as LockedValue).value as EventStorage
            // Only the first stored event counts, and only when it is an InsertEvent of kind
            // REFRESH; other events, or none at all, give null.
            val event = storage.events().firstOrNull() as LoadEvent?
            if (event is InsertEvent && event.loadType == LoadKind.REFRESH) event else null
        }
        21 -> {
            val events = (target as RefreshTrigger).events
            events.offer(Unit)
            Unit
        }
        22 -> ((target as AnimatedValue).animatable.currentValue() as Number).toFloat()
        23 -> {
            val lock = FileRegistry.lock
            val file = target as File
            // Removal holds FileRegistry.lock, so it is serialized with other code taking the same
            // lock.
            synchronized(lock) {
                FileRegistry.activeFiles.remove(file.absolutePath)
            }
            Unit
        }
        24 -> {
            (target as ScopeHandle).dispose()
            Unit
        }
        25 -> (target as NodeCallback).invoke()
        26 -> (target as RealLoader).lazyCache.value as ImageCache
        27 -> ((target as ViewHolder).view as View).context.getSystemService("input_method") as InputMethodManager
        28 -> {
            val view = (target as ViewRef).view
            BaseInputConnection(view, false)
        }
        else -> {
            val options = BitmapFactory.Options()
            val decoder = target as ImageResultLoader
            val source = decoder.source
            // After every pass below, any exception recorded in safeSource is rethrown, so a read
            // failure surfaces even when BitmapFactory returned normally.
            val safeSource = StreamCapture(source.source(), 0)
            val buffered = SourceMetadata.buffer(safeSource)
            // First pass only reads the bounds and MIME type from a peeked copy.
            options.inJustDecodeBounds = true
            val peeked = SourceMetadata.buffer(PeekingSource(buffered))
            BitmapFactory.decodeStream(SourceInputStream(peeked, 1), null, options)
            (safeSource.exception as Exception?)?.let { throw it }
            // Cleared so the final decode yields pixels; outMimeType, outWidth, outHeight and
            // outConfig from the bounds pass stay in options for the choices below.
            options.inJustDecodeBounds = false
            val mimeType = options.outMimeType
            val policy = Ordinals.indexOf(2)
            val exif: ExifResult
            // Policy 0 never reads EXIF, 1 reads it only for a MIME type in MimeTypes.supported, 2
            // always does; any other value throws.
            if (policy == 0) {
                exif = ExifResult.NONE
            } else if (policy != 1 && policy != 2) {
                throw NoWhenBranchMatchedException()
            } else if (policy == 1 && (mimeType == null || !MimeTypes.supported.contains(mimeType))) {
                exif = ExifResult.NONE
            } else {
                // Read through another PeekingSource over buffered, like the bounds pass, leaving
                // buffered itself for the final decode.
                val exifSource = SourceMetadata.buffer(PeekingSource(buffered))
                val reader = ExifReader(ExifStream(SourceInputStream(exifSource, 1), 0))
                val orientation = reader.attributeInt(1, "Orientation")
                // Orientations 2, 4, 5 and 7 are mirrored.
                val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                exif = ExifResult(flipped, reader.rotationDegrees())
            }
            (safeSource.exception as Exception?)?.let { throw it }
            options.inMutable = false
            val config = decoder.options
            options.inPremultiplied = config.premultipliedAlpha
            val rotation = exif.rotation
            var preferredConfig = config.bitmapConfig
            val flipped = exif.flipped
            // A flip or rotation swaps a missing or HARDWARE config for ARGB_8888, since the
            // result is later redrawn through a Canvas.
            if ((flipped || rotation > 0) && (preferredConfig == null || preferredConfig == Bitmap.Config.HARDWARE)) {
                preferredConfig = Bitmap.Config.ARGB_8888
            }
            // RGB_565 is used only for JPEG, which carries no alpha, and only when allowed and
            // ARGB_8888 was wanted.
            if (config.allowRgb565 && preferredConfig == Bitmap.Config.ARGB_8888 &&
                options.outMimeType == "image/jpeg"
            ) {
                preferredConfig = Bitmap.Config.RGB_565
            }
            val outConfig = options.outConfig
            options.inPreferredConfig =
                if (outConfig == Bitmap.Config.RGBA_F16 && preferredConfig != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    preferredConfig
                }
            val metadata = source.metadata()
            val isResource = metadata is DensitySize
            val context = config.context
            val size = config.size
            // A resource at original size is scaled from its own density to the screen's, with no
            // subsampling.
            if (isResource && size == Resize.ORIGINAL) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = (metadata as DensitySize).density
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val outWidth = options.outWidth
                val outHeight = options.outHeight
                // Unknown bounds (zero or negative) turn off both sampling and scaling.
                if (outWidth > 0 && outHeight > 0) {
                    // Width and height swap for images rotated by a quarter turn.
                    val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                    val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                    val scaleMode = config.scale
                    val dstWidth = if (size == Resize.ORIGINAL) srcWidth else Dimensions.toPx(size.width, scaleMode)
                    val dstHeight = if (size == Resize.ORIGINAL) srcHeight else Dimensions.toPx(size.height, scaleMode)
                    // Ratios are powers of two: 4000×3000 into 1000×1000 gives highestOneBit(4) =
                    // 4 and highestOneBit(3) = 2; a source smaller than the target gives 0, which
                    // is raised to 1 below.
                    val widthRatio = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightRatio = Integer.highestOneBit(srcHeight / dstHeight)
                    // Mode 0 takes the smaller ratio (2 in the example above), mode 1 the larger
                    // (4).
                    var sampleSize = when (Ordinals.indexOf(scaleMode)) {
                        0 -> Math.min(widthRatio, heightRatio)
                        1 -> Math.max(widthRatio, heightRatio)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sample = sampleSize.toDouble()
                    // This is the scale left after sampling: with sample 2, 1000/2000 = 0.5 and
                    // 1000/1500 ≈ 0.667, so mode 0 picks 0.667; with sample 4, 1000/1000 = 1 and
                    // 1000/750 ≈ 1.333, so mode 1 picks 1 and no scaling is needed.
                    val widthScale = dstWidth / (srcWidth / sample)
                    val heightScale = dstHeight / (srcHeight / sample)
                    var multiplier = when (Ordinals.indexOf(scaleMode)) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // allowInexactSize rules out upscaling by capping the multiplier at 1.
                    if (config.allowInexactSize && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val exact = multiplier == 1.0
                    options.inScaled = !exact
                    if (!exact) {
                        // BitmapFactory scales by inTargetDensity / inDensity, so pinning one at
                        // Int.MAX_VALUE and deriving the other sets the multiplier with fine
                        // integer precision; 0.667 gives a target of about 0.667 × Int.MAX_VALUE.
                        if (multiplier > 1.0) {
                            options.inDensity = (Int.MAX_VALUE / multiplier).roundToInt()
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = (Int.MAX_VALUE * multiplier).roundToInt()
                        }
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }
            // The final decode reads buffered itself and closes it afterwards.
            var bitmap = buffered.use { stream ->
                BitmapFactory.decodeStream(SourceInputStream(stream, 1), null, options)
            }
            (safeSource.exception as Exception?)?.let { throw it }
            if (bitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }
            // Setting the screen density stops the drawable from rescaling the bitmap again.
            bitmap.density = context.resources.displayMetrics.densityDpi
            if (flipped || rotation > 0) {
                // Flip, then rotate around the centre, then shift the mapped bounds to the origin:
                // a 200×100 bitmap turned 90° maps to left 50, top -50, so it moves by (-50, 50)
                // into a 100×200 output.
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (flipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotation > 0) {
                    matrix.postRotate(rotation.toFloat(), centerX, centerY)
                }
                val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(bounds)
                val left = bounds.left
                if (left != 0.0f || bounds.top != 0.0f) {
                    matrix.postTranslate(-left, -bounds.top)
                }
                val output = if (rotation == 90 || rotation == 270) {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(output).drawBitmap(bitmap, matrix, Defaults.paint)
                // The decoded bitmap is recycled once copied, so only output stays usable.
                bitmap.recycle()
                bitmap = output
            }
            val drawable = BitmapDrawable(context.resources, bitmap)
            // sampled is true when the decode was subsampled or density-scaled.
            val sampled = options.inSampleSize > 1 || options.inScaled
            DrawableResult(drawable, sampled)
        }
    }
}
