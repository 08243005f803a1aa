/*
 * Gathers top-level helpers used across the UI and messaging code: adapters that turn an Executor
 * task or a coroutine into a ListenableFuture, precondition checks that build their messages with
 * Guava's lenientFormat, Firebase Messaging analytics reporting, and Compose pieces for lyrics
 * editing, song playback headers, waveform layout and theme selection. The messaging path starts
 * at exportDeliveryMetrics, which uses hasAnalyticsExtra and logToScion for the analytics event,
 * then asks isExportToBigQueryEnabled before it builds and schedules a delivery event. The lyrics
 * composables nest, with LyricsEditor hosting InstrumentalToggle and LyricsActions and owning the
 * editor sheet's visibility state. Holders attached by getOrCreateViewTag are later walked by
 * disposeAllCompositions.
 */
package app.ui.common3

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalResourceIdCache
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.res.ResourceResolutionException
import androidx.compose.ui.res.loadVectorResourceInner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.allViews
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.protobuf.ByteString
import buttons.AppIconButton
import chips.TaskSelector
import core.events.Encoding
import core.events.Event
import core.events.ProductData
import com.google.android.datatransport.Transformer
import com.google.android.gms.internal.measurement.A1_2
import com.google.android.gms.tasks.Tasks
import com.google.common.base.Strings
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.FirebaseInstallationsApi
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.NotificationParams
import com.google.firebase.messaging.reporting.MessagingClientEvent
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.calvazo.android.common_ui.components.timebox.TimeboxScope
import com.calvazo.android.ui.screens.create.text.LabeledCheckbox
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lyrics.EnhanceLyricsButton
import lyrics.ExpandLyricsButton
import lyrics.LyricsEditorSheet
import lyrics.ResetLyricsButton
import lyrics.UndoButton
import media.ImageUrl
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import player.SongLyricsContent
import player.SyncedLyrics
import playback.PlaybackController
import pooling.ListenerHolder
import app.core2.ThemeMode
import remote.RemoteSource
import rows.OptionRow
import settings.ThemeSettingsViewModel
import songs.Song
import tasks.AudioCreateTask
import tasks.TaskClickListener
import tasks.getTaskLabel as taskLabel
import theme.AppFonts
import theme.AppTheme
import timed.LyricLines
import waveform.WaveformContent
import waveform.WaveformDefaults
import waveform.WaveformState

const val INITIAL_STATE = 0
const val INITIAL_INDEX = 0
const val INITIAL_FLAGS = 0

/**
 * Returns a future that the executor completes. The block runs on the executor's thread, its
 * return value becomes the future's result, and any Throwable it throws becomes the future's
 * failure. The future is handed back before the block runs.
 */
fun <T> Executor.launchOnExecutor(debugTag: String, block: () -> T): ListenableFuture<T> =
    CallbackToFutureAdapter.getFuture { completer ->
        execute {
            try {
                completer.set(block())
            } catch (throwable: Throwable) {
                completer.setException(throwable)
            }
        }
        // CallbackToFutureAdapter keeps the resolver's return value as a debug label for the
        // future, so debugTag shows up in the future's toString and is not otherwise used.
        debugTag
    }

/**
 * Reports how many bytes back the bitmap's pixels. A recycled bitmap fails the check with
 * IllegalStateException, and the message includes its size and config.
 */
fun getBitmapSize(bitmap: Bitmap): Int {
    check(!bitmap.isRecycled) {
        "Cannot obtain size for recycled bitmap: $bitmap " +
            "[${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
    }
    // allocationByteCount is preferred. It can exceed width × height × bytes per pixel when the
    // bitmap reuses a larger buffer.
    return try {
        bitmap.allocationByteCount
    } catch (e: Exception) {
        // Fallback estimate from dimensions and bytes per pixel, for example a 100 × 50 RGB_565
        // bitmap gives 100 × 50 × 2 = 10,000 bytes. Configs not listed, such as ARGB_8888, count
        // as 4 bytes.
        val b = bitmap.height * bitmap.width * when (bitmap.config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565 -> 2
            Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
        b
    }
}

@Suppress("UNCHECKED_CAST")
fun <T> Bundle.getParcelableCompat(key: String?, clazz: Class<T>): T? {
    // On API 34 and above the platform does the type check itself through the typed getParcelable
    // overload.
    return if (Build.VERSION.SDK_INT >= 34) {
        getParcelable(key, clazz)
    } else {
        @Suppress("DEPRECATION")
        val parcelable = getParcelable<Parcelable>(key)
        // Returns null when the key is missing or the stored value is not an instance of clazz,
        // instead of failing with a ClassCastException.
        if (clazz.isInstance(parcelable)) parcelable as T else null
    }
}

/**
 * Returns the ListenerHolder stored under a fixed view tag id. On the first call it creates one
 * and stores it, so later calls on the same view return that same holder.
 */
fun View.getOrCreateViewTag(): ListenerHolder {
    return (getTag(2131362414) as ListenerHolder?) ?: ListenerHolder().also {
        setTag(2131362414, it)
    }
}

/**
 * Calls fetch with the given key, 0 for the second argument and null for all remaining arguments,
 * and returns whatever fetch produces.
 */
suspend fun RemoteSource.callWithContinuation(key: String): Any? {
    return fetch(key, 0, null, null, null, null, null, null, null, null, null, null, null)
}

/**
 * Bridges a suspending block to a ListenableFuture. The block runs in a new CoroutineScope built
 * from context, and its result or thrown Throwable completes the future.
 */
fun <T> asFuture(context: CoroutineContext, block: suspend CoroutineScope.() -> T): ListenableFuture<T> {
    return CallbackToFutureAdapter.getFuture { completer ->
        CoroutineScope(context).launch {
            try {
                completer.set(block())
            } catch (throwable: Throwable) {
                completer.setException(throwable)
            }
        }
    }
}

/**
 * Maps each LazyThreadSafetyMode onto the matching kotlin.lazy call. SYNCHRONIZED uses the default
 * overload, which already locks during initialization.
 */
fun <T> lazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> = when (mode) {
    LazyThreadSafetyMode.SYNCHRONIZED -> kotlin.lazy(initializer)
    LazyThreadSafetyMode.PUBLICATION -> kotlin.lazy(LazyThreadSafetyMode.PUBLICATION, initializer)
    LazyThreadSafetyMode.NONE -> kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)
}

fun <T> lazyUnsafe(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

/**
 * Reports delivery of an incoming message in two independent steps. First it sends the analytics
 * "_nr" event when the message asks for it. Then, unless the intent is null, is a direct-boot
 * delivery, or export is disabled, it builds a MessagingClientEvent from the message extras and
 * schedules it on the transport.
 */
fun exportDeliveryMetrics(intent: Intent?) {
    if (hasAnalyticsExtra(intent)) {
        // The !! cannot fail here, because hasAnalyticsExtra returns false for a null intent.
        logToScion(intent!!.extras, "_nr")
    }
    if (intent == null ||
        "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action ||
        !isExportToBigQueryEnabled()
    ) {
        return
    }

    // Without a transport factory nothing can be sent, so the export stops after logging an error.
    val transportFactory = FirebaseMessaging.getTransportFactory()
        ?: run {
            Log.e("FirebaseMessaging", "TransportFactory is null. Skip exporting message delivery metrics to Big Query")
            return
        }

    val extras = intent.extras ?: Bundle.EMPTY

    // google.ttl may arrive as an Int or as a numeric String. For example "3600" gives 3600. A
    // non-numeric string or any other type gives 0.
    val ttl: Int = when (val ttlObj = extras.get("google.ttl")) {
        is Int -> ttlObj
        is String -> {
            try {
                Integer.parseInt(ttlObj)
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "Invalid TTL: $ttlObj")
                0
            }
        }
        else -> {
            0
        }
    }

    var senderId = extras.getString("google.to")
    // When the message carries no recipient, the Firebase Installations id is used instead.
    // Tasks.await blocks the calling thread until that id is ready, and a failure propagates to
    // the caller wrapped in RuntimeException.
    if (TextUtils.isEmpty(senderId)) {
        try {
            senderId = Tasks.await(
                (FirebaseApp.getInstance().get(FirebaseInstallationsApi::class.java) as FirebaseInstallations).id
            )
        } catch (e: ExecutionException) {
            throw RuntimeException(e)
        } catch (e: InterruptedException) {
            throw RuntimeException(e)
        }
    }

    val packageName = FirebaseApp.getInstance().applicationContext.packageName

    // Messages that NotificationParams recognises as notifications are reported as
    // DISPLAY_NOTIFICATION, and all others as DATA_MESSAGE.
    val composedMessageType = if (NotificationParams.isNotification(extras)) {
        MessagingClientEvent.MessageType.DISPLAY_NOTIFICATION
    } else {
        MessagingClientEvent.MessageType.DATA_MESSAGE
    }

    var priorityValue = 0
    val priorityString = extras.getString("google.delivered_priority")
    // The delivered priority wins when present. Otherwise priority_reduced "1" counts as normal,
    // and after that the requested google.priority is used. In this intermediate code 1 means
    // high, 2 means normal and 0 means unknown.
    val finalPriority = if (priorityString == null) {
        if ("1" == extras.getString("google.priority_reduced")) 2 else {
            val androidPriority = extras.getString("google.priority")
            if ("high" == androidPriority) 1
            else if ("normal" == androidPriority) 2
            else 0
        }
    } else if ("normal" == priorityString) 2 else if ("high" == priorityString) 1 else 0

    // Converts the intermediate code into the reported value: high (1) becomes 10, normal (2)
    // becomes 5, and anything else becomes 0.
    priorityValue = when (finalPriority) {
        2 -> 5
        1 -> 10
        else -> 0
    }

    // Missing string fields become empty strings, so the event constructor never receives null for
    // them.
    val messageId = extras.getString("google.message_id") ?: extras.getString("message_id") ?: ""
    // The sender is reported as a topic only when it starts with "/topics/". For example
    // "/topics/news" is kept, while a plain sender id gives "".
    val topic = extras.getString("from")?.takeIf { it.startsWith("/topics/") } ?: ""
    val collapseKey = extras.getString("collapse_key") ?: ""
    val analyticsLabel = extras.getString("google.c.a.m_l") ?: ""
    val composerLabel = extras.getString("google.c.a.c_l") ?: ""

    // Sender id from the message, then the configured sender id, then the project part of the app id.
    val projectNumber: Long = run {
        if (extras.containsKey("google.c.sender.id")) {
            try {
                return@run java.lang.Long.parseLong(extras.getString("google.c.sender.id"))
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "error parsing project number", e)
            }
        }
        val app = FirebaseApp.getInstance()
        val gcmSenderId = app.options.gcmSenderId
        if (gcmSenderId != null) {
            try {
                return@run java.lang.Long.parseLong(gcmSenderId)
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "error parsing sender ID", e)
            }
        }
        val applicationId = app.options.applicationId
        // An app id without the "1:" prefix is parsed whole as a number. If it is not numeric, the
        // result is 0.
        if (!applicationId.startsWith("1:")) {
            try {
                java.lang.Long.parseLong(applicationId)
            } catch (e: NumberFormatException) {
                Log.w("FirebaseMessaging", "error parsing app ID", e)
                0L
            }
        } else {
            // For an app id such as "1:1234:android:abc", parts[1] is "1234", so the project
            // number is 1234. A missing, empty or non-numeric second part gives 0.
            val parts = applicationId.split(":")
            if (parts.size >= 2) {
                val projectPart = parts[1]
                if (projectPart.isNotEmpty()) {
                    try {
                        java.lang.Long.parseLong(projectPart)
                    } catch (e: NumberFormatException) {
                        Log.w("FirebaseMessaging", "error parsing app ID", e)
                        0L
                    }
                } else {
                    0L
                }
            } else {
                0L
            }
        }
    }

    val composedMessage = MessagingClientEvent(
        if (projectNumber > 0L) projectNumber else 0L,
        messageId,
        senderId,
        composedMessageType,
        packageName,
        collapseKey,
        priorityValue,
        ttl,
        topic,
        analyticsLabel,
        composerLabel
    )

    // Failures while building or scheduling the transport event are only logged, so delivery
    // reporting never throws past this point.
    try {
        // The product id extra defaults to a fixed value when the message does not carry one.
        val productId: Int = intent.getIntExtra("google.product_id", 111881503)
        val prodData = ProductData.withProductId(productId)
        val encoding = Encoding.of("proto")

        // The transport serialises each extension with its own toByteArray.
        val transformer = Transformer<MessagingClientEventExtension, ByteArray> { it.toByteArray() }
        val transport = transportFactory.getTransport(
            "FCM_CLIENT_EVENT_LOGGING",
            MessagingClientEventExtension::class.java,
            encoding,
            transformer
        )
        // The schedule callback is empty, so the outcome of the send is not observed.
        transport.schedule(
            Event.ofData(
                MessagingClientEventExtension(composedMessage),
                prodData
            )
        ) { }
    } catch (e: RuntimeException) {
        Log.w("FirebaseMessaging", "Failed to send big query analytics payload.", e)
    }
}

/**
 * Sends a messaging analytics event named event. Known message extras are copied into a new bundle
 * under the short analytics parameter names, and the bundle is passed to the AnalyticsConnector.
 * If the default FirebaseApp is missing, or no connector is registered, only a log line is
 * written.
 */
fun logToScion(bundle: Bundle?, event: String) {
    try {
        FirebaseApp.getInstance()
    } catch (e: IllegalStateException) {
        Log.e( "FirebaseMessaging", "Default FirebaseApp has not been initialized. Skip logging event to GA.")
        return
    }

    // A null bundle is treated as empty, so only the "_nmc" type parameter can end up in the
    // payload.
    val source = bundle ?: Bundle()
    val analyticsData = Bundle()

    source.getString("google.c.a.c_id")?.let { analyticsData.putString("_nmid", it) }
    source.getString("google.c.a.c_l")?.let { analyticsData.putString("_nmn", it) }
    // Label and channel are copied only when non-empty. Id and name are copied even when they are
    // empty strings.
    source.getString("google.c.a.m_l")?.let {
        if (!TextUtils.isEmpty(it)) analyticsData.putString("label", it)
    }
    source.getString("google.c.a.m_c")?.let {
        if (!TextUtils.isEmpty(it)) analyticsData.putString("message_channel", it)
    }

    val fromTopic = source.getString("from")?.takeIf { it.startsWith("/topics/") }

    fromTopic?.let { analyticsData.putString("_nt", it) }
    // The timestamp must parse as an Int. A value that does not, such as "abc", is logged and left
    // out rather than aborting the event.
    source.getString("google.c.a.ts")?.let {
        try {
            analyticsData.putInt("_nmt", Integer.parseInt(it))
        } catch (e: NumberFormatException) {
            Log.w("FirebaseMessaging", "Error while parsing timestamp in GCM event", e)
        }
    }
    // udt is read only when the key exists, and it is copied as an Int under "_ndt" when it
    // parses.
    val udt = if (source.containsKey("google.c.a.udt")) source.getString("google.c.a.udt") else null

    udt?.let {
        try {
            analyticsData.putInt("_ndt", Integer.parseInt(it))
        } catch (e: NumberFormatException) {
            Log.w("FirebaseMessaging", "Error while parsing use_device_time in GCM event", e)
        }

    }

    val messageType = if (NotificationParams.isNotification(source)) "display" else "data"
    // The message type ("display" or "data") is attached only to the "_nr" and "_nf" events.
    if ("_nr" == event || "_nf" == event) {
        analyticsData.putString("_nmc", messageType)
    }

    // The full payload is written to the log only when debug logging is enabled for the
    // "FirebaseMessaging" tag.
    if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
        Log.d("FirebaseMessaging", "Logging to scion event=$event scionPayload=$analyticsData")
    }
    val analytics = FirebaseApp.getInstance().get(AnalyticsConnector::class.java)
    if (analytics != null) {
        (analytics as f9.c_2).a(analyticsData, "fcm", event)
    } else {
        Log.w("FirebaseMessaging", "Unable to log event: analytics library is missing")
    }
}

/**
 * Maps each of the first four AudioCreateTask ordinals to its own string resource. Any further
 * enum entry throws NoWhenBranchMatchedException while composing, so new entries need a branch
 * here.
 */
@Composable
fun AudioCreateTask.getTaskLabel(): String = when (ordinal) {
    0 -> stringResource(2131886156)
    1 -> stringResource(2131886157)
    2 -> stringResource(2131886158)
    3 -> stringResource(2131886159)
    else -> throw NoWhenBranchMatchedException()
}

@Composable
@NonRestartableComposable
fun painterResource(id: Int): Painter {
    val context = LocalContext.current
    val resources = LocalResources.current

    // The resolved TypedValue supplies both the file path, whose extension decides between vector
    // and bitmap, and the configuration flags that the vector cache entry stores.
    val value = LocalResourceIdCache.current.resolveResourcePath(resources, id)
    val path = value.string
    return if (path != null && path.endsWith(".xml")) {
        // Check for a xml vector
        val theme = context.theme
        val changingConfigurations = value.changingConfigurations
        val imageVectorCache = LocalImageVectorCache.current
        val key = ImageVectorCache.Key(theme, id)
        var imageVectorEntry = imageVectorCache[key]
        if (imageVectorEntry == null) {
            val xmlParser = resources.getXml(id)
            // Skips any leading events such as comments or whitespace until the root element's
            // start tag or the end of the document.
            var type = xmlParser.next()

            while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                type = xmlParser.next()
            }

            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }

            // Only a <vector> root element can be loaded as an ImageVector.
            if (xmlParser.name != "vector") {
                throw IllegalArgumentException(
                    "Only VectorDrawables and rasterized asset types " +
                        "are supported ex. PNG, JPG, WEBP"
                )
            }
            imageVectorEntry = loadVectorResourceInner(
                theme,
                resources, xmlParser,
                changingConfigurations
            )
            // Caching by theme and id means later compositions reuse the parsed vector instead of
            // re-reading the XML.
            imageVectorCache[key] = imageVectorEntry
        }
        rememberVectorPainter(imageVectorEntry.imageVector)
    } else {
        // Check for a drawable
        val theme = context.theme
        // Decoding happens only when path, id or theme changes. Any failure, including a drawable
        // that is not a BitmapDrawable, is rethrown as ResourceResolutionException naming the
        // path.
        val imageBitmap = remember(path, id, theme) {
            try {
                (resources.getDrawable(id, null) as BitmapDrawable).bitmap.asImageBitmap()
            } catch (e: Exception) {
                throw ResourceResolutionException("Error attempting to load resource: $path", e)
            }
        }
        BitmapPainter(imageBitmap)
    }
}

/**
 * Returns a Uri without the CMCD query parameter. When it is absent, the same instance comes back
 * unchanged.
 */
fun Uri.stripCmcdQuery(): Uri {
    if (getQueryParameter("CMCD") == null) return this
    return buildUpon()
        .apply {
            // queryParameterNames and getQueryParameters resolve to the source Uri, not the
            // builder, so clearing the builder's query does not lose the values being copied.
            clearQuery()
            // Values are regrouped by name in first-seen order. For example "?x=1&y=3&x=2&CMCD=a"
            // becomes "?x=1&x=2&y=3".
            for (name in queryParameterNames) {
                if (name == "CMCD") continue
                for (value in getQueryParameters(name)) {
                    appendQueryParameter(name, value)
                }
            }
        }
        .build()
}

/**
 * True only for a non-direct-boot intent whose google.c.a.e extra is exactly "1".
 */
fun hasAnalyticsExtra(intent: Intent?): Boolean = if (intent == null || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" == intent.action) {
    false
} else
    intent.extras?.getString("google.c.a.e") == "1"

@Composable
fun ShowCreatorInfo(
    modifier: Modifier = Modifier, username: ImageUrl?, creatorName: String, followerCount: Color
) {
    // Fixed 36dp-high row: a 24dp image built from username and creatorName, then creatorName on a
    // single line that ends with an ellipsis when too long, coloured with followerCount.
    Row(
        modifier = modifier.height(36.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        A1_2.i(Modifier.size(24.dp), username, null, creatorName)
        Text(
            creatorName,
            modifier = Modifier.padding(start = 8.dp),
            color = followerCount,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.caption
        )
    }
}

@Composable
fun AvailableAudioTasks(
    availableAudioCreateTasks: ImmutableList<AudioCreateTask>, onTaskClick: TaskClickListener, modifier: Modifier = Modifier
) {
    // Each task chip is labelled through getTaskLabel, so the ordinal rules of that function apply
    // here too.
    TaskSelector(availableAudioCreateTasks, { task -> task.getTaskLabel() }, onTaskClick, modifier)
}

@Composable
fun TimeboxScope.AudioWaveform(
    state: WaveformState,
    modifier: Modifier = Modifier,
    isSongPageEmbedded: Boolean = false,
    minTemporalZoom: Float = WaveformDefaults.minTemporalZoom,
    maxContentPadding: Dp = WaveformDefaults.maxContentPadding,
    maxTemporalZoom: Color = AppTheme.colors.textPrimary,
    channelPaddingOverride: PaddingValues = PaddingValues(0.dp),
) {
    val duration = timeline.duration.value
    val waveformWidth = (duration.toDouble(DurationUnit.SECONDS) * timeline.dpPerSecond()).toFloat().dp -
        channelPaddingOverride.calculateLeftPadding(LocalLayoutDirection.current)
    // The waveform is aligned to the timeline through alignToTimeline, and the BoxWithConstraints
    // gives WaveformContent the measured constraints.
    BoxWithConstraints(
        modifier = alignToTimeline(modifier.fillMaxWidth())
            .offset { IntOffset(waveformWidth.roundToPx(), 0) }
    ) {
        WaveformContent(
            waveformWidth,
            minTemporalZoom,
            maxContentPadding,
            this@AudioWaveform,
            state,
            isSongPageEmbedded,
            maxTemporalZoom
        )
    }
}

@Composable
fun InstrumentalToggle(
    isInstrumental: Boolean,
    onInstrumentalCheckChange: (Boolean) -> Unit,
    onExpandClicked: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        LabeledCheckbox(
            null,
            stringResource(2131886603),
            isInstrumental,
            { onInstrumentalCheckChange(it) }
        )
        AnimatedVisibility(
            visible = !isInstrumental,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            ExpandLyricsButton(onClick = onExpandClicked)
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LyricsEditor(
    isInstrumental: Boolean,
    onInstrumentalCheckChange: (Boolean) -> Unit,
    lyricsInput: String,
    onLyricTextInput: (String) -> Unit,
    isUserLoading: Boolean,
    onEnhanceLyricsClicked: () -> Unit,
    onResetLyrics: () -> Unit,
    canResetLyrics: Boolean?,
    onUndo: () -> Unit,
    canUndo: Boolean
) {
    var showEditor by remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes the sheet open fully instead of stopping at a half-height state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        colors = CardDefaults.cardColors(containerColor = AppTheme.colors.surface)
    ) {
        InstrumentalToggle(
            isInstrumental,
            onInstrumentalCheckChange,
            onExpandClicked = {
                showEditor = true
            }
        )
        if (!isInstrumental) {
            LyricsActions(
                isInstrumental,
                isUserLoading,
                onEnhanceLyricsClicked,
                onResetLyrics,
                canResetLyrics,
                lyricsInput,
                canUndo,
                onUndo
            )
        }
    }
    if (showEditor) {
        LyricsEditorSheet(
            { scope.launch { sheetState.hide() }.invokeOnCompletion { showEditor = false } },
            sheetState,
            lyricsInput,
            onLyricTextInput,
            isUserLoading,
            { onEnhanceLyricsClicked() },
            { onResetLyrics() },
            canUndo,
            { onUndo() }
        )
    }
}

@Composable
fun LyricsActions(
    isInstrumental: Boolean,
    isUserLoading: Boolean,
    onEnhanceLyricsClicked: () -> Unit,
    onResetLyrics: () -> Unit,
    canResetLyrics: Boolean?,
    lyricsInput: String,
    canUndo: Boolean,
    onUndo: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 12.dp).height(48.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(2131886643),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.label
        )
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AnimatedVisibility(
                visible = canUndo,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                UndoButton(onClick = onUndo)
            }
            // A null canResetLyrics counts as false, so the reset button is left out of
            // composition entirely rather than merely hidden.
            if (canResetLyrics == true) {
                AnimatedVisibility(
                    visible = lyricsInput.isNotEmpty() && !isInstrumental,
                    enter = fadeIn(),
                    exit = fadeOut()
                ) {
                    ResetLyricsButton(onClick = onResetLyrics)
                }
            }
            AnimatedVisibility(
                visible = !isInstrumental,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                EnhanceLyricsButton(isLoading = isUserLoading, onClick = onEnhanceLyricsClicked)
            }
        }
    }
}

@Composable
fun LyricsSection(
    currentPosition: Long,
    scrollPosition: Long,
    totalDuration: Long,
    lyrics: LyricLines,
    modifier: Modifier = Modifier
) {
    BoxWithConstraints(modifier = modifier) {
        SyncedLyrics(lyrics, totalDuration, scrollPosition, currentPosition)
    }
}

@Composable
fun ScreenWithBackButton(
    vm: ThemeSettingsViewModel, onBackPressed: () -> Unit
) {
    // collectAsState recomposes the list whenever the view model's ui state changes, which keeps
    // the selection mark current after onThemeSelected.
    val state by vm.uiState.asStateFlow().collectAsState()

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.width(48.dp)) {
                AppIconButton(
                    iconRes = 2131230844,
                    contentDescription = "Back",
                    onClick = { onBackPressed() }
                )
            }
            Text(stringResource(2131886147))
            Box(modifier = Modifier.width(50.dp))
        }
        Column(modifier = Modifier.padding(horizontal = 12.dp)) {
            ThemeMode.entries.forEach { theme ->
                val displayName = when (theme.ordinal) {
                    0 -> stringResource(2131886623)
                    1 -> stringResource(2131886361)
                    2 -> stringResource(2131887245)
                    else -> throw NoWhenBranchMatchedException()
                }

                OptionRow(
                    null,
                    { vm.onThemeSelected(theme) },
                    displayName,
                    state.selectedTheme == theme
                )
                HorizontalDivider(color = AppTheme.colors.divider)
            }
        }
    }
}

@Composable
fun AnimatedVisibilityBox(
    isVisible: Boolean,
    boolean: Boolean = true,
    limitedInteractionsMode: Boolean = false,
    content: @Composable () -> Unit
) {
    // A negative offset of the full height starts the content just above its final position. For
    // example, content 120px tall enters from y = -120.
    val initialOffset: (Int) -> Int = if (boolean) {
        { fullHeight -> -fullHeight }
    } else {
        { fullHeight -> fullHeight }
    }
    val enter = slideInVertically(initialOffsetY = initialOffset)
    val exit = if (limitedInteractionsMode) {
        ExitTransition.None
    } else {
        val targetOffset: (Int) -> Int = if (boolean) {
            { fullHeight -> -fullHeight }
        } else {
            { fullHeight -> fullHeight }
        }
        slideOutVertically(targetOffsetY = targetOffset)
    }
    AnimatedVisibility(
        visible = isVisible, enter = enter, exit = exit
    ) {
        content()
    }
}

@Composable
fun SongHeader(song: Song, totalDuration: Duration, currentPosition: Duration, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = song.title ?: "",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.h,
                fontFamily = AppFonts.title,
                letterSpacing = 0.sp,
                lineHeight = 28.sp
            )
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = song.handle?.let { stringResource(2131887101, it) } ?: "",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White.copy(alpha = 0.5f),
                fontSize = 12.sp,
                fontWeight = FontWeight.i,
                fontFamily = AppFonts.subtitle,
                letterSpacing = 0.5.sp,
                lineHeight = 16.sp
            )
        )
        Spacer(Modifier.height(18.dp))
        // The minute-second formatter is created once per composition. Setting GMT makes a
        // millisecond count format as a plain duration, unaffected by the device time zone offset,
        // so 125,000 ms shows as 2 minutes 5 seconds.
        val format = remember {
            DateFormat.getInstanceForSkeleton(DateFormat.MINUTE_SECOND).apply { timeZone = TimeZone.GMT_ZONE }
        }
        // Reformat only when the whole-second value changes.
        val totalText = remember(totalDuration / 1000) {
            // Only minute and second fields are formatted, so values of an hour or more wrap. For
            // example 3,725,000 ms shows the same text as 125,000 ms.
            format.format(totalDuration.inWholeMilliseconds)
        }
        val currentText = remember(currentPosition / 1000) {
            format.format(currentPosition.inWholeMilliseconds)
        }
        Text(
            text = "$currentText / $totalText",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.i,
                fontFamily = AppFonts.timer,
                letterSpacing = 0.5.sp,
                lineHeight = 16.sp
            )
        )
    }
}

@Composable
fun PlaceholderIcon(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(2131231329),
        contentDescription = null,
        modifier = modifier
    )
}

@Composable
fun SongLyricsCard(
    currentPosition: Long,
    scrollPosition: Long,
    isPlaying: Long,
    playError: Long,
    song: Song,
    lyrics: LyricLines,
    mediaController: PlaybackController,
    modifier: Modifier = Modifier
) {
    // 0.5625 is a 9:16 portrait ratio. RoundedCornerShape(32) takes a percentage, so the corners
    // round at 32% of the card's shorter side.
    Box(
        modifier = modifier.aspectRatio(0.5625f).fillMaxWidth().clip(RoundedCornerShape(32)),
        contentAlignment = Alignment.Center
    ) {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            SongLyricsContent(
                mediaController, song, isPlaying, playError, currentPosition, scrollPosition, lyrics
            )
        }
    }
}

/**
 * Builds the message for an index outside [0, size]. For example, index 5 with size 3 gives "index
 * (5) must not be greater than size (3)". A negative size throws IllegalArgumentException instead
 * of returning a message.
 */
fun outOfBoundsMessage(index: Int, size: Int, desc: String): String {
    return when {
        index < 0 -> {
            Strings.lenientFormat("%s (%s) must not be negative", desc, index)
        }
        size < 0 -> {
            throw IllegalArgumentException("negative size: $size")
        }
        else -> { // index > size
            Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
        }
    }
}

/**
 * Calls onRelease on every listener held by this view and each of its descendants, visiting them
 * from the last registered to the first. Views without a holder get an empty one attached during
 * the walk.
 */
fun View.disposeAllCompositions() {
    allViews.forEach { child ->
        val listeners = child.getOrCreateViewTag().listeners
        for (i in listeners.lastIndex downTo 0) {
            listeners[i].onRelease()
        }
    }
}

/**
 * Cancels the channel. A CancellationException cause is passed through as is; any other cause,
 * including null, is wrapped in a new CancellationException carrying it as the cause.
 */
fun ReceiveChannel<*>.closeChannelWithError(cause: Throwable?) {
    val exception = cause as? CancellationException
        ?: CancellationException(
            "Channel was consumed, consumer had failed"
        ).apply { initCause(cause) }
    cancel(exception)
}

/**
 * Throws IllegalArgumentException when expr is false. The message fills the template's %s with
 * value, for example "bad size %s" with 7 gives "bad size 7".
 */
fun checkArgument(value: Long, errorMessageTemplate: String?, expr: Boolean) {
    if (!expr) {
        throw IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, value))
    }
}

fun requireArgument(errorMessage: String?, expr: Boolean) {
    if (!expr) {
        throw IllegalArgumentException(errorMessage)
    }
}

/**
 * Valid element indexes are 0 until size. For example, index 3 with size 3 fails with "index (3)
 * must be less than size (3)", while a negative size throws IllegalArgumentException instead.
 */
inline infix fun Int.checkElementIndex(size: Int) {
    if (this !in 0 until size) {
        val s = if (this < 0) {
            Strings.lenientFormat("%s (%s) must not be negative", "index", this)
        } else if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        else {
            Strings.lenientFormat(
                "%s (%s) must be less than size (%s)",
                "index",
                this,
                size
            )
        }
        throw IndexOutOfBoundsException(s)
    }
}

fun requireNotNull(expr: Any?, errorMessage: String?) {
    if (expr == null) {
        throw NullPointerException(errorMessage)
    }
}

/**
 * Position indexes may equal size, for example an insertion point at the end, so the valid range
 * is 0..size inclusive.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(outOfBoundsMessage(index, size, "index"))
    }
}

/**
 * Requires 0 <= start <= end <= size. For example, start 2, end 1 and size 5 passes both bounds
 * checks and reports "end index (1) must not be less than start index (2)".
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            when {
                // Check that `start` is a valid index into `[0, size]`
                start !in 0..size -> outOfBoundsMessage(start, size, "start index")
                // Check that `end` is a valid index into `[0, size]`
                end !in 0..size -> outOfBoundsMessage(end, size, "end index")
                else -> // `start > end`
                    Strings.lenientFormat(
                        "end index (%s) must not be less than start index (%s)",
                        end, start
                    )
            }
        )
    }
}

fun checkState(errorMessage: String?, expr: Boolean) {
    if (!expr) {
        throw IllegalStateException(errorMessage)
    }
}

/** Whether message delivery metrics are exported to Big Query.
 *
 * The `export_to_big_query` flag in shared preferences wins when it is set; otherwise the
 * `delivery_metrics_exported_to_big_query_enabled` manifest metadata is used. Returns false
 * when neither is present or the default FirebaseApp is not initialized.
 */
fun isExportToBigQueryEnabled(): Boolean {
    try {
        FirebaseApp.getInstance()
    } catch (e: IllegalStateException) {
        Log.i("FirebaseMessaging", "FirebaseApp has not being initialized. Device might be in direct boot mode. Skip exporting delivery metrics to Big Query")
        return false
    }
    val context: Context = FirebaseApp.getInstance().applicationContext

    // Mode 0 is Context.MODE_PRIVATE. A value stored in this preferences file overrides the
    // manifest setting.
    val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
    if (sharedPreferences.contains("export_to_big_query")) {
        return sharedPreferences.getBoolean("export_to_big_query", false)
    }

    try {
        val applicationInfo = context.packageManager?.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        ) ?: return false

        if (applicationInfo.metaData?.containsKey("delivery_metrics_exported_to_big_query_enabled") == true) {
            return applicationInfo.metaData.getBoolean(
                "delivery_metrics_exported_to_big_query_enabled", false
            )
        }
    } catch (e: PackageManager.NameNotFoundException) {
    }
    return false
}

/**
 * Applies transform to a mutable copy of the current preferences inside DataStore's updateData
 * transaction, so the read-modify-write is atomic, and returns the stored result.
 */
suspend fun DataStore<Preferences>.runWithDispatcher(
    transform: suspend (MutablePreferences) -> Unit
): Preferences {
    return updateData { it.toMutablePreferences().apply { transform(this) } }
}

/**
 * Renders the bytes as a quoted-string body. Control characters with C escapes, backslash and both
 * quote marks are escaped, printable ASCII is copied as is, and every other byte becomes a
 * three-digit octal escape.
 */
fun ByteString.escapeBytes(): String {
    val builder = StringBuilder(size())
    for (i in 0 until size()) {
        val b = byteAt(i)
        when (b.toInt()) {
            0x07 -> builder.append("\\a")
            0x08 -> builder.append("\\b")
            0x0C -> builder.append("\\f")
            0x0A -> builder.append("\\n")
            0x0D -> builder.append("\\r")
            0x09 -> builder.append("\\t")
            0x0B -> builder.append("\\v")
            0x5C -> builder.append("\\\\")
            0x27 -> builder.append("\\\'")
            0x22 -> builder.append("\\\"")
            else -> {
                // Bytes are signed, so values 0x80 to 0xFF are negative here and always fall into
                // the octal branch.
                if (b >= 0x20 && b <= 0x7e) {
                    builder.append(b.toInt().toChar())
                } else {
                    // Three-digit octal escape.
                    builder.append('\\')
                    // The top digit is masked to 0..3 because a byte holds only eight bits. For
                    // example, byte -1 (0xFF) becomes \377, and 0x01 becomes \001.
                    builder.append(((b.toInt() ushr 6 and 3) + '0'.code).toChar())
                    builder.append(((b.toInt() ushr 3 and 7) + '0'.code).toChar())
                    builder.append(((b.toInt() and 7) + '0'.code).toChar())
                }
            }
        }
    }
    return builder.toString()
}

/**
 * Contract for turning a certificate chain for hostname into a new list, declared to throw
 * SSLPeerUnverifiedException when it cannot do so.
 */
abstract class ChainCleaner {
    @Throws(SSLPeerUnverifiedException::class)
    abstract fun transformList(hostname: String, chain: List<*>): List<*>
}
