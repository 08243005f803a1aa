/*
 * Holds the application-wide object graph as one memoized Provider field per service, so each
 * service is built on its first get() and then reused. Most providers wrap a ServiceFactory that
 * receives this component and an integer; a few services near the end are built by inline lambdas
 * that read other providers here. Several types have more than one provider (three Retrofit, two
 * OkHttpClient, two SimpleCache, two DataStore<Preferences>, two PlayerHolder), so callers must
 * pick by field rather than by type. The component also supplies builders for activity-retained
 * components, and its companion builds Retrofit call adapters and repositories from these
 * providers.
 */
package app.di

import alerts.AlertsRepository
import analytics.hooks.ClipAnalyticsTracker
import analytics.hooks.HookAnalyticsTracker
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import app.analytics.AnalyticsTracker
import app.auth.clerk.ClerkAuthRepository
import app.billing.SubscriptionStatusUpdater
import app.flags.TweaksEntryPoint
import app.purchases.SubscriptionManager
import app.continuations.DeeplinkStore
import app.core2.AnalyticsIdManager
import app.core2.AnalyticsIdManagerImpl
import app.core2.EnvironmentHolder
import app.core2.PrefsDataStoreManager
import app.coroutine.HCaptchaTokenProvider
import app.coroutine2.ClerkPhoneAuthRepository
import app.feed.FeedSettings
import app.flow.collect.GenerationRepository
import app.foreground.AppLifecycleTracker
import app.hooks.feed.ClipSession
import app.hooks.feed.HookPlayerManager
import app.hooks.feed.PlayCountManager
import app.mmp.MmpManager
import app.playback.MediaCallback
import app.playback.MediaStateHolder
import app.playback.PlaybackController
import app.playback.PlaybackSeekTracker
import app.playback.SongGenerationStore
import app.playback2.PlayerPool
import app.player.ExoPlayerProvider
import app.player.PlayerHolder
import app.push.BrazeUserUpdater
import app.push.PushNotificationManager
import app.review.SyncManager
import app.session.config.SessionConfigRepository
import app.statsig.StatsigManager
import audio2.VolumeLevelReader
import billing.BillingProvider
import braze.BrazeMessageManager
import com.braze.Braze
import com.braze.configuration.BrazeConfig
import com.calvazo.android.common_data.upload.UploadFileAsClipWorker
import com.calvazo.android.common_db.database.AppDatabase
import com.calvazo.android.common_networking.remote.aws.AwsUploadService
import com.calvazo.android.common_networking.remote.billing.BillingService
import com.calvazo.android.common_networking.remote.captcha_check.CaptchaCheckService
import com.calvazo.android.common_networking.remote.clerk.ClerkService
import com.calvazo.android.common_networking.remote.comments.ClipCommentsService
import com.calvazo.android.common_networking.remote.discover.DiscoverService
import com.calvazo.android.common_networking.remote.dowload.DownloadService
import com.calvazo.android.common_networking.remote.feed.FeedService
import com.calvazo.android.common_networking.remote.generate.GenerateService
import com.calvazo.android.common_networking.remote.hooks.HookCommentsService
import com.calvazo.android.common_networking.remote.interceptors.ApiMetadataHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.ClerkAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.ClerkMetadataHeaderInterceptor
import com.calvazo.android.common_networking.remote.interceptors.JsonPrettyPrinterInterceptor
import com.calvazo.android.common_networking.remote.interceptors.NetworkConnectivityInterceptor
import com.calvazo.android.common_networking.remote.interceptors.SunoAuthHeaderInterceptor
import com.calvazo.android.common_networking.remote.notification.NotificationService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.common_networking.remote.playlist_reaction.PlaylistReactionService
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import com.calvazo.android.common_networking.remote.projects.ProjectsService
import com.calvazo.android.common_networking.remote.recommend_styles.RecommendStylesService
import com.calvazo.android.common_networking.remote.recommendations.RecommendationsService
import com.calvazo.android.common_networking.remote.search.SearchService
import com.calvazo.android.common_networking.remote.session.AppVersionUpdateService
import com.calvazo.android.common_networking.remote.session.SessionConfigService
import com.calvazo.android.common_networking.remote.share.ShareLinkService
import com.calvazo.android.common_networking.remote.uploads.UploadsService
import com.calvazo.android.common_networking.remote.user.UserService
import com.segment.analytics.kotlin.core.Analytics
import core.CreateOptionStore
import core.SettingsDefaults
import effects.EffectPlatform
import errorhandling.ErrorHandler
import flow.TopLevelErrorManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import l10n.L10nManager
import media.session.MediaSessionFactory
import media.session.MediaSessionHolder
import network.NetworkMonitor
import okhttp3.OkHttpClient
import preload.HooksFeedPreloadManager
import preload.HooksFeedPreloadStatusControl
import retrofit2.Converter
import retrofit2.Retrofit
import shakereport.ShakeReportManager
import slots.PlayerSlotRegistry
import subscription.BillingLifecycle
import theme.ThemeManager
import tabs.BottomTabBarManager
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import update.AppVersionUpdateHolder
import app.flow.collect.HooksRepository
import clips.ClipsRepository
import network.retrofit.coroutines.FlowCallAdapterFactory
import app.compat.AppSettings
import app.compat.SupportHelper
import app.navigation2.ScreenVisitResolver
import app.di2.AppInjector
import app.di2.AppInjectorExtra
import arrow.retrofit.adapter.either.EitherCallAdapterFactory
import com.calvazo.android.common_networking.di.NetworkingServicesModule
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.hooks.HooksService
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck
import retrofit2.CallAdapter

/**
 * Every provider field is assigned while the constructor runs, but a DoubleCheck or SingleCheck
 * wrapper does not call its delegate until the first get(), so building the component creates no
 * services. The ServiceFactory instances receive this before the later fields are assigned; a
 * get() made before the constructor finishes would find those later fields still null.
 */
class AppComponent(
    val applicationContextModule: ApplicationContextModule,
    val appSettings: AppSettings,
    val support: SupportHelper,
    val dataModule: DataModule,
    val networkingServicesModule: NetworkingServicesModule,
    val screenVisitResolver: ScreenVisitResolver
) : AppComponent2, AppInjector, AppInjectorExtra, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

    /**
     * Refers to this same object; it is the first field assigned, so it is already set when any
     * provider below is created.
     */
    val appComponent: AppComponent = this

    /**
     * DoubleCheck caches the first value its delegate returns under a lock, so even concurrent
     * first calls get one shared instance; the ServiceFactory is held, not run, until then.
     */
    val effectPlatformProvider: Provider<EffectPlatform> = DoubleCheck.provider(ServiceFactory(this, 0))
    /**
     * The integer is the only thing that differs between these ServiceFactory instances. Across
     * all provider fields here the values 0 through 102 each appear exactly once, and they do not
     * follow declaration order (this field has 2, the next has 1).
     */
    val applicationCoroutineScopeProvider: Provider<CoroutineScope> = DoubleCheck.provider(ServiceFactory(this, 2))
    val appLifecycleManagerProvider: Provider<AppLifecycleTracker> = DoubleCheck.provider(ServiceFactory(this, 1))
    /**
     * One of two DataStore<Preferences> providers; userPrefsDataStoreProvider (index 51) is the
     * other, and each field keeps its own memoized instance.
     */
    val prefsDataStoreProvider: Provider<DataStore<Preferences>> = DoubleCheck.provider(ServiceFactory(this, 7))
    val prefsDataStoreManagerProvider: Provider<PrefsDataStoreManager> = DoubleCheck.provider(ServiceFactory(this, 6))
    val environmentHolderProvider: Provider<EnvironmentHolder> = DoubleCheck.provider(ServiceFactory(this, 5))
    val segmentAnalyticsProvider: Provider<Analytics> = DoubleCheck.provider(ServiceFactory(this, 4))
    val settingsDefaultsProvider: Provider<SettingsDefaults> = DoubleCheck.provider(ServiceFactory(this, 8))
    val statsigManagerProvider: Provider<StatsigManager> = DoubleCheck.provider(ServiceFactory(this, 9))
    val analyticsManagerProvider: Provider<AnalyticsTracker> = DoubleCheck.provider(ServiceFactory(this, 3))
    val brazeMessageManagerProvider: Provider<BrazeMessageManager> = DoubleCheck.provider(ServiceFactory(this, 10))
    val shakeReportManagerProvider: Provider<ShakeReportManager> = DoubleCheck.provider(ServiceFactory(this, 11))
    val brazeProvider: Provider<Braze> = DoubleCheck.provider(ServiceFactory(this, 13))
    val brazeConfigProvider: Provider<BrazeConfig> = DoubleCheck.provider(ServiceFactory(this, 14))
    val brazeManagerProvider: Provider<BrazeUserUpdater> = DoubleCheck.provider(ServiceFactory(this, 12))
    val jsonProvider: Provider<Json> = DoubleCheck.provider(ServiceFactory(this, 19))
    val converterFactoryProvider: Provider<Converter.Factory> = DoubleCheck.provider(ServiceFactory(this, 18))
    val apiMetadataHeaderInterceptorProvider: Provider<ApiMetadataHeaderInterceptor> = DoubleCheck.provider(ServiceFactory(this, 21))
    val sunoAuthHeaderInterceptorProvider: Provider<SunoAuthHeaderInterceptor> = DoubleCheck.provider(ServiceFactory(this, 22))
    val jsonPrettyPrinterInterceptorProvider: Provider<JsonPrettyPrinterInterceptor> = DoubleCheck.provider(ServiceFactory(this, 23))
    val topLevelErrorManagerProvider: Provider<TopLevelErrorManager> = DoubleCheck.provider(ServiceFactory(this, 25))
    val networkConnectivityInterceptorProvider: Provider<NetworkConnectivityInterceptor> = DoubleCheck.provider(ServiceFactory(this, 24))
    /**
     * One of two OkHttpClient providers; clerkOkHttpClientProvider (index 84) memoizes a separate
     * client object.
     */
    val sunoOkHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(ServiceFactory(this, 20))
    /**
     * First of three Retrofit providers, with awsRetrofitProvider (27) and clerkRetrofitProvider
     * (83); because they share a type, a consumer gets the right instance only by reading the
     * matching field.
     */
    val sunoRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider(ServiceFactory(this, 17))
    val uploadsServiceProvider: Provider<UploadsService> = DoubleCheck.provider(ServiceFactory(this, 16))
    val awsRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider(ServiceFactory(this, 27))
    val awsUploadServiceProvider: Provider<AwsUploadService> = DoubleCheck.provider(ServiceFactory(this, 26))
    val genServiceProvider: Provider<GenService> = DoubleCheck.provider(ServiceFactory(this, 28))
    /**
     * Uses SingleCheck rather than DoubleCheck, unlike its neighbours; keep that distinction if this
     * provider is rewritten.
     */
    val uploadFileAsClipWorkerFactory: Provider<UploadFileAsClipWorker.Factory> = SingleCheck.provider(ServiceFactory(this, 15))
    val hCaptchaClientProvider: Provider<HCaptchaTokenProvider> = DoubleCheck.provider(ServiceFactory(this, 29))
    val playlistServiceProvider: Provider<PlaylistService> = DoubleCheck.provider(ServiceFactory(this, 30))
    val clipsServiceProvider: Provider<ClipsService> = DoubleCheck.provider(ServiceFactory(this, 31))
    val exoDatabaseProviderProvider: Provider<StandaloneDatabaseProvider> = DoubleCheck.provider(ServiceFactory(this, 38))
    /**
     * One of two SimpleCache singletons, the other being videoDownloadCacheProvider (40). Media3
     * lets only one SimpleCache hold a given cache folder at a time, and each stays alive with the
     * component, so the two can exist together only on separate folders.
     */
    val mediaPlaybackDownloadCacheProvider: Provider<SimpleCache> = DoubleCheck.provider(ServiceFactory(this, 37))
    val mediaPlaybackCacheDataSourceFactoryProvider: Provider<CacheDataSource.Factory> = DoubleCheck.provider(ServiceFactory(this, 36))
    val playerFactoryProvider: Provider<ExoPlayerProvider> = DoubleCheck.provider(ServiceFactory(this, 35))
    val sharedPlayerProvider: Provider<PlayerHolder> = DoubleCheck.provider(ServiceFactory(this, 34))
    val mediaPlaybackControllerProvider: Provider<PlaybackController> = DoubleCheck.provider(ServiceFactory(this, 33))
    val mediaStateHolderProvider: Provider<MediaStateHolder> = DoubleCheck.provider(ServiceFactory(this, 32))
    /**
     * The second SimpleCache, separate from the playback cache at index 37; the folder rule noted
     * there applies to both.
     */
    val videoDownloadCacheProvider: Provider<SimpleCache> = DoubleCheck.provider(ServiceFactory(this, 40))
    val exoCacheDataSourceFactoryProvider: Provider<CacheDataSource.Factory> = DoubleCheck.provider(ServiceFactory(this, 39))
    val sessionConfigServiceProvider: Provider<SessionConfigService> = DoubleCheck.provider(ServiceFactory(this, 42))
    val sessionConfigRepositoryProvider: Provider<SessionConfigRepository> = DoubleCheck.provider(ServiceFactory(this, 41))
    val billingServiceProvider: Provider<BillingService> = DoubleCheck.provider(ServiceFactory(this, 44))
    val billingProviderProvider: Provider<BillingProvider> = DoubleCheck.provider(ServiceFactory(this, 43))
    val billingLifecycleProvider: Provider<BillingLifecycle> = DoubleCheck.provider(ServiceFactory(this, 45))
    val generateServiceProvider: Provider<GenerateService> = DoubleCheck.provider(ServiceFactory(this, 46))
    val captchaCheckServiceProvider: Provider<CaptchaCheckService> = DoubleCheck.provider(ServiceFactory(this, 47))
    val recommendStylesServiceProvider: Provider<RecommendStylesService> = DoubleCheck.provider(ServiceFactory(this, 48))
    /**
     * Second DataStore<Preferences>, separate from prefsDataStoreProvider (7); code that injects
     * by type alone cannot tell the two apart.
     */
    val userPrefsDataStoreProvider: Provider<DataStore<Preferences>> = DoubleCheck.provider(ServiceFactory(this, 51))
    val createOptionStoreProvider: Provider<CreateOptionStore> = DoubleCheck.provider(ServiceFactory(this, 50))
    val syncManagerProvider: Provider<SyncManager> = DoubleCheck.provider(ServiceFactory(this, 49))
    val songGenerationStoreProvider: Provider<SongGenerationStore> = DoubleCheck.provider(ServiceFactory(this, 52))
    val projectsServiceProvider: Provider<ProjectsService> = DoubleCheck.provider(ServiceFactory(this, 53))
    val profilesServiceProvider: Provider<ProfilesService> = DoubleCheck.provider(ServiceFactory(this, 54))
    val notificationServiceProvider: Provider<NotificationService> = DoubleCheck.provider(ServiceFactory(this, 56))
    val alertsRepositoryProvider: Provider<AlertsRepository> = DoubleCheck.provider(ServiceFactory(this, 55))
    /**
     * One ExoPlayer shared by every reader of this field; ExoPlayer expects its calls from a
     * single application thread, so all those readers share that constraint.
     */
    val exoPlayerProvider: Provider<ExoPlayer> = DoubleCheck.provider(ServiceFactory(this, 57))
    val discoverServiceProvider: Provider<DiscoverService> = DoubleCheck.provider(ServiceFactory(this, 58))
    val feedSettingsProvider: Provider<FeedSettings> = DoubleCheck.provider(ServiceFactory(this, 59))
    val searchServiceProvider: Provider<SearchService> = DoubleCheck.provider(ServiceFactory(this, 60))
    val feedServiceProvider: Provider<FeedService> = DoubleCheck.provider(ServiceFactory(this, 61))
    val shareLinkServiceProvider: Provider<ShareLinkService> = DoubleCheck.provider(ServiceFactory(this, 63))
    val deeplinkStoreProvider: Provider<DeeplinkStore> = DoubleCheck.provider(ServiceFactory(this, 62))
    val errorHandlerProvider: Provider<ErrorHandler> = DoubleCheck.provider(ServiceFactory(this, 64))
    val hooksServiceProvider: Provider<HooksService> = DoubleCheck.provider(ServiceFactory(this, 65))
    val recommendationsServiceProvider: Provider<RecommendationsService> = DoubleCheck.provider(ServiceFactory(this, 66))
    val playerSlotRegistryProvider: Provider<PlayerSlotRegistry> = DoubleCheck.provider(ServiceFactory(this, 70))
    /**
     * Also built with SingleCheck instead of DoubleCheck.
     */
    val playerSlotFactoryProvider: Provider<PlayerSlotFactory> = SingleCheck.provider(ServiceFactory(this, 69))
    val hooksFeedPreloadStatusControlProvider: Provider<HooksFeedPreloadStatusControl> = DoubleCheck.provider(ServiceFactory(this, 73))
    val preloadManagerBuilderProvider: Provider<DefaultPreloadManager.Builder> = DoubleCheck.provider(ServiceFactory(this, 72))
    /**
     * Second ExoPlayerProvider, kept apart from playerFactoryProvider (35); each field memoizes
     * its own object.
     */
    val hooksPlayerFactoryProvider: Provider<ExoPlayerProvider> = DoubleCheck.provider(ServiceFactory(this, 71))
    val playerPoolProvider: Provider<PlayerPool> = DoubleCheck.provider(ServiceFactory(this, 68))
    val hooksFeedPreloadManagerProvider: Provider<HooksFeedPreloadManager> = DoubleCheck.provider(ServiceFactory(this, 74))
    val playCountManagerProvider: Provider<PlayCountManager> = DoubleCheck.provider(ServiceFactory(this, 75))
    val volumeLevelReaderProvider: Provider<VolumeLevelReader> = DoubleCheck.provider(ServiceFactory(this, 77))
    val hookAnalyticsManagerProvider: Provider<HookAnalyticsTracker> = DoubleCheck.provider(ServiceFactory(this, 76))
    val clipAnalyticsManagerProvider: Provider<ClipAnalyticsTracker> = DoubleCheck.provider(ServiceFactory(this, 78))
    val hookPlayerManagerProvider: Provider<HookPlayerManager> = DoubleCheck.provider(ServiceFactory(this, 67))
    /**
     * Second PlayerHolder, separate from sharedPlayerProvider (34); code needing one specific
     * holder must read this field by name.
     */
    val hooksSharedPlayerProvider: Provider<PlayerHolder> = DoubleCheck.provider(ServiceFactory(this, 80))
    val clipSessionProvider: Provider<ClipSession> = DoubleCheck.provider(ServiceFactory(this, 79))
    val clerkMetadataHeaderInterceptorProvider: Provider<ClerkMetadataHeaderInterceptor> = DoubleCheck.provider(ServiceFactory(this, 85))
    val clerkAuthHeaderInterceptorProvider: Provider<ClerkAuthHeaderInterceptor> = DoubleCheck.provider(ServiceFactory(this, 86))
    val clerkOkHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(ServiceFactory(this, 84))
    val clerkRetrofitProvider: Provider<Retrofit> = DoubleCheck.provider(ServiceFactory(this, 83))
    val clerkServiceProvider: Provider<ClerkService> = DoubleCheck.provider(ServiceFactory(this, 82))
    val phoneAuthRepositoryProvider: Provider<ClerkPhoneAuthRepository> = DoubleCheck.provider(ServiceFactory(this, 81))
    val networkMonitorProvider: Provider<NetworkMonitor> = DoubleCheck.provider(ServiceFactory(this, 88))
    val clerkAuthRepositoryProvider: Provider<ClerkAuthRepository> = DoubleCheck.provider(ServiceFactory(this, 87))
    val mmpManagerProvider: Provider<MmpManager> = DoubleCheck.provider(ServiceFactory(this, 89))
    val generationRepositoryProvider: Provider<GenerationRepository> = DoubleCheck.provider(ServiceFactory(this, 90))
    val playlistReactionServiceProvider: Provider<PlaylistReactionService> = DoubleCheck.provider(ServiceFactory(this, 91))
    val userServiceProvider: Provider<UserService> = DoubleCheck.provider(ServiceFactory(this, 92))
    val databaseProvider: Provider<AppDatabase> = DoubleCheck.provider(ServiceFactory(this, 93))
    val downloadServiceProvider: Provider<DownloadService> = DoubleCheck.provider(ServiceFactory(this, 94))
    val appVersionUpdateServiceProvider: Provider<AppVersionUpdateService> = DoubleCheck.provider(ServiceFactory(this, 96))
    val appVersionUpdateHolderProvider: Provider<AppVersionUpdateHolder> = DoubleCheck.provider(ServiceFactory(this, 95))
    val clipCommentsServiceProvider: Provider<ClipCommentsService> = DoubleCheck.provider(ServiceFactory(this, 97))
    val hookCommentsServiceProvider: Provider<HookCommentsService> = DoubleCheck.provider(ServiceFactory(this, 98))
    val mediaCallbackProvider: Provider<MediaCallback> = DoubleCheck.provider(ServiceFactory(this, 101))
    val mediaSessionFactoryProvider: Provider<MediaSessionFactory> = DoubleCheck.provider(ServiceFactory(this, 100))
    val mediaSessionHolderProvider: Provider<MediaSessionHolder> = DoubleCheck.provider(ServiceFactory(this, 99))
    val playbackSeekTrackerProvider: Provider<PlaybackSeekTracker> = DoubleCheck.provider(ServiceFactory(this, 102))

    /**
     * App-wide services the Application's fields take that have no index above; each is built
     * once, on first use, like the providers above.
     */
    val analyticsIdManagerProvider: Provider<AnalyticsIdManager> = DoubleCheck.provider(Provider { AnalyticsIdManagerImpl() })
    val l10nManagerProvider: Provider<L10nManager> = DoubleCheck.provider(Provider { L10nManager() })
    val pushNotificationManagerProvider: Provider<PushNotificationManager> =
        DoubleCheck.provider(Provider { PushNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)) })
    val subscriptionStatusUpdaterProvider: Provider<SubscriptionStatusUpdater> =
        DoubleCheck.provider(Provider { SubscriptionStatusUpdater(billingServiceProvider.get()) })
    val subscriptionManagerProvider: Provider<SubscriptionManager> =
        DoubleCheck.provider(Provider { SubscriptionManager(applicationCoroutineScopeProvider.get()) })
    val tweaksEntryPointProvider: Provider<TweaksEntryPoint> = DoubleCheck.provider(Provider { TweaksEntryPoint() })
    /**
     * Reads prefsDataStoreProvider (index 7), not userPrefsDataStoreProvider (index 51); switching
     * the field would hand ThemeManager a different DataStore instance.
     */
    val themeManagerProvider: Provider<ThemeManager> = DoubleCheck.provider(Provider { ThemeManager(prefsDataStoreProvider.get()) })
    val bottomTabBarManagerProvider: Provider<BottomTabBarManager> = DoubleCheck.provider(Provider { BottomTabBarManager() })

    /** The Hilt runtime builds each activity's retained component through this entry point. */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = ComponentBuilders.Retained(this)

    companion object {

        // Builds new factory objects on every call, Flow first and Either second. Retrofit asks
        // call adapter factories in the order they were added and uses the first that returns an
        // adapter, so if this array is added in order, a return type both could handle goes to the
        // Flow factory.
        fun callAdapterFactories(component: AppComponent): Array<CallAdapter.Factory> {
            val dataModule = component.dataModule
            val flowCallAdapterFactory = FlowCallAdapterFactory()
            val callAdapterFactory = EitherCallAdapterFactory.create()
            // Throws a NullPointerException if create() returned null; the Flow factory needs no
            // check because a Kotlin constructor call cannot yield null.
            Preconditions.checkNotNullFromProvides(callAdapterFactory)
            return arrayOf<CallAdapter.Factory>(flowCallAdapterFactory, callAdapterFactory)
        }

        // Builds a fresh ClipsRepository on every call, with no memoizing, but both services it
        // receives come from the component's DoubleCheck providers, so every such repository uses
        // the same ClipsService and GenService objects.
        @JvmStatic
        fun clipsAndGenRepository(component: AppComponent): ClipsRepository { val clipsService = component.clipsServiceProvider.get() as ClipsService
            val genService = component.genServiceProvider.get() as GenService
            // The repository is created without arguments and its two service properties are set
            // afterwards; it is returned only after both assignments.
            val clipsRepository = ClipsRepository()
            clipsRepository.clipsService = clipsService
            clipsRepository.genService = genService
            return clipsRepository
        }

        // Like clipsAndGenRepository, returns a new repository on every call, built around the
        // single HooksService instance held by hooksServiceProvider.
        @JvmStatic
        fun hooksRepository(component: AppComponent): HooksRepository {
            // The cast fails with ClassCastException if the hooks service provider yields anything other than a
            // HooksService.
            val hooksService = component.hooksServiceProvider.get() as HooksService
            return HooksRepository(hooksService)
        }
    }
}
