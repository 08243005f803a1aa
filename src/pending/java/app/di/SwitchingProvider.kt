package app.di

import account.AccountManager
import account.AnalyticsManagerImpl
import accountsettings.SettingsAccountViewModel
import app.analytics.AnalyticsManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import appreview.AppReviewManager
import appversion.AppVersionManager
import attribution.MmpManager
import audio.AudioSessionManager
import audioinput.AudioInputViewModel
import audioplayer.AudioPlayerViewModel
import app.auth.clerk.AuthManager
import app.billing.SubscriptionStatusUpdater
import app.coroutine.HCaptchaClient
import clip.ClipMenuViewModel
import clip.GlobalClipViewModel
import clips.ClipsAndGenRepository
import com.calvazo.android.common_db.database.SunoAppDatabase
import com.calvazo.android.common_networking.remote.captcha_check.CaptchaCheckService
import com.calvazo.android.common_networking.remote.clerk.ClerkService
import com.calvazo.android.common_networking.remote.clips.ClipsService
import com.calvazo.android.common_networking.remote.discover.DiscoverService
import com.calvazo.android.common_networking.remote.dowload.DownloadService
import com.calvazo.android.common_networking.remote.entities.AppVersionUpdateRequest
import com.calvazo.android.common_networking.remote.entities.AppVersionUpdateResponse
import com.calvazo.android.common_networking.remote.feed.FeedService
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.generate.GenerateService
import com.calvazo.android.common_networking.remote.playlist.PlaylistService
import com.calvazo.android.common_networking.remote.playlist_reaction.PlaylistReactionService
import com.calvazo.android.common_networking.remote.profiles.ProfilesService
import com.calvazo.android.common_networking.remote.projects.ProjectsService
import com.calvazo.android.common_networking.remote.recommend_styles.RecommendStylesService
import com.calvazo.android.common_networking.remote.search.SearchService
import com.calvazo.android.common_networking.remote.user.UserService
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerBottomSheetState
import com.calvazo.android.ui.screens.hooks.create.camera.HooksCreateCameraState
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenState
import com.calvazo.android.ui.screens.splash.SplashScreenState
import config.RemoteConfigManager
import app.audio.trim.ContentResolverHolder
import country.Countries
import createaudio.CreateAudioViewModel
import createhub.CreateHubViewModel
import createhub.CreateOptionsViewModel
import credits.BuyCreditsViewModel
import deeplink.DeepLinkManager
import device.AudioRecorder
import device.CameraLauncher
import device.ContentReader
import device.GalleryLauncher
import discover.DiscoverRepository
import download.SongDownloader
import flow.TopLevelErrorManager
import exploresearch.ExploreSearchViewModel
import app.flags.FlagProvider
import app.foreground.AppLifecycleManager
import home.HomeViewModel
import homefeed.HomeFeedRepository
import hookscamera.HooksCreateCameraViewModel
import intro.IntroViewModel
import intro.OnboardingIntroViewModel
import l10n.L10nManager
import liked.LikedSongsViewModel
import logging.LogTracker
import lyrics.LyricsViewModel
import main.MainViewModel
import media.MediaMetadataManager
import media.MediaPlayerManager
import app.playback.SongGenerationStore
import messaging.BrazeManager
import messaging.PushNotificationManager
import app.mvi.StoreFactory
import navigation.Navigator
import nowplaying.NowPlayingViewModel
import pf.F0_2
import pf.l0_2
import pf.m0_2
import pf.q0_2
import pf.r0_2
import app.coroutine2.PhoneAuthRepository
import playlistedit.PlaylistEditViewModel
import app.core2.PrefsDataStoreManager
import profileheader.ProfileHeaderViewModel
import app.purchases.RevenueCatManager
import pushpermission.PushPermissionViewModel
import repository.ClipActionsRepository
import repository.GenRepository
import app.flow.collect.ProjectRepository
import app.auth.flow.SessionViewModel
import settings.SettingsPreferencesViewModel
import settingsabout.SettingsAboutViewModel
import settingstheme.SettingsThemeViewModel
import sharecard.ShareCardRenderer
import app.clip.SongActionsViewModel
import statsig.StatsigManager
import sync.SyncManager
import theme.ThemeManager
import tracking.CompositeTracker
import u.c0_2
import Xf.O_2

/**
 * Creates the view-model-scoped bindings, selected by [id].
 */
class SwitchingProvider(
    val appComponent: AppComponent,
    val viewModelComponent: ViewModelComponentImpl,
    val id: Int,
) : Be.c_2<Any> {

    /**
     * Builds the object bound to this provider's id, reading from the app-wide and view-model
     * component providers. The ids from 0 to 68 must match the ones the component gives each
     * SwitchingProvider. Any other id throws an AssertionError carrying that id. Each call
     * constructs a new instance, so keeping an instance is up to whoever holds the provider.
     */
    override fun get(): Any {
        val viewModelComponent = this.viewModelComponent
        val appComponent = this.appComponent
        val id = this.id
        return when (id) {
            0 -> {
                val service = appComponent.playlistServiceProvider.get() as PlaylistService
                val clipsAndGenRepository = AppComponent.clipsAndGenRepository(appComponent)
                val navigator = ViewModelComponentImpl.navigator(viewModelComponent)
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetViewModel(
                    service, clipsAndGenRepository, navigator, storeFactory
                )
            }
            1 -> {
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                // StoreFactory is the only store factory built directly here. Every other branch
                // reads it back through viewModelComponent.storeFactoryProvider.
                StoreFactory(analyticsManager, statsigManager)
            }
            2 -> {
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val audioSessionManager = appComponent.audioSessionManagerProvider.get() as AudioSessionManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                AudioPlayerViewModel(mediaPlayerManager, audioSessionManager, statsigManager)
            }
            3 -> {
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                val lambda = J8.B_2(24)
                AudioInputViewModel(analyticsManager, lambda)
            }
            4 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val subscriptionStatusUpdater =
                    appComponent.subscriptionStatusUpdaterProvider.get() as SubscriptionStatusUpdater
                val revenueCatManager = appComponent.revenueCatManagerProvider.get() as RevenueCatManager
                val flagProvider = appComponent.flagsProvider.get() as FlagProvider
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get() as TopLevelErrorManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel(
                    storeFactory, accountManager, subscriptionStatusUpdater, revenueCatManager,
                    flagProvider, topLevelErrorManager, statsigManager
                )
            }
            5 -> {
                val revenueCatManager = appComponent.revenueCatManagerProvider.get() as RevenueCatManager
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val subscriptionStatusUpdater =
                    appComponent.subscriptionStatusUpdaterProvider.get() as SubscriptionStatusUpdater
                BuyCreditsViewModel(revenueCatManager, mediaPlayerManager, subscriptionStatusUpdater)
            }
            6 -> {
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                ClipMenuViewModel(mediaPlayerManager)
            }
            7 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val countries = Countries.all
                // The picker opens with an empty query. The full country list is passed as both
                // the complete list and the currently shown list.
                val state = CountryPickerBottomSheetState("", countries, countries)
                com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerViewModel(state, storeFactory)
            }
            8 -> {
                val service = appComponent.generateServiceProvider.get() as GenerateService
                CreateAudioViewModel(service)
            }
            9 -> CreateHubViewModel()
            10 -> {
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                val lambda = J8.B_2(24)
                CreateOptionsViewModel(analyticsManager, lambda)
            }
            11 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val generateService = appComponent.generateServiceProvider.get() as GenerateService
                val captchaCheckService = appComponent.captchaCheckServiceProvider.get() as CaptchaCheckService
                val recommendStylesService =
                    appComponent.recommendStylesServiceProvider.get() as RecommendStylesService
                val syncManager = appComponent.syncManagerProvider.get() as SyncManager
                val songGenerationStore = appComponent.songGenerationStoreProvider.get() as SongGenerationStore
                val subscriptionStatusUpdater =
                    appComponent.subscriptionStatusUpdaterProvider.get() as SubscriptionStatusUpdater
                val projectsService = appComponent.projectsServiceProvider.get() as ProjectsService
                // The ProjectRepository is built for this view model on every call. It does not
                // come from a shared provider, so nothing it holds is shared with branch 66.
                val projectRepository = ProjectRepository(projectsService)
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get() as PrefsDataStoreManager
                val hCaptchaClient = appComponent.hCaptchaClientProvider.get() as HCaptchaClient
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get() as TopLevelErrorManager
                val clipsAndGenRepository = AppComponent.clipsAndGenRepository(appComponent)
                val context: Context = appComponent.applicationContextModule.applicationContext
                a.a_2.g(context)
                val resources: Resources = context.resources
                a.a_2.g(resources)
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                val scheduler = appComponent.schedulerProvider.get() as a3.i_2
                // The scheduler is wrapped in c0_2 before it is handed over. Branch 66 repeats
                // this wrapping.
                val schedulerWrapper = c0_2(scheduler)
                // CreateTextViewModel receives ScopedFactoryM through its provider. It does not
                // construct one, so the factory depends on branch 12 producing it.
                val scopedFactoryM = viewModelComponent.scopedFactoryMProvider.get() as ScopedFactoryM
                com.calvazo.android.ui.screens.create.text.CreateTextViewModel(
                    storeFactory, generateService, captchaCheckService, recommendStylesService, syncManager,
                    songGenerationStore, subscriptionStatusUpdater, projectRepository, prefsDataStoreManager,
                    hCaptchaClient, analyticsManager, topLevelErrorManager, clipsAndGenRepository, resources,
                    statsigManager, schedulerWrapper, scopedFactoryM
                )
            }
            // Each scoped factory keeps a reference to this provider. It can then resolve the app
            // and view-model components when it later builds its own objects.
            12 -> ScopedFactoryM(this)
            13 -> ScopedFactoryN(this)
            14 -> ScopedFactoryO(this)
            15 -> {
                // ContentReader takes the raw resolver from the view-model component, without a
                // ContentResolverHolder around it.
                val resolver: ContentResolver = viewModelComponent.contentResolver()
                ContentReader(resolver)
            }
            16 -> {
                val context: Context = appComponent.applicationContextModule.applicationContext
                a.a_2.g(context)
                AudioRecorder(context)
            }
            17 -> ScopedFactoryP(this)
            18 -> ScopedFactoryQ(this)
            19 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val service = appComponent.profilesServiceProvider.get() as ProfilesService
                com.calvazo.android.ui.screens.home.profile.edit.EditProfileViewModel(storeFactory, accountManager, service)
            }
            20 -> {
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                val deepLinkManager = appComponent.deepLinkManagerProvider.get() as DeepLinkManager
                val player = appComponent.exoPlayerProvider.get() as ExoPlayer
                val service = appComponent.discoverServiceProvider.get() as DiscoverService
                val discoverRepository = DiscoverRepository(service)
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val mediaMetadataManager = appComponent.mediaMetadataManagerProvider.get() as MediaMetadataManager
                val appReviewManager = appComponent.appReviewManagerProvider.get() as AppReviewManager
                com.calvazo.android.ui.screens.explore.ExploreScreenViewModel(
                    mediaPlayerManager, statsigManager, deepLinkManager, player, discoverRepository, storeFactory,
                    accountManager, mediaMetadataManager, appReviewManager
                )
            }
            21 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val searchService = appComponent.searchServiceProvider.get() as SearchService
                val feedService = appComponent.feedServiceProvider.get() as FeedService
                val genService = appComponent.genServiceProvider.get() as GenService
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val mediaMetadataManager = appComponent.mediaMetadataManagerProvider.get() as MediaMetadataManager
                val songGenerationStore = appComponent.songGenerationStoreProvider.get() as SongGenerationStore
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                ExploreSearchViewModel(
                    storeFactory, searchService, feedService, genService, mediaPlayerManager,
                    mediaMetadataManager, songGenerationStore, statsigManager
                )
            }
            22 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val clipsAndGenRepository = AppComponent.clipsAndGenRepository(appComponent)
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                com.calvazo.android.ui.screens.following_clips.FollowingClipsViewModel(
                    storeFactory, clipsAndGenRepository, mediaPlayerManager
                )
            }
            23 -> {
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                val navigator = ViewModelComponentImpl.navigator(viewModelComponent)
                GlobalClipViewModel(accountManager, mediaPlayerManager, statsigManager, navigator)
            }
            24 -> {
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val remoteConfigManager = appComponent.remoteConfigManagerProvider.get() as RemoteConfigManager
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get() as PrefsDataStoreManager
                val deepLinkManager = appComponent.deepLinkManagerProvider.get() as DeepLinkManager
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                val homeFeedRepository = appComponent.homeFeedRepositoryProvider.get() as HomeFeedRepository
                val lambda = J8.B_2(24)
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                val subscriptionStatusUpdater =
                    appComponent.subscriptionStatusUpdaterProvider.get() as SubscriptionStatusUpdater
                val appReviewManager = appComponent.appReviewManagerProvider.get() as AppReviewManager
                HomeViewModel(
                    mediaPlayerManager, remoteConfigManager, prefsDataStoreManager, deepLinkManager,
                    analyticsManager, homeFeedRepository, lambda, accountManager, statsigManager,
                    subscriptionStatusUpdater, appReviewManager
                )
            }
            25 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val state = HooksCreateCameraState()
                HooksCreateCameraViewModel(state, storeFactory)
            }
            26 -> {
                val hooksFeedScreenFactory =
                    viewModelComponent.hooksFeedScreenFactoryProvider.get() as HooksFeedScreenFactory
                val scopedFactoryT = viewModelComponent.scopedFactoryTProvider.get() as ScopedFactoryT
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                // The player is passed as the result of Be.a_2.a applied to the provider, not as
                // an ExoPlayer instance fetched here as in branch 20.
                val lazyPlayer = Be.a_2.a(appComponent.exoPlayerProvider)
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get() as PrefsDataStoreManager
                val appReviewManager = appComponent.appReviewManagerProvider.get() as AppReviewManager
                val scopedFactoryU = viewModelComponent.scopedFactoryUProvider.get() as ScopedFactoryU
                val deepLinkManager = appComponent.deepLinkManagerProvider.get() as DeepLinkManager
                com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel(
                    hooksFeedScreenFactory, scopedFactoryT, storeFactory, lazyPlayer, prefsDataStoreManager,
                    appReviewManager, scopedFactoryU, deepLinkManager
                )
            }
            27 -> HooksFeedScreenFactory(this)
            28 -> HooksClipScreenFactory(this)
            29 -> ScopedFactoryT(this)
            30 -> ScopedFactoryU(this)
            31 -> {
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                val lambda = J8.B_2(24)
                IntroViewModel(analyticsManager, lambda)
            }
            32 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val feedService = appComponent.feedServiceProvider.get() as FeedService
                val playlistService = appComponent.playlistServiceProvider.get() as PlaylistService
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val genService = appComponent.genServiceProvider.get() as GenService
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val subscriptionStatusUpdater =
                    appComponent.subscriptionStatusUpdaterProvider.get() as SubscriptionStatusUpdater
                val songGenerationStore = appComponent.songGenerationStoreProvider.get() as SongGenerationStore
                val mediaMetadataManager = appComponent.mediaMetadataManagerProvider.get() as MediaMetadataManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                com.calvazo.android.ui.screens.home.library.LibraryViewModel(
                    storeFactory, feedService, playlistService, mediaPlayerManager, genService, accountManager,
                    subscriptionStatusUpdater, songGenerationStore, mediaMetadataManager, statsigManager
                )
            }
            33 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val searchService = appComponent.searchServiceProvider.get() as SearchService
                val feedService = appComponent.feedServiceProvider.get() as FeedService
                val genService = appComponent.genServiceProvider.get() as GenService
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val mediaMetadataManager = appComponent.mediaMetadataManagerProvider.get() as MediaMetadataManager
                val songGenerationStore = appComponent.songGenerationStoreProvider.get() as SongGenerationStore
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel(
                    storeFactory, searchService, feedService, genService, mediaPlayerManager,
                    mediaMetadataManager, songGenerationStore, statsigManager
                )
            }
            34 -> {
                val syncManager = appComponent.syncManagerProvider.get() as SyncManager
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                val lambda = J8.B_2(24)
                val songGenerationStore = appComponent.songGenerationStoreProvider.get() as SongGenerationStore
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get() as PrefsDataStoreManager
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                val feedService = appComponent.feedServiceProvider.get() as FeedService
                LikedSongsViewModel(
                    syncManager, analyticsManager, lambda, songGenerationStore, prefsDataStoreManager,
                    mediaPlayerManager, statsigManager, feedService
                )
            }
            35 -> {
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                LyricsViewModel(analyticsManager)
            }
            36 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val phoneAuthRepository = appComponent.phoneAuthRepositoryProvider.get() as PhoneAuthRepository
                com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberViewModel(
                    storeFactory, phoneAuthRepository
                )
            }
            37 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val authManager = appComponent.authManagerProvider.get() as AuthManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get() as TopLevelErrorManager
                val savedStateHandle: SavedStateHandle = viewModelComponent.savedStateHandle
                com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel(
                    storeFactory, savedStateHandle, authManager, statsigManager, topLevelErrorManager
                )
            }
            38 -> {
                val savedStateHandle: SavedStateHandle = viewModelComponent.savedStateHandle
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val service = appComponent.clerkServiceProvider.get() as ClerkService
                val authManager = appComponent.authManagerProvider.get() as AuthManager
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get() as TopLevelErrorManager
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel(
                    savedStateHandle, storeFactory, service, authManager, topLevelErrorManager, accountManager
                )
            }
            39 -> {
                val remoteConfigManager = appComponent.remoteConfigManagerProvider.get() as RemoteConfigManager
                val brazeManager = appComponent.brazeManagerProvider.get() as BrazeManager
                val mmpManager = appComponent.mmpManagerProvider.get() as MmpManager
                MainViewModel(remoteConfigManager, brazeManager, mmpManager)
            }
            40 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val deepLinkManager = appComponent.deepLinkManagerProvider.get() as DeepLinkManager
                val service = appComponent.profilesServiceProvider.get() as ProfilesService
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                val appReviewManager = appComponent.appReviewManagerProvider.get() as AppReviewManager
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get() as PrefsDataStoreManager
                com.calvazo.android.ui.screens.home.notifications.NotificationsScreenViewModel(
                    storeFactory, deepLinkManager, service, mediaPlayerManager, analyticsManager, statsigManager,
                    appReviewManager, prefsDataStoreManager
                )
            }
            41 -> {
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val clipsAndGenRepository = AppComponent.clipsAndGenRepository(appComponent)
                // The holder comes from the component helper here. Branches 42 and 63 build their
                // own holder around contentResolver() instead.
                val contentResolverHolder = ViewModelComponentImpl.contentResolverHolder(viewModelComponent)
                val syncManager = appComponent.syncManagerProvider.get() as SyncManager
                val mediaMetadataManager = appComponent.mediaMetadataManagerProvider.get() as MediaMetadataManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                val clipActionsRepository = appComponent.clipActionsRepositoryProvider.get() as ClipActionsRepository
                val navigator = ViewModelComponentImpl.navigator(viewModelComponent)
                NowPlayingViewModel(
                    accountManager, mediaPlayerManager, clipsAndGenRepository, contentResolverHolder, syncManager,
                    mediaMetadataManager, statsigManager, clipActionsRepository, navigator
                )
            }
            42 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get() as TopLevelErrorManager
                val resolver: ContentResolver = viewModelComponent.contentResolver()
                val contentResolverHolder = ContentResolverHolder(resolver)
                val service = appComponent.profilesServiceProvider.get() as ProfilesService
                // The camera and gallery launchers are passed through Be.a_2.a over their
                // providers (branches 43 and 44), not as instances built here.
                val lazyCameraLauncher = Be.a_2.a(viewModelComponent.cameraLauncherProvider)
                val lazyGalleryLauncher = Be.a_2.a(viewModelComponent.galleryLauncherProvider)
                com.calvazo.android.ui.screens.onboarding.add_profile_photo.OnboardingAddProfilePhotoViewModel(
                    storeFactory, accountManager, topLevelErrorManager, contentResolverHolder, service,
                    lazyCameraLauncher, lazyGalleryLauncher
                )
            }
            43 -> {
                val context: Context = appComponent.applicationContextModule.applicationContext
                a.a_2.g(context)
                CameraLauncher(context)
            }
            44 -> {
                val context: Context = appComponent.applicationContextModule.applicationContext
                a.a_2.g(context)
                GalleryLauncher(context)
            }
            45 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val state = OnboardingAllowNotificationsScreenState()
                com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsViewModel(
                    state, storeFactory
                )
            }
            46 -> {
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                val lambda = J8.B_2(24)
                val mmpManager = appComponent.mmpManagerProvider.get() as MmpManager
                OnboardingIntroViewModel(statsigManager, analyticsManager, lambda, mmpManager)
            }
            47 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val service = appComponent.profilesServiceProvider.get() as ProfilesService
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get() as TopLevelErrorManager
                com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel(
                    storeFactory, accountManager, service, topLevelErrorManager
                )
            }
            48 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val service = appComponent.profilesServiceProvider.get() as ProfilesService
                com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel(
                    storeFactory, accountManager, service
                )
            }
            49 -> {
                val service = appComponent.playlistServiceProvider.get() as PlaylistService
                PlaylistEditViewModel(service)
            }
            50 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val playlistService = appComponent.playlistServiceProvider.get() as PlaylistService
                val playlistReactionService =
                    appComponent.playlistReactionServiceProvider.get() as PlaylistReactionService
                val syncManager = appComponent.syncManagerProvider.get() as SyncManager
                val genService = appComponent.genServiceProvider.get() as GenService
                val mediaMetadataManager = appComponent.mediaMetadataManagerProvider.get() as MediaMetadataManager
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get() as TopLevelErrorManager
                val subscriptionStatusUpdater =
                    appComponent.subscriptionStatusUpdaterProvider.get() as SubscriptionStatusUpdater
                val searchService = appComponent.searchServiceProvider.get() as SearchService
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                val savedStateHandle: SavedStateHandle = viewModelComponent.savedStateHandle
                com.calvazo.android.ui.screens.playlist.PlaylistViewModel(
                    storeFactory, savedStateHandle, playlistService, playlistReactionService, syncManager,
                    genService, mediaMetadataManager, mediaPlayerManager, topLevelErrorManager,
                    subscriptionStatusUpdater, searchService, accountManager, statsigManager
                )
            }
            51 -> {
                val savedStateHandle: SavedStateHandle = viewModelComponent.savedStateHandle
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val service = appComponent.profilesServiceProvider.get() as ProfilesService
                com.calvazo.android.ui.screens.home.profile.followers.FollowListViewModel(
                    savedStateHandle, storeFactory, service
                )
            }
            52 -> {
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                val lambda = J8.B_2(24)
                ProfileHeaderViewModel(analyticsManager, lambda)
            }
            53 -> {
                val savedStateHandle: SavedStateHandle = viewModelComponent.savedStateHandle
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val service = appComponent.profilesServiceProvider.get() as ProfilesService
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val mediaMetadataManager = appComponent.mediaMetadataManagerProvider.get() as MediaMetadataManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                val subscriptionStatusUpdater =
                    appComponent.subscriptionStatusUpdaterProvider.get() as SubscriptionStatusUpdater
                val scopedFactoryJ = viewModelComponent.scopedFactoryJProvider.get() as ScopedFactoryJ
                com.calvazo.android.ui.screens.home.profile.ProfileViewModel(
                    savedStateHandle, storeFactory, service, mediaPlayerManager, accountManager,
                    mediaMetadataManager, statsigManager, subscriptionStatusUpdater, scopedFactoryJ
                )
            }
            54 -> ScopedFactoryJ(this)
            55 -> PushPermissionViewModel()
            56 -> {
                val authManager = appComponent.authManagerProvider.get() as AuthManager
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get() as TopLevelErrorManager
                val flagProvider = appComponent.flagsProvider.get() as FlagProvider
                val subscriptionStatusUpdater =
                    appComponent.subscriptionStatusUpdaterProvider.get() as SubscriptionStatusUpdater
                val revenueCatManager = appComponent.revenueCatManagerProvider.get() as RevenueCatManager
                val remoteConfigManager = appComponent.remoteConfigManagerProvider.get() as RemoteConfigManager
                val brazeManager = appComponent.brazeManagerProvider.get() as BrazeManager
                val pushNotificationManager =
                    appComponent.pushNotificationManagerProvider.get() as PushNotificationManager
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                val lambda = J8.B_2(24)
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                val mmpManager = appComponent.mmpManagerProvider.get() as MmpManager
                // The tracker list holds two entries: the analytics manager read through
                // viewModelComponent.appComponent, then a new LogTracker. The cast to
                // AnalyticsManagerImpl is narrower than the AnalyticsManager cast above. Any other
                // AnalyticsManager type from that provider fails here with a ClassCastException.
                val trackers = S8.P_2.l(
                    2,
                    viewModelComponent.appComponent.analyticsManagerProvider.get() as AnalyticsManagerImpl,
                    LogTracker()
                )
                // The composite tracker is built on every call from the list above. It is passed
                // alongside the plain analyticsManager, not in place of it.
                val compositeTracker = CompositeTracker(trackers)
                val appLifecycleManager = appComponent.appLifecycleManagerProvider.get() as AppLifecycleManager
                val otherLambda = T9.b_2(5)
                SessionViewModel(
                    authManager, accountManager, topLevelErrorManager, flagProvider, subscriptionStatusUpdater,
                    revenueCatManager, remoteConfigManager, brazeManager, pushNotificationManager,
                    analyticsManager, lambda, statsigManager, mmpManager, compositeTracker, appLifecycleManager,
                    otherLambda
                )
            }
            57 -> {
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get() as PrefsDataStoreManager
                SettingsPreferencesViewModel(prefsDataStoreManager)
            }
            58 -> {
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                val lambda = J8.B_2(24)
                val otherLambda = T9.b_2(5)
                SettingsAboutViewModel(analyticsManager, lambda, otherLambda)
            }
            59 -> {
                val authManager = appComponent.authManagerProvider.get() as AuthManager
                val service = appComponent.userServiceProvider.get() as UserService
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val subscriptionStatusUpdater =
                    appComponent.subscriptionStatusUpdaterProvider.get() as SubscriptionStatusUpdater
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get() as PrefsDataStoreManager
                val database = appComponent.databaseProvider.get() as SunoAppDatabase
                val lambda = T9.b_2(5)
                SettingsAccountViewModel(
                    authManager, service, accountManager, subscriptionStatusUpdater, mediaPlayerManager,
                    prefsDataStoreManager, database, lambda
                )
            }
            60 -> {
                val companion: Any = SettingsThemeViewModel.Companion
                val themeManager = appComponent.themeManagerProvider.get() as ThemeManager
                SettingsThemeViewModel(themeManager)
            }
            61 -> {
                val savedStateHandle: SavedStateHandle = viewModelComponent.savedStateHandle
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val context: Context = appComponent.applicationContextModule.applicationContext
                a.a_2.g(context)
                // An image loader is built from the application context on every call to this
                // branch.
                val imageLoader: L3.F_2 = L3.p_2(context).a()
                val lazyPlayer = Be.a_2.a(appComponent.exoPlayerProvider)
                val clipsAndGenRepository = AppComponent.clipsAndGenRepository(appComponent)
                val service = appComponent.genServiceProvider.get() as GenService
                val genRepository = GenRepository(service)
                val shareCardRenderer = ShareCardRenderer()
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val resolver: ContentResolver = viewModelComponent.contentResolver()
                com.calvazo.android.ui.screens.share_asset.ElviRixEditorViewModel(
                    savedStateHandle, storeFactory, imageLoader, lazyPlayer, clipsAndGenRepository, genRepository,
                    shareCardRenderer, mediaPlayerManager, resolver
                )
            }
            62 -> {
                val accountManager = appComponent.accountManagerProvider.get() as AccountManager
                val genService = appComponent.genServiceProvider.get() as GenService
                val syncManager = appComponent.syncManagerProvider.get() as SyncManager
                val mediaMetadataManager = appComponent.mediaMetadataManagerProvider.get() as MediaMetadataManager
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get() as TopLevelErrorManager
                val captchaCheckService = appComponent.captchaCheckServiceProvider.get() as CaptchaCheckService
                val songGenerationStore = appComponent.songGenerationStoreProvider.get() as SongGenerationStore
                val generateService = appComponent.generateServiceProvider.get() as GenerateService
                val contentResolverHolder = ViewModelComponentImpl.contentResolverHolder(viewModelComponent)
                val subscriptionStatusUpdater =
                    appComponent.subscriptionStatusUpdaterProvider.get() as SubscriptionStatusUpdater
                // The application context is read again here, separately from the component
                // helpers, for the downloader only.
                val context: Context = appComponent.applicationContextModule.applicationContext
                a.a_2.g(context)
                val downloadService = appComponent.downloadServiceProvider.get() as DownloadService
                // The downloader is created per view model from the application context and the
                // shared download service.
                val songDownloader = SongDownloader(context, downloadService)
                val clipActionsRepository = appComponent.clipActionsRepositoryProvider.get() as ClipActionsRepository
                val singletonComponent = viewModelComponent.appComponent
                val clipsService = singletonComponent.clipsServiceProvider.get() as ClipsService
                val metadataManager = singletonComponent.mediaMetadataManagerProvider.get() as MediaMetadataManager
                // Unlike the other branches, which use AppComponent.clipsAndGenRepository, this
                // repository is constructed here with no arguments. Its clipsService and
                // mediaMetadataManager are assigned after construction. Both must be set before it
                // is passed to SongActionsViewModel.
                val clipsAndGenRepository = ClipsAndGenRepository()
                clipsAndGenRepository.clipsService = clipsService
                clipsAndGenRepository.mediaMetadataManager = metadataManager
                val navigator = ViewModelComponentImpl.navigator(viewModelComponent)
                SongActionsViewModel(
                    accountManager, genService, syncManager, mediaMetadataManager, analyticsManager,
                    statsigManager, topLevelErrorManager, captchaCheckService, songGenerationStore,
                    generateService, contentResolverHolder, subscriptionStatusUpdater, songDownloader,
                    clipActionsRepository, clipsAndGenRepository, navigator
                )
            }
            63 -> {
                val clipsAndGenRepository = AppComponent.clipsAndGenRepository(appComponent)
                val service = appComponent.genServiceProvider.get() as GenService
                val genRepository = GenRepository(service)
                val mediaMetadataManager = appComponent.mediaMetadataManagerProvider.get() as MediaMetadataManager
                val analyticsManager = appComponent.analyticsManagerProvider.get() as AnalyticsManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get() as TopLevelErrorManager
                val searchService = appComponent.searchServiceProvider.get() as SearchService
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val resolver: ContentResolver = viewModelComponent.contentResolver()
                val contentResolverHolder = ContentResolverHolder(resolver)
                com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel(
                    clipsAndGenRepository, genRepository, mediaMetadataManager, analyticsManager, statsigManager,
                    topLevelErrorManager, searchService, storeFactory, contentResolverHolder
                )
            }
            64 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val l10nManager = appComponent.l10nManagerProvider.get() as L10nManager
                val appVersionManager = appComponent.appVersionManagerProvider.get() as AppVersionManager
                val statsigManager = appComponent.statsigManagerProvider.get() as StatsigManager
                // The splash screen state is created with true and handed to the view model before
                // any of the flows below are wired.
                val state = SplashScreenState(true)
                val splashViewModel = com.calvazo.android.ui.screens.splash.SplashViewModel(state, storeFactory)
                val messageProvider = kotlinx.serialization.json.a_2(6)
                // The splash view model starts collecting its startup flows right after creation.
                val translations: F0_2 = l10nManager.translationsState
                // The translations state is wrapped with m0_2 so it can take part in the combine
                // below.
                val translationsFlow = m0_2(translations)
                // The version code is sent as the string "190" inside the update request.
                val versionCode = 190.toString()
                val request = AppVersionUpdateRequest("ExampleApp", "android", versionCode)
                val versionResponses: pf.j_2<O_2<AppVersionUpdateResponse>> =
                    appVersionManager.appVersionService.checkAppVersionUpdate(request)
                val mappedVersion = repository.j_2(versionResponses, 15)
                val versionAction = media.q_2(appVersionManager, null, 11)
                // The mapped version responses are paired with an action that receives
                // appVersionManager.
                val versionFlow = pf.x_2(mappedVersion, versionAction)
                val readyState: q0_2 = statsigManager.readyState
                val readyFlow = l0_2(readyState)
                val screenState: m0_2 = splashViewModel.state
                val screenStateFlow = exploresearch.a0_2(screenState, 7)
                val combineAction = oe.j_2(5, null)
                // Four sources feed the combine in this order: translations, version check,
                // readiness state, and the splash screen's own state. combineAction receives their
                // latest values in that same order.
                val flows = arrayOf<pf.j_2<*>>(translationsFlow, versionFlow, readyFlow, screenStateFlow)
                val combined = r0_2.m(repository.o_2(13, flows, combineAction))
                val routeAction = com.calvazo.android.ui.screens.splash.d_2(splashViewModel, null)
                // The combined result is passed to a routing action bound to the splash view
                // model.
                val routed = repository.o_2(11, combined, routeAction)
                val errorAction = com.calvazo.android.ui.screens.splash.e_2(splashViewModel, null)
                // Errors from the routed flow go to a second action bound to the view model. The
                // whole chain is handed splashViewModel.viewModelScope, so its lifetime follows
                // that scope.
                r0_2.x(pf.x_2(routed, errorAction), splashViewModel.viewModelScope)
                // The view model is returned only after all of its startup flows have been wired
                // to its scope.
                splashViewModel
            }
            65 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val player = appComponent.exoPlayerProvider.get() as ExoPlayer
                com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenViewModel(storeFactory, player)
            }
            66 -> {
                val storeFactory = viewModelComponent.storeFactoryProvider.get() as StoreFactory
                val service = appComponent.projectsServiceProvider.get() as ProjectsService
                val projectRepository = ProjectRepository(service)
                val mediaPlayerManager = appComponent.mediaPlayerManagerProvider.get() as MediaPlayerManager
                val mediaMetadataManager = appComponent.mediaMetadataManagerProvider.get() as MediaMetadataManager
                val songGenerationStore = appComponent.songGenerationStoreProvider.get() as SongGenerationStore
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get() as TopLevelErrorManager
                val scheduler = appComponent.schedulerProvider.get() as a3.i_2
                // Like branch 11, the scheduler is wrapped in c0_2 for each view model.
                val schedulerWrapper = c0_2(scheduler)
                com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel(
                    storeFactory, projectRepository, mediaPlayerManager, mediaMetadataManager,
                    songGenerationStore, topLevelErrorManager, schedulerWrapper
                )
            }
            67 -> ScopedFactoryK(this)
            68 -> ScopedFactoryL(this)
            else -> throw AssertionError(id)
        }
    }
}
