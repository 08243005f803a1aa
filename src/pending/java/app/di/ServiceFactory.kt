package app.di

import alerts.AlertsRepository
import app.analytics.AnalyticsManager
import android.app.NotificationChannel
import android.app.NotificationManager
import attribution.MmpManager
import audio2.VolumeLevelReader
import app.auth.clerk.ClerkAuthRepository
import billing.BillingProvider
import braze.BrazeMessageManager
import braze.BrazeUserUpdater
import app.coroutine.HCaptchaTokenProvider
import app.coroutine2.ClerkPhoneAuthRepository
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.calvazo.android.common_db.database.SunoAppDatabase
import com.calvazo.android.common_networking.remote.interceptors.ApiMetadataHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.ClerkAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.ClerkMetadataHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.JsonPrettyPrinterInterceptor
import com.calvazo.android.common_networking.remote.interceptors.NetworkConnectivityInterceptor
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import common.SharedLambda
import core.CreateOptionStore
import app.core2.EnvironmentHolder
import app.core2.PrefsDataStoreManager
import core.SettingsDefaults
import datastore.DataStoreFileProducer
import app.continuations.DeeplinkStore
import effects.EffectPlatform
import errorhandling.ErrorHandler
import errors.DefaultTopLevelErrorManager
import experiments.StatsigManager
import app.feed.FeedSettings
import feedback.ShakeReportManager
import app.foreground.AppLifecycleTracker
import app.hooks.feed.ClipSession
import app.hooks.feed.HookPlayerManager
import app.hooks.feed.PlayCountManager
import app.lambdas2.ActionHandler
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
import app.session.config.SessionConfigRepository
import slots.PlayerSlotRegistry
import subscription.BillingLifecycle
import sync.SyncManager
import update.AppVersionUpdateHolder
import java.io.File
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json

/**
 * Provider that builds one binding per call, chosen by index; valid indices are 0 through 102. Any
 * other index throws AssertionError with the index as its message.
 */
class ServiceFactory<T>(
    @JvmField val component: AppComponent,
    @JvmField val index: Int
) : Be.c_2<T> {
    /**
     * The unchecked casts are sound only while each index maps to the type its caller asked for.
     * Renumbering a case without updating the caller fails at the use site, not here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Bindings are split into blocks of one hundred ids.
        return when (index / 100) {
            // Ids 0 to 99 live in this block; 100 and up fall to the next block, so an id added
            // past 99 must go there.
            0 -> when (index) {
                0 -> EffectPlatform() as T
                1 -> AppLifecycleTracker(component.applicationCoroutineScopeProvider.get()) as T
                2 -> mf.D_2.b(p7.l_2.x(mf.D_2.d(), mf.N_2.a)) as T

                3 -> {
                    val scope = component.applicationCoroutineScopeProvider.get()
                    val analytics = component.segmentAnalyticsProvider.get()
                    val analyticsIdManager = component.analyticsIdManagerProvider.get()
                    val statsigManager = component.statsigManagerProvider.get()
                    AnalyticsManager(scope, analytics, analyticsIdManager, statsigManager) as T
                }

                4 -> {
                    val context = component.applicationContextModule.a
                    // Every a.a_2.g call is a not-null check on the value passed to it, run before
                    // that value is used.
                    a.a_2.g(context)
                    val environmentHolder = component.environmentHolderProvider.get()
                    val constants = environmentHolder.current()
                    val configs = ActionHandler(constants, 0)
                    // Segment client setup with its default logger, hosts and plugins.
                    val logger = Aa.b_2()
                    Da.i_2.g = logger
                    // This check is on the literal text itself, not on a configured key. As
                    // written it never throws, because the literal is not blank.
                    if ("SEGMENT_WRITE_KEY".isBlank()) {
                        throw IllegalArgumentException("writeKey cannot be blank ")
                    }
                    // Segment setup: the flag at b is false, c is 20 and d is 30, with the API and
                    // CDN settings hosts given without a scheme. The configs handler then runs on
                    // the configuration before the client is built.
                    val requestFactory = G9.f_2(5)
                    val configuration = Da.n_2()
                    configuration.a = context
                    configuration.b = false
                    configuration.c = 20
                    configuration.d = 30
                    configuration.e = "api.segment.io/v1"
                    configuration.f = "cdn-settings.segment.com/v1"
                    configuration.g = requestFactory
                    // The configuration is adjusted from the current environment constants before
                    // construction, so those values override the defaults set above.
                    configs.invoke(configuration)
                    val analytics = Da.i_2(configuration)
                    // Two plugins are added after construction, in this order.
                    analytics.a(Ba.f_2())
                    analytics.a(Ba.t_2())
                    analytics as T
                }

                5 -> EnvironmentHolder(component.prefsDataStoreManagerProvider.get()) as T

                6 -> {
                    // The prefs DataStore is resolved only for its side effect, forcing it to be
                    // created first; the manager is then constructed without it.
                    component.prefsDataStoreProvider.get()
                    PrefsDataStoreManager() as T
                }

                7 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    // Index 7 and index 51 build the same kind of DataStore, from mode 1 and mode
                    // 2 respectively.
                    e3.e_2.e(DataStoreFileProducer(context, 1)) as T
                }

                8 -> SettingsDefaults() as T

                9 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val environmentHolder = component.environmentHolderProvider.get()
                    StatsigManager(context, environmentHolder) as T
                }

                10 -> BrazeMessageManager() as T
                11 -> ShakeReportManager() as T

                12 -> {
                    val braze = component.brazeProvider.get()
                    val config = component.brazeConfigProvider.get()
                    BrazeUserUpdater(braze, config) as T
                }

                13 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val instance = Braze.getInstance(context)
                    a.a_2.g(instance)
                    instance as T
                }

                14 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val environmentHolder = component.environmentHolderProvider.get()
                    // The channel is created before the Braze config is built, so the id
                    // "braze_push_notifications" exists when pushes arrive. Creating a channel
                    // that already exists just updates it, so repeated calls are harmless.
                    // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
                    val manager = context.getSystemService("notification") as NotificationManager
                    // NotificationChannel requires API 26 or later; the shown code does not check
                    // the SDK version.
                    val channel = NotificationChannel("braze_push_notifications", "Push Notifications", 4)
                    channel.enableLights(true)
                    channel.enableVibration(true)
                    channel.setShowBadge(true)
                    manager.createNotificationChannel(channel)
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
                    // The small icon is passed by resource entry name, not by id.
                    // getResourceEntryName throws Resources.NotFoundException if the id does not
                    // resolve.
                    val resourceEntryName = context.resources.getResourceEntryName(2131231592)
                    val config = builder.setSmallNotificationIcon(resourceEntryName).build()
                    a.a_2.g(config)
                    config as T
                }

                // These nested factories keep a reference to this provider so they can resolve
                // further dependencies through it.
                15 -> AssistedFactory(this) as T

                16 -> {
                    val service = component.networkServiceModule.provideUploadsService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                // Main API Retrofit client: the base URL comes from the current environment, with
                // the shared OkHttp client, exactly two call adapter factories, then the converter
                // factory.
                17 -> {
                    val converterFactory = component.converterFactoryProvider.get()
                    val adapterFactories = AppComponent.callAdapterFactories(component)
                    val okHttpClient = component.sunoOkHttpClientProvider.get()
                    val environmentHolder = component.environmentHolderProvider.get()
                    val builder = W5.n_2()
                    builder.b(environmentHolder.current().apiBaseUrl)
                    Objects.requireNonNull(okHttpClient, "client == null")
                    builder.a = okHttpClient
                    // Only the first two call adapter factories are added. The array must hold at
                    // least two entries or this throws; any extra entries are ignored.
                    for (i in 0 until 2) {
                        val factory = adapterFactories[i]
                        val callAdapterFactories = builder.d as ArrayList<CallAdapter.Factory>
                        Objects.requireNonNull(factory, "factory == null")
                        callAdapterFactories.add(factory)
                    }
                    builder.a(converterFactory)
                    builder.e() as T
                }

                18 -> {
                    val json = component.jsonProvider.get()
                    val contentType = xf.w_2.a("application/json")
                    val serializer = Zf.b_2()
                    serializer.a = json
                    Zf.a_2(contentType, serializer) as T
                }

                19 -> {
                    val json = Json(builderAction = SharedLambda(18))
                    a.a_2.g(json)
                    json as T
                }

                20 -> {
                    val apiMetadataHeaderInterceptor = component.apiMetadataHeaderInterceptorProvider.get()
                    val sunoAuthHeaderInterceptor = component.sunoAuthHeaderInterceptorProvider.get()
                    val jsonPrettyPrinterInterceptor = component.jsonPrettyPrinterInterceptorProvider.get()
                    val networkConnectivityInterceptor = component.networkConnectivityInterceptorProvider.get()
                    val builder = net.jalvovia.A_2()
                    val unit = TimeUnit.SECONDS
                    // Timeouts in seconds: 30 for the first three, and 60 for the field at r. Each
                    // is validated by name as "timeout" before it is assigned.
                    builder.s = yf.c_2.b("timeout", 30L, unit)
                    builder.b(30L, unit)
                    builder.u = yf.c_2.b("timeout", 30L, unit)
                    builder.r = yf.c_2.b("timeout", 60L, unit)
                    // Interceptors run in the order they are added: API metadata headers, then
                    // auth, then pretty printing, then the connectivity check.
                    builder.f = true
                    builder.a(apiMetadataHeaderInterceptor)
                    builder.a(sunoAuthHeaderInterceptor)
                    builder.a(jsonPrettyPrinterInterceptor)
                    builder.a(networkConnectivityInterceptor)
                    net.jalvovia.B_2(builder) as T
                }

                21 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val analyticsIdManager = component.analyticsIdManagerProvider.get()
                    ApiMetadataHeaderInterceptor(context, analyticsIdManager) as T
                }

                22 -> SunoAuthHeaderInterceptor() as T
                23 -> JsonPrettyPrinterInterceptor() as T

                24 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val topLevelErrorManager = component.topLevelErrorManagerProvider.get()
                    val appLifecycleManager = component.appLifecycleManagerProvider.get()
                    val scope = component.applicationCoroutineScopeProvider.get()
                    NetworkConnectivityInterceptor(context, topLevelErrorManager, appLifecycleManager, scope) as T
                }

                25 -> DefaultTopLevelErrorManager() as T

                26 -> {
                    val service = component.networkServiceModule.provideAwsUploadService(component.awsRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                // Upload storage client: a fixed base URL, a client from Xf.b_2(2) in place of the
                // shared OkHttp client, and the same two adapter factories. The environment is
                // read here, but its value is not used.
                27 -> {
                    val converterFactory = component.converterFactoryProvider.get()
                    val adapterFactories = AppComponent.callAdapterFactories(component)
                    val environmentHolder = component.environmentHolderProvider.get()
                    val builder = W5.n_2()
                    environmentHolder.current()
                    // Retrofit requires a base URL that ends in "/"; this one does.
                    builder.b("https://uploads.storage.example/")
                    builder.a(Xf.b_2(2))
                    for (i in 0 until 2) {
                        val factory = adapterFactories[i]
                        val callAdapterFactories = builder.d as ArrayList<CallAdapter.Factory>
                        Objects.requireNonNull(factory, "factory == null")
                        callAdapterFactories.add(factory)
                    }
                    builder.a(converterFactory)
                    builder.e() as T
                }

                28 -> {
                    val service = component.networkServiceModule.provideGenService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                29 -> HCaptchaTokenProvider(component.environmentHolderProvider.get()) as T

                30 -> {
                    val service = component.networkServiceModule.providePlaylistService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                31 -> {
                    val service = component.networkServiceModule.provideClipService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                32 -> {
                    val scope = component.applicationCoroutineScopeProvider.get()
                    val mediaPlaybackController = component.mediaPlaybackControllerProvider.get()
                    MediaStateHolder(scope, mediaPlaybackController) as T
                }

                33 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val clipService = component.clipsServiceProvider.get()
                    val playlistService = component.playlistServiceProvider.get()
                    // The local player and the cast holder both take sharedPlayerProvider. Whether
                    // they receive the same instance depends on that provider's scoping.
                    val sharedPlayer = component.sharedPlayerProvider.get()
                    val castContext = component.applicationContextModule.a
                    a.a_2.g(castContext)
                    val castSharedPlayer = component.sharedPlayerProvider.get()
                    val castManager = CastPlayerHolder(castContext, castSharedPlayer)
                    val scope = component.applicationCoroutineScopeProvider.get()
                    PlaybackController(context, clipService, playlistService, sharedPlayer, castManager, scope) as T
                }

                34 -> PlayerHolder(component.playerFactoryProvider.get()) as T

                35 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val cacheDataSourceFactory = component.mediaPlaybackCacheDataSourceFactoryProvider.get()
                    ExoPlayerProvider(context, cacheDataSourceFactory) as T
                }

                // Media playback cache source: a read/write cache with a write sink that uses the
                // dedicated OkHttp upstream below. A read-only flag of false and a flags value of
                // 2 are passed through.
                36 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val cache = component.mediaPlaybackDownloadCacheProvider.get()
                    val cacheDataSinkFactory = ca.c_2(16, false)
                    cacheDataSinkFactory.b = cache
                    val okHttpBuilder = net.jalvovia.A_2()
                    // A 10 minute timeout keeps long audio downloads from timing out, unlike the
                    // 30 s API client.
                    okHttpBuilder.b(10L, TimeUnit.MINUTES)
                    val okHttpClient = net.jalvovia.B_2(okHttpBuilder)
                    val upstreamFactory = P0.p_2(okHttpClient)
                    val defaultFactory = W5.w_2(context, upstreamFactory)
                    val fileFactory = H3.q_2()
                    val factory = I3.b_2()
                    factory.a = cache
                    factory.c = cacheDataSinkFactory
                    factory.d = false
                    factory.b = fileFactory
                    factory.e = defaultFactory
                    factory.f = 2
                    factory as T
                }

                37 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val databaseProvider = component.exoDatabaseProviderProvider.get()
                    val externalCacheDir = context.externalCacheDir
                    // Both caches sit under externalCacheDir. That directory can be null when
                    // external storage is unavailable, in which case File resolves the name
                    // relative to the working directory.
                    val file = File(externalCacheDir, "exoplayer_media_playback_downloads")
                    // The playback download cache is capped at 104857600 bytes (100 MiB); the
                    // evictor removes entries once usage goes past that.
                    val evictor = I3.o_2(104857600L)
                    I3.r(file, evictor, databaseProvider) as T
                }

                38 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val applicationContext = context.applicationContext
                    // The ExoPlayer database is opened with version 1 and no cursor factory, on
                    // the application context so that no Activity is held.
                    G3.a_2(applicationContext, "exoplayer_internal.db", null, 1) as T
                }

                39 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val cache = component.videoDownloadCacheProvider.get()
                    val cacheDataSinkFactory = ca.c_2(16, false)
                    cacheDataSinkFactory.b = cache
                    // Video cache: same layout as the playback cache, but the upstream comes from
                    // A4.g_2(5) rather than an OkHttp client.
                    val upstreamFactory = A4.g_2(5)
                    val defaultFactory = W5.w_2(context, upstreamFactory)
                    val fileFactory = H3.q_2()
                    val factory = I3.b_2()
                    factory.a = cache
                    factory.c = cacheDataSinkFactory
                    factory.d = false
                    factory.b = fileFactory
                    factory.e = defaultFactory
                    factory.f = 2
                    factory as T
                }

                40 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val databaseProvider = component.exoDatabaseProviderProvider.get()
                    val externalCacheDir = context.externalCacheDir
                    val file = File(externalCacheDir, "exoplayer_video_downloads")
                    // The video cache is capped at 10485760 bytes (10 MiB), a tenth of the
                    // playback cache.
                    val evictor = I3.o_2(10485760L)
                    I3.r(file, evictor, databaseProvider) as T
                }

                41 -> SessionConfigRepository(component.sessionConfigServiceProvider.get()) as T

                42 -> {
                    val service = component.networkServiceModule.provideSessionConfigurationService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                43 -> BillingProvider(component.billingServiceProvider.get()) as T

                44 -> {
                    val service = component.networkServiceModule.provideBillingService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                45 -> BillingLifecycle(component.applicationCoroutineScopeProvider.get()) as T

                46 -> {
                    val service = component.networkServiceModule.provideGenerateService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                47 -> {
                    val service = component.networkServiceModule.provideCaptchaCheckService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                48 -> {
                    val service = component.networkServiceModule.provideRecommendStyleService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                49 -> SyncManager(component.userPrefsDataStoreManagerProvider.get()) as T
                50 -> CreateOptionStore(component.userPrefsDataStoreProvider.get()) as T

                51 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    e3.e_2.e(DataStoreFileProducer(context, 2)) as T
                }

                52 -> SongGenerationStore() as T

                53 -> {
                    val service = component.networkServiceModule.provideProjectsService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                54 -> {
                    val service = component.networkServiceModule.provideProfilesService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                55 -> AlertsRepository(component.notificationServiceProvider.get()) as T

                56 -> {
                    val service = component.networkServiceModule.provideNotificationService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                57 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val cacheDataSourceFactory = component.exoCacheDataSourceFactoryProvider.get()
                    val playerBuilder = L3.p_2(context)
                    val mediaSourceFactory = X3.o_2(context)
                    mediaSourceFactory.b = cacheDataSourceFactory
                    // A new data source factory invalidates the cached media source suppliers.
                    val delegateLoader = mediaSourceFactory.a
                    // The supplier maps are only cleared when the factory instance actually
                    // changes. Setting the same instance again keeps them, and a new instance
                    // drops suppliers built against the old one.
                    if (cacheDataSourceFactory !== delegateLoader.e) {
                        delegateLoader.e = cacheDataSourceFactory
                        (delegateLoader.c as HashMap<*, *>).clear()
                        (delegateLoader.d as HashMap<*, *>).clear()
                    }
                    playerBuilder.b(mediaSourceFactory)
                    playerBuilder.a() as T
                }

                58 -> {
                    val service = component.networkServiceModule.provideDiscoverService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                59 -> FeedSettings(component.statsigManagerProvider.get()) as T

                60 -> {
                    val service = component.networkServiceModule.provideSearchService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                61 -> {
                    val service = component.networkServiceModule.provideFeedService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                62 -> {
                    val service = component.shareLinkServiceProvider.get()
                    val environmentHolder = component.environmentHolderProvider.get()
                    DeeplinkStore(service, environmentHolder) as T
                }

                63 -> {
                    val service = component.networkServiceModule.provideShareLinkService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                64 -> ErrorHandler() as T

                65 -> {
                    val service = component.networkServiceModule.provideHooksService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                66 -> {
                    val service = component.networkServiceModule.provideRecommendationsService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                67 -> {
                    val playerPool = component.playerPoolProvider.get()
                    val preloadManager = component.hooksFeedPreloadManagerProvider.get()
                    val playCountManager = component.playCountManagerProvider.get()
                    val hookAnalyticsManager = component.hookAnalyticsManagerProvider.get()
                    val clipAnalyticsManager = component.clipAnalyticsManagerProvider.get()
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
                    PlayerPool(playerSlotFactory, playerFactory) as T
                }

                // Same pattern: the slot factory holds this provider so it can resolve
                // dependencies later.
                69 -> PlayerSlotFactory(this) as T
                70 -> PlayerSlotRegistry() as T

                71 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val preloadManagerBuilder = component.preloadManagerBuilderProvider.get()
                    ExoPlayerProvider(context, preloadManagerBuilder) as T
                }

                72 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val statusControl = component.hooksFeedPreloadStatusControlProvider.get()
                    val cacheDataSourceFactory = component.mediaPlaybackCacheDataSourceFactoryProvider.get()
                    val preloadBuilder = Z3.c_2(context, statusControl)
                    val mediaSourceFactory = X3.o_2(context)
                    mediaSourceFactory.b = cacheDataSourceFactory
                    // A new data source factory invalidates the cached media source suppliers.
                    val delegateLoader = mediaSourceFactory.a
                    // Same rule as the other media source setup: a different data source factory
                    // instance clears the cached suppliers, and an identical one is left alone.
                    if (cacheDataSourceFactory !== delegateLoader.e) {
                        delegateLoader.e = cacheDataSourceFactory
                        (delegateLoader.c as HashMap<*, *>).clear()
                        (delegateLoader.d as HashMap<*, *>).clear()
                    }
                    // Each builder setter is preceded by this state check on i and j. Moving the
                    // setters after the builder has been used would fail it.
                    E3.e_2.g(!preloadBuilder.i && !preloadBuilder.j)
                    preloadBuilder.b = L3.n_2(mediaSourceFactory, 5)
                    val renderersFactory = L3.l_2(context)
                    // This renderers flag is set before the factory is wrapped and handed to the
                    // preload builder.
                    renderersFactory.d = true
                    E3.e_2.g(!preloadBuilder.i && !preloadBuilder.j)
                    preloadBuilder.g = L3.n_2(renderersFactory, 1)
                    // Buffer bounds are checked before the load control is built, in dependency
                    // order. Playback start and rebuffer start (500 ms) must be at least 0, min
                    // buffer (10000 ms) must be at least both of those, and max buffer (10000 ms)
                    // must be at least min buffer.
                    L3.k.a(500, 0, "bufferForPlaybackMs", "0")
                    L3.k.a(500, 0, "bufferForPlaybackAfterRebufferMs", "0")
                    L3.k.a(10000, 500, "minBufferMs", "bufferForPlaybackMs")
                    L3.k.a(10000, 500, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
                    L3.k.a(10000, 10000, "maxBufferMs", "minBufferMs")
                    val allocator = c4.d_2()
                    // Min and max buffer are both 10000 ms, so the preload player targets a fixed
                    // 10 s window; 500 ms is needed before playback starts or resumes.
                    val loadControl = L3.k(allocator, 10000, 10000, 500, 500)
                    E3.e_2.g(!preloadBuilder.i && !preloadBuilder.j)
                    preloadBuilder.h = L3.o_2(loadControl, 1)
                    preloadBuilder as T
                }

                73 -> HooksFeedPreloadStatusControl() as T

                74 -> {
                    val preloadManagerBuilder = component.preloadManagerBuilderProvider.get()
                    val statusControl = component.hooksFeedPreloadStatusControlProvider.get()
                    HooksFeedPreloadManager(preloadManagerBuilder, statusControl) as T
                }

                75 -> {
                    val hooksRepository = AppComponent.hooksRepository(component)
                    val scope = component.applicationCoroutineScopeProvider.get()
                    PlayCountManager(hooksRepository, scope) as T
                }

                76 -> {
                    val scope = component.applicationCoroutineScopeProvider.get()
                    val ioDispatcher = tf.d_2.b
                    a.a_2.g(ioDispatcher)
                    val analytics = component.segmentAnalyticsProvider.get()
                    val sessionConfigRepository = component.sessionConfigRepositoryProvider.get()
                    val volumeLevelReader = component.volumeLevelReaderProvider.get()
                    HookAnalyticsTracker(scope, ioDispatcher, analytics, sessionConfigRepository, volumeLevelReader) as T
                }

                77 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    VolumeLevelReader(context) as T
                }

                78 -> {
                    val scope = component.applicationCoroutineScopeProvider.get()
                    val ioDispatcher = tf.d_2.b
                    a.a_2.g(ioDispatcher)
                    val analytics = component.segmentAnalyticsProvider.get()
                    val sessionConfigRepository = component.sessionConfigRepositoryProvider.get()
                    val volumeLevelReader = component.volumeLevelReaderProvider.get()
                    ClipAnalyticsTracker(scope, ioDispatcher, analytics, sessionConfigRepository, volumeLevelReader) as T
                }

                79 -> {
                    val sharedPlayer = component.hooksSharedPlayerProvider.get()
                    val clipAnalyticsManager = component.clipAnalyticsManagerProvider.get()
                    val hookAnalyticsManager = component.hookAnalyticsManagerProvider.get()
                    ClipSession(sharedPlayer, clipAnalyticsManager, hookAnalyticsManager) as T
                }

                80 -> PlayerHolder(component.playerFactoryProvider.get()) as T

                81 -> {
                    val service = component.clerkServiceProvider.get()
                    val statsigManager = component.statsigManagerProvider.get()
                    ClerkPhoneAuthRepository(service, statsigManager) as T
                }

                82 -> {
                    val service = component.networkServiceModule.provideClerkService(component.clerkRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                83 -> {
                    val converterFactory = component.converterFactoryProvider.get()
                    val adapterFactories = AppComponent.callAdapterFactories(component)
                    val okHttpClient = component.clerkOkHttpClientProvider.get()
                    val environmentHolder = component.environmentHolderProvider.get()
                    val builder = W5.n_2()
                    // The auth client uses the auth base URL and the auth OkHttp client; otherwise
                    // it is assembled like the main API client.
                    builder.b(environmentHolder.current().clerkBaseUrl)
                    Objects.requireNonNull(okHttpClient, "client == null")
                    builder.a = okHttpClient
                    for (i in 0 until 2) {
                        val factory = adapterFactories[i]
                        val callAdapterFactories = builder.d as ArrayList<CallAdapter.Factory>
                        Objects.requireNonNull(factory, "factory == null")
                        callAdapterFactories.add(factory)
                    }
                    builder.a(converterFactory)
                    builder.e() as T
                }

                84 -> {
                    val clerkMetadataHeaderInterceptor = component.clerkMetadataHeaderInterceptorProvider.get()
                    val clerkAuthHeaderInterceptor = component.clerkAuthHeaderInterceptorProvider.get()
                    val networkConnectivityInterceptor = component.networkConnectivityInterceptorProvider.get()
                    val jsonPrettyPrinterInterceptor = component.jsonPrettyPrinterInterceptorProvider.get()
                    val builder = net.jalvovia.A_2()
                    val unit = TimeUnit.SECONDS
                    builder.s = yf.c_2.b("timeout", 30L, unit)
                    builder.b(30L, unit)
                    builder.u = yf.c_2.b("timeout", 30L, unit)
                    builder.r = yf.c_2.b("timeout", 60L, unit)
                    builder.f = true
                    // On the auth-service client, pretty printing runs first, ahead of the
                    // metadata and auth headers, which is the reverse of the main API client's
                    // order.
                    builder.a(jsonPrettyPrinterInterceptor)
                    builder.a(clerkMetadataHeaderInterceptor)
                    builder.a(clerkAuthHeaderInterceptor)
                    builder.a(networkConnectivityInterceptor)
                    net.jalvovia.B_2(builder) as T
                }

                85 -> ClerkMetadataHeaderInterceptor() as T

                86 -> {
                    val userPrefsDataStoreManager = component.userPrefsDataStoreManagerProvider.get()
                    ClerkAuthHeaderInterceptor(userPrefsDataStoreManager) as T
                }

                87 -> {
                    val service = component.clerkServiceProvider.get()
                    val clerkAuthHeaderInterceptor = component.clerkAuthHeaderInterceptorProvider.get()
                    val sunoAuthHeaderInterceptor = component.sunoAuthHeaderInterceptorProvider.get()
                    val userPrefsDataStoreManager = component.userPrefsDataStoreManagerProvider.get()
                    val brazeMessageManager = component.brazeMessageManagerProvider.get()
                    val networkMonitor = component.networkMonitorProvider.get()
                    val statsigManager = component.statsigManagerProvider.get()
                    val sessionConfigRepository = component.sessionConfigRepositoryProvider.get()
                    val environmentHolder = component.environmentHolderProvider.get()
                    ClerkAuthRepository(
                        service,
                        clerkAuthHeaderInterceptor,
                        sunoAuthHeaderInterceptor,
                        userPrefsDataStoreManager,
                        brazeMessageManager,
                        networkMonitor,
                        statsigManager,
                        sessionConfigRepository,
                        environmentHolder
                    ) as T
                }

                88 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    NetworkMonitor(context) as T
                }

                89 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    MmpManager(context) as T
                }

                90 -> GenerationRepository(component.genServiceProvider.get()) as T

                91 -> {
                    val service = component.networkServiceModule.providePlaylistReactionService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                92 -> {
                    val service = component.networkServiceModule.provideUserService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                93 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    // The Room database "app-db" is configured through flags p (false), q and r
                    // (both true) before building. Changing these changes how the database is
                    // opened or migrated.
                    val builder = h5.a_2.b(context, "app-db", SunoAppDatabase::class.java)
                    builder.p = false
                    builder.q = true
                    builder.r = true
                    builder.b() as T
                }

                94 -> {
                    val service = component.networkServiceModule.provideDownloadService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                95 -> AppVersionUpdateHolder(component.appVersionUpdateServiceProvider.get()) as T

                96 -> {
                    val service = component.networkServiceModule.provideAppVersionUpdateService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                97 -> {
                    val service = component.networkServiceModule.provideClipCommentsService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                98 -> {
                    val service = component.networkServiceModule.provideHookCommentsService(component.sunoRetrofitProvider.get())
                    a.a_2.g(service)
                    service as T
                }

                99 -> MediaSessionHolder(component.mediaSessionFactoryProvider.get()) as T
                else -> throw AssertionError(index)
            }

            1 -> when (index) {
                100 -> {
                    val context = component.applicationContextModule.a
                    a.a_2.g(context)
                    val sharedPlayer = component.sharedPlayerProvider.get()
                    val mediaCallback = component.mediaCallbackProvider.get()
                    MediaSessionFactory(context, sharedPlayer, mediaCallback) as T
                }

                101 -> MediaCallback() as T

                102 -> {
                    val scope = component.applicationCoroutineScopeProvider.get()
                    val analyticsTracker = component.analyticsTrackerProvider.get()
                    val generationRepository = component.generationRepositoryProvider.get()
                    val sessionConfigRepository = component.sessionConfigRepositoryProvider.get()
                    PlaybackSeekTracker(scope, analyticsTracker, generationRepository, sessionConfigRepository) as T
                }

                else -> throw AssertionError(index)
            }

            else -> throw AssertionError(index)
        }
    }
}
