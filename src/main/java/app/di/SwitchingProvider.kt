/*
 * Builds one object per call to get(), choosing the construction steps by the integer id fixed
 * when the provider is created. Ids 0 through 68 are handled, and any other id throws
 * AssertionError. Each branch pulls its dependencies from two places. App-wide providers come from
 * appComponent. View-model-level providers and values come from viewModelComponent: the factoryN
 * providers, savedStateHandle, contentResolver() and component. Most branches fetch a StoreFactory
 * through viewModelComponent.factory1 and cast it, several factory classes receive this provider
 * itself, and branches 41 and 64 also start flow collection on the new view model's scope before
 * returning it.
 */
package app.di

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import app.actions.AccountViewModel as SettingsAccountViewModel
import app.analytics.AnalyticsManager
import app.audio.trim.ContentResolverHolder
import app.capture.CaptureViewModel
import app.clip.SongActionsViewModel
import app.create.AnalyticsViewModel as CreateOptionsViewModel
import app.create.CreateScreenViewModel as CreateHubViewModel
import app.flow.collect.GenApiClient
import app.flow.collect.ProjectRepository
import app.lyrics.LyricsParser
import app.main.DeepLinkViewModel as MainViewModel
import app.mvi.StoreFactory
import app.nav.HomeViewModel
import app.navigation.LandingViewModel as IntroViewModel
import app.navigation.OnboardingViewModel as OnboardingIntroViewModel
import app.navigation2.ScreenVisitResolver
import app.paywall.PaywallViewModel as BuyCreditsViewModel
import app.player2.VideoCoverViewModel
import app.player3.PlayerViewModel as NowPlayingViewModel
import app.player3.updateLikeState
import app.player3.updateShuffleState
import app.player5.ClipReactionViewModel
import app.playback.AudioRecorder
import app.playlist.ui.PlaylistViewModel as PlaylistEditViewModel
import app.remix.ClipsRepository as ClipsAndGenRepository
import app.search.ExploreSearchViewModel
import app.settings.nav.SettingsViewModel as SettingsAboutViewModel
import app.user.SetUserToServicesUseCase as CompositeTracker
import com.calvazo.android.common_networking.remote.entities.AppVersionUpdateRequest
import com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerBottomSheetState
import com.calvazo.android.ui.screens.hooks.create.camera.HooksCreateCameraState
import com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsScreenState
import com.calvazo.android.ui.screens.splash.SplashScreenState
import com.calvazo.android.ui.screens.splash.SplashScreenReducer as SplashViewModel
import com.calvazo.android.ui.screens.splash.SplashScreenErrorHandler
import com.calvazo.android.ui.screens.splash.SplashScreenRouteCollector
import config.ConfigFetchResult
import country.Countries
import createstore.CreateDataStore
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import camera.CleanupPhotoUriUseCase
import camera.CreatePhotoUriUseCase
import encoding.UriToBase64DataUseCase
import discover.DiscoverRepository
import hookscamera.HooksCreateCameraViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.LogTracker
import lyrics.LyricsViewModel
import clip.ClipMenuViewModel
import audioinput.AudioInputViewModel
import profile.ProfileViewModel as ProfileHeaderViewModel
import com.calvazo.android.ui.screens.onboarding.allow_notifications.AllowNotificationsViewModel as PushPermissionViewModel
import settings.SettingsPreferencesViewModel
import theme.ThemeViewModel as SettingsThemeViewModel
import update.AppUpdateStatus
import audio.dependencies
import di.AudioEditControllerFactory
import di.AudioExtendTaskControllerFactory
import di.AudioRecordControllerFactory
import di.BrateTroControllerFactory
import permissions.GetPreconditionStatusUseCase
import usecase.GetAudioWaveformUseCase

/**
 * Creates the view-model-scoped bindings, selected by [id].
 */
class SwitchingProvider(
    @JvmField val appComponent: AppComponent,
    @JvmField val viewModelComponent: ServiceModule,
    val id: Int,
) : dagger.internal.Provider<Any> {

    /**
     * The when picks one branch, which fetches its dependencies in the written order and returns
     * the new object typed as Any, so every caller must cast the result. Nothing is cached in this
     * class, so two calls with the same id run the branch twice. Whether a fetched dependency is
     * shared across those calls depends on the provider it comes from.
     */
    override fun get(): Any {
        // The three properties are read into locals once per call; the lambda handed to
        // dependencies in branch 14 captures the local viewModelComponent rather than the
        // property.
        val viewModelComponent = this.viewModelComponent
        val appComponent = this.appComponent
        val id = this.id
        // An id outside 0..68 falls to the else and throws AssertionError carrying that id. A new
        // binding therefore needs its own branch here, with the same id used wherever the provider
        // is created.
        return when (id) {
            0 -> {
                val service = appComponent.playlistServiceProvider.get()
                val clipsAndGenRepository = AppComponent.clipsAndGenRepository(appComponent)
                val clipReactionRepository = ServiceModule.createClipReactionRepository(viewModelComponent)
                // factory1 is typed loosely, so its result is cast; the cast matches what branch 1
                // returns and throws ClassCastException if factory1 yields any other type. Every
                // later cast to StoreFactory relies on the same wiring.
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                // Arguments are positional, so each constructor call must follow its class's
                // parameter order. The fetch order above only matters in that a throwing fetch
                // stops the branch before the later ones run.
                com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetViewModel(
                    service, clipsAndGenRepository, clipReactionRepository, storeFactory
                )
            }
            1 -> {
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                // Branch 1 is the only place here that constructs a StoreFactory, from the
                // analytics and statsig managers. Since this class caches nothing, each
                // factory1.get() that reaches this branch gives a new StoreFactory.
                StoreFactory(analyticsManager, statsigManager)
            }
            2 -> {
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val audioSessionManager = appComponent.exoCacheDataSourceFactoryProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                VideoCoverViewModel(mediaPlayerManager, audioSessionManager, statsigManager)
            }
            3 -> {
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                // ScreenVisitResolver is constructed directly with no arguments rather than
                // fetched from a provider, so each view model built here holds its own instance;
                // branches 10, 24, 31, 34, 46, 52, 56 and 58 do the same.
                val lambda = ScreenVisitResolver()
                AudioInputViewModel(analyticsManager, lambda)
            }
            4 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val subscriptionStatusUpdater = appComponent.subscriptionStatusUpdaterProvider.get()
                val revenueCatManager = appComponent.subscriptionManagerProvider.get()
                val appLifecycleManager = appComponent.appLifecycleManagerProvider.get()
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel(
                    storeFactory, accountManager, subscriptionStatusUpdater, revenueCatManager,
                    appLifecycleManager, topLevelErrorManager, statsigManager
                )
            }
            5 -> {
                val revenueCatManager = appComponent.subscriptionManagerProvider.get()
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val subscriptionStatusUpdater = appComponent.subscriptionStatusUpdaterProvider.get()
                // BuyCreditsViewModel is an import alias for app.paywall.PaywallViewModel; search
                // for that name when changing its constructor.
                BuyCreditsViewModel(revenueCatManager, mediaPlayerManager, subscriptionStatusUpdater)
            }
            6 -> {
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                ClipMenuViewModel(mediaPlayerManager)
            }
            7 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val countries = Countries.all
                // Countries.all is passed as both list arguments of the initial state, so the two
                // lists start out identical; the reducer receives this state together with the
                // shared store factory.
                val state = CountryPickerBottomSheetState("", countries, countries)
                com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerReducer(state, storeFactory)
            }
            8 -> {
                val service = appComponent.generateServiceProvider.get()
                CaptureViewModel(service)
            }
            // CreateHubViewModel is an import alias for app.create.CreateScreenViewModel and takes
            // no dependencies.
            9 -> CreateHubViewModel()
            10 -> {
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                val lambda = ScreenVisitResolver()
                // CreateOptionsViewModel is an import alias for app.create.AnalyticsViewModel.
                CreateOptionsViewModel(analyticsManager, lambda)
            }
            11 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val generateService = appComponent.generateServiceProvider.get()
                val captchaCheckService = appComponent.captchaCheckServiceProvider.get()
                val recommendStylesService = appComponent.recommendStylesServiceProvider.get()
                val syncManager = appComponent.syncManagerProvider.get()
                val songGenerationStore = appComponent.songGenerationStoreProvider.get()
                val subscriptionStatusUpdater = appComponent.subscriptionStatusUpdaterProvider.get()
                val projectsService = appComponent.projectsServiceProvider.get()
                // ProjectRepository is constructed here around the projects service, so this view
                // model gets its own repository object; branch 66 builds another in the same way.
                val projectRepository = ProjectRepository(projectsService)
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get()
                val hCaptchaClient = appComponent.hCaptchaClientProvider.get()
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get()
                val clipsAndGenRepository = AppComponent.clipsAndGenRepository(appComponent)
                val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                // checkNotNullFromProvides throws NullPointerException if the context is null. A
                // null context therefore fails here, before resources are read from it and before
                // any view model is built.
                Preconditions.checkNotNullFromProvides(context)
                val resources: Resources = context.resources
                // The resources object is checked the same way, so CreateTextViewModel never
                // receives a null Resources.
                Preconditions.checkNotNullFromProvides(resources)
                val statsigManager = appComponent.statsigManagerProvider.get()
                val scheduler = appComponent.prefsDataStoreProvider.get()
                // The scheduler is wrapped in CreateDataStore before it is handed over. Branch 66 repeats
                // this wrapping.
                val schedulerWrapper = CreateDataStore(scheduler)
                // factory12 is cast to ScopedFactoryM, the type branch 12 returns; the other
                // factory casts (27, 29, 30, 54) depend on the same match between provider and
                // branch.
                val scopedFactoryM = viewModelComponent.factory12.get() as ScopedFactoryM
                com.calvazo.android.ui.screens.create.text.CreateTextViewModel(
                    storeFactory, generateService, captchaCheckService, recommendStylesService, syncManager,
                    songGenerationStore, subscriptionStatusUpdater, projectRepository, prefsDataStoreManager,
                    hCaptchaClient, analyticsManager, topLevelErrorManager, clipsAndGenRepository, resources,
                    statsigManager, schedulerWrapper, scopedFactoryM
                )
            }
            // The factory is handed this provider object, whose id is 12. Through its @JvmField
            // properties the factory can reach both appComponent and viewModelComponent directly.
            // Branches 27 to 30, 54, 67 and 68 pass this in the same way.
            12 -> ScopedFactoryM(this)
            13 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val subscriptionStatusUpdater = appComponent.subscriptionStatusUpdaterProvider.get()
                val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                AudioRecordControllerFactory(storeFactory, subscriptionStatusUpdater, context)
            }
            14 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                // The trimmer reads the content resolver through branch 15's provider.
                val trimmer = dependencies(context) { viewModelComponent.factory15.get() as ContentResolverHolder }
                // The same trimmer object goes both straight into the controller factory and into
                // the new GetAudioWaveformUseCase, so both work through one instance.
                AudioEditControllerFactory(context, storeFactory, trimmer, GetAudioWaveformUseCase(trimmer))
            }
            15 -> {
                // contentResolver() is called on viewModelComponent every time a branch needs it;
                // branches 42, 61 and 63 call it again on their own.
                val resolver: ContentResolver = viewModelComponent.contentResolver()
                // The holder only wraps the resolver; branch 63 builds its own
                // ContentResolverHolder instead of going through this branch.
                ContentResolverHolder(resolver)
            }
            16 -> {
                val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                AudioRecorder(context)
            }
            17 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get()
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get()
                val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                // GetPreconditionStatusUseCase is created fresh for each controller factory, from
                // the application context and the prefs data store.
                val preconditions = GetPreconditionStatusUseCase(context, appComponent.prefsDataStoreProvider.get())
                BrateTroControllerFactory(storeFactory, prefsDataStoreManager, topLevelErrorManager, preconditions)
            }
            18 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                AudioExtendTaskControllerFactory(storeFactory)
            }
            19 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val service = appComponent.profilesServiceProvider.get()
                com.calvazo.android.ui.screens.home.profile.edit.EditProfileViewModel(storeFactory, accountManager, service)
            }
            20 -> {
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                val deepLinkManager = appComponent.alertsRepositoryProvider.get()
                val player = appComponent.exoPlayerProvider.get()
                val service = appComponent.discoverServiceProvider.get()
                // DiscoverRepository is built here around the discover service, one per
                // ExploreScreenViewModel, rather than fetched from a provider.
                val discoverRepository = DiscoverRepository(service)
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val mediaMetadataManager = appComponent.mediaStateHolderProvider.get()
                val appReviewManager = appComponent.feedSettingsProvider.get()
                com.calvazo.android.ui.screens.explore.ExploreScreenViewModel(
                    mediaPlayerManager, statsigManager, deepLinkManager, player, discoverRepository, storeFactory,
                    accountManager, mediaMetadataManager, appReviewManager
                )
            }
            21 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val searchService = appComponent.searchServiceProvider.get()
                val feedService = appComponent.feedServiceProvider.get()
                val genService = appComponent.genServiceProvider.get()
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val mediaMetadataManager = appComponent.mediaStateHolderProvider.get()
                val songGenerationStore = appComponent.songGenerationStoreProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                ExploreSearchViewModel(
                    storeFactory, searchService, feedService, genService, mediaPlayerManager,
                    mediaMetadataManager, songGenerationStore, statsigManager
                )
            }
            22 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val clipsAndGenRepository = AppComponent.clipsAndGenRepository(appComponent)
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                com.calvazo.android.ui.screens.following_clips.FollowingClipsViewModel(
                    storeFactory, clipsAndGenRepository, mediaPlayerManager
                )
            }
            23 -> {
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                // The clip reaction repository comes from the static
                // ServiceModule.createClipReactionRepository helper, given the view model
                // component; branches 0, 41 and 62 call the same helper.
                val clipReactionRepository = ServiceModule.createClipReactionRepository(viewModelComponent)
                ClipReactionViewModel(accountManager, mediaPlayerManager, statsigManager, clipReactionRepository)
            }
            24 -> {
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val remoteConfigManager = appComponent.deeplinkStoreProvider.get()
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get()
                val deepLinkManager = appComponent.alertsRepositoryProvider.get()
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                val homeFeedRepository = appComponent.bottomTabBarManagerProvider.get()
                val lambda = ScreenVisitResolver()
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                val subscriptionStatusUpdater = appComponent.subscriptionStatusUpdaterProvider.get()
                val appReviewManager = appComponent.feedSettingsProvider.get()
                HomeViewModel(
                    mediaPlayerManager, remoteConfigManager, prefsDataStoreManager, deepLinkManager,
                    analyticsManager, homeFeedRepository, lambda, accountManager, statsigManager,
                    subscriptionStatusUpdater, appReviewManager
                )
            }
            25 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val state = HooksCreateCameraState()
                // The view model starts from a HooksCreateCameraState built with its default
                // arguments.
                HooksCreateCameraViewModel(state, storeFactory)
            }
            26 -> {
                // The two screen factories and ScopedFactoryU are fetched through providers 27, 29
                // and 30 and cast to the types those branches return.
                val hooksFeedScreenFactory = viewModelComponent.factory27.get() as HooksFeedScreenFactory
                val scopedFactoryT = viewModelComponent.factory29.get() as ScopedFactoryT
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                // The player is passed as the result of DoubleCheck.lazy applied to the provider, not as
                // an ExoPlayer instance fetched here as in branch 20.
                val lazyPlayer = DoubleCheck.lazy(appComponent.exoPlayerProvider)
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get()
                val appReviewManager = appComponent.feedSettingsProvider.get()
                val scopedFactoryU = viewModelComponent.factory30.get() as ScopedFactoryU
                val deepLinkManager = appComponent.alertsRepositoryProvider.get()
                com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel(
                    hooksFeedScreenFactory, scopedFactoryT, storeFactory, lazyPlayer, prefsDataStoreManager,
                    appReviewManager, scopedFactoryU, deepLinkManager
                )
            }
            // These four factories receive this provider with ids 27, 28, 29 and 30 respectively
            // and construct nothing else here.
            27 -> HooksFeedScreenFactory(this)
            28 -> HooksClipScreenFactory(this)
            29 -> ScopedFactoryT(this)
            30 -> ScopedFactoryU(this)
            31 -> {
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                val lambda = ScreenVisitResolver()
                // IntroViewModel is an import alias for app.navigation.LandingViewModel.
                IntroViewModel(analyticsManager, lambda)
            }
            32 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val feedService = appComponent.feedServiceProvider.get()
                val playlistService = appComponent.playlistServiceProvider.get()
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val genService = appComponent.genServiceProvider.get()
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val subscriptionStatusUpdater = appComponent.subscriptionStatusUpdaterProvider.get()
                val songGenerationStore = appComponent.songGenerationStoreProvider.get()
                val mediaMetadataManager = appComponent.mediaStateHolderProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                com.calvazo.android.ui.screens.home.library.LibraryViewModel(
                    storeFactory, feedService, playlistService, mediaPlayerManager, genService, accountManager,
                    subscriptionStatusUpdater, songGenerationStore, mediaMetadataManager, statsigManager
                )
            }
            33 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val searchService = appComponent.searchServiceProvider.get()
                val feedService = appComponent.feedServiceProvider.get()
                val genService = appComponent.genServiceProvider.get()
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val mediaMetadataManager = appComponent.mediaStateHolderProvider.get()
                val songGenerationStore = appComponent.songGenerationStoreProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                // Takes the same eight dependencies, fetched in the same order, as
                // ExploreSearchViewModel in branch 21.
                com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel(
                    storeFactory, searchService, feedService, genService, mediaPlayerManager,
                    mediaMetadataManager, songGenerationStore, statsigManager
                )
            }
            34 -> {
                val syncManager = appComponent.syncManagerProvider.get()
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                val lambda = ScreenVisitResolver()
                val songGenerationStore = appComponent.songGenerationStoreProvider.get()
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get()
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                val feedService = appComponent.feedServiceProvider.get()
                // This is app.home.HomeViewModel, a different class from the app.nav.HomeViewModel
                // that branch 24 builds. It is written fully qualified because the imported simple
                // name already refers to the other one.
                app.home.HomeViewModel(
                    syncManager, analyticsManager, lambda, songGenerationStore, prefsDataStoreManager,
                    mediaPlayerManager, statsigManager, feedService
                )
            }
            35 -> {
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                LyricsViewModel(analyticsManager)
            }
            36 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val phoneAuthRepository = appComponent.phoneAuthRepositoryProvider.get()
                com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberViewModel(
                    storeFactory, phoneAuthRepository
                )
            }
            37 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val authManager = appComponent.clerkAuthRepositoryProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get()
                // savedStateHandle is read as a property of viewModelComponent, not through a
                // provider. Here it is the second constructor argument, while branch 38 passes it
                // first.
                val savedStateHandle: SavedStateHandle = viewModelComponent.savedStateHandle
                com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel(
                    storeFactory, savedStateHandle, authManager, statsigManager, topLevelErrorManager
                )
            }
            38 -> {
                val savedStateHandle: SavedStateHandle = viewModelComponent.savedStateHandle
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val service = appComponent.clerkServiceProvider.get()
                val authManager = appComponent.clerkAuthRepositoryProvider.get()
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get()
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                // Unlike branch 37, this constructor takes the handle first and also needs the
                // auth service and the session repository.
                com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel(
                    savedStateHandle, storeFactory, service, authManager, topLevelErrorManager, accountManager
                )
            }
            39 -> {
                val remoteConfigManager = appComponent.deeplinkStoreProvider.get()
                val brazeManager = appComponent.pushNotificationManagerProvider.get()
                val mmpManager = appComponent.mmpManagerProvider.get()
                // MainViewModel is an import alias for app.main.DeepLinkViewModel.
                MainViewModel(remoteConfigManager, brazeManager, mmpManager)
            }
            40 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val deepLinkManager = appComponent.alertsRepositoryProvider.get()
                val service = appComponent.profilesServiceProvider.get()
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                val appReviewManager = appComponent.feedSettingsProvider.get()
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get()
                com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel(
                    storeFactory, deepLinkManager, service, mediaPlayerManager, analyticsManager, statsigManager,
                    appReviewManager, prefsDataStoreManager
                )
            }
            41 -> {
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val clipsAndGenRepository = AppComponent.clipsAndGenRepository(appComponent)
                val shareLinkRepository = ServiceModule.createShareLinkRepository(viewModelComponent)
                val syncManager = appComponent.syncManagerProvider.get()
                val mediaMetadataManager = appComponent.mediaStateHolderProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                val clipActionsRepository = appComponent.generationRepositoryProvider.get()
                val clipReactionRepository = ServiceModule.createClipReactionRepository(viewModelComponent)
                // NowPlayingViewModel is an import alias for app.player3.PlayerViewModel.
                // updateShuffleState and updateLikeState are extension functions imported from
                // app.player3, used below as method references on the new instance.
                NowPlayingViewModel(
                    accountManager, mediaPlayerManager, clipsAndGenRepository, shareLinkRepository, syncManager,
                    mediaMetadataManager, statsigManager, clipActionsRepository, clipReactionRepository
                ).also { vm ->
                    // The first commit's queue collectors (updateShuffleState, updateLikeState; nothing
                    // else starts them): a changed reaction or remix flag lands on the queued clip, so
                    // the player's next like sends the clip's current reaction (a second tap unlikes).
                    mediaMetadataManager.reactionFlow.onEach(vm::updateShuffleState).launchIn(vm.viewModelScope)
                    // Each launchIn starts a separate coroutine in the view model's scope, so the
                    // two collectors run independently and stop when that scope is cancelled. Both
                    // start before also returns the view model.
                    mediaMetadataManager.remixabilityFlow.onEach(vm::updateLikeState).launchIn(vm.viewModelScope)
                }
            }
            42 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get()
                val resolver: ContentResolver = viewModelComponent.contentResolver()
                // The base64 use case is built here around the resolver just obtained from the
                // component.
                val uriToBase64DataUseCase = UriToBase64DataUseCase(resolver)
                val service = appComponent.profilesServiceProvider.get()
                // The camera and gallery launchers are passed through DoubleCheck.lazy over their
                // providers (branches 43 and 44), not as instances built here.
                val cameraLauncherLazy = DoubleCheck.lazy(viewModelComponent.factory43)
                val galleryLauncherLazy = DoubleCheck.lazy(viewModelComponent.factory44)
                // Each get() on these providers calls the DoubleCheck lazy. The lazy invokes the
                // underlying provider on first use and returns the cached object after that, so
                // repeated gets return one instance. Nothing from factory43 or factory44 is built
                // until the view model first asks. The cast runs on every get.
                val lazyCameraLauncher = javax.inject.Provider { cameraLauncherLazy.get() as CreatePhotoUriUseCase }
                val lazyGalleryLauncher = javax.inject.Provider { galleryLauncherLazy.get() as CleanupPhotoUriUseCase }
                com.calvazo.android.ui.screens.onboarding.add_profile_photo.OnboardingAddProfilePhotoViewModel(
                    storeFactory, accountManager, topLevelErrorManager, uriToBase64DataUseCase, service,
                    lazyCameraLauncher, lazyGalleryLauncher
                )
            }
            43 -> {
                val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // Needs a non-null application context, enforced just above; branch 44 applies the
                // same check before building CleanupPhotoUriUseCase.
                CreatePhotoUriUseCase(context)
            }
            44 -> {
                val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                CleanupPhotoUriUseCase(context)
            }
            45 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val state = OnboardingAllowNotificationsScreenState()
                com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsViewModel(
                    state, storeFactory
                )
            }
            46 -> {
                val statsigManager = appComponent.statsigManagerProvider.get()
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                val lambda = ScreenVisitResolver()
                val mmpManager = appComponent.mmpManagerProvider.get()
                // OnboardingIntroViewModel is an import alias for
                // app.navigation.OnboardingViewModel.
                OnboardingIntroViewModel(statsigManager, analyticsManager, lambda, mmpManager)
            }
            47 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val service = appComponent.profilesServiceProvider.get()
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get()
                com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel(
                    storeFactory, accountManager, service, topLevelErrorManager
                )
            }
            48 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val service = appComponent.profilesServiceProvider.get()
                com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel(
                    storeFactory, accountManager, service
                )
            }
            49 -> {
                val service = appComponent.playlistServiceProvider.get()
                // PlaylistEditViewModel is an import alias for app.playlist.ui.PlaylistViewModel,
                // which is a different class from the fully qualified PlaylistViewModel built in
                // branch 50.
                PlaylistEditViewModel(service)
            }
            50 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val playlistService = appComponent.playlistServiceProvider.get()
                val playlistReactionService = appComponent.playlistReactionServiceProvider.get()
                val syncManager = appComponent.syncManagerProvider.get()
                val genService = appComponent.genServiceProvider.get()
                val mediaMetadataManager = appComponent.mediaStateHolderProvider.get()
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get()
                val subscriptionStatusUpdater = appComponent.subscriptionStatusUpdaterProvider.get()
                val searchService = appComponent.searchServiceProvider.get()
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                val savedStateHandle: SavedStateHandle = viewModelComponent.savedStateHandle
                com.calvazo.android.ui.screens.playlist.PlaylistViewModel(
                    storeFactory, savedStateHandle, playlistService, playlistReactionService, syncManager,
                    genService, mediaMetadataManager, mediaPlayerManager, topLevelErrorManager,
                    subscriptionStatusUpdater, searchService, accountManager, statsigManager
                )
            }
            51 -> {
                val savedStateHandle: SavedStateHandle = viewModelComponent.savedStateHandle
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val service = appComponent.profilesServiceProvider.get()
                com.calvazo.android.ui.screens.home.profile.followers.FollowListViewModel(
                    savedStateHandle, storeFactory, service
                )
            }
            52 -> {
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                val lambda = ScreenVisitResolver()
                // ProfileHeaderViewModel is an import alias for profile.ProfileViewModel. It is
                // not the fully qualified ProfileViewModel that branch 53 builds with nine
                // dependencies.
                ProfileHeaderViewModel(analyticsManager, lambda)
            }
            53 -> {
                val savedStateHandle: SavedStateHandle = viewModelComponent.savedStateHandle
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val service = appComponent.profilesServiceProvider.get()
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val mediaMetadataManager = appComponent.mediaStateHolderProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                val subscriptionStatusUpdater = appComponent.subscriptionStatusUpdaterProvider.get()
                // factory54 yields the ScopedFactoryJ built by branch 54 around this provider.
                val scopedFactoryJ = viewModelComponent.factory54.get() as ScopedFactoryJ
                com.calvazo.android.ui.screens.home.profile.ProfileViewModel(
                    savedStateHandle, storeFactory, service, mediaPlayerManager, accountManager,
                    mediaMetadataManager, statsigManager, subscriptionStatusUpdater, scopedFactoryJ
                )
            }
            54 -> ScopedFactoryJ(this)
            // PushPermissionViewModel is an import alias for AllowNotificationsViewModel and takes
            // no dependencies. It is distinct from OnboardingAllowNotificationsViewModel in branch
            // 45.
            55 -> PushPermissionViewModel()
            56 -> {
                val authManager = appComponent.clerkAuthRepositoryProvider.get()
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get()
                val appLifecycleManager = appComponent.appLifecycleManagerProvider.get()
                val subscriptionStatusUpdater = appComponent.subscriptionStatusUpdaterProvider.get()
                val revenueCatManager = appComponent.subscriptionManagerProvider.get()
                val remoteConfigManager = appComponent.deeplinkStoreProvider.get()
                val pushNotificationManager = appComponent.pushNotificationManagerProvider.get()
                val brazeManager = appComponent.brazeManagerProvider.get()
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                val lambda = ScreenVisitResolver()
                val statsigManager = appComponent.statsigManagerProvider.get()
                val mmpManager = appComponent.mmpManagerProvider.get()
                // The first tracker is fetched through viewModelComponent.component rather than
                // appComponent, unlike the analyticsManager fetched earlier in this branch. The
                // second is a new LogTracker, so the list always holds exactly two entries.
                val trackers = listOf(
                    viewModelComponent.component.analyticsManagerProvider.get(),
                    LogTracker()
                )
                // CompositeTracker is an import alias for app.user.SetUserToServicesUseCase,
                // constructed here from the two-element tracker list.
                val compositeTracker = CompositeTracker(trackers)
                val shakeReportManager = appComponent.shakeReportManagerProvider.get()
                val otherLambda = appComponent.tweaksEntryPointProvider.get()
                app.auth.flow.SessionViewModel(
                    authManager, accountManager, topLevelErrorManager, appLifecycleManager, subscriptionStatusUpdater,
                    revenueCatManager, remoteConfigManager, pushNotificationManager, brazeManager,
                    analyticsManager, lambda, statsigManager, mmpManager, compositeTracker, shakeReportManager,
                    otherLambda
                )
            }
            57 -> {
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get()
                SettingsPreferencesViewModel(prefsDataStoreManager)
            }
            58 -> {
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                val lambda = ScreenVisitResolver()
                val otherLambda = appComponent.tweaksEntryPointProvider.get()
                // SettingsAboutViewModel is an import alias for
                // app.settings.nav.SettingsViewModel.
                SettingsAboutViewModel(analyticsManager, lambda, otherLambda)
            }
            59 -> {
                val authManager = appComponent.clerkAuthRepositoryProvider.get()
                val service = appComponent.userServiceProvider.get()
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val subscriptionStatusUpdater = appComponent.subscriptionStatusUpdaterProvider.get()
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val prefsDataStoreManager = appComponent.prefsDataStoreManagerProvider.get()
                val database = appComponent.databaseProvider.get()
                val lambda = appComponent.tweaksEntryPointProvider.get()
                // SettingsAccountViewModel is an import alias for app.actions.AccountViewModel.
                SettingsAccountViewModel(
                    authManager, service, accountManager, subscriptionStatusUpdater, mediaPlayerManager,
                    prefsDataStoreManager, database, lambda
                )
            }
            60 -> {
                val themeManager = appComponent.themeManagerProvider.get()
                // SettingsThemeViewModel is an import alias for theme.ThemeViewModel.
                SettingsThemeViewModel(themeManager)
            }
            61 -> {
                val savedStateHandle: SavedStateHandle = viewModelComponent.savedStateHandle
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // A new ExoPlayer is built right here from the application context each time this
                // branch runs. It is passed in the imageLoader position.
                val imageLoader: ExoPlayer = ExoPlayer.Builder(context).build()
                // The lazy defers exoPlayerProvider until first use and caches the result. Because
                // imageLoader was just built, the view model holds two different player objects.
                val lazyPlayer = DoubleCheck.lazy(appComponent.exoPlayerProvider)
                val clipsAndGenRepository = AppComponent.clipsAndGenRepository(appComponent)
                val service = appComponent.genServiceProvider.get()
                // GenApiClient and LyricsParser are created fresh for this view model; branch 63
                // also builds its own GenApiClient.
                val genApiClient = GenApiClient(service)
                val lyricsParser = LyricsParser()
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val resolver: ContentResolver = viewModelComponent.contentResolver()
                com.calvazo.android.ui.screens.share_asset.ElviRixEditorViewModel(
                    savedStateHandle, storeFactory, imageLoader, lazyPlayer, clipsAndGenRepository, genApiClient,
                    lyricsParser, mediaPlayerManager, resolver
                )
            }
            62 -> {
                val accountManager = appComponent.sessionConfigRepositoryProvider.get()
                val genService = appComponent.genServiceProvider.get()
                val syncManager = appComponent.syncManagerProvider.get()
                val mediaMetadataManager = appComponent.mediaStateHolderProvider.get()
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get()
                val captchaCheckService = appComponent.captchaCheckServiceProvider.get()
                val songGenerationStore = appComponent.songGenerationStoreProvider.get()
                val generateService = appComponent.generateServiceProvider.get()
                val shareLinkRepository = ServiceModule.createShareLinkRepository(viewModelComponent)
                val subscriptionStatusUpdater = appComponent.subscriptionStatusUpdaterProvider.get()
                val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                val downloadService = appComponent.downloadServiceProvider.get()
                // The songDownloader argument is an app.downloads.CommentsRepository built from
                // the application context and the download service.
                val songDownloader = app.downloads.CommentsRepository(context, downloadService)
                val clipActionsRepository = appComponent.generationRepositoryProvider.get()
                val singletonComponent = viewModelComponent.component
                val clipsService = singletonComponent.clipsServiceProvider.get()
                val metadataManager = singletonComponent.mediaStateHolderProvider.get()
                // Unlike the other branches, which call
                // AppComponent.clipsAndGenRepository(appComponent), this one constructs
                // ClipsAndGenRepository (an alias for app.remix.ClipsRepository) with no
                // arguments. Its clipsService and mediaMetadataManager are then assigned from
                // viewModelComponent.component. Both assignments happen before the view model
                // receives the repository.
                val clipsAndGenRepository = ClipsAndGenRepository()
                clipsAndGenRepository.clipsService = clipsService
                clipsAndGenRepository.mediaMetadataManager = metadataManager
                val clipReactionRepository = ServiceModule.createClipReactionRepository(viewModelComponent)
                SongActionsViewModel(
                    accountManager, genService, syncManager, mediaMetadataManager, analyticsManager,
                    statsigManager, topLevelErrorManager, captchaCheckService, songGenerationStore,
                    generateService, shareLinkRepository, subscriptionStatusUpdater, songDownloader,
                    clipActionsRepository, clipsAndGenRepository, clipReactionRepository
                )
            }
            63 -> {
                val clipsAndGenRepository = AppComponent.clipsAndGenRepository(appComponent)
                val service = appComponent.genServiceProvider.get()
                val genApiClient = GenApiClient(service)
                val mediaMetadataManager = appComponent.mediaStateHolderProvider.get()
                val analyticsManager = appComponent.analyticsManagerProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get()
                val searchService = appComponent.searchServiceProvider.get()
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val resolver: ContentResolver = viewModelComponent.contentResolver()
                // A new ContentResolverHolder is built around the resolver here, instead of being
                // fetched through factory15.
                val contentResolverHolder = ContentResolverHolder(resolver)
                com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel(
                    clipsAndGenRepository, genApiClient, mediaMetadataManager, analyticsManager, statsigManager,
                    topLevelErrorManager, searchService, storeFactory, contentResolverHolder
                )
            }
            64 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val l10nManager = appComponent.l10nManagerProvider.get()
                val appVersionManager = appComponent.appVersionUpdateHolderProvider.get()
                val statsigManager = appComponent.statsigManagerProvider.get()
                val state = SplashScreenState(true)
                // SplashViewModel is an import alias for SplashScreenReducer; the instance is
                // created first so its state and scope can be wired into the flows below.
                val splashViewModel = SplashViewModel(state, storeFactory)
                // The splash view model starts collecting its startup flows right after creation.
                val translations = l10nManager.translationsState
                // versionCode becomes the string "190". The same literal 190 is the threshold in
                // the checks below, so changing one without the other makes them disagree.
                val versionCode = 190.toString()
                val request = AppVersionUpdateRequest("ExampleApp", "android", versionCode)
                // checkAppVersionUpdate returns a flow of responses. Each emitted response is
                // mapped below to one AppUpdateStatus.
                val versionResponses = appVersionManager.appVersionUpdateService.checkAppVersionUpdate(request)
                // A failed call, or a successful one with no body, is Error; Force is tested before
                // Warn, each when its version is above this build's 190.
                val mappedVersion = versionResponses.map { response ->
                    val data = response.body()
                    when {
                        !response.isSuccessful || data == null -> AppUpdateStatus.Error
                        // Worked cases: forceVersion "191" gives Force even if warnVersion is also
                        // above 190. forceVersion "190" is not above the threshold, so warnVersion
                        // "200" gives Warn. A null or non-numeric value turns into null through
                        // toIntOrNull, so the comparison with true fails and that rule is skipped.
                        data.forceVersion?.toIntOrNull()?.let { it > 190 } == true -> AppUpdateStatus.Force
                        data.warnVersion?.toIntOrNull()?.let { it > 190 } == true -> AppUpdateStatus.Warn
                        else -> AppUpdateStatus.None
                    }
                }
                // A version check that throws counts as a failed check.
                val versionFlow = mappedVersion.catch { emit(AppUpdateStatus.Error) }
                // readyState must hold booleans, since it is combined with the translation state
                // through a logical and.
                val readyFlow = statsigManager.readyState
                // Each state value is cast to SplashScreenState, and only its updateDismissed flag
                // is passed on.
                val screenStateFlow = splashViewModel.state.map { (it as SplashScreenState).updateDismissed }
                // combine emits nothing until all four flows have emitted at least once. It then
                // emits again whenever any of them changes. Example: translations true, versions
                // Warn, ready false and dismissed false give ConfigFetchResult(Warn, false,
                // false). Once ready turns true this becomes (Warn, true, false).
                // distinctUntilChanged drops any result equal to the previous one.
                val combined = combine(translations, versionFlow, readyFlow, screenStateFlow) { loaded, appUpdate, ready, dismissed ->
                    ConfigFetchResult(appUpdate, loaded && ready, dismissed)
                }.distinctUntilChanged()
                // The route collector is called as an extension on the splash view model for each
                // distinct result, before the result moves downstream.
                val routed = combined.onEach { splashViewModel.SplashScreenRouteCollector(it) }
                // catch handles exceptions thrown upstream of it, from the four combined flows or
                // from the route collector, and passes them to the error handler. After that the
                // flow completes, so routing stops. Collection runs in the view model's scope and
                // ends when that scope is cancelled.
                routed.catch { splashViewModel.SplashScreenErrorHandler(it) }.launchIn(splashViewModel.viewModelScope)
                // The view model is returned only after the collection has been launched, so
                // routing is already wired when the caller gets it.
                splashViewModel
            }
            65 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                // Here the player is fetched directly from exoPlayerProvider at creation time,
                // rather than through DoubleCheck.lazy as in branches 26 and 61.
                val player = appComponent.exoPlayerProvider.get()
                com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenViewModel(storeFactory, player)
            }
            66 -> {
                val storeFactory = viewModelComponent.factory1.get() as StoreFactory
                val service = appComponent.projectsServiceProvider.get()
                // A separate ProjectRepository is built around the projects service, as in branch
                // 11.
                val projectRepository = ProjectRepository(service)
                val mediaPlayerManager = appComponent.mediaPlaybackControllerProvider.get()
                val mediaMetadataManager = appComponent.mediaStateHolderProvider.get()
                val songGenerationStore = appComponent.songGenerationStoreProvider.get()
                val topLevelErrorManager = appComponent.topLevelErrorManagerProvider.get()
                val scheduler = appComponent.prefsDataStoreProvider.get()
                // Like branch 11, the scheduler is wrapped in CreateDataStore for each view model.
                val schedulerWrapper = CreateDataStore(scheduler)
                com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel(
                    storeFactory, projectRepository, mediaPlayerManager, mediaMetadataManager,
                    songGenerationStore, topLevelErrorManager, schedulerWrapper
                )
            }
            // Like the other factory branches, these build ScopedFactoryK and ScopedFactoryL
            // around this provider, whose id is 67 or 68.
            67 -> ScopedFactoryK(this)
            68 -> ScopedFactoryL(this)
            else -> throw AssertionError(id)
        }
    }
}
