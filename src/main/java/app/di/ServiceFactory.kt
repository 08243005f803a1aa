/*
 * Builds the objects of the app's dependency graph, one binding id at a time. get() switches on
 * index and constructs a single value, taking every dependency from the AppComponent's providers
 * and modules. The Json settings, converter factory, call adapter factories and OkHttp clients
 * feed three Retrofit setups. The networking module turns a Retrofit into each API service, and
 * repositories and managers are built on top of those services. On the media side, a database
 * provider backs two SimpleCache folders, each wrapped in a CacheDataSource.Factory that feeds
 * ExoPlayer, a preload builder and the player providers. Other branches build preferences
 * DataStores, the Room database, analytics and Braze configuration.
 */
package app.di

import alerts.AlertsRepository
import app.analytics.AnalyticsTracker
import android.app.NotificationChannel
import android.app.NotificationManager
import app.mmp.MmpManager
import audio2.VolumeLevelReader
import app.auth.clerk.ClerkAuthRepository
import billing.BillingProvider
import braze.BrazeMessageManager
import app.push.BrazeUserUpdater
import app.coroutine.HCaptchaTokenProvider
import app.coroutine2.ClerkPhoneAuthRepository
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.calvazo.android.common_db.database.AppDatabase
import com.calvazo.android.common_networking.remote.interceptors.ApiMetadataHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.ClerkAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.ClerkMetadataHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.JsonPrettyPrinterInterceptor
import com.calvazo.android.common_networking.remote.interceptors.NetworkConnectivityInterceptor
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import core.CreateOptionStore
import app.core2.EnvironmentHolder
import app.core2.PrefsDataStoreManager
import core.SettingsDefaults
import datastore.DataStoreFileProducer
import app.continuations.DeeplinkStore
import effects.EffectPlatform
import errorhandling.ErrorHandler
import flow.FlowEmitter
import app.statsig.StatsigManager
import app.feed.FeedSettings
import shakereport.ShakeReportManager
import app.foreground.AppLifecycleTracker
import app.hooks.feed.ClipSession
import app.hooks.feed.HookPlayerManager
import app.hooks.feed.PlayCountManager
import media.session.MediaSessionFactory
import media.session.MediaSessionHolder
import network.NetworkMonitor
import app.playback.CastPlayerHolder
import app.playback.MediaCallback
import app.playback.MediaStateHolder
import app.playback.PlaybackController
import app.playback.PlaybackSeekTracker
import app.playback.SongGenerationStore
import analytics.hooks.ClipAnalyticsTracker
import analytics.hooks.HookAnalyticsTracker
import app.player.ExoPlayerProvider
import app.player.PlayerHolder
import app.playback2.PlayerPool
import preload.HooksFeedPreloadManager
import preload.HooksFeedPreloadStatusControl
import app.flow.collect.GenerationRepository
import retrofit2.CallAdapter
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import com.segment.analytics.kotlin.core.Configuration
import app.session.config.SessionConfigRepository
import slots.PlayerSlotRegistry
import subscription.BillingLifecycle
import app.review.SyncManager
import update.AppVersionUpdateHolder
import androidx.media3.common.C
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.FileDataSource
import androidx.media3.datasource.cache.CacheDataSink
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.room.Room
import app.core2.AnalyticsIdManager
import app.core2.PreferencesHolder
import com.calvazo.android.R
import com.calvazo.android.common_data.upload.UploadFileAsClipWorker
import com.calvazo.android.common_networking.remote.aws.AwsUploadService
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.uploads.UploadsService
import com.segment.analytics.kotlin.android.Analytics
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json

/**
 * A dagger Provider that stands for one binding: component supplies every dependency, and index
 * picks which object get() constructs. T is erased at runtime, so the "as T" casts never fail
 * inside this class. If an index is paired with the wrong T, the ClassCastException only appears
 * where the caller first uses the value as its concrete type.
 */
class ServiceFactory<T>(
    @JvmField val component: AppComponent,
    @JvmField val index: Int
) : Provider<T> {
    /**
     * Each call runs the selected branch again and returns a newly built object, except where the
     * branch hands back a library singleton such as Braze.getInstance or Dispatchers.IO. Nothing
     * is cached here. An index with no branch throws AssertionError carrying that index, so an id
     * that does not match a case fails on the first get().
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalSerializationApi::class)
    override fun get(): T {
        // Bindings are split into blocks of one hundred ids.
        return when (index / 100) {
            // Worked dispatch: index 57 gives 57 / 100 = 0 and lands in this block, and index 102
            // gives 1 and lands in the second block. Index 150 also gives 1, but no branch
            // matches, so the inner else throws. Index 250 gives 2 and reaches the outer else.
            // Integer division truncates toward zero, so -5 also maps to block 0 and then throws
            // from the inner else.
            0 -> when (index) {
                0 -> EffectPlatform() as T
                // The tracker receives the application coroutine scope, so any work it launches
                // lives as long as that scope.
                1 -> AppLifecycleTracker(component.applicationCoroutineScopeProvider.get()) as T
                // SupervisorJob keeps a failing child coroutine from cancelling its siblings or
                // the scope itself. Each call makes a separate scope with its own job, so
                // consumers share one scope only if the component keeps a single instance of this
                // binding.
                2 -> CoroutineScope(SupervisorJob() + Dispatchers.Default) as T

                3 -> {
                    val scope = component.applicationCoroutineScopeProvider.get()
                    val analytics = component.segmentAnalyticsProvider.get()
                    val analyticsIdManager = component.analyticsIdManagerProvider.get()
                    val statsigManager = component.statsigManagerProvider.get()
                    // The id manager from the provider is cast to the concrete AnalyticsIdManager
                    // class the constructor takes. Any other runtime type throws
                    // ClassCastException here, at construction time.
                    AnalyticsTracker(scope, analytics, analyticsIdManager as AnalyticsIdManager, statsigManager) as T
                }

                4 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    // Every checkNotNullFromProvides call is a not-null check on the value passed to it, run before
                    // that value is used.
                    Preconditions.checkNotNullFromProvides(context)
                    val environmentHolder = component.environmentHolderProvider.get()
                    // The environment is read once, while the client is built. The metrics host
                    // set below stays fixed for this Analytics instance even if EnvironmentHolder
                    // later reports another environment.
                    val constants = environmentHolder.current()
                    // The app's configuration of the Segment client: events go out in batches of 10,
                    // every 10 seconds, through the environment's metrics proxy (host without a
                    // scheme, for both the API and the CDN settings).
                    val configs: Configuration.() -> Unit = {
                        autoAddSegmentDestination = true
                        flushAt = 10
                        flushInterval = 10
                        cdnHost = constants.metricsUrl
                        apiHost = constants.metricsUrl
                    }
                    // Segment's Android client: checks the write key is not blank, sets its default
                    // logger, hosts and request factory, runs configs on the configuration, then
                    // adds its Android context and lifecycle plugins.
                    val analytics = Analytics("SEGMENT_WRITE_KEY", context, configs)
                    analytics as T
                }

                // EnvironmentHolder is backed by the preferences DataStore manager. Other branches
                // call current() on it to pick base URLs, keys and hosts.
                5 -> EnvironmentHolder(component.prefsDataStoreManagerProvider.get()) as T

                6 -> {
                    // The manager reads and writes the app preferences DataStore.
                    PreferencesHolder(component.prefsDataStoreProvider.get()) as T
                }

                7 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // The DataStore calls produceFile lazily, on its first read or write.
                    // DataStore allows only one active instance per file in a process, so the file
                    // produced here must differ from the one branch 51 uses whenever both are
                    // alive, or access throws IllegalStateException.
                    PreferenceDataStoreFactory.create(produceFile = DataStoreFileProducer(context, 1)) as T
                }

                8 -> SettingsDefaults() as T

                9 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val environmentHolder = component.environmentHolderProvider.get()
                    // Statsig gets the application context and the EnvironmentHolder, so it can
                    // read the current environment itself.
                    StatsigManager(context, environmentHolder) as T
                }

                10 -> BrazeMessageManager() as T
                11 -> ShakeReportManager() as T

                12 -> {
                    val braze = component.brazeProvider.get()
                    val config = component.brazeConfigProvider.get()
                    // The updater pairs the Braze instance with the BrazeConfig built in branch
                    // 14, both taken from the component.
                    BrazeUserUpdater(braze, config) as T
                }

                13 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // Braze.getInstance returns the process-wide Braze object, so every get() on
                    // this binding yields the same instance.
                    val instance = Braze.getInstance(context)
                    Preconditions.checkNotNullFromProvides(instance)
                    instance as T
                }

                14 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val environmentHolder = component.environmentHolderProvider.get()
                    // "notification" is the Context.NOTIFICATION_SERVICE name. The cast throws if
                    // the system service has another type.
                    val manager = context.getSystemService("notification") as NotificationManager
                    // Creating a channel whose id already exists only updates its name and
                    // description. Lights, vibration, badge and importance take effect only when
                    // the channel is first created, and users can change them afterward. Editing
                    // those settings here therefore does not affect existing installs.
                    val channel = NotificationChannel("braze_push_notifications", "Push Notifications", 4)
                    channel.enableLights(true)
                    channel.enableVibration(true)
                    channel.setShowBadge(true)
                    manager.createNotificationChannel(channel)
                    // The Braze API key comes from the environment current at build time. The
                    // session timeout and the flush interval on a good network are both given in
                    // seconds: 60 and 10.
                    val builder = BrazeConfig.Builder()
                        .setDefaultNotificationChannelName("Push Notifications")
                        .setDefaultNotificationChannelDescription("App notifications")
                        .setApiKey(environmentHolder.current().brazeApiKey)
                        .setCustomEndpoint("sdk.iad-07.braze.com")
                        .setSessionTimeout(60)
                        .setHandlePushDeepLinksAutomatically(true)
                        .setGreatNetworkDataFlushInterval(10)
                        .setIsFirebaseCloudMessagingRegistrationEnabled(true)
                        .setIsLocationCollectionEnabled(true)
                        .setIsPushWakeScreenForNotificationEnabled(true)
                        .setFirebaseCloudMessagingSenderIdKey("YOUR_FCM_SENDER_ID")
                        .setDefaultNotificationAccentColor(-15857656)
                    // getResourceEntryName returns only the name part of the resource id, so
                    // R.drawable.ic_notification becomes "ic_notification". Braze looks the small
                    // icon up by that drawable name.
                    val resourceEntryName = context.resources.getResourceEntryName(R.drawable.ic_notification)
                    // The small icon is set last, and the config is built from the full builder
                    // chain.
                    val config = builder.setSmallNotificationIcon(resourceEntryName).build()
                    Preconditions.checkNotNullFromProvides(config)
                    config as T
                }

                // The upload worker factory gets the uploads service, the AWS upload service and
                // the generation service, each taken from its own component provider.
                15 -> UploadFileAsClipWorker.Factory(
                    component.uploadsServiceProvider.get(),
                    component.awsUploadServiceProvider.get(),
                    component.genServiceProvider.get()
                ) as T

                16 -> {
                    // Service branches share one shape: the networking module creates the API
                    // interface from the Retrofit it is given, and checkNotNullFromProvides
                    // rejects a null result. The Retrofit provider chosen decides the base URL,
                    // the OkHttp client and therefore which interceptors apply. This branch uses
                    // sunoRetrofitProvider.
                    val service = component.networkingServicesModule.provideUploadsService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                17 -> {
                    val converterFactory = component.converterFactoryProvider.get()
                    // The loop below reads entries 0 and 1 only. The list must hold at least two
                    // factories or it throws IndexOutOfBoundsException, and any extra entries are
                    // ignored. Retrofit asks adapter factories in the order they were added, and
                    // the first one that returns a non-null adapter wins.
                    val adapterFactories = AppComponent.callAdapterFactories(component)
                    val okHttpClient = component.sunoOkHttpClientProvider.get()
                    val environmentHolder = component.environmentHolderProvider.get()
                    val builder = Retrofit.Builder()
                    // Retrofit requires a base URL whose path ends in "/" and throws
                    // IllegalArgumentException otherwise. The value comes from the environment
                    // current at this call.
                    builder.baseUrl(environmentHolder.current().proBaseUrlV1)
                    Objects.requireNonNull(okHttpClient, "client == null")
                    builder.client(okHttpClient)
                    for (i in 0 until 2) {
                        val factory = adapterFactories[i]
                        Objects.requireNonNull(factory, "factory == null")
                        builder.addCallAdapterFactory(factory)
                    }
                    // Retrofit consults its built-in converters before this one, so the kotlinx
                    // factory handles the body types those built-in converters do not claim.
                    builder.addConverterFactory(converterFactory)
                    builder.build() as T
                }

                18 -> {
                    val json = component.jsonProvider.get()
                    // The media type becomes the Content-Type of request bodies encoded by the
                    // converter.
                    val contentType = "application/json".toMediaType()
                    // The converter factory wraps the Json instance from jsonProvider, so request
                    // and response bodies follow the settings of branch 19.
                    json.asConverterFactory(contentType) as T
                }

                19 -> {
                    val json = Json {
                        // Fields the server sends that have no matching property are skipped
                        // instead of failing the decode.
                        ignoreUnknownKeys = true
                        isLenient = true
                        // Pretty printing adds line breaks and indentation to every encoded
                        // request body.
                        prettyPrint = true
                        // With explicitNulls off, null properties are left out when encoding, and
                        // a missing nullable property decodes as null.
                        explicitNulls = false
                        encodeDefaults = true
                        // Polymorphic values are encoded without a type key. This Json cannot then
                        // decode them back polymorphically from its own output.
                        classDiscriminatorMode = ClassDiscriminatorMode.NONE
                        // A JSON null for a non-nullable property, or an unknown enum name, falls
                        // back to the property's default when it has one. For example, an unknown
                        // enum value decodes to that property's default enum value.
                        coerceInputValues = true
                    }
                    Preconditions.checkNotNullFromProvides(json)
                    json as T
                }

                20 -> {
                    val apiMetadataHeaderInterceptor = component.apiMetadataHeaderInterceptorProvider.get()
                    val sunoAuthHeaderInterceptor = component.sunoAuthHeaderInterceptorProvider.get()
                    val jsonPrettyPrinterInterceptor = component.jsonPrettyPrinterInterceptorProvider.get()
                    val networkConnectivityInterceptor = component.networkConnectivityInterceptorProvider.get()
                    val builder = OkHttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    // Timeouts in seconds: 30 to connect, read and write, and 60 for the whole call.
                    builder.connectTimeout(30L, unit)
                    builder.readTimeout(30L, unit)
                    builder.writeTimeout(30L, unit)
                    builder.callTimeout(60L, unit)
                    // Retrying on connection failure is OkHttp's default as well. Failed route or
                    // connection attempts are retried before the call fails, within the 60 s call
                    // timeout.
                    builder.retryOnConnectionFailure(true)
                    // Application interceptors see the request in the order they are added and the
                    // response in reverse order. Here the metadata interceptor sees the request
                    // first and the connectivity interceptor sees it last, while responses pass
                    // the connectivity interceptor first. Branch 84 uses a different order.
                    builder.addInterceptor(apiMetadataHeaderInterceptor)
                    builder.addInterceptor(sunoAuthHeaderInterceptor)
                    builder.addInterceptor(jsonPrettyPrinterInterceptor)
                    builder.addInterceptor(networkConnectivityInterceptor)
                    builder.build() as T
                }

                21 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val analyticsIdManager = component.analyticsIdManagerProvider.get()
                    // The metadata interceptor reads from the application context and the
                    // analytics id manager.
                    ApiMetadataHeaderInterceptor(context, analyticsIdManager) as T
                }

                22 -> SunoAuthHeaderInterceptor() as T
                23 -> JsonPrettyPrinterInterceptor() as T

                24 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val topLevelErrorManager = component.topLevelErrorManagerProvider.get()
                    val appLifecycleManager = component.appLifecycleManagerProvider.get()
                    val scope = component.applicationCoroutineScopeProvider.get()
                    // The connectivity interceptor is handed the top-level error manager, the
                    // lifecycle manager and the application scope, so it can report through them
                    // from inside a request.
                    NetworkConnectivityInterceptor(context, topLevelErrorManager, appLifecycleManager, scope) as T
                }

                25 -> FlowEmitter() as T

                26 -> {
                    // This service is built from awsRetrofitProvider, not the shared API Retrofit,
                    // so it uses that Retrofit's base URL and client.
                    val service = component.networkingServicesModule.provideAwsUploadService(component.awsRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                // Upload storage client: a fixed base URL, a plain OkHttp client in place of the
                // shared OkHttp client, and the same two adapter factories. The environment is
                // read here, but its value is not used.
                27 -> {
                    val converterFactory = component.converterFactoryProvider.get()
                    val adapterFactories = AppComponent.callAdapterFactories(component)
                    val environmentHolder = component.environmentHolderProvider.get()
                    val builder = Retrofit.Builder()
                    environmentHolder.current()
                    // The upload bucket (the storage stand-in on the backend); BackendUrls ends it in "/".
                    builder.baseUrl(com.calvazo.android.common_networking.di.BackendUrls.uploadsBaseUrl)
                    // A default OkHttpClient uses 10 s connect, read and write timeouts, has no
                    // call timeout and carries none of the interceptors above. Upload requests
                    // therefore get no auth or metadata headers from this client. Each call builds
                    // a new client with its own connection pool.
                    builder.client(OkHttpClient())
                    for (i in 0 until 2) {
                        val factory = adapterFactories[i]
                        Objects.requireNonNull(factory, "factory == null")
                        builder.addCallAdapterFactory(factory)
                    }
                    builder.addConverterFactory(converterFactory)
                    builder.build() as T
                }

                28 -> {
                    // The generation service is built from sunoRetrofitProvider, the same Retrofit
                    // as the other API services.
                    val service = component.networkingServicesModule.provideGenService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                // The captcha token provider receives the EnvironmentHolder and reads the
                // environment from it.
                29 -> HCaptchaTokenProvider(component.environmentHolderProvider.get()) as T

                30 -> {
                    val service = component.networkingServicesModule.providePlaylistService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                31 -> {
                    val service = component.networkingServicesModule.provideClipService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                32 -> {
                    val scope = component.applicationCoroutineScopeProvider.get()
                    val mediaPlaybackController = component.mediaPlaybackControllerProvider.get()
                    // The state holder observes the playback controller on the application scope.
                    MediaStateHolder(scope, mediaPlaybackController) as T
                }

                33 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // The clip and playlist services come from the shared API Retrofit, as built
                    // by the service branches.
                    val clipService = component.clipsServiceProvider.get()
                    val playlistService = component.playlistServiceProvider.get()
                    val sharedPlayer = component.sharedPlayerProvider.get()
                    val castContext = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(castContext)
                    val castSharedPlayer = component.sharedPlayerProvider.get()
                    // CastPlayerHolder is built inline from a second read of the context and
                    // shared-player providers, not taken from the component. Each
                    // PlaybackController therefore gets its own cast holder. Whether
                    // castSharedPlayer and sharedPlayer are the same object depends on how the
                    // component holds sharedPlayerProvider.
                    val castManager = CastPlayerHolder(castContext, castSharedPlayer)
                    val scope = component.applicationCoroutineScopeProvider.get()
                    PlaybackController(context, clipService, playlistService, sharedPlayer, castManager, scope) as T
                }

                // Built the same way as branch 80, from playerFactoryProvider.
                34 -> PlayerHolder(component.playerFactoryProvider.get()) as T

                35 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val cacheDataSourceFactory = component.mediaPlaybackCacheDataSourceFactoryProvider.get()
                    // This player provider is given the playback cache data source factory. Branch
                    // 71 calls the same constructor name with a preload builder instead.
                    ExoPlayerProvider(context, cacheDataSourceFactory) as T
                }

                // Media playback cache source: a read/write cache with a write sink that uses the
                // dedicated OkHttp upstream below. The cache is not read-only, and
                // cache errors fall back to the upstream (FLAG_IGNORE_CACHE_ON_ERROR).
                36 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val cache = component.mediaPlaybackDownloadCacheProvider.get()
                    val cacheDataSinkFactory = CacheDataSink.Factory().setCache(cache)
                    val okHttpBuilder = OkHttpClient.Builder()
                    // Media reads may stall for up to 10 minutes before failing, while connect and
                    // write keep OkHttp's 10 s defaults. This client has no interceptors, and a
                    // new one is built on each call.
                    okHttpBuilder.readTimeout(10L, TimeUnit.MINUTES)
                    val okHttpClient = okHttpBuilder.build()
                    val upstreamFactory = OkHttpDataSource.Factory(okHttpClient)
                    // DefaultDataSource serves file, asset, content and raw resource URIs itself
                    // and passes http and https URIs to the OkHttp upstream.
                    val defaultFactory = DefaultDataSource.Factory(context, upstreamFactory)
                    val fileFactory = FileDataSource.Factory()
                    val factory = CacheDataSource.Factory()
                    factory.setCache(cache)
                    factory.setCacheWriteDataSinkFactory(cacheDataSinkFactory)
                    // Cached spans are read back from disk through FileDataSource, while new data
                    // goes to the cache through the sink set above.
                    factory.setCacheReadDataSourceFactory(fileFactory)
                    factory.setUpstreamDataSourceFactory(defaultFactory)
                    // setFlags replaces any earlier flags, so this is the only flag in effect.
                    factory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                    // The factory itself is returned. Each load creates its own CacheDataSource
                    // from it, and all of them share the one cache.
                    factory as T
                }

                37 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val databaseProvider = component.exoDatabaseProviderProvider.get()
                    // externalCacheDir is the app's own external cache folder, which the system
                    // may clear.
                    val externalCacheDir = context.externalCacheDir
                    val file = File(externalCacheDir, "exoplayer_media_playback_downloads")
                    // 104857600 bytes is 100 × 1024 × 1024, which is 100 MiB. When a write would
                    // push the total past that, the least recently used spans are evicted first.
                    val evictor = LeastRecentlyUsedCacheEvictor(104857600L)
                    // A SimpleCache locks its folder: a second SimpleCache on the same folder in
                    // one process throws IllegalStateException. That is why this cache and the
                    // video cache in branch 40 use different folder names.
                    SimpleCache(file, evictor, databaseProvider) as T
                }

                38 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val applicationContext = context.applicationContext
                    // The standalone database provider holds the cache index. Branches 37 and 40
                    // both read it from exoDatabaseProviderProvider.
                    StandaloneDatabaseProvider(applicationContext) as T
                }

                39 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val cache = component.videoDownloadCacheProvider.get()
                    val cacheDataSinkFactory = CacheDataSink.Factory().setCache(cache)
                    // Video cache: same layout as the playback cache, but the upstream comes from
                    // the platform HTTP stack rather than an OkHttp client.
                    val upstreamFactory = DefaultHttpDataSource.Factory()
                    val defaultFactory = DefaultDataSource.Factory(context, upstreamFactory)
                    val fileFactory = FileDataSource.Factory()
                    val factory = CacheDataSource.Factory()
                    factory.setCache(cache)
                    factory.setCacheWriteDataSinkFactory(cacheDataSinkFactory)
                    factory.setCacheReadDataSourceFactory(fileFactory)
                    factory.setUpstreamDataSourceFactory(defaultFactory)
                    factory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                    factory as T
                }

                40 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val databaseProvider = component.exoDatabaseProviderProvider.get()
                    val externalCacheDir = context.externalCacheDir
                    val file = File(externalCacheDir, "exoplayer_video_downloads")
                    // 10485760 bytes is 10 × 1024 × 1024, which is 10 MiB, a tenth of the playback
                    // cache limit in branch 37.
                    val evictor = LeastRecentlyUsedCacheEvictor(10485760L)
                    SimpleCache(file, evictor, databaseProvider) as T
                }

                // The session config repository reads through the session configuration service
                // built in branch 42.
                41 -> SessionConfigRepository(component.sessionConfigServiceProvider.get()) as T

                42 -> {
                    val service = component.networkingServicesModule.provideSessionConfigurationService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                // The billing provider wraps the billing service from branch 44.
                43 -> BillingProvider(component.billingServiceProvider.get()) as T

                44 -> {
                    val service = component.networkingServicesModule.provideBillingService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                // BillingLifecycle only gets the application scope; it takes no service.
                45 -> BillingLifecycle(component.applicationCoroutineScopeProvider.get()) as T

                46 -> {
                    val service = component.networkingServicesModule.provideGenerateService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                47 -> {
                    val service = component.networkingServicesModule.provideCaptchaCheckService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                48 -> {
                    val service = component.networkingServicesModule.provideRecommendStyleService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                // SyncManager reads and writes through the preferences DataStore manager.
                49 -> SyncManager(component.prefsDataStoreManagerProvider.get()) as T
                // CreateOptionStore is backed by userPrefsDataStoreProvider, not by the DataStore
                // manager.
                50 -> CreateOptionStore(component.userPrefsDataStoreProvider.get()) as T

                51 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // Same construction as branch 7, but with 2 passed to the file producer. The
                    // one-instance-per-file rule of DataStore applies here too.
                    PreferenceDataStoreFactory.create(produceFile = DataStoreFileProducer(context, 2)) as T
                }

                52 -> SongGenerationStore() as T

                53 -> {
                    val service = component.networkingServicesModule.provideProjectsService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                54 -> {
                    val service = component.networkingServicesModule.provideProfilesService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                // AlertsRepository reads through the notification service built in branch 56.
                55 -> AlertsRepository(component.notificationServiceProvider.get()) as T

                56 -> {
                    val service = component.networkingServicesModule.provideNotificationService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                57 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val cacheDataSourceFactory = component.exoCacheDataSourceFactoryProvider.get()
                    // ExoPlayer binds to the thread that calls build, if that thread has a Looper,
                    // and otherwise to the main Looper. All later calls on the player must come
                    // from that thread, so it matters which thread first calls get() here.
                    val playerBuilder = ExoPlayer.Builder(context)
                    // DefaultMediaSourceFactory starts with its own DefaultDataSource. The next
                    // line swaps in the cache-backed factory from
                    // exoCacheDataSourceFactoryProvider.
                    val mediaSourceFactory = DefaultMediaSourceFactory(context)
                    // A new data source factory invalidates the cached media source suppliers
                    // (only when the factory instance actually changes).
                    mediaSourceFactory.setDataSourceFactory(cacheDataSourceFactory)
                    playerBuilder.setMediaSourceFactory(mediaSourceFactory)
                    playerBuilder.build() as T
                }

                58 -> {
                    val service = component.networkingServicesModule.provideDiscoverService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                // Feed settings are driven by the Statsig manager.
                59 -> FeedSettings(component.statsigManagerProvider.get()) as T

                60 -> {
                    val service = component.networkingServicesModule.provideSearchService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                61 -> {
                    val service = component.networkingServicesModule.provideFeedService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                62 -> {
                    val service = component.shareLinkServiceProvider.get()
                    val environmentHolder = component.environmentHolderProvider.get()
                    // The deeplink store uses the share link service and the EnvironmentHolder.
                    DeeplinkStore(service, environmentHolder) as T
                }

                63 -> {
                    val service = component.networkingServicesModule.provideShareLinkService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                64 -> ErrorHandler() as T

                65 -> {
                    val service = component.networkingServicesModule.provideHooksService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                66 -> {
                    val service = component.networkingServicesModule.provideRecommendationsService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                67 -> {
                    val playerPool = component.playerPoolProvider.get()
                    val preloadManager = component.hooksFeedPreloadManagerProvider.get()
                    val playCountManager = component.playCountManagerProvider.get()
                    val hookAnalyticsManager = component.hookAnalyticsManagerProvider.get()
                    val clipAnalyticsManager = component.clipAnalyticsManagerProvider.get()
                    // The hook player manager receives the player pool, the preload manager, the
                    // play count manager and both analytics trackers, each from its own component
                    // provider.
                    HookPlayerManager(
                        playerPool,
                        preloadManager,
                        playCountManager,
                        hookAnalyticsManager,
                        clipAnalyticsManager
                    ) as T
                }

                68 -> {
                    val playerSlotFactory = component.playerSlotFactoryProvider.get()
                    val playerFactory = component.hooksPlayerFactoryProvider.get()
                    // The pool combines the slot factory from branch 69 with the hooks player
                    // factory.
                    PlayerPool(playerSlotFactory, playerFactory) as T
                }

                // The slot factory receives this provider object itself, whose index is 69, rather
                // than a value taken from the component.
                69 -> PlayerSlotFactory(this) as T
                70 -> PlayerSlotRegistry() as T

                71 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val preloadManagerBuilder = component.preloadManagerBuilderProvider.get()
                    // Same constructor name as branch 35, but given the preload manager builder
                    // from branch 72 in place of a cache data source factory.
                    ExoPlayerProvider(context, preloadManagerBuilder) as T
                }

                72 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val statusControl = component.hooksFeedPreloadStatusControlProvider.get()
                    val cacheDataSourceFactory = component.mediaPlaybackCacheDataSourceFactoryProvider.get()
                    val preloadBuilder = DefaultPreloadManager.Builder(context, statusControl)
                    val mediaSourceFactory = DefaultMediaSourceFactory(context)
                    // Preloaded media loads through the same cache data source factory provider
                    // that ExoPlayerProvider in branch 35 uses.
                    mediaSourceFactory.setDataSourceFactory(cacheDataSourceFactory)
                    // Each builder setter checks that the builder has not been used yet.
                    preloadBuilder.setMediaSourceFactory(mediaSourceFactory)
                    val renderersFactory = DefaultRenderersFactory(context)
                    // This renderers flag is set before the factory is handed to the preload
                    // builder.
                    renderersFactory.setEnableDecoderFallback(true)
                    preloadBuilder.setRenderersFactory(renderersFactory)
                    // The load control checks the buffer bounds: playback start and rebuffer start
                    // (500 ms) at least 0, min buffer (10000 ms) at least both of those, and max
                    // buffer (10000 ms) at least min buffer.
                    // Min and max buffer are both 10000 ms, so the preload player targets a fixed
                    // 10 s window; 500 ms is needed before playback starts or resumes.
                    val loadControl = DefaultLoadControl.Builder()
                        .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                        .setBufferDurationsMs(10000, 10000, 500, 500)
                        .build()
                    preloadBuilder.setLoadControl(loadControl)
                    // The builder is returned unbuilt, and the objects that receive it build from
                    // it. Because of the used-once checks on the builder, setters must all run
                    // here, before any build.
                    preloadBuilder as T
                }

                73 -> HooksFeedPreloadStatusControl() as T

                74 -> {
                    val preloadManagerBuilder = component.preloadManagerBuilderProvider.get()
                    val statusControl = component.hooksFeedPreloadStatusControlProvider.get()
                    // The preload manager gets the builder from branch 72 and the status control
                    // from branch 73, both through component providers.
                    HooksFeedPreloadManager(preloadManagerBuilder, statusControl) as T
                }

                75 -> {
                    // The hooks repository comes from a helper on AppComponent rather than from a
                    // provider field.
                    val hooksRepository = AppComponent.hooksRepository(component)
                    val scope = component.applicationCoroutineScopeProvider.get()
                    PlayCountManager(hooksRepository, scope) as T
                }

                76 -> {
                    val scope = component.applicationCoroutineScopeProvider.get()
                    // Dispatchers.IO is a fixed object, so the null check that follows always
                    // passes.
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    val analytics = component.segmentAnalyticsProvider.get()
                    val sessionConfigRepository = component.sessionConfigRepositoryProvider.get()
                    val volumeLevelReader = component.volumeLevelReaderProvider.get()
                    // Branch 78 builds ClipAnalyticsTracker from exactly the same five inputs.
                    // Only the class constructed differs.
                    HookAnalyticsTracker(scope, ioDispatcher, analytics, sessionConfigRepository, volumeLevelReader) as T
                }

                77 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // The volume reader only needs the application context.
                    VolumeLevelReader(context) as T
                }

                78 -> {
                    val scope = component.applicationCoroutineScopeProvider.get()
                    val ioDispatcher = Dispatchers.IO
                    Preconditions.checkNotNullFromProvides(ioDispatcher)
                    val analytics = component.segmentAnalyticsProvider.get()
                    val sessionConfigRepository = component.sessionConfigRepositoryProvider.get()
                    val volumeLevelReader = component.volumeLevelReaderProvider.get()
                    ClipAnalyticsTracker(scope, ioDispatcher, analytics, sessionConfigRepository, volumeLevelReader) as T
                }

                79 -> {
                    val sharedPlayer = component.hooksSharedPlayerProvider.get()
                    val clipAnalyticsManager = component.clipAnalyticsManagerProvider.get()
                    val hookAnalyticsManager = component.hookAnalyticsManagerProvider.get()
                    // ClipSession uses hooksSharedPlayerProvider, a different provider from the
                    // sharedPlayerProvider that the playback controller and media session use.
                    ClipSession(sharedPlayer, clipAnalyticsManager, hookAnalyticsManager) as T
                }

                // Same construction as branch 34.
                80 -> PlayerHolder(component.playerFactoryProvider.get()) as T

                81 -> {
                    val service = component.clerkServiceProvider.get()
                    val statsigManager = component.statsigManagerProvider.get()
                    // Phone auth uses the Clerk service, so its requests go through the Clerk
                    // Retrofit and client.
                    ClerkPhoneAuthRepository(service, statsigManager) as T
                }

                82 -> {
                    // The Clerk service is built from clerkRetrofitProvider, which uses a separate
                    // base URL and client from the other API services.
                    val service = component.networkingServicesModule.provideClerkService(component.clerkRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                83 -> {
                    val converterFactory = component.converterFactoryProvider.get()
                    val adapterFactories = AppComponent.callAdapterFactories(component)
                    val okHttpClient = component.clerkOkHttpClientProvider.get()
                    val environmentHolder = component.environmentHolderProvider.get()
                    val builder = Retrofit.Builder()
                    // The Clerk base URL comes from the environment current at build time and must
                    // end in "/" like any Retrofit base URL.
                    builder.baseUrl(environmentHolder.current().clerkEnvUrl)
                    Objects.requireNonNull(okHttpClient, "client == null")
                    builder.client(okHttpClient)
                    for (i in 0 until 2) {
                        val factory = adapterFactories[i]
                        Objects.requireNonNull(factory, "factory == null")
                        builder.addCallAdapterFactory(factory)
                    }
                    builder.addConverterFactory(converterFactory)
                    builder.build() as T
                }

                84 -> {
                    val clerkMetadataHeaderInterceptor = component.clerkMetadataHeaderInterceptorProvider.get()
                    val clerkAuthHeaderInterceptor = component.clerkAuthHeaderInterceptorProvider.get()
                    val networkConnectivityInterceptor = component.networkConnectivityInterceptorProvider.get()
                    val jsonPrettyPrinterInterceptor = component.jsonPrettyPrinterInterceptorProvider.get()
                    val builder = OkHttpClient.Builder()
                    val unit = TimeUnit.SECONDS
                    builder.connectTimeout(30L, unit)
                    builder.readTimeout(30L, unit)
                    builder.writeTimeout(30L, unit)
                    builder.callTimeout(60L, unit)
                    builder.retryOnConnectionFailure(true)
                    // Here the pretty printer is the outermost interceptor. It sees each request
                    // before the Clerk metadata and auth headers are added, and each response
                    // after every later interceptor has handled it.
                    builder.addInterceptor(jsonPrettyPrinterInterceptor)
                    builder.addInterceptor(clerkMetadataHeaderInterceptor)
                    builder.addInterceptor(clerkAuthHeaderInterceptor)
                    builder.addInterceptor(networkConnectivityInterceptor)
                    builder.build() as T
                }

                85 -> ClerkMetadataHeaderInterceptor() as T

                86 -> {
                    val userPrefsDataStoreManager = component.prefsDataStoreManagerProvider.get()
                    // The Clerk auth interceptor reads from the preferences DataStore manager.
                    ClerkAuthHeaderInterceptor(userPrefsDataStoreManager) as T
                }

                87 -> {
                    val service = component.clerkServiceProvider.get()
                    val clerkAuthHeaderInterceptor = component.clerkAuthHeaderInterceptorProvider.get()
                    val sunoAuthHeaderInterceptor = component.sunoAuthHeaderInterceptorProvider.get()
                    val userPrefsDataStoreManager = component.prefsDataStoreManagerProvider.get()
                    val pushNotificationManager = component.pushNotificationManagerProvider.get()
                    val networkMonitor = component.networkMonitorProvider.get()
                    val statsigManager = component.statsigManagerProvider.get()
                    val sessionConfigRepository = component.sessionConfigRepositoryProvider.get()
                    val environmentHolder = component.environmentHolderProvider.get()
                    // The auth repository receives both header interceptor instances along with
                    // the service, preferences, push, network, Statsig, session config and
                    // environment dependencies.
                    ClerkAuthRepository(
                        service,
                        clerkAuthHeaderInterceptor,
                        sunoAuthHeaderInterceptor,
                        userPrefsDataStoreManager,
                        pushNotificationManager,
                        networkMonitor,
                        statsigManager,
                        sessionConfigRepository,
                        environmentHolder
                    ) as T
                }

                88 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // The network monitor only needs the application context.
                    NetworkMonitor(context) as T
                }

                89 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    MmpManager(context) as T
                }

                // GenerationRepository reads through the generation service built in branch 28.
                90 -> GenerationRepository(component.genServiceProvider.get()) as T

                91 -> {
                    val service = component.networkingServicesModule.providePlaylistReactionService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                92 -> {
                    val service = component.networkingServicesModule.provideUserService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                93 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    // The Room database "app-db": no migrations required, and a schema change
                    // (upgrade or downgrade) recreates it.
                    val builder = Room.databaseBuilder(context, AppDatabase::class.java, "app-db")
                    // On any version change without a migration, every table is dropped and
                    // recreated, so all rows stored only in this database are lost.
                    builder.fallbackToDestructiveMigration()
                    builder.build() as T
                }

                94 -> {
                    val service = component.networkingServicesModule.provideDownloadService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                // The update holder queries the app version update service built in branch 96.
                95 -> AppVersionUpdateHolder(component.appVersionUpdateServiceProvider.get()) as T

                96 -> {
                    val service = component.networkingServicesModule.provideAppVersionUpdateService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                97 -> {
                    val service = component.networkingServicesModule.provideClipCommentsService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                98 -> {
                    val service = component.networkingServicesModule.provideHookCommentsService(component.sunoRetrofitProvider.get())
                    Preconditions.checkNotNullFromProvides(service)
                    service as T
                }

                // MediaSessionHolder wraps the factory built in branch 100.
                99 -> MediaSessionHolder(component.mediaSessionFactoryProvider.get()) as T
                else -> throw AssertionError(index)
            }

            1 -> when (index) {
                // Ids 100 to 102 reach this block (100 / 100 = 1). Any other id from 103 to 199
                // also lands here and throws from the inner else.
                100 -> {
                    val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                    Preconditions.checkNotNullFromProvides(context)
                    val sharedPlayer = component.sharedPlayerProvider.get()
                    val mediaCallback = component.mediaCallbackProvider.get()
                    // The media session factory combines the application context, the shared
                    // player and the media callback from branch 101.
                    MediaSessionFactory(context, sharedPlayer, mediaCallback) as T
                }

                101 -> MediaCallback() as T

                102 -> {
                    val scope = component.applicationCoroutineScopeProvider.get()
                    val analyticsTracker = component.analyticsManagerProvider.get()
                    val generationRepository = component.generationRepositoryProvider.get()
                    val sessionConfigRepository = component.sessionConfigRepositoryProvider.get()
                    // The seek tracker reports through the analytics tracker, with the generation
                    // repository and session config as inputs, on the application scope.
                    PlaybackSeekTracker(scope, analyticsTracker, generationRepository, sessionConfigRepository) as T
                }

                else -> throw AssertionError(index)
            }

            else -> throw AssertionError(index)
        }
    }
}
