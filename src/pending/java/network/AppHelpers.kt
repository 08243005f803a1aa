/*
 * Gathers unrelated helpers under one abstract class that also implements BoundaryFinder by
 * calling two abstract step methods. The companion holds static helpers: Bundle readers that tell
 * a missing key from a stored value, mappers that turn remote clip schemas, stored records and
 * playable clips into one another, and camera image code that packs YUV planes into NV21 for JPEG
 * with EXIF data or turns an image into a Bitmap. Several composable functions share one pattern:
 * build a dirty bitmask from changed and composer checks, take either the composer.V() path or the
 * content path, then give the scope an object holding the arguments. Smaller helpers cover text
 * spans, quoting, error messages and cached text parameters.
 */
package network

import A0.G_2
import A0.H_2

import B.I_2

import Da.K

import L1.D0_2
import L1.f0_2
import L1.k0_2
import L1.l0_2

import O1.z0_2

import X0.A0_2
import X0.B_2
import X0.M3_2

import Y1.F_2
import Y1.P_2

import actionslot.ActionContentLambda

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.ImageProcessingUtil
import androidx.camera.core.internal.utils.ImageUtil.CodecFailedException

import badge.BadgeColors
import badge.BadgeTheme
import badge.ModelBadge

import buttons.FullWidthButtonUpdate
import buttons.TextContentLambda

import c1.d0_2

import clips.ClipRecord
import clips.ClipVariant
import clips.PlayableClip

import com.google.android.gms.internal.measurement.d2_2
import com.calvazo.android.common_db.database.entities.CaptionMentionsEntity
import com.calvazo.android.common_db.database.entities.MentionEntity
import com.calvazo.android.common_networking.remote.common.BadgeSchema
import com.calvazo.android.common_networking.remote.common.ModelBadgeSchema
import com.calvazo.android.common_networking.remote.common.RemoteClip
import com.calvazo.android.common_networking.remote.entities.GeneratedClipSSRSchema
import com.calvazo.android.common_networking.remote.entities.MentionSchema
import com.calvazo.android.common_networking.remote.entities.ResultInner
import com.calvazo.android.ui.screens.create.text.CreateTextScreenViewModel
import com.calvazo.android.ui.screens.create.text.CreateTextState

import controls.AppButton

import createbar.BottomBarMeasurePolicy
import createbar.CreateButtonContent
import createbar.CreateTextBottomBarUpdate
import createbar.ExpandButtonContent
import createbar.ExpandToggleClick
import createbar.ExpandableActionRowUpdate
import createbar.FadingIconButtonUpdate
import createbar.FadingIconContent
import createbar.LeadingActionsContent

import d1.L_2

import dateparse.DateParser

import emptystate.ModifierContentUpdate

import hostview.HostViewUpdate

import java.io.ByteArrayOutputStream
import java.util.Collections
import java.util.Date

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import media.MediaType
import media.Reaction

import o0.w0_2

import palette.AppColorLocals
import palette.AppColors

import app.ui.common3.u0_2

import segments.BoundaryFinder

import sizing.SizeCaptureCallback

import stepheader.StepHeaderUpdate

import theme.AppTheme

import v1.N_2

import videosurface.VideoSurfaceUpdate

import x0.Z_2

/**
 * Subclasses supply only stepForward and stepBackward. Each BoundaryFinder method here is built
 * from those two, and -1 is the only result treated as no boundary.
 */
abstract class AppHelpers : BoundaryFinder {

    /**
     * Must return -1 when nothing is found. forwardCheckedBoundary tests for that value, and
     * forwardBoundary passes it through unchanged.
     */
    abstract fun stepForward(offset: Int): Int

    abstract fun stepBackward(offset: Int): Int

    // -1 means there is no boundary in that direction.
    override fun forwardCheckedBoundary(offset: Int): Int {
        // The first step from offset finds a candidate, and the second step starts at that
        // candidate.
        val boundary = stepForward(offset)
        if (boundary == -1) {
            return -1
        }
        // The candidate is kept only when a further step from it also succeeds. Example:
        // stepForward(3) = 7 with stepForward(7) = -1 gives -1, while stepForward(7) = 12 gives 7.
        if (stepForward(boundary) == -1) {
            return -1
        }
        return boundary
    }

    /**
     * Mirrors forwardCheckedBoundary. stepBackward runs from offset and then from the candidate,
     * and the candidate is returned only when neither step gives -1.
     */
    override fun backwardCheckedBoundary(offset: Int): Int {
        val boundary = stepBackward(offset)
        if (boundary == -1) {
            return -1
        }
        if (stepBackward(boundary) == -1) {
            return -1
        }
        return boundary
    }

    /**
     * These are the unchecked variants: the step result, including -1, is returned as is, with no
     * second step.
     */
    override fun backwardBoundary(offset: Int): Int = stepBackward(offset)

    override fun forwardBoundary(offset: Int): Int = stepForward(offset)

    companion object {
        const val DEFAULT_ZERO_A = 0

        const val DEFAULT_ZERO_B = 0

        const val DEFAULT_ZERO_C = 0

        @JvmField
        var workerThread: Thread? = null

        // Returns the stored array. When the key is absent or holds null, the result of K.E(key)
        // is returned in its place.
        @JvmStatic
        fun getRequiredStringArray(bundle: Bundle, key: String): Array<String> =
            bundle.getStringArray(key) ?: K.E(key)

        // Applies a size kept in remembered state to modifier, then attaches a callback built from
        // onSized, density and that state. Each composer.b0 here is followed by a
        // composer.q(false), and the last q(false) matches the b0 at the top; keep that pairing
        // when editing.
        @JvmStatic
        fun withRememberedSize(modifier: o1.u_2, onSized: () -> Unit, composerIn: c1.o_2): o1.u_2 {
            val composer = composerIn as c1.t_2
            composer.b0(-79231294)
            val empty = c1.n_2.a
            val density = composer.k(z0_2.h) as m2.c_2
            composer.b0(-1091864475)
            var stored = composer.P()
            // The state is made once, with c1.b_2.u(null), when composer.P() gives the same object
            // as empty, and it is handed to composer.m0. Later passes reuse the object already
            // stored.
            if (stored === empty) {
                stored = c1.b_2.u(null)
                composer.m0(stored)
            }
            val sizeState = stored as d0_2
            composer.q(false)
            // While the state value is null, the input modifier passes through unchanged. Once a
            // value is set, its a field is split by m2.h_2.b and m2.h_2.a into the two arguments
            // of the size modifier.
            val sized = (sizeState.value as m2.h_2?)?.let {
                androidx.compose.foundation.layout.d_2.m(modifier, m2.h_2.b(it.a), m2.h_2.a(it.a))
            } ?: modifier
            composer.b0(-1091858782)
            // Kotlin's or on Booleans evaluates both sides, so both composer.g checks always run.
            // The callback is rebuilt whenever either check returns true or the slot is new, which
            // keeps onSized and density current inside it.
            val callbackInvalid = composer.g(onSized) or composer.g(density)
            var callback = composer.P()
            if (callbackInvalid || callback === empty) {
                callback = SizeCaptureCallback(onSized, density, sizeState)
                composer.m0(callback)
            }
            val onMeasured = callback as (Any?) -> Unit
            composer.q(false)
            // The callback, cast to (Any?) -> Unit, is attached to the sized modifier, and the
            // combined modifier is returned.
            val result = androidx.compose.ui.layout.a_2.e(sized, onMeasured)
            composer.q(false)
            return result
        }

        // Only two format codes give true: ImageFormat.JPEG and the literal 4101. toBitmap accepts
        // the same two codes in its JPEG branch.
        @JvmStatic
        fun isJpegFormat(format: Int): Boolean {
            return when (format) {
                ImageFormat.JPEG, 4101 -> true
                else -> false
            }
        }

        // An absent key gives false, so a key that maps to null is told apart from a missing one,
        // which a bare get cannot do.
        @JvmStatic
        fun isNullValue(bundle: Bundle, key: String): Boolean {
            return bundle.containsKey(key) && bundle.get(key) == null
        }

        /** Invokes [fetchBlock] with the entries of [map] in batches of at most 999. */
        @JvmStatic
        fun <K, V> fetchInChunks(map: HashMap<K, V>, fetchBlock: (HashMap<K, V>) -> Unit) {
            // A single map is reused for every batch and cleared right after each call. fetchBlock
            // therefore sees its contents only during that call and must copy anything it keeps.
            val chunk = HashMap<K, V>(999)
            var count = 0
            for (key in map.keys) {
                @Suppress("UNCHECKED_CAST")
                chunk[key] = map[key] as V
                count++
                if (count == 999) {
                    // Example: 2,000 entries give one call with 999 entries, a second with 999,
                    // and the last 2 through the tail check below.
                    fetchBlock(chunk)
                    chunk.clear()
                    count = 0
                }
            }
            // Leftovers smaller than a full batch are sent here. An empty map makes no call at
            // all.
            if (count > 0) {
                fetchBlock(chunk)
            }
        }

        /** Clears the interrupt flag of the current thread, then runs [block] blocking. */
        @JvmStatic
        fun <T> runBlockingIgnoringInterrupt(block: suspend CoroutineScope.() -> T): T {
            // Thread.interrupted() returns the interrupt flag and clears it. The result is
            // ignored, so an interrupt set before this call does not reach runBlocking.
            Thread.interrupted()
            return runBlocking(EmptyCoroutineContext) { block() }
        }

        // The event is built on every call, but sink.c receives it only when the switch table
        // entry for the ordinal of kind is not 1. A kind mapped to 1 is dropped.
        @JvmStatic
        fun logMessage(logger: Da.b_2, message: String, kind: Ga.a_2) {
            val sink = Da.i_2.g
            val event = Ga.b_2(kind, message)
            when (Ga.d_2.`$SwitchMap$Ga$a_2`[kind.ordinal]) {
                1 -> return
                else -> sink.c(event)
            }
        }

        // The index is relative to a base: stack.j minus field b of the entry of stack.e at
        // stack.f - 1. Example: j = 10 and b = 3 give base 7, so index 1 writes slot 8. With
        // stack.f at 0 the lookup index is -1 and throws.
        @JvmStatic
        fun setOperationArg(stack: L_2, index: Int, value: Any?) {
            stack.i[stack.j - stack.e[stack.f - 1].b + index] = value
        }

        @JvmStatic
        fun setOperationArgs(stack: L_2, index: Int, value: Any?, otherIndex: Int, otherValue: Any?) {
            // Uses the same base as setOperationArg, computed once for both writes. The two
            // indexes are not checked against each other, so equal indexes leave otherValue in the
            // slot.
            val base = stack.j - stack.e[stack.f - 1].b
            val args = stack.i
            args[index + base] = value
            args[base + otherIndex] = otherValue
        }

        // The capacity comes from bundle.size(). Each value is read with bundle.get, so null
        // values are kept, and the !! throws if a key is null.
        @JvmStatic
        fun bundleToMap(bundle: Bundle): Map<String, Any?> {
            return buildMap(bundle.size()) {
                for (key in bundle.keySet()) {
                    put(key!!, bundle.get(key))
                }
            }
        }

        // Casts layout.m to a list and its item at index to H_2. It returns field u when first is
        // true and field v otherwise; an index outside the list throws.
        @JvmStatic
        fun itemEdge(first: Boolean, layout: G_2, index: Int): Int {
            if (first) {
                return ((layout.m as List<*>)[index] as H_2).u
            }
            return ((layout.m as List<*>)[index] as H_2).v
        }

        // Never returns null. A missing audioUrl becomes an empty string and a missing isPublic
        // becomes false. The caption is copied from the clip, and the three slots passed null stay
        // empty.
        @JvmStatic
        fun remoteClipToPlayable(clip: RemoteClip): PlayableClip {
            val reactionType = clip.clipReaction?.reactionType
            // Only the exact strings "L" and "D" map to LIKE and DISLIKE. Any other value, or no
            // reaction at all, gives null.
            val reaction = if (reactionType == "L") Reaction.LIKE else if (reactionType == "D") Reaction.DISLIKE else null
            // The duration number is read as seconds, so 95 becomes 1m 35s. A missing duration
            // stays null.
            val duration = clip.clipMetadata.duration?.toDuration(DurationUnit.SECONDS)
            // A badge schema that is present can still give null when modelBadgeFromSchema rejects
            // it.
            val modelBadge = clip.clipMetadata.modelBadge?.let { modelBadgeFromSchema(it) }
            return PlayableClip(
                clip.id,
                MediaType.AUDIO,
                clip.audioUrl ?: "",
                clip.displayName,
                clip.userId,
                clip.handle,
                clip.avatarImageUrl,
                clip.title,
                clip.imageLargeUrl,
                clip.videoCoverUrl,
                clip.previewUrl,
                clip.caption,
                null,
                clip.isPublic ?: false,
                clip.modelName,
                clip.majorModelVersion,
                reaction,
                clip.clipMetadata.prompt,
                clip.clipMetadata.gptDescriptionPrompt,
                clip.clipMetadata.tags,
                clip.displayTags,
                clip.status,
                clip.downloadDisabledReason,
                clip.commentCount,
                clip.upvoteCount,
                duration,
                null,
                clip.clipMetadata.canRemix,
                clip.clipMetadata.isRemix,
                clip.clipMetadata.task,
                clip.clipMetadata.optOutVideoCoverHook,
                modelBadge,
                null,
            )
        }

        @JvmStatic
        fun recordToPlayable(record: ClipRecord): PlayableClip {
            // Copies fields one for one. The caption slot and three other slots are passed null,
            // and unlike the remote mappers no default values are filled in.
            return PlayableClip(
                record.id,
                MediaType.AUDIO,
                record.audioUrl,
                record.displayName,
                record.userId,
                record.handle,
                record.avatarImageUrl,
                record.title,
                record.imageLargeUrl,
                record.videoCoverUrl,
                record.previewUrl,
                null,
                null,
                record.isPublic,
                record.modelName,
                record.majorModelVersion,
                record.reaction,
                record.prompt,
                record.gptDescriptionPrompt,
                record.tags,
                record.displayTags,
                record.status,
                record.downloadDisabledReason,
                record.commentCount,
                record.upvoteCount,
                record.duration,
                null,
                record.canRemix,
                record.isRemix,
                record.task,
                record.optOutVideoCoverHook,
                record.modelBadge,
                null,
            )
        }

        @JvmStatic
        fun generatedClipToPlayable(schema: GeneratedClipSSRSchema): PlayableClip? {
            // Uses the same reaction rule as remoteClipToPlayable: "L" is LIKE, "D" is DISLIKE and
            // anything else is null.
            val reactionType = schema.reaction?.reactionType
            val reaction = if (reactionType == "L") Reaction.LIKE else if (reactionType == "D") Reaction.DISLIKE else null
            val id = schema.id
            // A missing audioUrl makes the whole result null instead of an empty string.
            val audioUrl = schema.audioUrl ?: return null
            val duration = schema.metadata.duration?.toDuration(DurationUnit.SECONDS)
            // isPublic is fixed to false and the badge slot to null. The last slot, which the
            // other mappers leave null, gets metadata.type.
            return PlayableClip(
                id,
                MediaType.AUDIO,
                audioUrl,
                schema.displayName,
                schema.userId,
                schema.handle,
                schema.avatarImageUrl,
                schema.title,
                schema.imageLargeUrl,
                schema.videoCoverUrl,
                schema.previewUrl,
                null,
                null,
                false,
                schema.modelName,
                schema.majorModelVersion,
                reaction,
                schema.metadata.prompt,
                schema.metadata.gptDescriptionPrompt,
                schema.metadata.tags,
                schema.displayTags,
                schema.status,
                schema.downloadDisabledReason,
                schema.commentCount,
                schema.upvoteCount,
                duration,
                null,
                schema.metadata.canRemix,
                schema.metadata.isRemix,
                schema.metadata.task,
                schema.metadata.optOutVideoCoverHook,
                null,
                schema.metadata.type,
            )
        }

        @JvmStatic
        fun toMentionEntity(schema: MentionSchema): MentionEntity {
            // Copies start, end, handle and displayName in that order, with no check that start
            // and end form a valid range.
            return MentionEntity(schema.start, schema.end, schema.handle, schema.displayName)
        }

        // Returns null unless displayName is set and both the light and dark themes exist, each
        // with a text color and a background color; the border color may be null. Example: a dark
        // theme without backgroundColor makes the whole badge null, even when the light theme is
        // complete.
        @JvmStatic
        fun badgeToModelBadge(schema: BadgeSchema): ModelBadge? {
            val displayName = schema.displayName ?: return null
            val light = schema.light ?: return null
            val lightColors = light.textColor?.let { textColor ->
                light.backgroundColor?.let { backgroundColor ->
                    BadgeColors(textColor, backgroundColor, light.borderColor)
                }
            } ?: return null
            val dark = schema.dark ?: return null
            val darkColors = dark.textColor?.let { textColor ->
                dark.backgroundColor?.let { backgroundColor ->
                    BadgeColors(textColor, backgroundColor, dark.borderColor)
                }
            } ?: return null
            return ModelBadge(displayName, BadgeTheme(lightColors, darkColors))
        }

        // Only songRow is converted, and no other part of the schema is read. A missing songRow
        // gives null, and so does any SerializationException or IllegalArgumentException thrown
        // while reading or converting it.
        @JvmStatic
        fun modelBadgeFromSchema(schema: ModelBadgeSchema): ModelBadge? {
            // Malformed badge data leaves the badge unset.
            try {
                val songRow = schema.songRow
                if (songRow != null) {
                    return badgeToModelBadge(songRow)
                }
            } catch (e: SerializationException) {
            } catch (e: IllegalArgumentException) {
            }
            return null
        }

        @JvmStatic
        fun remoteClipToRecord(clip: RemoteClip): ClipRecord? {
            // Reactions follow the same "L" and "D" rule as the playable mappers.
            val reactionType = clip.clipReaction?.reactionType
            val reaction = if (reactionType == "L") Reaction.LIKE else if (reactionType == "D") Reaction.DISLIKE else null
            val id = clip.id
            // createdAt is parsed with no fallback here. resultToRecord, by contrast, uses the
            // current time when the date is missing.
            val createdAt = DateParser.parse(clip.createdAt)
            val status = clip.status
            val imageLargeUrl = clip.imageLargeUrl
            // A clip without an audio URL yields null.
            val audioUrl = clip.audioUrl ?: return null
            // The wrapper is always built. When captionMentions or its userMentions list is
            // missing, it holds null rather than an empty list.
            val captionMentions = CaptionMentionsEntity(
                clip.captionMentions?.userMentions?.map { toMentionEntity(it) },
            )
            val duration = clip.clipMetadata.duration?.toDuration(DurationUnit.SECONDS)
            val modelBadge = clip.clipMetadata.modelBadge?.let { modelBadgeFromSchema(it) }
            // Only the exact lowercase string "preview" selects PREVIEW. This match is case
            // sensitive, unlike the enum name match in resultToRecord.
            val variant = if (clip.clipMetadata.type == "preview") ClipVariant.PREVIEW else null
            return ClipRecord(
                id,
                createdAt,
                status,
                imageLargeUrl,
                audioUrl,
                clip.videoCoverUrl,
                clip.previewUrl,
                clip.displayName ?: "",
                clip.userId,
                clip.handle,
                clip.avatarImageUrl,
                clip.title,
                clip.clipMetadata.tags,
                clip.displayTags,
                clip.playCount,
                clip.isPublic ?: false,
                clip.modelName,
                clip.majorModelVersion,
                reaction,
                clip.clipMetadata.prompt,
                clip.clipMetadata.gptDescriptionPrompt,
                clip.commentCount,
                clip.upvoteCount,
                clip.caption,
                captionMentions,
                clip.downloadDisabledReason,
                duration,
                clip.clipMetadata.canRemix,
                clip.clipMetadata.isRemix,
                clip.clipMetadata.task,
                clip.clipMetadata.optOutVideoCoverHook,
                modelBadge,
                variant,
            )
        }

        @JvmStatic
        fun resultToRecord(inner: ResultInner): ClipRecord? {
            // Both id and audioUrl are required, and either one missing gives null.
            val id = inner.id ?: return null
            // A missing date falls back to the moment of conversion.
            val createdAt = inner.createdAt?.let { DateParser.parse(it) } ?: Date()
            // status goes through toString, so the record holds its string form.
            val status = inner.status.toString()
            val imageLargeUrl = inner.imageLargeUrl
            val audioUrl = inner.audioUrl ?: return null
            val captionMentions = CaptionMentionsEntity(
                inner.captionMentions?.userMentions?.map { toMentionEntity(it) },
            )
            // metadata may be null here, so every field read from it uses a safe call and becomes
            // null when metadata is missing.
            val duration = inner.metadata?.duration?.toDuration(DurationUnit.SECONDS)
            val modelBadge = inner.metadata?.modelBadge?.let { modelBadgeFromSchema(it) }
            // The name match ignores case. A missing or unknown type gives a null variant.
            val variant = inner.metadata?.type?.let { type ->
                ClipVariant.entries.firstOrNull { it.name.equals(type, ignoreCase = true) }
            }
            // The reaction is always NOTHING. displayName defaults to an empty string and isPublic
            // defaults to false.
            return ClipRecord(
                id,
                createdAt,
                status,
                imageLargeUrl,
                audioUrl,
                inner.videoCoverUrl,
                inner.previewUrl,
                inner.displayName ?: "",
                inner.userId,
                inner.handle,
                inner.avatarImageUrl,
                inner.title,
                inner.metadata?.tags,
                inner.displayTags,
                inner.playCount,
                inner.isPublic ?: false,
                inner.modelName,
                inner.majorModelVersion,
                Reaction.NOTHING,
                inner.metadata?.prompt,
                inner.metadata?.gptDescriptionPrompt,
                inner.commentCount,
                inner.upvoteCount,
                inner.caption,
                captionMentions,
                inner.downloadDisabledReason,
                duration,
                inner.metadata?.canRemix,
                inner.metadata?.isRemix,
                inner.metadata?.task,
                inner.metadata?.optOutVideoCoverHook,
                modelBadge,
                variant,
            )
        }

        @JvmStatic
        fun playableToRecord(clip: PlayableClip): ClipRecord? {
            // createdAt is the time of conversion, not a value taken from the clip.
            val id = clip.id
            val createdAt = Date()
            // imageLargeUrl, handle and avatarImageUrl are all required, and any one missing gives
            // null. A missing title becomes an empty string instead.
            val imageLargeUrl = clip.imageLargeUrl ?: return null
            val handle = clip.handle ?: return null
            val avatarImageUrl = clip.avatarImageUrl ?: return null
            val title = clip.title ?: ""
            // The name match here ignores case, as in resultToRecord.
            val variant = clip.type?.let { type ->
                ClipVariant.entries.firstOrNull { it.name.equals(type, ignoreCase = true) }
            }
            // The play, comment and upvote counts are passed as null.
            return ClipRecord(
                id,
                createdAt,
                clip.status,
                imageLargeUrl,
                clip.audioUrl,
                clip.videoCoverUrl,
                clip.previewUrl,
                clip.displayName,
                clip.userId,
                handle,
                avatarImageUrl,
                title,
                clip.tags,
                clip.displayTags,
                null,
                clip.isPublic,
                clip.modelName,
                clip.majorModelVersion,
                clip.reaction,
                clip.prompt,
                clip.gptDescriptionPrompt,
                null,
                null,
                clip.caption,
                clip.captionMentions,
                clip.downloadDisabledReason,
                clip.duration,
                clip.canRemix,
                clip.isRemix,
                clip.task,
                clip.optOutVideoCoverHook,
                clip.modelBadge,
                variant,
            )
        }

        // Packs a YUV_420_888 image into an NV21 array and wraps it in a YuvImage. It then
        // compresses that image to JPEG along with EXIF data built from fixed values, the image's
        // own metadata and the rotation. A failed encode throws CodecFailedException.
        @JvmStatic
        @Throws(CodecFailedException::class)
        fun yuvToJpegBytes(
            image: I_2,
            cropRect: Rect?,
            quality: Int,
            rotationDegrees: Int,
        ): ByteArray {
            // Any other format fails here with IllegalArgumentException, before any buffer is
            // touched.
            require(image.s0() == ImageFormat.YUV_420_888) {
                "Incorrect image format of the input image proxy: " + image.s0()
            }

            val yPlane = image.g()[0]
            val uPlane = image.g()[1]
            val vPlane = image.g()[2]

            val yBuffer = yPlane.G()
            val uBuffer = uPlane.G()
            val vBuffer = vPlane.G()
            // Rewinding puts each buffer at position 0, so earlier reads of the same planes do not
            // shift the copy.
            yBuffer.rewind()
            uBuffer.rewind()
            vBuffer.rewind()

            // ySize is what remains of the Y buffer after the rewind, which can exceed width ×
            // height when rows carry padding. The array adds room for width × height / 2 chroma
            // bytes. Example: 640 × 480 with no padding gives 307,200 + 153,600 = 460,800 bytes.
            val ySize = yBuffer.remaining()

            var position = 0
            val nv21 = ByteArray(ySize + image.getWidth() * image.getHeight() / 2)

            // Add the full y buffer.
            for (i in 0..<image.getHeight()) {
                // Only width bytes are copied per row, which drops any padding at the end of the
                // row.
                yBuffer.get(nv21, position, image.getWidth())
                position += image.getWidth()
                // The position moves back by width and forward by the row stride, landing on the
                // next row start. Example: width 640 and stride 704 move it from 640 to 704. The
                // min keeps it within ySize, since the last row can be shorter than a full stride.
                yBuffer.position(
                    min(ySize, yBuffer.position() - image.getWidth() + yPlane.I()),
                )
            }

            val chromaHeight = image.getHeight() / 2
            val chromaWidth = image.getWidth() / 2
            val vRowStride = vPlane.I()
            val uRowStride = uPlane.I()
            val vPixelStride = vPlane.H()
            val uPixelStride = uPlane.H()
            // Each line buffer holds one full row stride, so a single bulk get reads a whole
            // chroma row.
            val vRow = ByteArray(vRowStride)
            val uRow = ByteArray(uRowStride)
            // Interleave the u and v frames, filling up the rest of the buffer. Use two line buffers to
            // perform faster bulk gets from the byte buffers.
            for (i in 0..<chromaHeight) {
                // Fewer than a stride of bytes can remain on the last row, so the read takes only
                // what is left. Without the min, get would throw BufferUnderflowException.
                vBuffer.get(vRow, 0, min(vRowStride, vBuffer.remaining()))
                uBuffer.get(uRow, 0, min(uRowStride, uBuffer.remaining()))
                var vPos = 0
                var uPos = 0
                for (j in 0..<chromaWidth) {
                    // V comes before U in each pair, which is the NV21 order. The pixel stride
                    // skips the gap between samples: 2 for interleaved planes and 1 for planar
                    // ones. Example: width 4 writes V0 U0 V1 U1 for one row.
                    nv21[position++] = vRow[vPos]
                    vPos += vPixelStride

                    nv21[position++] = uRow[uPos]
                    uPos += uPixelStride
                }
            }

            // The image is declared NV21 at full size with no strides, so rows are read as tightly
            // packed, which the copy above produces.
            val yuv = YuvImage(
                nv21, ImageFormat.NV21,
                image.getWidth(),
                image.getHeight(), null,
            )
            val out = ByteArrayOutputStream()

            // The order is fixed: base tags here, then the metadata copy and
            // exif.d(rotationDegrees), then ImageWidth and ImageLength taken from the image size.
            val exif = F.l_2()
            val attributes = exif.a
            exif.c("Orientation", "1", attributes)
            exif.c("XResolution", "72/1", attributes)
            exif.c("YResolution", "72/1", attributes)
            exif.c("ResolutionUnit", "2", attributes)
            exif.c("YCbCrPositioning", "1", attributes)
            exif.c("Make", Build.MANUFACTURER, attributes)
            exif.c("Model", Build.MODEL, attributes)

            // Copy metadata from the input image.
            image.V()?.b(exif)

            // Set the rotation
            exif.d(rotationDegrees)

            exif.c("ImageWidth", image.getWidth().toString(), attributes)
            exif.c("ImageLength", image.getHeight().toString(), attributes)

            // Collections.list turns the enumeration from F.k(exif) into a list. The default
            // blocks below read its entries at index 1 and index 2 as maps.
            val attrArray = Collections.list(F.k(exif))

            // Fill in defaults for attributes that are still missing.
            if (!(attrArray[1] as Map<*, *>).isEmpty()) {
                // These defaults are added only when the map at index 1 already has entries. An
                // empty map there gets none of them.
                exif.b("ExposureProgram", "0", attrArray)
                exif.b("ExifVersion", "0230", attrArray)
                exif.b("ComponentsConfiguration", "1,2,3,0", attrArray)
                exif.b("MeteringMode", "0", attrArray)
                exif.b("LightSource", "0", attrArray)
                exif.b("FlashpixVersion", "0100", attrArray)
                exif.b("FocalPlaneResolutionUnit", "2", attrArray)
                exif.b("FileSource", "3", attrArray)
                exif.b("SceneType", "1", attrArray)
                exif.b("CustomRendered", "0", attrArray)
                exif.b("SceneCaptureType", "0", attrArray)
                exif.b("Contrast", "0", attrArray)
                exif.b("Saturation", "0", attrArray)
                exif.b("Sharpness", "0", attrArray)
            }

            if (!(attrArray[2] as Map<*, *>).isEmpty()) {
                // The same rule applies to the map at index 2: these reference defaults go in only
                // when it is not empty.
                exif.b("GPSVersionID", "2300", attrArray)
                exif.b("GPSSpeedRef", "K", attrArray)
                exif.b("GPSTrackRef", "T", attrArray)
                exif.b("GPSImgDirectionRef", "T", attrArray)
                exif.b("GPSDestBearingRef", "T", attrArray)
                exif.b("GPSDestDistanceRef", "K", attrArray)
            }

            val exifData = F.m_2(exif.b, attrArray)
            val exifOut = F.n_2(out, exifData)
            // With no crop rectangle, the whole frame is encoded.
            val cropRectToBeUsed = cropRect ?: Rect(0, 0, image.getWidth(), image.getHeight())
            // compressToJpeg reports failure by returning false rather than throwing, so the
            // result is checked here and turned into CodecFailedException. The quality value goes
            // straight through.
            if (!yuv.compressToJpeg(cropRectToBeUsed, quality, exifOut)) {
                throw CodecFailedException("YuvImage failed to encode jpeg.")
            }
            return out.toByteArray()
        }

        // Passes a click lambda built by ExpandToggleClick, and content from ExpandButtonContent,
        // to F.p_2.i. The dirty mask gives each checked argument its own bits. A true result from
        // composer.d, composer.i or composer.h sets the higher bit (4, 32, 256 or 16384), and a
        // false result sets the lower bit (2, 16, 128 or 8192). modifier is never checked, so its
        // 1024 bit can only come from changed.
        @JvmStatic
        fun expandableActionRow(
            progress: Float,
            onClearClick: () -> Unit,
            onExpandClick: () -> Unit,
            modifier: o1.u_2,
            disabled: Boolean,
            composerIn: c1.o_2,
            changed: Int,
        ) {
            val composer = composerIn as c1.t_2
            composer.d0(-345964019)
            val dirty = changed or
                (if (composer.d(progress)) 4 else 2) or
                (if (composer.i(onClearClick)) 32 else 16) or
                (if (composer.i(onExpandClick)) 256 else 128) or
                (if (composer.h(disabled)) 16384 else 8192)
            // 0x2493 keeps bit 0 and the lower bit of five groups, and equality with 9362 means
            // every lower bit is set while bit 0 is clear. Example: with changed = 0 and nothing
            // reported new, dirty is 8338, which fails the test because the modifier bit 1024 is
            // missing.
            if ((dirty and 0x2493) == 9362 && composer.E()) {
                composer.V()
            } else {
                // remaining is the complement of progress, so progress 0.3 gives 0.7. Both values
                // are passed into the content.
                val remaining = 1 - progress
                composer.b0(348979374)
                // The click lambda is rebuilt when progress or either callback is reported new.
                // disabled is not part of this test because the lambda does not receive it.
                val invalid = ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
                var click = composer.P()
                if (invalid || click === c1.n_2.a) {
                    click = ExpandToggleClick(progress, onClearClick, onExpandClick)
                    composer.m0(click)
                }
                val onClick = click as () -> Unit
                composer.q(false)
                F.p_2.i(
                    onClick, modifier, 0L, 0L, null, false, null,
                    k1.e_2.e(-2003897112, ExpandButtonContent(progress, remaining, disabled), composer),
                    composer, 12582960, 124,
                )
            }
            // The object stored in scope.d keeps every argument and the original changed value,
            // not dirty.
            val scope = composer.u()
            if (scope != null) {
                scope.d = ExpandableActionRowUpdate(progress, onClearClick, onExpandClick, modifier, disabled, changed)
            }
        }

        // Follows the same pattern as expandableActionRow, with three checked arguments: progress
        // at 4 or 2, disabled at 32 or 16, and onClick at 256 or 128. modifier again has no check
        // of its own.
        @JvmStatic
        fun fadingIconButton(
            progress: Float,
            disabled: Boolean,
            onClick: () -> Unit,
            modifier: o1.u_2,
            composerIn: c1.o_2,
            changed: Int,
        ) {
            val composer = composerIn as c1.t_2
            composer.d0(216550589)
            val dirty = (if (composer.d(progress)) 4 else 2) or changed or
                (if (composer.h(disabled)) 32 else 16) or
                (if (composer.i(onClick)) 256 else 128)
            // 0x493 compared with 1170 requires the lower bits 2, 16, 128 and 1024 and a clear bit
            // 0. The 1024 bit can only come from changed.
            if ((dirty and 0x493) == 1170 && composer.E()) {
                composer.V()
            } else {
                // The enabled argument is the inverse of disabled. Shifting dirty right by 6 and
                // masking with 0xe moves onClick's bits into the lowest group; for example, 256
                // becomes 4. The icon gets progress and 1 - progress, so 0.25 gives 0.75.
                z5.a_2.b(
                    onClick, modifier, !disabled, false,
                    k1.e_2.e(1068050127, FadingIconContent(progress, 1 - progress), composer),
                    composer, ((dirty shr 6) and 0xe) or 0x6030, 8,
                )
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = FadingIconButtonUpdate(progress, disabled, onClick, modifier, changed)
            }
        }

        @JvmStatic
        fun createTextBottomBar(
            createTextScreenVM: CreateTextScreenViewModel,
            progress: Float,
            onClearClick: () -> Unit,
            onExpandClick: () -> Unit,
            onCreateClicked: () -> Unit,
            modifier: o1.u_2,
            disabled: Boolean,
            composerIn: c1.o_2,
            changed: Int,
        ) {
            val composer = composerIn as c1.t_2
            composer.d0(-2093820968)
            // Unlike the two functions above, each argument is checked only when its group in
            // changed is zero, so a group the caller already filled is kept. The groups are
            // createTextScreenVM 0x6, progress 0x30, onClearClick 0x180, onExpandClick 0xc00,
            // onCreateClicked 0x6000, modifier 0x30000 and disabled 0x180000.
            var dirty = if ((changed and 6) == 0) (if (composer.i(createTextScreenVM)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(progress)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(onClearClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(onExpandClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(onCreateClicked)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.h(disabled)) 1048576 else 524288)
            }
            // 0x92493 keeps bit 0 and the lower bit of all seven groups, and 599186 is that mask
            // without bit 0. The test therefore passes only when every group holds its lower bit
            // and bit 0 is clear.
            if ((0x92493 and dirty) == 599186 && composer.E()) {
                composer.V()
            } else {
                // The view model's uiState is read through f7.d0_2.o. The result feeds the
                // isFormPristine test below and is also passed to the create button content.
                val state = f7.d0_2.o(createTextScreenVM.uiState, composer)
                // p0.h_2.b gets 0f while the form is pristine and 1f otherwise, and its result
                // goes into the measure policy below.
                val createAlpha = p0.h_2.b(
                    if ((state.value as CreateTextState).isFormPristine) 0.0f else 1.0f,
                    null, null, composer, 0, 30,
                )
                // The list order is the order passed to D0_2.h: leading actions first, create
                // button second.
                val slots = listOf(
                    k1.e_2.e(2129965863, LeadingActionsContent(progress, onClearClick, onExpandClick, disabled), composer),
                    k1.e_2.e(794592134, CreateButtonContent(progress, createTextScreenVM, onCreateClicked, state), composer),
                )
                val rowModifier = androidx.compose.foundation.layout.a_2.g(
                    androidx.compose.foundation.layout.d_2.f(modifier, 1.0f),
                    Z_2.Min,
                )
                composer.b0(-385467006)
                // The measure policy is rebuilt when createAlpha reports a change or the progress
                // group holds 32. A new policy then also replaces the wrapper below, which is
                // rebuilt when composer.g(measurePolicy) returns true.
                val policyInvalid = composer.g(createAlpha) or ((dirty and 0x70) == 32)
                var policy = composer.P()
                val empty = c1.n_2.a
                if (policyInvalid || policy === empty) {
                    policy = BottomBarMeasurePolicy(progress, createAlpha)
                    composer.m0(policy)
                }
                val measurePolicy = policy as k0_2
                composer.q(false)
                val content = D0_2.h(slots)
                val measurePolicyChanged = composer.g(measurePolicy)
                var wrappedPolicy = composer.P()
                if (measurePolicyChanged || wrappedPolicy === empty) {
                    wrappedPolicy = l0_2(measurePolicy)
                    composer.m0(wrappedPolicy)
                }
                val layoutPolicy = wrappedPolicy as f0_2
                val compoundHash = composer.T.hashCode()
                val locals = composer.m()
                val materialized = o1.a_2.c(composer, rowModifier)
                val nodeFactory = N1.k.b
                composer.f0()
                // When composer.S is true, a node is made from nodeFactory through composer.l;
                // otherwise composer.p0 runs. The policy, locals, compound hash and modifier are
                // then set in that order, before the content.
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.p0()
                }
                c1.b_2.A(N1.k.g, composer, layoutPolicy)
                c1.b_2.A(N1.k.f, composer, locals)
                val setCompoundHash = N1.k.j
                // The compound hash is written when composer.S is true or when the value from
                // composer.P() differs from it.
                if (composer.S || composer.P() != compoundHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(compoundHash, composer, compoundHash, setCompoundHash)
                }
                c1.b_2.A(N1.k.d, composer, materialized)
                w0_2.k(0, content, composer, true)
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = CreateTextBottomBarUpdate(
                    createTextScreenVM, progress, onClearClick, onExpandClick, onCreateClicked, modifier, disabled, changed,
                )
            }
        }

        // Builds a column on a background with 16 units of padding. Inside it are a 50-unit circle
        // holding a 32-unit icon, a title with 16 units above it and a body text with 4 units
        // above it, both texts taken from string resources.
        @JvmStatic
        fun emptyStateMessage(modifier: o1.u_2, composerIn: c1.o_2, changed: Int) {
            val composer = composerIn as c1.t_2
            composer.d0(1923591815)
            val resultModifier: o1.u_2
            // changed or 6 always sets bit 1, so the test reduces to bit 0 of changed being clear
            // and composer.E() returning true. Example: changed 0 gives 6 and 3 = 2, while changed
            // 1 gives 3.
            if (((changed or 6) and 3) == 2 && composer.E()) {
                composer.V()
                // On this path the scope below receives the input modifier; the other path gives
                // it base.
                resultModifier = modifier
            } else {
                val base = o1.r.b
                val fillMax = androidx.compose.foundation.layout.d_2.c
                val background = AppTheme.colors(composer).background
                val shape = N_2.a
                // The shape from N_2.a is passed both to this background call and to the circle
                // below.
                val backgroundModifier = androidx.compose.foundation.a_2.c(fillMax, background, shape)
                val spacing = 16f
                val paddedModifier = androidx.compose.foundation.layout.a_2.m(backgroundModifier, spacing)
                val columnPolicy = x0.s_2.a(x0.j_2.e, o1.c_2.n, composer, 54)
                val compoundHash = composer.T.hashCode()
                val locals = composer.m()
                val materialized = o1.a_2.c(composer, paddedModifier)
                val nodeFactory = N1.k.b
                composer.f0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.p0()
                }
                val setPolicy = N1.k.g
                c1.b_2.A(setPolicy, composer, columnPolicy)
                val setLocals = N1.k.f
                c1.b_2.A(setLocals, composer, locals)
                val setCompoundHash = N1.k.j
                if (composer.S || composer.P() != compoundHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(compoundHash, composer, compoundHash, setCompoundHash)
                }
                val setModifier = N1.k.d
                c1.b_2.A(setModifier, composer, materialized)
                val circleModifier = androidx.compose.foundation.a_2.c(
                    Mf.a_2.s(androidx.compose.foundation.layout.d_2.p(base, 50f), F0.h_2.a),
                    v1.u_2.b(0.04f, v1.u_2.f),
                    shape,
                )
                // The circle holds a nested node built the same way as the column. It reuses
                // nodeFactory and the setter values read above, with its own hash and locals.
                val boxPolicy = x0.n_2.d(o1.c_2.e, false)
                val boxHash = composer.T.hashCode()
                val boxLocals = composer.m()
                val boxMaterialized = o1.a_2.c(composer, circleModifier)
                composer.f0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.p0()
                }
                c1.b_2.A(setPolicy, composer, boxPolicy)
                c1.b_2.A(setLocals, composer, boxLocals)
                if (composer.S || composer.P() != boxHash) {
                    com.revenuecat.purchases.ui.revenuecatui.components.a_2.r(boxHash, composer, boxHash, setCompoundHash)
                }
                c1.b_2.A(setModifier, composer, boxMaterialized)
                val icon = u0_2.L(2131230927, composer, 0)
                val iconTint = AppTheme.colors(composer).iconTint
                A0_2.a(icon, null, androidx.compose.foundation.layout.d_2.p(base, 32f), iconTint, composer, 432, 0)
                // Two composer.f0() calls appear above and two composer.q(true) calls here. The
                // first q(true) comes after the icon and the second after both texts; moving
                // either one changes where the texts are emitted.
                composer.q(true)
                val title = s8.a_2.w(composer, 2131886344)
                val titleColor = AppTheme.colors(composer).primaryText
                val titleStyle = AppTheme.typography(composer).titleStyle
                M3_2.b(
                    title, androidx.compose.foundation.layout.a_2.q(base, 0.0f, spacing, 0.0f, 0.0f, 13), titleColor,
                    0L, null, 0L, null, k2.k(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65016,
                )
                val body = s8.a_2.w(composer, 2131886345)
                val bodyColor = AppTheme.colors(composer).secondaryText
                val bodyStyle = AppTheme.typography(composer).bodyStyle
                M3_2.b(
                    body, androidx.compose.foundation.layout.a_2.q(base, 0.0f, 4f, 0.0f, 0.0f, 13), bodyColor,
                    0L, null, 0L, null, k2.k(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65016,
                )
                composer.q(true)
                resultModifier = base
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = ModifierContentUpdate(resultModifier, changed, 3)
            }
        }

        @JvmStatic
        fun densityOf(context: Context): m2.e_2 {
            // The font scale is read once and used both for the density object and for its
            // converter. n2.b_2.a(fontScale) supplies the converter, and a null result falls back
            // to m2.n_2(fontScale).
            val fontScale = context.resources.configuration.fontScale
            return m2.e_2(
                context.resources.displayMetrics.density,
                fontScale,
                n2.b_2.a(fontScale) ?: m2.n_2(fontScale),
            )
        }

        // Bits 8, 0x10 and 0x40 of defaults mark containerColor, contentColor and loading as
        // defaulted. A defaulted color comes from the AppColors read through
        // composer.k(LocalAppColors): accent for the container and background for the content. A
        // defaulted loading becomes false.
        @JvmStatic
        fun fullWidthButton(
            buttonText: String,
            onClick: () -> Unit,
            modifier: o1.u_2,
            containerColorArg: Long,
            contentColorArg: Long,
            loadingArg: Boolean,
            composerIn: c1.o_2,
            changed: Int,
            defaults: Int,
        ) {
            var containerColor = containerColorArg
            var contentColor = contentColorArg
            var loading = loadingArg
            val composer = composerIn as c1.t_2
            composer.d0(-1344661247)
            var dirty = if ((changed and 6) == 0) (if (composer.g(buttonText)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.g(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // A defaulted color is not checked and gets the lower bit, 1024 or 8192. Its group
                // is cleared again further down.
                dirty = dirty or (if ((defaults and 8) == 0 && composer.f(containerColor)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if ((defaults and 0x10) == 0 && composer.f(contentColor)) 16384 else 8192)
            }
            // 0x30000 is always set. A defaulted loading adds 0x180000 without a check; otherwise
            // loading is checked only when its group in changed is zero.
            var flags = 0x30000 or dirty
            val loadingDefaulted = defaults and 0x40
            if (loadingDefaulted != 0) {
                flags = 0x1b0000 or dirty
            } else if ((0x180000 and changed) == 0) {
                flags = flags or (if (composer.h(loading)) 1048576 else 524288)
            }
            // This is the same test as in createTextBottomBar: bit 0 clear and the lower bit of
            // each masked group set.
            if ((0x92493 and flags) == 599186 && composer.E()) {
                composer.V()
            } else {
                composer.X()
                // On this path the passed-in values stay in use even where a default flag is set,
                // and only the color groups are cleared.
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    if ((defaults and 8) != 0) {
                        flags = flags and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        flags = flags and 0xe000.inv()
                    }
                } else {
                    if ((defaults and 8) != 0) {
                        composer.b0(-2079281647)
                        // Each defaulted color opens its own group and reads AppColors separately,
                        // so when both are defaulted there are two b0 and q pairs.
                        val colors = composer.k(AppColorLocals.LocalAppColors) as AppColors
                        composer.q(false)
                        containerColor = colors.accent
                        flags = flags and 0x1c00.inv()
                    }
                    if ((defaults and 0x10) != 0) {
                        composer.b0(-2079281647)
                        val colors = composer.k(AppColorLocals.LocalAppColors) as AppColors
                        composer.q(false)
                        contentColor = colors.background
                        flags = flags and 0xe000.inv()
                    }
                    if (loadingDefaulted != 0) {
                        loading = false
                    }
                }
                composer.r()
                // The modifier is made full width before the call. 0x7fc7e keeps bits 1 to 6 and
                // 10 to 18 of flags, dropping bit 0 and the modifier group at bits 7 to 9. The
                // shift by 3 moves the loading bits from 19 and 20 up to 22 and 23.
                AppButton.draw(
                    buttonText, onClick, androidx.compose.foundation.layout.d_2.f(modifier, 1.0f),
                    containerColor, contentColor, null, loading, composer,
                    (0x7fc7e and flags) or ((flags shl 3) and 0x1c00000), 64,
                )
            }
            val scope = composer.u()
            if (scope != null) {
                // The scope object gets the resolved colors and loading, so a defaulted color is
                // stored as its looked-up value.
                scope.d = FullWidthButtonUpdate(buttonText, onClick, modifier, containerColor, contentColor, loading, changed, defaults)
            }
        }

        @JvmStatic
        fun stepHeader(
            modifier: o1.r,
            title: String,
            showActionArg: Boolean,
            actionClick: () -> Unit,
            stepCountDisplay: String,
            composerIn: c1.o_2,
            changed: Int,
            defaults: Int,
        ) {
            var showAction = showActionArg
            val composer = composerIn as c1.t_2
            composer.d0(811146909)
            // changed or 6 marks the modifier group without any check. title is checked at 32 or
            // 16.
            val base = changed or 6 or (if (composer.g(title)) 32 else 16)
            val showActionDefaulted = defaults and 4
            // A defaulted showAction sets 0x180 without a check; otherwise showAction is checked
            // at 256 or 128.
            var dirty = if (showActionDefaulted != 0) {
                base or 0x180
            } else {
                base or (if (composer.h(showAction)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.i(actionClick)) 2048 else 1024)
            }
            val resolvedModifier: o1.r
            // stepCountDisplay is checked only when its group in changed is zero, and actionClick
            // above follows the same rule.
            val full = if ((changed and 0x6000) == 0) dirty or (if (composer.g(stepCountDisplay)) 16384 else 8192) else dirty
            // 0x2493 compared with 9362 requires the lower bits 2, 16, 128, 1024 and 8192 and a
            // clear bit 0.
            if ((full and 0x2493) == 9362 && composer.E()) {
                composer.V()
                resolvedModifier = modifier
            } else {
                // On this path o1.r.b replaces the passed modifier, and a defaulted showAction
                // becomes true. The scope object below receives these resolved values.
                resolvedModifier = o1.r.b
                if (showActionDefaulted != 0) {
                    showAction = true
                }
                // Three slots are built: the title text, the step count text and the action, which
                // receives showAction and actionClick.
                B_2.a(
                    k1.e_2.e(-1040355710, TextContentLambda(title, 3), composer),
                    resolvedModifier,
                    k1.e_2.e(717271428, TextContentLambda(stepCountDisplay, 4), composer),
                    k1.e_2.e(2072840877, ActionContentLambda(showAction, 2, actionClick), composer),
                    0.0f, null, null, composer, 3510, 240,
                )
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = StepHeaderUpdate(resolvedModifier, title, showAction, actionClick, stepCountDisplay, changed, defaults)
            }
        }

        @JvmStatic
        fun videoSurface(player: B3.d0_2?, composerIn: c1.o_2, changed: Int) {
            val composer = composerIn as c1.t_2
            composer.d0(-577592522)
            // Only player is checked. Taking the V() path needs bit 1 set and bit 0 clear in
            // dirty, together with composer.E() returning true.
            val dirty = if ((changed and 6) == 0) (if (composer.i(player)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.E()) {
                composer.V()
            } else if (player != null) {
                val playerFlags = dirty and 0xe
                val presentation = d2_2.w(player, composer, playerFlags)
                // alpha is 0 when presentation.a() is true and 1 otherwise. It enters the modifier
                // through G.g_2.r.
                val alpha = if (presentation.a()) 0.0f else 1.0f
                z5.a_2.f(
                    player,
                    androidx.compose.foundation.a_2.c(
                        N5.I_2.v(G.g_2.r(o1.r.b, alpha), presentation.a.value as u1.d_2, composer, 48),
                        v1.u_2.l,
                        N_2.a,
                    ),
                    2, composer, playerFlags or 0x180, 0,
                )
            }
            val scope = composer.u()
            if (scope != null) {
                scope.d = VideoSurfaceUpdate(player, changed, 2)
            }
        }

        // Builds an embedded view from remembered pieces: a coroutine scope holder, an h0.h_2 made
        // from that scope with d and e set to -1, a factory cf.v_2(25), a reset cf.v_2(26) and an
        // update lambda from C0.v_2. Each piece is made once, when composer.P() gives the same
        // object as empty, and handed to composer.m0. These reads run in the same order on every
        // pass.
        @JvmStatic
        fun embeddedView(
            modifier: o1.u_2,
            enabledArg: Boolean,
            onUpdate: (Any?) -> Unit,
            composerIn: c1.o_2,
            changed: Int,
        ) {
            var enabled = enabledArg
            val composer = composerIn as c1.t_2
            composer.d0(1843357976)
            // modifier is checked only when its group in changed is zero. enabled is never checked
            // and gets fixed bits, and 0xc00 is always added.
            val first = if ((changed and 6) == 0) (if (composer.g(modifier)) 4 else 2) or changed else changed
            var dirty = (if ((changed and 0x180) == 0) first or 0xb0 else first or 0x30) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.i(onUpdate)) 16384 else 8192)
            }
            if ((dirty and 0x2493) == 9362 && composer.E()) {
                composer.V()
            } else {
                composer.X()
                val flags: Int
                if ((changed and 1) != 0 && !composer.B()) {
                    composer.V()
                    flags = dirty and 0x380.inv()
                } else {
                    // Both paths clear the 0x380 group. On this path enabled is also set to true,
                    // whatever enabledArg was.
                    flags = dirty and 0x380.inv()
                    enabled = true
                }
                composer.r()
                var scopeHolder = composer.P()
                val empty = c1.n_2.a
                if (scopeHolder === empty) {
                    val coroutineScope = c1.b_2.n(composer)
                    val holder = c1.C_2(coroutineScope)
                    composer.m0(holder)
                    scopeHolder = holder
                }
                val coroutineScope = (scopeHolder as c1.C_2).a
                var dispatcherValue = composer.P()
                if (dispatcherValue === empty) {
                    val created = h0.h_2(coroutineScope)
                    dispatcherValue = created
                    created.d = -1
                    created.e = -1
                    composer.m0(dispatcherValue)
                }
                val dispatcher = dispatcherValue as h0.h_2
                var factoryValue = composer.P()
                if (factoryValue === empty) {
                    factoryValue = cf.v_2(25)
                    composer.m0(factoryValue)
                }
                val factory = factoryValue as (Any?) -> Any?
                var resetValue = composer.P()
                if (resetValue === empty) {
                    resetValue = cf.v_2(26)
                    composer.m0(resetValue)
                }
                val reset = resetValue as (Any?) -> Any?
                val updateInvalid = ((0xe000 and flags) == 16384) or
                    // The update lambda is rebuilt when onUpdate reports 16384, when the
                    // dispatcher or 0L is reported new, or when the 0x70 or 0x1c00 group holds its
                    // higher bit.
                    composer.i(dispatcher) or
                    composer.f(0L) or
                    ((flags and 0x70) == 32) or
                    ((flags and 0x1c00) == 2048)
                var update = composer.P()
                if (updateInvalid || update === empty) {
                    update = C0.v_2(dispatcher, onUpdate, enabled, 4)
                    composer.m0(update)
                }
                // (flags shl 3) and 0x70 moves the modifier bits from the lowest group into the
                // second group, and 0x186 is added to the result.
                androidx.compose.ui.viewinterop.a_2.b(
                    factory, modifier, reset, null, update as (Any?) -> Unit, composer,
                    ((flags shl 3) and 0x70) or 0x186, 8,
                )
            }
            val scope = composer.u()
            if (scope != null) {
                // The scope object gets enabled after the reassignment above, so on the second
                // path the stored value is true.
                scope.d = HostViewUpdate(changed, 4, modifier, onUpdate, enabled)
            }
        }

        // Removes only an identical earlier span: same class, same start and end, and
        // SPAN_EXCLUSIVE_EXCLUSIVE flags. Other spans found in the range stay. Example: before a
        // new span on 2..5, an earlier span of that class on 2..5 is removed, while one on 2..6 is
        // kept.
        @JvmStatic
        fun setSpanUnique(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            val kls = span.javaClass
            val spans = builder.getSpans(start, end, kls)
            for (p in spans.indices) {
                val prev = spans[p]
                if ((builder.getSpanStart(prev) == start) &&
                    (builder.getSpanEnd(prev) == end) &&
                    (builder.getSpanFlags(prev) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ) {
                    builder.removeSpan(prev)
                }
            }
            // The new span always uses SPAN_EXCLUSIVE_EXCLUSIVE, so a later call with the same
            // class and range removes it.
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /** Appends [key] in double quotes, escaping \n, \r and ". */
        @JvmStatic
        fun appendQuotedEscaped(builder: StringBuilder, key: String) {
            // Example: a"b followed by a line break is written as "a%22b%0A", outer quotes
            // included. All other characters pass through unchanged.
            builder.append('"')
            for (element in key) {
                when (element) {
                    '\n' -> builder.append("%0A")
                    '\r' -> builder.append("%0D")
                    '"' -> builder.append("%22")
                    else -> builder.append(element)
                }
            }
            builder.append('"')
        }

        @JvmStatic
        fun hasKey(bundle: Bundle, key: String): Boolean = bundle.containsKey(key)

        @JvmStatic
        fun toBitmap(image: I_2): Bitmap {
            // Three format groups are handled. RGBA_8888 is copied into an ARGB_8888 bitmap using
            // the row stride of plane 0, YUV_420_888 is passed to ImageProcessingUtil.b, and the
            // JPEG codes are decoded. Any other format throws IllegalArgumentException.
            val bitmap = when (image.s0()) {
                PixelFormat.RGBA_8888 -> {
                    val bitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)
                    // The buffer is rewound so the copy starts at its first byte.
                    image.g()[0].G().rewind()
                    ImageProcessingUtil.e(bitmap, image.g()[0].G(), image.g()[0].I())
                    bitmap
                }

                ImageFormat.YUV_420_888 -> ImageProcessingUtil.b(image)

                ImageFormat.JPEG, 4101 -> {
                    require(isJpegFormat(image.s0())) {
                        "Incorrect image format of the input image proxy: " + image.s0()
                    }
                    val buffer = image.g()[0].G()
                    // After the rewind, the buffer's whole capacity is copied, not just the
                    // remaining bytes. A null decode result becomes UnsupportedOperationException.
                    val capacity = buffer.capacity()
                    val bytes = ByteArray(capacity)
                    buffer.rewind()
                    buffer.get(bytes)
                    BitmapFactory.decodeByteArray(bytes, 0, capacity, null)
                        ?: throw UnsupportedOperationException("Decode jpeg byte array failed")
                }

                else -> throw IllegalArgumentException(
                    "Incorrect image format of the input image proxy: " + image.s0() +
                        ", only ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported",
                )
            }

            return bitmap
        }

        // Returns the other of the camera ids "0" and "1" when the one it checks faces the
        // requested way; the platform defines LENS_FACING_FRONT as 0 and LENS_FACING_BACK as 1.
        // Example: lensFacing 1 with camera "0" reporting 1 gives "1", and lensFacing 0 with
        // camera "1" reporting 0 gives "0". A null lensFacing, a missing id or any other case
        // gives null.
        @JvmStatic
        @Throws(CameraAccessExceptionCompat::class)
        fun alternateCameraId(cameraManager: v.n_2, lensFacing: Int?, cameraIds: List<String>): String? {
            if (lensFacing == null) {
                return null
            }
            if (cameraIds.contains("0") && cameraIds.contains("1")) {
                if (lensFacing == 1) {
                    // The characteristic value is cast to Int, so a null value throws here.
                    if ((cameraManager.b("0").a(CameraCharacteristics.LENS_FACING) as Int) == 1) {
                        return "1"
                    }
                } else if (lensFacing == 0 &&
                    (cameraManager.b("1").a(CameraCharacteristics.LENS_FACING) as Int) == 0
                ) {
                    return "0"
                }
            }
            return null
        }

        @JvmStatic
        fun deserializationErrorMessage(serialName: String, decoder: Decoder): String {
            // The message names serialName and the decoder's class through simpleName. A class
            // without a simple name prints as null.
            return "Cannot deserialize " + serialName + " with '" + decoder::class.simpleName +
                "'. This serializer can only be used with SavedStateDecoder. Use 'decodeFromSavedState' instead."
        }

        @JvmStatic
        fun serializationErrorMessage(encoder: Encoder, serialName: String): String {
            // Mirrors deserializationErrorMessage for encoding, naming the encoder's class
            // instead.
            return "Cannot serialize " + serialName + " with '" + encoder::class.simpleName +
                "'. This serializer can only be used with SavedStateEncoder. Use 'encodeToSavedState' instead."
        }

        /** Reuses [cached] or the last created parameters when they still match, otherwise creates new ones. */
        @JvmStatic
        fun cachedTextParams(
            cached: Q0.b_2?,
            layoutDirection: m2.m_2,
            style: P_2,
            density: m2.c_2,
            fontFamilyResolver: c2.v_2,
        ): Q0.b_2 {
            // The direction and the font resolver are compared by identity. The style is compared
            // through F_2.j(style, layoutDirection) with equals, and the density by comparing
            // density.b() with cached.c.a.
            if (cached != null && layoutDirection === cached.a && F_2.j(style, layoutDirection) == cached.b &&
                density.b() == cached.c.a && fontFamilyResolver === cached.d
            ) {
                return cached
            }
            // Q0.b_2.h holds one most recent result shared by all callers, and every miss below
            // overwrites it.
            val last = Q0.b_2.h
            if (last != null && layoutDirection === last.a && F_2.j(style, layoutDirection) == last.b &&
                density.b() == last.c.a && fontFamilyResolver === last.d
            ) {
                return last
            }
            // F_2.j runs once more here, so a single miss can call it three times.
            val resolved = Q0.b_2(
                layoutDirection,
                F_2.j(style, layoutDirection),
                m2.d_2(density.b(), density.f0()),
                fontFamilyResolver,
            )
            Q0.b_2.h = resolved
            return resolved
        }

        @JvmStatic
        fun getDoubleOrThrow(bundle: Bundle, key: String): Double {
            // Checking if return value is different from both min and max values.
            val value = bundle.getDouble(key, Double.MIN_VALUE)
            // Double.MIN_VALUE is the smallest positive double, not the most negative one. A
            // stored value equal to it passes, because the second read returns it instead of
            // MAX_VALUE. Only an absent key, or one whose stored type Bundle rejects so that it
            // returns the default, reaches K.E(key).
            if ((value == Double.MIN_VALUE) && (bundle.getDouble(key, Double.MAX_VALUE) == Double.MAX_VALUE)) {
                K.E(key)
            }
            return value
        }

        @JvmStatic
        fun getFloatOrThrow(bundle: Bundle, key: String): Float {
            // Checking if return value is different from both min and max values.
            val value = bundle.getFloat(key, Float.MIN_VALUE)
            // Float.MIN_VALUE is likewise the smallest positive float. Example: a stored 1.4E-45
            // reads back the same on the second call, so it is returned without reaching K.E.
            if ((value == Float.MIN_VALUE) && (bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE)) {
                K.E(key)
            }
            return value
        }

        @JvmStatic
        fun getIntOrThrow(bundle: Bundle, key: String): Int {
            // Checking if return value is different from both min and max values.
            val value = bundle.getInt(key, Int.MIN_VALUE)
            // Example: a stored Int.MIN_VALUE reads back as -2147483648 both times, so it is
            // returned. A missing key reads MIN_VALUE and then MAX_VALUE, and goes to K.E(key).
            if ((value == Int.MIN_VALUE) && (bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE)) {
                K.E(key)
            }
            return value
        }

        @JvmStatic
        fun getLongOrThrow(bundle: Bundle, key: String): Long {
            // Checking if return value is different from both min and max values.
            val value = bundle.getLong(key, Long.MIN_VALUE)
            // Applies the same two-read test with the Long bounds. Only a key whose two reads
            // return both defaults reaches K.E(key).
            if ((value == Long.MIN_VALUE) && (bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE)) {
                K.E(key)
            }
            return value
        }

        @JvmStatic
        fun getBundleOrThrow(bundle: Bundle, key: String): Bundle {
            // A missing key and a stored null both yield K.E(key) in place of the bundle.
            return bundle.getBundle(key) ?: K.E(key)
        }
    }
}
