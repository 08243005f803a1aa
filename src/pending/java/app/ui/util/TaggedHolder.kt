/*
 * Groups many small, unrelated roles in one class. Each constructor sets kind and fills the
 * primary and secondary slots with whatever its role needs. Most methods cast those slots to the
 * types they expect, so a method called on an instance built for another role fails at the cast.
 * Some roles keep state between calls: the bitmap decode methods replace secondary with their
 * latest request and its future, the listener methods share one map under its lock, and
 * createExtractor sets an AtomicBoolean once the extension class is found missing. The largest
 * method reads a WebVTT byte range block by block, collecting CSS styles before any cue and then
 * cues, and hands the cues to an emitter.
 */
package app.ui.util

import anchors.Anchor
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.n_2
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import androidx.core.app.i_2
import androidx.core.view.g_2
import androidx.lifecycle.D_2
import androidx.media3.common.ParserException
import androidx.work.impl.WorkDatabase_Impl
import capture.CaptureRequestInfo
import capture.CaptureStage
import cast.NamespaceCheck
import checks.Diagnostics
import collect.ElementSource
import collect.ListUtil
import com.fasterxml.jackson.databind.JavaType
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.measurement.d2_2
import concurrent.FutureResult
import concurrent.TaskService
import concurrent.ThreadChecks
import config.Descriptor
import config.Registry
import consumers.ResultConsumer
import core.CameraStateValue
import core.CancelledRequestException
import core.QueryHelper
import core.SurfaceResult
import core.TaggedRunnable
import crash.CrashController
import crypto.FieldMath
import cueoutput.CueEmitter
import datasource.ContextSource
import datasource.DataChannel
import datasource.LoadTask
import datasource.SourceBitmapLoader
import datasource.SourceFactory
import app.foreground.Database
import app.foreground.PooledQuery
import definitions.Definition
import executors.SharedExecutors
import extract.DiscardingTrackSink
import extract.MediaExtractor
import extract.TrackSink
import futures.ResultCallback
import holder.TripleHolder
import holders.ValueBox
import imaging.BitmapCallback
import imaging.ImageState
import layoutjson.ArrayNode
import layoutjson.ContainerNode
import layoutjson.NumberNode
import layoutjson.ObjectNode
import layoutjson.StringNode
import mediautil.ByteScanner
import mediautil.Checks
import mediautil.Colors
import mediautil.MediaLog
import mediautil.Platform
import mediautil.Sink
import messaging.Continuations
import messaging.DirectExecutors
import messaging.RpcClient
import observable.CameraRegistry
import observable.ObservableSource
import observable.Observer
import observable.ObserverTask
import observable.ObserverWrapper
import registry.KeyFactory
import registry.Registrar
import reports.FileLayout
import reports.ReportStore
import resolvers.ResolverTask
import session.SessionOwner
import source.SampleBuffer
import store.SizedStore
import subtitle.ParseOptions
import subtitle.SubtitleReader
import taskutil.TaskResults
import tasks.AsyncResult
import tasks.AsyncResultImpl
import tasks.ResultContinuation
import tasks.ResultSource
import tasks.SuccessStep
import text.AsciiText
import typeres.TypeResolver
import types.Bindings
import types.TypeBuilder
import upstream.PlainSourceFactory
import webvtt.CssParser
import webvtt.CssStyle
import webvtt.CueBlockParser
import webvtt.CueInfo
import webvtt.HeaderCheck
import workcore.WorkProcessor
import workcore.WorkSpecKey
import workexec.WorkExecutor
import workrun.StartWorkTask
import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

// One holder for several small roles; kind selects which role the two slots play.
class TaggedHolder : ResultCallback, ObservableSource, SourceFactory, SubtitleReader, BitmapCallback, ResultContinuation, SuccessStep, TypeResolver, Registrar {
    /**
     * Set by the constructor. onFailure and onSuccess branch on it at call time, treating 1 as one
     * role and every other value as another.
     */
    var kind : Int = 0
    /**
     * Holds the role's main object. Its type depends entirely on the constructor used, and methods
     * cast it without checking kind first.
     */
    var primary : Any? = null
    /**
     * Holds the role's second object. For the bitmap decode methods it is a one-entry cache that
     * each new request overwrites.
     */
    var secondary : Any? = null

    /**
     * Stores the values as given. The caller must pass slot types that match what the methods for
     * that kind cast them to.
     */
    constructor(kind : Int, primary : Any?, secondary : Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Fills the same slots as the three-argument constructor, with secondary passed before primary
     * and kind passed last.
     */
    constructor(secondary : Any?, primary : Any?, flag : Boolean, kind : Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Only secondary is set, so primary stays null for kind 6.
     */
    constructor(descriptor : Descriptor) {
        this.kind = 6
        this.secondary = descriptor
    }

    /**
     * primary is the database that getTagsForWorkSpec queries. secondary is an EntityAdapter built
     * on that same database.
     */
    constructor(database : WorkDatabase_Impl) {
        this.kind = 0
        this.primary = database
        this.secondary = EntityAdapter(database, 6)
        SqlStatement(database, 19)
    }

    /**
     * primary is the registry. secondary is a new D_2 that is handed a CameraStateValue(5, null)
     * before the constructor returns.
     */
    constructor(registry : CameraRegistry) {
        this.kind = 28
        this.primary = registry
        val liveState = D_2<Any?>()
        this.secondary = liveState
        liveState.i(CameraStateValue(5, null))
    }

    /**
     * secondary starts null, so the first call to decodeCached or decodeUri always submits a load
     * task.
     */
    constructor(loader : SourceBitmapLoader) {
        this.kind = 11
        this.primary = loader
    }

    /**
     * The slot layout depends on kind. Kinds not listed here get a D_2 and a plain HashMap, which
     * is the map layout addListener and removeListener lock and cast. Kind 7 leaves both slots
     * null.
     */
    constructor(kind : Int) {
        this.kind = kind

        when (kind) {
            7 -> {}
            14 -> {
                this.primary = LinkedHashMap<Any?, Any?>()
                this.secondary = LinkedHashMap<Any?, Any?>()
            }
            // loadFromPartial reads three LongArrays from the TripleHolder in primary and writes a
            // fourth product into this LongArray.
            16 -> {
                this.primary = TripleHolder(14)
                this.secondary = LongArray(10)
            }
            // failAll copies each map while holding that map's own lock. Because the keys are
            // weak, an entry can vanish once nothing else refers to its key.
            23 -> {
                this.primary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
                this.secondary = Collections.synchronizedMap(WeakHashMap<Any?, Any?>())
            }
            18 -> {
                this.primary = Registry()
                this.secondary = SizedStore(16)
            }
            // parseCues resets and reuses these two objects on every call, so calls on one
            // instance must not overlap.
            8 -> {
                this.primary = ByteScanner()
                this.secondary = CssParser()
            }
            else -> {
                this.primary = D_2<Any?>()
                this.secondary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * startWork uses this layout, with primary as the processor and secondary as the executor.
     */
    constructor(processor : WorkProcessor, workTaskExecutor : WorkExecutor) {
        this.kind = 10
        this.primary = processor
        this.secondary = workTaskExecutor
    }

    constructor(owner : SessionOwner) {
        this.kind = 20
        this.secondary = Collections.synchronizedMap(HashMap<Any?, Any?>())
        this.primary = owner
    }

    /**
     * register stores definitions in primary under keys made by this factory.
     */
    constructor(keyFactory : KeyFactory) {
        this.kind = 29
        this.primary = ConcurrentHashMap<Any?, Any?>()
        this.secondary = keyFactory
    }

    /**
     * Kind 9 keeps the application context, or null when context is null. Kind 24 keeps context
     * exactly as given. Any other kind is turned into kind 5 and needs a non-null context, because
     * the !! throws on null.
     */
    constructor(context : Context?, kind : Int) {
        this.kind = kind

        when (kind) {
            9 -> {
                this.primary = context?.applicationContext
            }
            24 -> {
                this.primary = context
                this.secondary = null
            }
            else -> {
                // Same as the (Context, SourceFactory) constructor with a plain factory.
                this.kind = 5
                this.primary = context!!.applicationContext
                this.secondary = PlainSourceFactory(5)
            }
        }
    }

    /**
     * createDataSource uses this layout. The application context is stored rather than the context
     * that was passed in.
     */
    constructor(context : Context, factory : SourceFactory) {
        this.kind = 5
        this.primary = context.applicationContext
        this.secondary = factory
    }

    /**
     * Index 0 gives "top" and 1 gives "bottom". Any other index logs an error and keeps "top".
     * setAnchorPosition writes under this name as its key.
     */
    constructor(index : Int, node : ObjectNode) {
        this.kind = 26
        this.primary = node

        var anchorName = "top"
        if (index != 0) {
            if (index != 1) {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
            } else {
                anchorName = "bottom"
            }
        }
        this.secondary = anchorName
    }

    /**
     * Delegating to the kind-16 constructor first creates the arrays that loadFromPartial writes
     * into. Without that step the casts inside it would fail on null.
     */
    constructor(partial : PartialPoint) : this(16) {
        loadFromPartial(this, partial)
    }

    /**
     * primary gets a copy of the source, so later changes to the source do not reach this holder.
     */
    constructor(source : ElementSource, values : IntArray) {
        this.kind = 4
        this.primary = ListUtil.copy(source)
        this.secondary = values
    }

    /**
     * false means the extension class has not yet been found missing. createExtractor locks on
     * this same object.
     */
    constructor(loader : g_2) {
        this.kind = 21
        this.primary = loader
        this.secondary = AtomicBoolean(false)
    }

    /**
     * A null rootId throws before any slot is set. extras may be null.
     */
    constructor(extras : Bundle?, rootId : String?) {
        this.kind = 12
        if (rootId == null) {
            throw IllegalArgumentException("The root id in BrowserRoot cannot be null. Use null for BrowserRoot instead")
        }
        this.primary = rootId
        this.secondary = extras
    }

    /**
     * Needs a TypeBuilder in primary and Bindings in secondary. null is passed as the builder's
     * first argument.
     */
    override fun resolveType(javaType : Type) : JavaType {
        return (primary as TypeBuilder).build(null, javaType, secondary as Bindings)
    }

    /**
     * The key comes from the factory in secondary. A second definition with an equal key replaces
     * the first. ConcurrentHashMap rejects null keys, so keyOf must not return null.
     */
    fun register(dependency: Definition) {
        (primary as ConcurrentHashMap<Any?, Any?>).put((secondary as KeyFactory).keyOf(dependency), dependency)
    }

    /**
     * Afterwards the decode methods see an empty cache. Methods that cast a slot to a non-null
     * type throw.
     */
    fun reset() {
        this.primary = null
        this.secondary = null
    }

    /**
     * Keeps a one-entry cache keyed by byte content. For example, two calls with different arrays
     * holding the same bytes return the same future, and only one load task is submitted. A call
     * with different bytes submits a new task and replaces the cache.
     */
    fun decodeCached(data : ByteArray) : FutureResult {
        val cached = secondary as TripleHolder?
        if (cached != null) {
            val cachedData = cached.first as ByteArray?
            if (cachedData != null && Arrays.equals(cachedData, data)) {
                val cache = (secondary as TripleHolder).third as FutureResult?
                Checks.checkNotNull(cache)
                return cache!!
            }
        }
        val loader = primary as SourceBitmapLoader
        val task = LoadTask(0, loader, data)
        // The loader's executor must be a TaskService, or this cast throws.
        val result = (loader.executor as TaskService).submit(task)
        // The cache is replaced as soon as the task is submitted, before it finishes, so a repeat
        // request gets the pending future.
        secondary = TripleHolder(data, result)
        return result
    }

    /**
     * For kind 1 a failure is reported to the consumer like a success, but with SurfaceResult's
     * first argument set to 1 instead of the 0 that onSuccess uses. Either way the surface is
     * handed back.
     */
    override fun onFailure(error: Throwable) {
        when (kind) {
            1 -> {
                val cancelled = error is CancelledRequestException
                // The check only records a diagnostic when the failure is not a
                // CancelledRequestException. The surface result is still delivered afterwards.
                Diagnostics.check("Camera surface session should only fail with request cancellation. Instead failed due to:\n" + error, cancelled)
                val session = SurfaceResult(1, secondary as Surface)
                (primary as ResultConsumer).accept(session)
            }
            else -> {
                // Must run on the main thread. The stage's current request is compared by
                // identity, so a failure for an older request leaves a newer request untouched.
                ThreadChecks.checkMainThread()
                val node = secondary as CaptureStage
                val current = node.currentRequest as CaptureRequestInfo?
                if ((primary as CaptureRequestInfo?) === current) {
                    Diagnostics.debug("CaptureNode", "request aborted, id=" + (node.currentRequest as CaptureRequestInfo).requestId)
                    // Clears any pending value before dropping the current request, so nothing
                    // waiting on the box keeps the aborted request's value.
                    val box = node.pendingBox as ValueBox?
                    if (box != null) {
                        box.value = null
                    }
                    node.currentRequest = null
                }
            }
        }
    }

    /**
     * Looks up the extension constructor on every call unless the class was already found missing.
     * Example: if the first call hits ClassNotFoundException, the flag becomes true, that call
     * returns null, and every later call returns null without a lookup. Any other lookup error is
     * rethrown as a RuntimeException.
     */
    fun createExtractor(vararg args : Any?) : MediaExtractor? {
        val loaded = secondary as AtomicBoolean
        var constructor : Constructor<*>? = null
        // The lock is the flag object itself. It makes the lookup and the setting of the flag one
        // step for concurrent callers.
        synchronized(loaded) {
            if (!(secondary as AtomicBoolean).get()) {
                try {
                    constructor = (primary as g_2).c()
                } catch (_: ClassNotFoundException) {
                    (secondary as AtomicBoolean).set(true)
                } catch (obj: Exception) {
                    throw RuntimeException("Error instantiating extension", obj)
                }
            }
        }

        // A null constructor means the extension is unavailable, and the caller gets null rather
        // than an exception.
        val found = constructor ?: return null
        return try {
            // Instantiation happens outside the lock. Every error it raises is wrapped in an
            // IllegalStateException.
            found.newInstance(*args) as MediaExtractor
        } catch (obj2: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", obj2)
        }
    }

    /**
     * The bitmap, which may be null, goes into the box before the state points at the box and is
     * notified. This order means listeners never see the box before its value is set.
     */
    override fun applyBitmap(bitmap: Bitmap?) {
        val box = primary as ValueBox
        box.value = bitmap
        val state = secondary as ImageState
        state.result = box
        state.notifyChanged()
    }

    /**
     * Returns each distinct tag once, or an empty list when the id has none.
     */
    fun getTagsForWorkSpec(workSpecId : String) : ArrayList<String> {
        val query : PooledQuery = PooledQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        query.bindString(1, workSpecId)

        val database : Database = primary as WorkDatabase_Impl
        // This check runs before the query is issued.
        database.assertNotSuspending()
        val cursor : Cursor = QueryHelper.query(database, query, false)
        // The finally block closes the cursor and releases the pooled query even if reading a row
        // throws.
        return try {
            // The cursor's row count sizes the list up front.
            val arrayList = ArrayList<String>(cursor.count)
            while (cursor.moveToNext()) {
                val tag = cursor.getString(0)
                arrayList.add(tag)
            }

            arrayList
        } finally {
            cursor.close()
            query.release()
        }
    }

    /**
     * A failed task, a null bundle or a bundle without the "google.messenger" key is returned
     * unchanged. Only in the remaining case is the bundle in secondary sent through the client,
     * with the reply unwrapped on the direct executor.
     */
    override fun unwrapResult(task : AsyncResult) : Any {
        val client = primary as RpcClient
        if (!task.isSuccessful()) {
            return task
        }

        val bundle = task.getResult() as Bundle?
        if (bundle == null || !bundle.containsKey("google.messenger")) {
            return task
        }

        return client.send(secondary as Bundle).thenTask(DirectExecutors.direct, Continuations.unwrap)
    }

    /**
     * Locks the same map as addListener, so adding and removing one observer never interleave. An
     * observer that was never added is ignored.
     */
    override fun removeListener(observer: Observer) {
        synchronized(secondary as HashMap<*, *>) {
            val remove: ObserverWrapper? = (secondary as HashMap<Observer, ObserverWrapper>).remove(observer)
            if (remove != null) {
                // The wrapper is marked inactive inside the lock, before the follow-up task is
                // dispatched.
                remove.active.set(false)
                SharedExecutors.dispatcher().execute(TaggedRunnable(13, this, remove))
            }
        }
    }

    /**
     * value must be a Boolean, or the cast throws. false deletes the cached report files and
     * returns an already completed task. true releases the data collection token, then chains a
     * continuation onto the task in primary, run on the controller's common executor.
     */
    override fun sendOrDeleteReports(value : Any?) : AsyncResult {
        val send = value as Boolean
        val controller = secondary as CrashController
        if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }

            val filter = CrashController.reportFilter
            // listFiles returns null when the path cannot be listed as a directory. Its result
            // goes through listOrEmpty before the loop or deleteAll.
            for (file in FileLayout.listOrEmpty((controller.fileStore.directory as File).listFiles(filter)) as List<File>) {
                file.delete()
            }

            val layout : FileLayout = (controller.reportManager.store as ReportStore).layout
            ReportStore.deleteAll(FileLayout.listOrEmpty((layout.firstReportsDir as File).listFiles()))
            ReportStore.deleteAll(FileLayout.listOrEmpty((layout.secondReportsDir as File).listFiles()))
            ReportStore.deleteAll(FileLayout.listOrEmpty((layout.thirdReportsDir as File).listFiles()))
            // The controller's pending result is completed with null only after every directory
            // has been cleared.
            controller.pendingResult.trySetResult(null)
            return TaskResults.completed(null)
        }

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
        }

        val dataCollection = controller.dataCollection
        if (!send) {
            throw IllegalStateException("An invalid data collection token was used.")
        }
        (dataCollection.tokenResult as ResultSource).trySetResult(null)
        val executor = controller.executors.common
        val continuation = i_2(this, 23)
        return (primary as AsyncResultImpl).thenTask(executor, continuation)
    }

    /**
     * Adding an observer that is already present marks its old wrapper inactive and replaces it.
     * Both the old wrapper (null on a first add) and the new one go to the dispatched task, and
     * dispatch happens while the lock is held.
     */
    override fun addListener(executor: Executor, observer: Observer) {
        synchronized(secondary as HashMap<*, *>) {
            val previous: ObserverWrapper? = (secondary as HashMap<Observer, ObserverWrapper>).get(observer)
            if (previous != null) {
                previous.active.set(false)
            }

            val wrapper = ObserverWrapper(executor, observer)
            (secondary as HashMap<Observer, ObserverWrapper>).put(observer, wrapper)
            SharedExecutors.dispatcher().execute(ObserverTask(0, this, previous, wrapper))
        }
    }

    /**
     * Builds a ResolverTask over this holder and passes it to d2_2.r.
     */
    override fun asTask(): FutureResult {
        return d2_2.r(ResolverTask(this, 3))
    }

    /**
     * Only kind 1 reacts to success. Every other kind ignores it, and the result argument is never
     * read.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> {
                val session = SurfaceResult(0, secondary as Surface)
                (primary as ResultConsumer).accept(session)
            }
            else -> {}
        }
    }

    /**
     * Returns the same value whatever the kind.
     */
    override fun getPriority(): Int {
        return 1
    }

    /**
     * Reads only data[offset, offset + length). Styles from STYLE blocks are collected first and
     * passed to every later cue. Cues are gathered in file order and emitted together once the
     * input is used up.
     */
    override fun parseCues(
        data: ByteArray,
        offset: Int,
        length: Int,
        options: ParseOptions,
        output: Sink
    ) {
        val scanner = primary as ByteScanner
        // Setting the limit before the position confines every read to the given slice, so bytes
        // after it are never parsed.
        scanner.reset(data, offset + length)
        scanner.setPosition(offset)
        val arrayList = ArrayList<CssStyle>()

        try {
            // A header that fails validation is rethrown as IllegalArgumentException, so callers
            // see one exception type.
            HeaderCheck.validate(scanner)
        } catch (e: ParserException) {
            throw IllegalArgumentException(e)
        }
        // Skips the rest of the header up to its first blank line. readLine returns null at the
        // end of input, and isEmpty treats null as empty, so the loop stops there too.
        while (!TextUtils.isEmpty(scanner.readLine(StandardCharsets.UTF_8))) {
        }

        val arrayList2 = ArrayList<CueInfo>()

        blocks@ while (true) {
            // 0 = end of input, 1 = comment, 2 = style block, 3 = cue
            var pos = 0
            var blockType = -1
            // Every branch assigns blockType, so this body runs exactly once per block.
            while (blockType == -1) {
                // The start of the line is saved so the scanner can be rewound after the block
                // type is read.
                pos = scanner.position
                val line = scanner.readLine(StandardCharsets.UTF_8)
                if (line == null) {
                    blockType = 0
                } else if ("STYLE" == line) {
                    blockType = 2
                } else if (line.startsWith("NOTE")) {
                    blockType = 1
                } else {
                    blockType = 3
                }
            }
            // Rewinding lets each handler reread the block's first line. The style handler skips
            // it, and the cue handler parses it.
            scanner.setPosition(pos)
            when (blockType) {
                0 -> {
                    // The only normal exit from this method. All cues collected so far are emitted
                    // at once.
                    CueEmitter.emit(n_2(arrayList2), options, output)
                    return
                }
                1 -> {
                    // A NOTE block is dropped up to its blank line or the end of input.
                    while (!TextUtils.isEmpty(scanner.readLine(StandardCharsets.UTF_8))) {
                    }
                }
                2 -> {
                    // Styles must come before any cue. Once one cue exists, a STYLE block fails
                    // the whole parse.
                    if (!arrayList2.isEmpty()) {
                        throw IllegalArgumentException("A style block was found after the first cue.")
                    }
                    // Consumes the "STYLE" line itself.
                    scanner.readLine(StandardCharsets.UTF_8)
                    val cssParser = secondary as CssParser
                    val stringBuilder = cssParser.builder
                    stringBuilder.setLength(0)
                    // Records the block's byte range. The CSS scanner is then pointed at the same
                    // backing array, limited to that range. Example: a block spanning bytes 40 to
                    // 90 gives the CSS scanner position 40 and limit 90.
                    val start = scanner.position
                    while (!TextUtils.isEmpty(scanner.readLine(StandardCharsets.UTF_8))) {
                    }
                    val blockData = scanner.data
                    val end = scanner.position
                    val cssScanner = cssParser.scanner
                    cssScanner.reset(blockData, end)
                    cssScanner.setPosition(start)
                    val blockStyles = ArrayList<CssStyle>()

                    // Each pass parses one "::cue" rule. Parsing stops at the first rule that does
                    // not start with "::cue" followed by a valid selector and "{", and the
                    // remainder of the block is ignored.
                    rules@ while (true) {
                        CssParser.skipWhitespace(cssScanner)
                        var selector: String?
                        if (cssScanner.bytesLeft() >= 5 && "::cue" == cssScanner.readString(5, StandardCharsets.UTF_8)) {
                            val tokenStart = cssScanner.position
                            val token = CssParser.nextToken(cssScanner, stringBuilder)
                            if (token != null) {
                                // "::cue {" gives an empty selector. Rewinding to the "{" lets the
                                // check below consume it.
                                if ("{" == token) {
                                    cssScanner.setPosition(tokenStart)
                                    selector = ""
                                } else {
                                    if ("(" == token) {
                                        // Scan past the closing parenthesis of the selector.
                                        var index = cssScanner.position
                                        val limit = cssScanner.limit
                                        var closed = false
                                        while (index < limit && !closed) {
                                            closed = cssScanner.data[index].toInt().toChar() == ')'
                                            index++
                                        }
                                        selector = cssScanner.readString(index - 1 - cssScanner.position, StandardCharsets.UTF_8).trim { it <= ' ' }
                                    } else {
                                        selector = null
                                    }
                                    // The next token must be the ")" that the scan stopped before.
                                    // Anything else rejects the rule.
                                    if (")" != CssParser.nextToken(cssScanner, stringBuilder)) {
                                        selector = null
                                    }
                                }
                            } else {
                                selector = null
                            }
                        } else {
                            selector = null
                        }
                        // Reached with a selector. A missing "{" ends rule parsing for this block.
                        if (selector == null || "{" != CssParser.nextToken(cssScanner, stringBuilder)) {
                            break@rules
                        }

                        // Every field is reset for each rule. The int attributes start at -1 and
                        // change only when a matching declaration sets them.
                        val style = CssStyle()
                        style.targetId = ""
                        style.targetTag = ""
                        style.targetClasses = Collections.EMPTY_SET
                        style.targetVoice = ""
                        style.fontFamily = null
                        style.hasFontColor = false
                        style.hasBackgroundColor = false
                        style.lineThrough = -1
                        style.underline = -1
                        style.bold = -1
                        style.italic = -1
                        style.fontSizeUnit = -1
                        style.rubyPosition = -1
                        style.combineUpright = false

                        // Example: "span#x.a.b[voice]" has its bracket part removed. If
                        // ATTRIBUTE_PATTERN matches that part, group 1 becomes targetVoice. The
                        // rest splits on literal dots into tag "span", id "x" and classes {a, b}.
                        // "#x" gives an empty tag. An empty selector keeps all the defaults.
                        var name: String = selector
                        if (!name.isEmpty()) {
                            val index = name.indexOf('[')
                            if (index != -1) {
                                val matcher = CssParser.ATTRIBUTE_PATTERN.matcher(name.substring(index))
                                if (matcher.matches()) {
                                    style.targetVoice = matcher.group(1)!!
                                }
                                name = name.substring(0, index)
                            }
                            val platformLabel = Platform.label
                            val parts = name.split(".").toTypedArray()
                            val tagAndId = parts[0]
                            val hashIndex = tagAndId.indexOf('#')
                            if (hashIndex != -1) {
                                style.targetTag = tagAndId.substring(0, hashIndex)
                                style.targetId = tagAndId.substring(hashIndex + 1)
                            } else {
                                style.targetTag = tagAndId
                            }

                            if (parts.size > 1) {
                                val size = parts.size
                                Checks.checkArgument(size <= parts.size)
                                val classes = Arrays.copyOfRange(parts, 1, size)
                                style.targetClasses = HashSet<String>(Arrays.asList(*classes))
                            }
                        }

                        var done = false
                        var part: String? = null
                        // Each pass peeks one token. Either "}" or the end of input ends the rule.
                        // Otherwise the scanner rewinds and reads "property: value".
                        while (!done) {
                            val declarationStart = cssScanner.position
                            part = CssParser.nextToken(cssScanner, stringBuilder)
                            done = part == null || "}" == part
                            if (!done) {
                                cssScanner.setPosition(declarationStart)
                                CssParser.skipWhitespace(cssScanner)
                                val property = CssParser.readIdentifier(cssScanner, stringBuilder)
                                if (!property.isEmpty() && ":" == CssParser.nextToken(cssScanner, stringBuilder)) {
                                    CssParser.skipWhitespace(cssScanner)
                                    val value = StringBuilder()
                                    var valueDone = false
                                    var propertyValue: String?
                                    while (true) {
                                        if (!valueDone) {
                                            val valueStart = cssScanner.position
                                            val valuePart = CssParser.nextToken(cssScanner, stringBuilder)
                                            if (valuePart != null) {
                                                if ("}" != valuePart && ";" != valuePart) {
                                                    value.append(valuePart)
                                                    continue
                                                }
                                                cssScanner.setPosition(valueStart)
                                                valueDone = true
                                                continue
                                            }
                                            propertyValue = null
                                        } else {
                                            propertyValue = value.toString()
                                        }
                                        break
                                    }

                                    // An empty value is ignored. A ";" terminator is consumed. A
                                    // "}" is left unread so the declaration loop ends the rule.
                                    // Any other terminator makes this declaration ignored.
                                    if (propertyValue != null && !propertyValue.isEmpty()) {
                                        val valueEnd = cssScanner.position
                                        val terminator = CssParser.nextToken(cssScanner, stringBuilder)
                                        var wellFormed = true
                                        if (";" != terminator) {
                                            if ("}" != terminator) {
                                                wellFormed = false
                                            } else {
                                                cssScanner.setPosition(valueEnd)
                                            }
                                        }
                                        if (wellFormed) {
                                            // Property names are matched exactly. Unknown
                                            // properties, and unknown values for known ones, leave
                                            // the style unchanged.
                                            when (property) {
                                                "color" -> {
                                                    style.fontColor = Colors.parseCss(propertyValue, true)
                                                    style.hasFontColor = true
                                                }
                                                "background-color" -> {
                                                    style.backgroundColor = Colors.parseCss(propertyValue, true)
                                                    style.hasBackgroundColor = true
                                                }
                                                "ruby-position" -> {
                                                    if ("over" == propertyValue) {
                                                        style.rubyPosition = 1
                                                    } else if ("under" == propertyValue) {
                                                        style.rubyPosition = 2
                                                    }
                                                }
                                                "text-combine-upright" -> {
                                                    // Only "all" or a value starting with "digits" sets
                                                    // true. Any other value sets false.
                                                    style.combineUpright = "all" == propertyValue || propertyValue.startsWith("digits")
                                                }
                                                "text-decoration" -> {
                                                    if ("underline" == propertyValue) {
                                                        style.underline = 1
                                                    }
                                                }
                                                "font-family" -> {
                                                    style.fontFamily = AsciiText.toLowerCase(propertyValue)
                                                }
                                                "font-weight" -> {
                                                    if ("bold" == propertyValue) {
                                                        style.bold = 1
                                                    }
                                                }
                                                "font-style" -> {
                                                    if ("italic" == propertyValue) {
                                                        style.italic = 1
                                                    }
                                                }
                                                "font-size" -> {
                                                    // The value is lowercased before matching. Group 2
                                                    // must be "%", "em" or "px", giving unit codes 3, 2
                                                    // and 1, and group 1 is parsed as the size. A value
                                                    // that does not match only logs a warning, leaving
                                                    // size and unit unset.
                                                    val matcher = CssParser.FONT_SIZE_PATTERN.matcher(AsciiText.toLowerCase(propertyValue))
                                                    if (!matcher.matches()) {
                                                        MediaLog.warn("WebvttCssParser", "Invalid font-size: '$propertyValue'.")
                                                    } else {
                                                        when (matcher.group(2)!!) {
                                                            "%" -> style.fontSizeUnit = 3
                                                            "em" -> style.fontSizeUnit = 2
                                                            "px" -> style.fontSizeUnit = 1
                                                            else -> throw IllegalStateException()
                                                        }
                                                        style.fontSize = matcher.group(1)!!.toFloat()
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // A style is kept only if its rule closed with "}". A rule cut off by the
                        // end of the block is dropped.
                        if ("}" == part) {
                            blockStyles.add(style)
                        }
                    }
                    // Styles from this block are added after those from earlier blocks, preserving
                    // file order for the cue parser.
                    arrayList.addAll(blockStyles)
                }
                3 -> {
                    // A cue starts with a timing line, or with an identifier line followed by a
                    // timing line. If neither layout matches, the lines read are dropped and no
                    // cue is added.
                    val cuePattern = CueBlockParser.TIMING_PATTERN
                    val charset: Charset = StandardCharsets.UTF_8
                    val line = scanner.readLine(charset)
                    var cue: CueInfo?
                    if (line == null) {
                        cue = null
                    } else {
                        val matcher = cuePattern.matcher(line)
                        if (matcher.matches()) {
                            // The cue parser receives every style collected so far, along with the
                            // scanner positioned after the timing line.
                            cue = CueBlockParser.parseCue(null, matcher, scanner, arrayList)
                        } else {
                            // The first line may be a cue identifier followed by the timing line.
                            cue = null
                            val nextLine = scanner.readLine(charset)
                            if (nextLine != null) {
                                val nextMatcher = cuePattern.matcher(nextLine)
                                if (nextMatcher.matches()) {
                                    // The identifier is trimmed of surrounding whitespace and
                                    // control characters before it is passed on.
                                    cue = CueBlockParser.parseCue(line.trim { it <= ' ' }, nextMatcher, scanner, arrayList)
                                }
                            }
                        }
                    }
                    if (cue != null) {
                        arrayList2.add(cue)
                    }
                }
            }
        }
    }

    /**
     * The key is the name chosen in the kind-26 constructor, while the name inside the array comes
     * from this anchor's index. Example: an anchor with index 1, id 7 and f = 0.5 stores ["7",
     * "bottom", 0.5, 0.0] under that key, replacing any earlier entry.
     */
    fun setAnchorPosition(anchor: Anchor, f: Float = 0f, f2: Float = 0f) {
        val index = anchor.index
        var anchorName = "top"
        if (index != 0) {
            if (index != 1) {
                Log.e("CCL", "horizontalAnchorIndexToAnchorName: Unknown horizontal index")
            } else {
                anchorName = "bottom"
            }
        }

        val buffer : ContainerNode = ArrayNode(CharArray(0))
        buffer.add(StringNode.of(anchor.id.toString()))
        buffer.add(StringNode.of(anchorName))
        buffer.add(NumberNode(f))
        buffer.add(NumberNode(f2))

        (primary as ObjectNode).put(secondary as String, buffer)
    }

    /**
     * Asks the wrapped factory for a new source on each call and wraps it with the stored context.
     */
    override fun createDataSource(): DataChannel {
        val createDataSource = (secondary as SourceFactory).createDataSource()

        val context = primary as Context
        return ContextSource(context, createDataSource)
    }

    /**
     * Follows the same one-entry cache rule as decodeCached, but compares Uris with equals. Both
     * methods share secondary, so alternating between a Uri and bytes replaces the cache each
     * time.
     */
    fun decodeUri(uri : Uri) : FutureResult {
        val cached = secondary as TripleHolder?
        if (cached != null) {
            val cachedUri = cached.second as Uri?
            if (cachedUri != null && cachedUri == uri) {
                val cache = (secondary as TripleHolder).third as FutureResult?
                Checks.checkNotNull(cache)
                return cache!!
            }
        }
        val loader = primary as SourceBitmapLoader
        val task = LoadTask(1, loader, uri)
        val result = (loader.executor as TaskService).submit(task)
        secondary = TripleHolder(uri, result)
        return result
    }

    /**
     * Only queues the start on the executor and returns without waiting for the work to begin.
     */
    fun startWork(workSpecId: WorkSpecKey, reason: Int) {
        val task = StartWorkTask(primary as WorkProcessor, workSpecId, false, reason)

        val workTask = secondary as WorkExecutor
        workTask.executeTask(task)
    }

    /**
     * primary must be an IntArray of track types parallel to the SampleBuffer array in secondary.
     * Example: with types [1, 2], type 2 returns the buffer at index 1. If no type matches, an
     * error is logged and a discarding sink is returned, so that track's samples are dropped.
     */
    fun getTrackOutput(trackType: Int): TrackSink {
        var index = 0
        while (true) {
            val trackTypes = primary as IntArray
            if (index >= trackTypes.size) {
                break
            }
            if (trackType == trackTypes[index]) {
                return (secondary as Array<SampleBuffer>)[index]
            }
            index += 1
        }
        MediaLog.error("BaseMediaChunkOutput", "Unmatched track of type: $trackType")
        return DiscardingTrackSink()
    }

    /**
     * When all is true, every entry is completed. Otherwise only entries whose Boolean value is
     * true are completed. Example: with all false, a key mapped to false stays pending. Values
     * must be Booleans, or the cast throws.
     */
    fun failAll(all: Boolean, status: Status) {
        // Each map is copied under its own lock. Completion then runs on the copies with no lock
        // held, so concurrent changes to the maps cannot disturb the loops.
        val hashMap = synchronized(primary as Map<*, *>) {
            HashMap<Any?, Any?>(primary as Map<*, *>)
        }

        val hashMap2 = synchronized(secondary as Map<*, *>) {
            HashMap<Any?, Any?>(secondary as Map<*, *>)
        }

        // Each pending-result key is passed the status through D.
        for (entry in hashMap.entries) {
            if (!all && !(entry.value as Boolean)) {
                continue
            }

            (entry.key as BasePendingResult<*>).D(status)
        }

        // Each result source fails with an ApiException that carries the same status.
        for (entry in hashMap2.entries) {
            if (!all && !(entry.value as Boolean)) {
                continue
            }

            (entry.key as ResultSource).setException(ApiException(status))
        }
    }

    companion object {
        // Multiplies the partial point's coordinates pairwise into the point's coordinates.
        @JvmStatic
        fun loadFromPartial(point : TaggedHolder, partial : PartialPoint) {
            // The point gets four products. First is partial first times factor. Second is partial
            // second times partial third. Third is partial third times factor. The extra array is
            // partial first times partial second. Each call takes its destination array first.
            val pointX = (point.primary as TripleHolder).first as LongArray
            val partialCoords = partial.base as TripleHolder
            val partialX = partialCoords.first as LongArray
            val factor = partial.factor as LongArray
            FieldMath.multiply(pointX, partialX, factor)
            val pointCoords = point.primary as TripleHolder
            val pointY = pointCoords.second as LongArray
            val partialY = partialCoords.second as LongArray
            val partialZ = partialCoords.third as LongArray
            FieldMath.multiply(pointY, partialY, partialZ)
            FieldMath.multiply(pointCoords.third as LongArray, partialZ, factor)
            val partialY2 = partialCoords.second as LongArray
            FieldMath.multiply(point.secondary as LongArray, partialCoords.first as LongArray, partialY2)
        }

        @JvmStatic
        fun buildCastCategory(w : TaggedHolder): String {
            val sb: StringBuilder = StringBuilder("com.google.android.gms.cast.CATEGORY_CAST")
            if (w.primary != null) {
                // The id is uppercased before checking. It must then be one or more hex digits, so
                // an empty id throws, and the message shows the id as given.
                val applicationId: String = (w.primary as String).uppercase(Locale.ROOT)
                if (!applicationId.matches(kotlin.text.Regex("[A-F0-9]+"))) {
                    throw IllegalArgumentException("Invalid application ID: " + (w.primary as String))
                }

                sb.append("/")
                sb.append(applicationId)
            }

            var namespaces: Boolean = false
            if (w.secondary != null) {
                // A namespace list may be absent, but one that is present must not be empty.
                if ((w.secondary as List<String>).isEmpty()) {
                    throw IllegalArgumentException("Must specify at least one namespace")
                }

                namespaces = w.primary != null
                // Without an app id, the extra "/" leaves an empty id field before the namespaces.
                if (!namespaces) {
                    sb.append("/")
                }

                sb.append("/")

                var first = true
                for (element in (w.secondary as List<String>)) {
                    NamespaceCheck.check(element)
                    if (!first) {
                        sb.append(",")
                    }

                    @Suppress("NAME_SHADOWING") var element: String = element
                    // Namespaces that fail VALID_PATTERN are escaped per UTF-16 unit. Letters,
                    // digits and "_-.:" are kept, and anything else becomes % plus four hex
                    // digits. Example: "a b" becomes "a%0020b".
                    if (!NamespaceCheck.VALID_PATTERN.matcher(element).matches()) {
                        val sb2: StringBuilder = StringBuilder(element.length)

                        for (i in 0 until element.length) {
                            val charAt = element.get(i)
                            if (
                                charAt in 'A'..'Z' ||
                                charAt in 'a'..'z' ||
                                charAt in '0' .. '9' ||
                                charAt == '_' || charAt == '-' || charAt == '.' || charAt == ':') {
                                sb2.append(charAt)
                            } else {
                                sb2.append(String.format("%%%04x", charAt.code))
                            }
                        }

                        element = sb2.toString()
                    }

                    sb.append(element)
                    first = false
                }
            }
            else if (w.primary != null) {
                namespaces = true
            }

            // Reached with no app id and no namespaces. Together with the "/" below, this fills
            // both empty fields.
            if (!namespaces) {
                if (w.secondary == null) {
                    sb.append("/")
                }
            }

            if (w.secondary == null) {
                sb.append("/")
            }

            sb.append("//ALLOW_IPV6")
            return sb.toString()
        }
    }
}
