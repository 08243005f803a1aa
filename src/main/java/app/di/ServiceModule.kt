/*
 * Serves as the Hilt view-model component: it keeps the app component and a SavedStateHandle, and
 * builds one SwitchingProvider per numeric id, each given the app component and this object.
 * getHiltViewModelMap gives Hilt a map from view-model class names to those providers, and
 * getHiltViewModelAssistedMap gives out factories for view models that take arguments at creation
 * time. Ids wrapped in SingleCheck or DoubleCheck are cached in this ServiceModule and shared by
 * every view model it builds; the other providers may build a new object on each get. The
 * companion functions build repositories directly from the app component's providers.
 */
package app.di

import android.content.ContentResolver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.playback.MediaStateHolder
import app.reaction.ClipReactionRepository
import com.calvazo.android.common_networking.remote.gen.GenService
import com.calvazo.android.common_networking.remote.share.ShareLinkService
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import javax.inject.Provider
import sharelink.ShareLinkRepository

/**
 * component supplies the app-wide providers that contentResolver, the comments factory and the
 * companion functions read. savedStateHandle is the handle given to this component for its view
 * models. retainedComponent and retainedLifecycle are plain constructor parameters and are not
 * kept as fields.
 */
class ServiceModule(
    @JvmField val component: AppComponent,
    retainedComponent: ServiceScope,
    retainedLifecycle: ViewModelLifecycle,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * Reads the application Context from the app component's ApplicationContextModule and returns
     * that context's ContentResolver. Each checkNotNull throws NullPointerException instead of
     * passing null on, so a missing context or resolver fails here and not later in the caller.
     */
    fun contentResolver(): ContentResolver {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
        Preconditions.checkNotNull(context)
        val contentResolver = context.contentResolver
        Preconditions.checkNotNull(contentResolver)
        return contentResolver
    }

    /**
     * Id 1 goes through SingleCheck and the ids below through DoubleCheck, so those ids create one
     * instance per module. The plain SwitchingProvider fields may build a new object on each get.
     */
    @JvmField val factory1 = SingleCheck.provider(SwitchingProvider(component, this, 1))
    /**
     * Properties are set in declaration order, and each SwitchingProvider receives this while
     * later fields are still unset, so no provider's get may be called during construction.
     * Declaration order does not follow the ids. The factory1 field above is what the comments
     * sheet view model receives as its StoreFactory.
     */
    @JvmField val factory0 = SwitchingProvider(component, this, 0)
    @JvmField val factory2 = SwitchingProvider(component, this, 2)
    @JvmField val factory3 = SwitchingProvider(component, this, 3)
    @JvmField val factory4 = SwitchingProvider(component, this, 4)
    @JvmField val factory5 = SwitchingProvider(component, this, 5)
    @JvmField val factory6 = SwitchingProvider(component, this, 6)
    @JvmField val factory7 = SwitchingProvider(component, this, 7)
    @JvmField val factory8 = SwitchingProvider(component, this, 8)
    @JvmField val factory9 = SwitchingProvider(component, this, 9)
    @JvmField val factory10 = SwitchingProvider(component, this, 10)
    /**
     * DoubleCheck locks on the first get, so callers on different threads receive one object.
     * SingleCheck, used for id 1, does not lock and may run its provider more than once if two
     * threads race on the first get.
     */
    @JvmField val factory13 = DoubleCheck.provider(SwitchingProvider(component, this, 13))
    @JvmField val factory15 = SwitchingProvider(component, this, 15)
    @JvmField val factory16 = SwitchingProvider(component, this, 16)
    @JvmField val factory14 = DoubleCheck.provider(SwitchingProvider(component, this, 14))
    @JvmField val factory17 = DoubleCheck.provider(SwitchingProvider(component, this, 17))
    @JvmField val factory18 = DoubleCheck.provider(SwitchingProvider(component, this, 18))
    @JvmField val factory12 = DoubleCheck.provider(SwitchingProvider(component, this, 12))
    @JvmField val factory11 = SwitchingProvider(component, this, 11)
    @JvmField val factory19 = SwitchingProvider(component, this, 19)
    @JvmField val factory20 = SwitchingProvider(component, this, 20)
    @JvmField val factory21 = SwitchingProvider(component, this, 21)
    @JvmField val factory22 = SwitchingProvider(component, this, 22)
    @JvmField val factory23 = SwitchingProvider(component, this, 23)
    @JvmField val factory24 = SwitchingProvider(component, this, 24)
    @JvmField val factory25 = SwitchingProvider(component, this, 25)
    @JvmField val factory28 = DoubleCheck.provider(SwitchingProvider(component, this, 28))
    /**
     * Because this provider is cached, every call to getHiltViewModelAssistedMap returns this same
     * object as the HooksTargetFeedViewModel factory.
     */
    @JvmField val factory27 = DoubleCheck.provider(SwitchingProvider(component, this, 27))
    @JvmField val factory29 = DoubleCheck.provider(SwitchingProvider(component, this, 29))
    @JvmField val factory30 = DoubleCheck.provider(SwitchingProvider(component, this, 30))
    @JvmField val factory26 = SwitchingProvider(component, this, 26)
    @JvmField val factory31 = SwitchingProvider(component, this, 31)
    @JvmField val factory32 = SwitchingProvider(component, this, 32)
    /**
     * Despite its name, this field holds id 33, the provider registered for
     * LibrarySearchViewModel. The GenService that createClipReactionRepository uses comes from
     * component.genServiceProvider, not from this field.
     */
    @JvmField val genService = SwitchingProvider(component, this, 33)
    @JvmField val factory34 = SwitchingProvider(component, this, 34)
    @JvmField val factory35 = SwitchingProvider(component, this, 35)
    @JvmField val factory36 = SwitchingProvider(component, this, 36)
    @JvmField val factory37 = SwitchingProvider(component, this, 37)
    @JvmField val factory38 = SwitchingProvider(component, this, 38)
    @JvmField val factory39 = SwitchingProvider(component, this, 39)
    @JvmField val factory40 = SwitchingProvider(component, this, 40)
    @JvmField val factory41 = SwitchingProvider(component, this, 41)
    /**
     * Ids 43 and 44, like id 1 and every DoubleCheck id, are not keys in getHiltViewModelMap.
     */
    @JvmField val factory43 = SwitchingProvider(component, this, 43)
    @JvmField val factory44 = SwitchingProvider(component, this, 44)
    @JvmField val factory42 = SwitchingProvider(component, this, 42)
    @JvmField val factory45 = SwitchingProvider(component, this, 45)
    @JvmField val factory46 = SwitchingProvider(component, this, 46)
    @JvmField val factory47 = SwitchingProvider(component, this, 47)
    @JvmField val factory48 = SwitchingProvider(component, this, 48)
    @JvmField val factory49 = SwitchingProvider(component, this, 49)
    @JvmField val factory50 = SwitchingProvider(component, this, 50)
    @JvmField val factory51 = SwitchingProvider(component, this, 51)
    @JvmField val factory52 = SwitchingProvider(component, this, 52)
    @JvmField val factory54 = DoubleCheck.provider(SwitchingProvider(component, this, 54))
    @JvmField val factory53 = SwitchingProvider(component, this, 53)
    @JvmField val factory55 = SwitchingProvider(component, this, 55)
    @JvmField val factory56 = SwitchingProvider(component, this, 56)
    @JvmField val factory57 = SwitchingProvider(component, this, 57)
    @JvmField val factory58 = SwitchingProvider(component, this, 58)
    @JvmField val factory59 = SwitchingProvider(component, this, 59)
    @JvmField val factory60 = SwitchingProvider(component, this, 60)
    @JvmField val factory61 = SwitchingProvider(component, this, 61)
    @JvmField val factory62 = SwitchingProvider(component, this, 62)
    @JvmField val factory63 = SwitchingProvider(component, this, 63)
    @JvmField val factory64 = SwitchingProvider(component, this, 64)
    @JvmField val factory65 = SwitchingProvider(component, this, 65)
    @JvmField val factory66 = SwitchingProvider(component, this, 66)
    @JvmField val factory67 = DoubleCheck.provider(SwitchingProvider(component, this, 67))
    /**
     * Id 68 is cached here, but createShareLinkRepository does not read it; that function takes
     * its service from component.shareLinkServiceProvider.
     */
    @JvmField val shareLinkService = DoubleCheck.provider(SwitchingProvider(component, this, 68))

    /**
     * The view models this component creates, each by the SwitchingProvider of its id; the keys
     * are the names ClassNameRegistry lists.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
        // Each key must equal the class's binary name exactly, because LazyClassKeyMap looks
        // entries up by the name of the requested Class; a misspelled key leaves the map with no
        // provider for that class. Classes with the same simple name in different packages are
        // separate keys. For example, a lookup for app.nav.HomeViewModel finds factory24, while
        // app.home.HomeViewModel finds factory34.
        val providers: Map<String, Provider<*>> = mapOf(
            "com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetViewModel" to factory0,
            "app.player2.VideoCoverViewModel" to factory2,
            "audioinput.AudioInputViewModel" to factory3,
            "com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel" to factory4,
            "app.paywall.PaywallViewModel" to factory5,
            "clip.ClipMenuViewModel" to factory6,
            "com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerReducer" to factory7,
            "app.capture.CaptureViewModel" to factory8,
            "app.create.CreateScreenViewModel" to factory9,
            "app.create.AnalyticsViewModel" to factory10,
            "com.calvazo.android.ui.screens.create.text.CreateTextViewModel" to factory11,
            "com.calvazo.android.ui.screens.home.profile.edit.EditProfileViewModel" to factory19,
            "com.calvazo.android.ui.screens.explore.ExploreScreenViewModel" to factory20,
            "app.search.ExploreSearchViewModel" to factory21,
            "com.calvazo.android.ui.screens.following_clips.FollowingClipsViewModel" to factory22,
            "app.player5.ClipReactionViewModel" to factory23,
            "app.nav.HomeViewModel" to factory24,
            "hookscamera.HooksCreateCameraViewModel" to factory25,
            "com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel" to factory26,
            "app.navigation.LandingViewModel" to factory31,
            "com.calvazo.android.ui.screens.home.library.LibraryViewModel" to factory32,
            "com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel" to genService,
            "app.home.HomeViewModel" to factory34,
            "lyrics.LyricsViewModel" to factory35,
            "com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberViewModel" to factory36,
            "com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel" to factory37,
            "com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel" to factory38,
            "app.main.DeepLinkViewModel" to factory39,
            "com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel" to factory40,
            "app.player3.PlayerViewModel" to factory41,
            "com.calvazo.android.ui.screens.onboarding.add_profile_photo.OnboardingAddProfilePhotoViewModel" to factory42,
            "com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsViewModel" to factory45,
            "app.navigation.OnboardingViewModel" to factory46,
            "com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel" to factory47,
            "com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel" to factory48,
            "app.playlist.ui.PlaylistViewModel" to factory49,
            "com.calvazo.android.ui.screens.playlist.PlaylistViewModel" to factory50,
            "com.calvazo.android.ui.screens.home.profile.followers.FollowListViewModel" to factory51,
            "profile.ProfileViewModel" to factory52,
            "com.calvazo.android.ui.screens.home.profile.ProfileViewModel" to factory53,
            "com.calvazo.android.ui.screens.onboarding.allow_notifications.AllowNotificationsViewModel" to factory55,
            "app.auth.flow.SessionViewModel" to factory56,
            "settings.SettingsPreferencesViewModel" to factory57,
            "app.settings.nav.SettingsViewModel" to factory58,
            "app.actions.AccountViewModel" to factory59,
            "theme.ThemeViewModel" to factory60,
            "com.calvazo.android.ui.screens.share_asset.ElviRixEditorViewModel" to factory61,
            "app.clip.SongActionsViewModel" to factory62,
            "com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel" to factory63,
            "com.calvazo.android.ui.screens.splash.SplashScreenReducer" to factory64,
            "com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenViewModel" to factory65,
            "com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel" to factory66,
        )
        // The cast is unchecked because generics are erased at run time. A provider whose object
        // is not a ViewModel fails only where Hilt uses the value, not at this line.
        @Suppress("UNCHECKED_CAST")
        return LazyClassKeyMap.of(providers as Map<String, Provider<ViewModel>>)
    }

    // Assisted view models: Hilt hands the creation callback the factory listed here.
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = mapOf(
        app.ui.common.HooksTargetFeedViewModel::class.java to factory27.get(),
        // the comments sheet's view model is made for the entity type the sheet asks for
        com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel::class.java to
            com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel.Factory { entityType ->
                com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel(
                    entityType, factory1.get() as app.mvi.StoreFactory, component.sessionConfigRepositoryProvider.get(),
                    component.statsigManagerProvider.get(),
                    comments.CommentsRepository(component.clipCommentsServiceProvider.get(), component.hookCommentsServiceProvider.get()),
                    component.searchServiceProvider.get(), component.mediaPlaybackControllerProvider.get(),
                    component.topLevelErrorManagerProvider.get(),
                )
            },
    )

    /**
     * Both helpers create a new repository on every call; whether the services inside are shared
     * depends only on the providers they read.
     */
    companion object {
        // The cast throws ClassCastException if the app component's provider returns something
        // other than a ShareLinkService.
        @JvmStatic
        fun createShareLinkRepository(module: ServiceModule): ShareLinkRepository =
            ShareLinkRepository(module.component.shareLinkServiceProvider.get() as ShareLinkService)

        // Passes GenService first and MediaStateHolder second; either cast throws
        // ClassCastException if its provider returns a different type.
        @JvmStatic
        fun createClipReactionRepository(module: ServiceModule): ClipReactionRepository = run {
            val component = module.component
            ClipReactionRepository(
                component.genServiceProvider.get() as GenService,
                component.mediaStateHolderProvider.get() as MediaStateHolder,
            )
        }
    }
}
