package app.wrapper

import analytics.AnalyticsSetupListener
import android.content.ClipData
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Rational
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.i_2
import androidx.core.view.f_2
import androidx.profileinstaller.ProfileInstallReceiver
import api.RemoteCall
import app.dispatch.ControllerHolder
import app.dispatch.ExploreSearchViewModel
import app.task.TaskDispatcher
import app.task2.AccountViewModel
import app.ui.common2.AppUtils
import binder.BinderProxy
import cache.WeakMemoryCache
import castapi.CastClient
import castapi.CastService
import castapi.ConfigCall
import castapi.RequestCallback
import castcontext.CastContextState
import castsession.CastFeatures
import castsession.SessionHandle
import cct.CctDestination
import client.Preconditions
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.cast.B_2
import com.google.android.gms.internal.cast.X_2
import com.google.android.gms.internal.cast.t1_2
import com.google.android.gms.internal.cast.v0_2
import com.google.android.gms.internal.cast.w0_2
import com.google.android.gms.internal.cast.x0_2
import com.google.android.gms.internal.cast.y_2
import com.google.gson.internal.ObjectConstructor
import content.ContentInfoApi
import datastore.DataStoreData
import datastore.DataStoreEmpty
import datastore.DataStoreFailure
import datastore.DataStoreFinal
import datastore.DataStoreState
import app.foreground.SupportSQLiteOpenHelper
import driver.SupportSQLiteConnection
import emoji.EmojiCompat
import core.events.Encoding
import executors.ContextExecutors
import extractor.ExtractorInput
import features.Feature
import flow.FlowKt
import flow.MutableStateFlow
import fonts.FontLoadedCallback
import fonts.ImmutableBool
import id3.FramePredicate
import id3.Id3Decoder
import images.BitmapCallback
import images.BitmapLoader
import media.ParsableByteArray
import mediaclient.PendingRequest
import mediaclient.RemoteMediaClient
import mediaclient.RequestResult
import memory.MemoryKey
import memory.MemoryValue
import memory.StrongMemoryCache
import metadata.Metadata
import misc.SizedBuffer
import params.DisplayOptions
import params.DisplayRequest
import payload.ResponseData
import platform.PlatformImpl
import preview.PreviewImplementation
import preview.PreviewView
import preview.StreamStateObserver
import preview.SurfaceViewImplementation
import preview.TextureViewImplementation
import profile.DiagnosticsCallback
import remote.RemoteHelper
import runnables.TaggedRunnable
import sqlite.SQLiteConnection
import sqlite.SQLiteDriver
import state.State
import state.StateFactory
import support.DelegateCallback
import tasks.OnSuccessListener
import tasks.TaskCompletionSource
import text.Strings
import transport.TransportRuntime
import util.BitmapUtils
import java.io.EOFException
import java.io.Serializable
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

open class MultiDelegate() : DelegateCallback, RemoteCall, androidx.core.view.c_2,
    OnSuccessListener, ControllerHolder, RequestCallback, ObjectConstructor<Any>, BitmapCallback,
    DiagnosticsCallback, SQLiteDriver, StrongMemoryCache {

    @JvmField
    var delegate: Any? = null

    constructor(delegate: Any?) : this() {
        this.delegate = delegate
    }

    constructor(openHelper: SupportSQLiteOpenHelper) : this() {
        delegate = openHelper
    }

    /**
     * Creates the delegate selected by [kind]; any kind other than 2, 12 and 20 gets a state
     * flow that starts out empty.
     */
    constructor(kind: Int) : this() {
        // Kinds 2 and 20 get byte buffers of 4 and 10 bytes. Kind 12 picks mode 3 on API 28 and
        // above and mode 4 below that.
        delegate = when (kind) {
            2 -> SizedBuffer(4)
            12 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PlatformImpl(3)
            } else {
                PlatformImpl(4)
            }
            20 -> ParsableByteArray(10)
            else -> FlowKt.newStateFlow(DataStoreEmpty)
        }
    }

    /** Wraps a new platform content builder for the given clip and source. */
    constructor(data: ClipData, source: Int) : this() {
        delegate = ContentInfoApi.newBuilder(data, source)
    }

    /**
     * Invokes the delegate as a Constructor and creates a new instance with no arguments.
     * Handles exceptions by wrapping them into appropriate RuntimeExceptions.
     */
    override fun construct(): Any {
        // The delegate must be a Constructor. Any other delegate makes this cast throw
        // ClassCastException.
        val constructor = this.delegate as Constructor<*>
        try {
            // Attempt to create a new instance using the constructor with no arguments.
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke $constructor with no args", e)
        } catch (e: InvocationTargetException) {
            // Error that occurred in the constructor - expose the original cause.
            throw RuntimeException("Failed to invoke $constructor with no args", e.targetException)
        } catch (e: IllegalAccessException) {
            // Constructor is not accessible - rethrow as AssertionError.
            throw AssertionError(e)
        }
    }

    /**
     * Builds the ContentInfo object from the builder delegate and wraps it.
     */
    override fun a(): f_2 {
        val contentInfoBuilder = this.delegate as ContentInfo.Builder
        val contentInfo: ContentInfo = contentInfoBuilder.build()
        return f_2(i_2(contentInfo))
    }

    /**
     * Sends the session token and display options to the cast service (transactions 18 and 17),
     * then completes the task.
     */
    override fun accept(task1: Any?, task2: Any?) {
        val client = task1 as CastClient
        val taskSource = task2 as TaskCompletionSource
        val context = client.context
        // The same options go to both requests, and both transactions are one-way. The task is
        // completed right after they are sent, without waiting for any reply.
        val options = DisplayOptions(-1, -1, 0, true)
        val service: BinderProxy = client.service as CastService
        val request = DisplayRequest(options)
        val session = this.delegate as SessionHandle
        val parcel = service.obtainData()
        B_2.d(parcel, session.token)
        B_2.c(parcel, request)
        // Transaction 18 carries the session token together with the request. Transaction 17, sent
        // after it, carries only the request.
        service.transactOneway(parcel, 18)
        val service2: BinderProxy = client.service as CastService
        val request2 = DisplayRequest(options)
        val parcel2 = service2.obtainData()
        B_2.c(parcel2, request2)
        service2.transactOneway(parcel2, 17)
        taskSource.setResult(null)
    }

    /**
     * Opens a connection on the writable database of the wrapped open helper.
     */
    override fun open(fileName: String): SQLiteConnection {
        return SupportSQLiteConnection(
            (this.delegate as SupportSQLiteOpenHelper).writableDatabase
        )
    }

    /**
     * Sets the bundle as extras on the content builder.
     */
    override fun c(bundle: Bundle) {
        val builder = this.delegate as ContentInfo.Builder
        ContentInfoApi.setExtras(builder, bundle)
    }

    /**
     * Logs the ProfileInstaller result with the matching message and passes the result code
     * on to the receiver.
     */
    override fun onResultReceived(result: Int, throwable: Serializable?) {
        val message = when (result) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Results 6, 7 and 8 are errors and are logged with their throwable
        if (result != 6 && result != 7 && result != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, throwable as Throwable?)
        }
        // Set the result code in the ProfileInstallReceiver
        val receiver = this.delegate as ProfileInstallReceiver
        // The receiver's result code is always set, whatever the result was. Only the level of the
        // log line depends on it.
        receiver.setResultCode(result)
    }

    /**
     * Handles a surface request for the preview view.
     *
     * Off the main thread the request is re-posted to the main executor; on it, the
     * implementation is chosen, the stream state observer is registered and the surface is
     * handed to the implementation.
     */
    override fun onSurfaceRequested(surfaceRequest: ExploreSearchViewModel) {
        // Everything after this check touches views and camera state, so it must run on the main
        // thread. Off that thread the same request is posted back through the main executor and
        // this call returns at once.
        if (!AccountViewModel.isMainThread()) {
            // Not on main thread, post to main thread
            val mainExecutor = ContextExecutors.mainExecutor(
                (this.delegate as PreviewView).context
            )
            val task = TaggedRunnable(27, this, surfaceRequest)
            mainExecutor.execute(task)
            return
        }
        AppUtils.logDebug(
            "PreviewView",
            "Surface requested by Preview."
        )
        val camera = surfaceRequest.camera
        (this.delegate as PreviewView).cameraInfo = camera.cameraInfo
        val sensorRectHolder = (this.delegate as PreviewView).sensorRectHolder
        val rect = camera.cameraControl.sensorRect
        Rational(rect.width(), rect.height())
        // The sensor rect holder is read under its own lock elsewhere, so the write is made under
        // the same lock.
        synchronized(sensorRectHolder) {
            sensorRectHolder.sensorRect = rect
        }
        surfaceRequest.setTransformationListener(
            ContextExecutors.mainExecutor(
                (this.delegate as PreviewView).context
            ), TaskDispatcher(
                16,
                this,
                camera,
                surfaceRequest
            )
        )
        // Replace the implementation unless a surface view implementation can be kept
        val currentView = this.delegate as PreviewView
        val currentImplementation = currentView.implementation
        val implementationMode = currentView.implementationMode
        // A surface view implementation that is already present is kept unless the request needs a
        // texture view. Any other current implementation, or none, is always replaced.
        if (currentImplementation !is SurfaceViewImplementation ||
            PreviewView.shouldUseTextureView(surfaceRequest, implementationMode)
        ) {
            val targetView = this.delegate as PreviewView
            val implementation: PreviewImplementation
            if (PreviewView.shouldUseTextureView(surfaceRequest, targetView.implementationMode)) {
                val owner = this.delegate as PreviewView
                val textureImplementation = TextureViewImplementation(owner, owner.previewTransform)
                implementation = textureImplementation
                // A new texture implementation starts as not detached and with an empty reference
                // for completing the next frame.
                textureImplementation.surfaceDetached = false
                textureImplementation.nextFrameCompleter = AtomicReference()
            } else {
                val owner = this.delegate as PreviewView
                implementation = SurfaceViewImplementation(owner, owner.previewTransform)
            }
            targetView.implementation = implementation
        }
        val observerOwner = this.delegate as PreviewView
        val observer = StreamStateObserver(
            camera.cameraInfo, observerOwner.previewStreamState, observerOwner.implementation
        )
        (this.delegate as PreviewView).activeObserver.set(observer)
        val mainExecutor2 = ContextExecutors.mainExecutor(
            (this.delegate as PreviewView).context
        )
        camera.cameraState.addObserver(mainExecutor2, observer)
        val task2 = TaskDispatcher(17, this, observer, camera)
        (this.delegate as PreviewView).implementation.attachSurface(surfaceRequest, task2)
        val previewView_peekSurface = this.delegate as PreviewView
        // The overlay is only added when it is not already a child, because adding a view that
        // already has a parent throws.
        if (previewView_peekSurface.indexOfChild(
                previewView_peekSurface.overlayView
            ) == -1
        ) {
            val previewView_addView = this.delegate as PreviewView
            previewView_addView.addView(previewView_addView.overlayView)
        }
    }

    /**
     * Sets the link URI on the content builder.
     */
    override fun f(uri: Uri) {
        val builder = this.delegate as ContentInfo.Builder
        ContentInfoApi.setLinkUri(builder, uri)
    }

    /**
     * Sets the flags on the content builder.
     */
    override fun g(flags: Int) {
        val builder = this.delegate as ContentInfo.Builder
        ContentInfoApi.setFlags(builder, flags)
    }

    /**
     * Completes the pending request with the given status and notifies its listeners.
     */
    override fun onRequestCompleted(
        key: String?,
        duration: Long,
        statusCode: Int,
        response: ResponseData?,
        startTime: Long,
        endTime: Long
    ) {
        val pendingRequest = this.delegate as PendingRequest
        val status = Status(statusCode, null, null, null)
        // setResult throws IllegalStateException when a result has already been set. That case is
        // only logged, so the listeners below are still told about the finished request.
        try {
            pendingRequest.setResult(RequestResult(status, 2))
        } catch (e: IllegalStateException) {
            Log.e(
                RemoteMediaClient.log.tag,
                RemoteMediaClient.log.format("Result already set when calling onRequestCompleted"),
                e
            )
        }
        for (listener in pendingRequest.client.listeners) {
            listener.onRequestFinished(key, duration, statusCode, startTime, endTime)
        }
    }

    /**
     * Passes the bitmap on to the loader with result code 3.
     */
    override fun onBitmapLoaded(bitmap: Bitmap) {
        val bitmapLoader = this.delegate as BitmapLoader
        bitmapLoader.onResult(bitmap, 3)
    }

    /**
     * Completes the pending request with status 2103 and notifies its listeners.
     */
    override fun onRequestReplaced(key: String?, duration: Long, startTime: Long, endTime: Long) {
        val pendingRequest = this.delegate as PendingRequest
        // The replaced request always ends with status 2103 and result kind 1. The same code is
        // passed to the listeners.
        try {
            val status = Status(2103, null, null, null)
            pendingRequest.setResult(
                RequestResult(
                    status,
                    1
                )
            )
        } catch (e: IllegalStateException) {
            Log.e(
                RemoteMediaClient.log.tag,
                RemoteMediaClient.log.format("Result already set when calling onRequestReplaced"),
                e
            )
        }
        for (listener in pendingRequest.client.listeners) {
            listener.onRequestFinished(key, duration, 2103, startTime, endTime)
        }
    }

    /**
     * Logs that the profile is compressed.
     */
    override fun onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Stores the bitmap in the weak cache together with its allocation size.
     */
    override fun set(
        key: MemoryKey,
        bitmap: Bitmap,
        extras: Map<*, *>
    ) {
        // The allocation size is worked out here and stored with the entry. The bitmap itself goes
        // into the weak cache, not this one.
        val size = BitmapUtils.allocationByteCount(bitmap)
        val weakCache = this.delegate as WeakMemoryCache
        weakCache.set(key, bitmap, extras, size)
    }

    /**
     * Returns the current state held by the state flow.
     */
    fun getState(): DataStoreState {
        return (this.delegate as MutableStateFlow<*>).value as DataStoreState
    }

    /**
     * Always misses; nothing is held here.
     */
    override fun get(key: MemoryKey?): MemoryValue? {
        return null
    }

    override fun trimMemory(level: Int) {
    }

    /**
     * Sets up cast analytics from the flags in the received bundle.
     */
    override fun onSuccess(consentResponse: Any?) {
        val castContextState = this.delegate as CastContextState
        val bundle = consentResponse as Bundle
        if (X_2.k) {
            val context = castContextState.context
            val apiClient = castContextState.apiClient
            val options = castContextState.options
            val castHelper = castContextState.castHelper
            val castMonitor = castContextState.castMonitor
            val analyticsClient = X_2(context, apiClient, options, castHelper, castMonitor)
            // The analytics mode key takes priority. Without it, the older enabled flag maps to
            // mode 1, and anything else means mode 0, which is off.
            val sessionMode =
                if (bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE")) {
                    bundle.getInt("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_MODE", 0)
                } else if (bundle.containsKey("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED") &&
                    bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED", false)
                ) {
                    1
                } else {
                    0
                }
            val featureUsageEnabled = bundle.getBoolean(
                "com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED", false
            )
            val analyticsEnabled =
                bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_ANALYTICS_ENABLED", false)
            // The shared flag is overwritten with the bundle's value before the early return. This
            // means a bundle with everything off still turns it off.
            X_2.k = analyticsEnabled
            // Nothing to set up when every kind of analytics is off
            if (sessionMode == 0 && !featureUsageEnabled && !analyticsEnabled) {
                return
            }
            val timeoutSeconds =
                bundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_CONSENT_TIMEOUT_SECONDS", 5L)
            analyticsClient.h = y_2(context, timeoutSeconds)
            val packageName = context.packageName
            val locale = Locale.ROOT
            val fileName = Strings.concat(packageName, ".client_cast_analytics_data")
            analyticsClient.i =
                if (bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE") != 0L) 2 else 1
            TransportRuntime.initialize(context)
            analyticsClient.g = TransportRuntime.getInstance().newFactory(CctDestination.INSTANCE)
                .getTransport("CAST_SENDER_SDK", Encoding("proto"), v0_2(17))
            if (bundle.containsKey("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE")) {
                analyticsClient.e =
                    bundle.getLong("com.google.android.gms.cast.FLAG_ANALYTICS_LOGGING_BUCKET_SIZE")
            }
            val sharedPreferences = context.applicationContext.getSharedPreferences(fileName, 0)
            // The status-code dictionaries are only requested for session analytics. The listener
            // gets the mode and preferences it needs to finish the setup once the read succeeds.
            if (sessionMode != 0) {
                val dictionaryKeys = arrayOf(
                    "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR",
                    "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"
                )
                val builder = RemoteHelper.create()
                builder.remoteCall = ConfigCall(apiClient, dictionaryKeys, 0)
                builder.features = arrayOf<Feature>(CastFeatures.analytics)
                builder.autoResolveMissingFeatures = false
                builder.methodKey = 8426
                val task = apiClient.doRead(0, builder.build())
                val listener = AnalyticsSetupListener()
                listener.client = analyticsClient
                listener.packageName = packageName
                listener.mode = sessionMode
                listener.preferences = sharedPreferences
                task.addOnSuccessListener(listener)
            }
            if (featureUsageEnabled) {
                Preconditions.checkNotNull(sharedPreferences)
                val logger = w0_2.i
                // The tracker is created once per process under the class lock. Later calls reuse
                // it, even if they pass other preferences.
                val usageTracker = synchronized(w0_2::class.java) {
                    if (w0_2.k == null) {
                        w0_2.k = w0_2(sharedPreferences, analyticsClient, packageName)
                    }
                    w0_2.k
                }
                val detectedFeatures = usageTracker.f
                val trackerPreferences = usageTracker.b
                val storedVersion = trackerPreferences.getString("feature_usage_sdk_version", null)
                val storedPackage = trackerPreferences.getString("feature_usage_package_name", null)
                detectedFeatures.clear()
                val reportedFeatures = usageTracker.g
                reportedFeatures.clear()
                usageTracker.h = 0L
                val currentVersion = w0_2.j
                val sameVersion = currentVersion == storedVersion
                val trackerPackage = usageTracker.c
                // Stored usage is only restored when both the stored SDK version and the stored
                // package match the current ones. Otherwise everything stored is cleared and the
                // current values are written back.
                if (sameVersion && trackerPackage == storedPackage) {
                    usageTracker.h = trackerPreferences.getLong("feature_usage_last_report_time", 0L)
                    val currentTimeMillis = System.currentTimeMillis()
                    val staleKeys = HashSet<String>()
                    for (key in trackerPreferences.all.keys) {
                        if (key.startsWith("feature_usage_timestamp_")) {
                            val timestamp = trackerPreferences.getLong(key, 0L)
                            // Timestamps older than 14 days are dropped
                            if (timestamp != 0L && currentTimeMillis - timestamp > 1209600000L) {
                                staleKeys.add(key)
                                continue
                            }
                            if (key.startsWith("feature_usage_timestamp_reported_feature_")) {
                                // Both prefixes are 41 characters long, so this substring is the
                                // name of the feature. Names that w0_2.b cannot resolve are
                                // skipped.
                                val feature = w0_2.b(key.substring(41))
                                if (feature != null) {
                                    reportedFeatures.add(feature)
                                    // A reported feature is also counted as detected.
                                    detectedFeatures.add(feature)
                                }
                                continue
                            }
                            if (key.startsWith("feature_usage_timestamp_detected_feature_")) {
                                val feature = w0_2.b(key.substring(41))
                                if (feature != null) {
                                    detectedFeatures.add(feature)
                                }
                            }
                        }
                    }
                    usageTracker.c(staleKeys)
                    Preconditions.checkNotNull(usageTracker.e)
                    Preconditions.checkNotNull(usageTracker.d)
                    usageTracker.e.post(usageTracker.d)
                } else {
                    // Another SDK version or package: clear all stored usage
                    val staleKeys = HashSet<String>()
                    for (key in trackerPreferences.all.keys) {
                        if (key.startsWith("feature_usage_timestamp_")) {
                            staleKeys.add(key)
                        }
                    }
                    staleKeys.add("feature_usage_last_report_time")
                    usageTracker.c(staleKeys)
                    trackerPreferences.edit()
                        .putString("feature_usage_sdk_version", currentVersion)
                        .putString("feature_usage_package_name", trackerPackage)
                        .apply()
                }
                w0_2.a(x0_2.CAST_CONTEXT)
            }
            if (X_2.k) {
                // The instance is created once under the class lock. The method returns whether or
                // not it already existed.
                synchronized(t1_2::class.java) {
                    if (t1_2.a != null) {
                        return
                    }
                    val instance = t1_2()
                    ConcurrentHashMap<Any, Any>()
                    t1_2.a = instance
                }
                return
            }
        }
    }

    /**
     * Returns a state telling whether EmojiCompat has loaded; while it has not, the state is
     * updated by a registered init callback.
     */
    fun requestDeferred(): State {
        val emojiCompat = EmojiCompat.get()
        // A load state of 1 means loading has finished, so a fixed true is returned. Otherwise the
        // state starts false and is updated by the registered callback.
        return if (emojiCompat.loadState == 1) {
            ImmutableBool(true)
        } else {
            val fontLoaded = StateFactory.mutableStateOf(false)
            emojiCompat.registerInitCallback(FontLoadedCallback(fontLoaded, this))
            fontLoaded
        }
    }

    /** Hides the keyboard, if controlled by this view.  */
    fun hideKeyboard() {
        // A null delegate makes this call do nothing.
        val view = this.delegate as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Peeks the ID3 tags at the start of the input and decodes the first one that yields
     * metadata. The peek position is left just after all ID3 tags.
     *
     * @param input The input from which to peek the ID3 tags.
     * @param framePredicate Selects the frames to decode.
     */
    fun parseId3Tag(input: ExtractorInput, framePredicate: FramePredicate?): Metadata? {
        val id3Data = this.delegate as ParsableByteArray
        var metadata: Metadata? = null
        var peekedId3Bytes = 0
        // Each pass peeks one 10-byte header, and a tag followed by another tag is handled on the
        // next pass. Running out of input while reading a header ends the scan and is not an
        // error.
        while (true) {
            try {
                input.peekFully(id3Data.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            id3Data.setPosition(0) // Rewind the data.
            // 4801587 is "ID3" read as a 24-bit integer
            if (id3Data.readUnsignedInt24() != 4801587) {
                break
            }
            id3Data.skipBytes(3) // Skip the version and flags.
            val framesLength = id3Data.readSynchSafeInt()
            // The synch-safe size leaves out the 10-byte header, so the full tag is that size plus
            // 10. For example, frames of 1000 bytes give a tag of 1010 bytes.
            val tagLength = framesLength + 10
            // Only the first tag is decoded. Any later tags are skipped by moving the peek
            // position past their frames, which keeps the scan lined up with the next header.
            if (metadata == null) {
                // Copy header and parse metadata.
                val tagData = ByteArray(tagLength)
                System.arraycopy(id3Data.data, /*srcPos=*/0, tagData, /*destPos=*/0, 10)
                // The header bytes are already in tagData, so only the frames are peeked here,
                // placed right after the header.
                input.peekFully(tagData, 10, framesLength, false)
                metadata = Id3Decoder(framePredicate).decode(tagData, tagLength)
            } else {
                input.advancePeekPosition(framesLength, false)
            }
            // The running total counts every tag, decoded or skipped. It is what puts the peek
            // position back after the loop.
            peekedId3Bytes += tagLength
        }
        // The peek position is reset and then moved forward by the total, so the caller's next
        // peek starts just after the last ID3 tag. For example, two tags of 1010 and 20 bytes
        // leave the position at 1030.
        input.peekBufferPosition = 0
        input.advancePeekPosition(peekedId3Bytes, false)
        return metadata
    }

    /**
     * Focuses this view when it is in edit mode or a text editor, otherwise takes the focused
     * view of its window (or the content view), and posts a task to it once it has window focus.
     */
    fun requestFocusOnView() {
        val view1 = this.delegate as View?
        if (view1 != null) {
            var focused: View? = null
            // A view in edit mode or a text editor takes focus itself. Any other view uses
            // whatever already has focus in its window.
            if (view1.isInEditMode || view1.onCheckIsTextEditor()) {
                view1.requestFocus()
                focused = view1
            } else {
                val view = view1.rootView
                val hasFocus = view?.findFocus()
                focused = hasFocus
            }
            // If nothing has focus, fall back to the content view.
            if (focused == null) {
                val rootView = view1.rootView
                focused = rootView?.findViewById(android.R.id.content)
            }
            // If it is still null, just return.
            if (focused == null) {
                return
            }
            // Only post once the view has window focus.
            if (!focused.hasWindowFocus()) {
                return
            }
            focused.post(androidx.core.view.B_2(0, focused))
        }
    }

    /**
     * Replaces the current state with [newState] by compare-and-set.
     *
     * An empty or failed state is always replaced, a data state only by a newer version, and a
     * final state is kept.
     */
    fun updateState(newState: DataStoreState) {
        val flow = delegate as MutableStateFlow<Any?>
        // This compare-and-set loop retries whenever another thread changes the value between the
        // read and the set. That way no update is lost and there is no need for a lock.
        while (true) {
            val currentState = flow.value as DataStoreState
            val updatedState = when (currentState) {
                is DataStoreFailure, DataStoreEmpty -> newState
                is DataStoreData -> {
                    // A data state is only replaced by a strictly higher version. An equal or
                    // older version keeps the current state, so a late writer cannot undo a newer
                    // read.
                    if (newState.version <= currentState.version) {
                        // Keep the current state unless the new one is newer
                        currentState
                    } else {
                        newState
                    }
                }
                is DataStoreFinal -> currentState
                else -> throw NoWhenBranchMatchedException()
            }
            // The compare-and-set only succeeds if the flow still holds the exact state the
            // decision was based on. Otherwise the loop works out the result again from the fresh
            // value.
            if (flow.compareAndSet(currentState, updatedState)) break
        }
    }
}
