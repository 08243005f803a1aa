/*
 * Acts as an activity-level component for Hilt: it reports which view-model classes are
 * injectable, makes the view-model component builder from the application and retained scopes it
 * holds, and injects the main activity's managers. getHiltInternalFactoryFactory combines the two
 * view-model methods, so each call builds a fresh key map and a fresh builder. Both scope fields
 * are set once in the constructor and passed on to every view-model component built here.
 */
package app.di;

import com.calvazo.android.MainActivity;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

public final class ClassNameRegistry implements DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ActivityComponent, GeneratedComponent {
    /**
     * Application-wide component; source of the activity's injected managers and the root of each
     * view-model component.
     */
    public final AppComponent scope;
    /**
     * Retained scope the activity lives in; forwarded together with scope to each view-model
     * component builder.
     */
    public final ServiceScope parentScope;

    public ClassNameRegistry(AppComponent scope, ServiceScope parentScope) {
        this.scope = scope;
        this.parentScope = parentScope;
    }

    /**
     * Builds a new map on every call, keyed by fully qualified class name with every value TRUE,
     * then wraps it so that lookups by Class resolve through the class's name. A class whose name
     * is not listed is absent from the map.
     */
    public final Map<Class<?>, Boolean> classNameMap() {
        // The expected size only presizes the builder; putting more or fewer entries still works.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(54);
        builder.put("com.calvazo.android.ui.bottom_sheets.playlists.AddToPlaylistBottomSheetViewModel", Boolean.TRUE);
        builder.put("app.player2.VideoCoverViewModel", Boolean.TRUE);
        builder.put("audioinput.AudioInputViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.profile.settings.billing.options.BillingOptionsViewModel", Boolean.TRUE);
        builder.put("app.paywall.PaywallViewModel", Boolean.TRUE);
        builder.put("clip.ClipMenuViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.bottom_sheets.comments.CommentsBottomSheetViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.bottom_sheets.country_picker.CountryPickerReducer", Boolean.TRUE);
        builder.put("app.capture.CaptureViewModel", Boolean.TRUE);
        builder.put("app.create.CreateScreenViewModel", Boolean.TRUE);
        builder.put("app.create.AnalyticsViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.create.text.CreateTextViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.profile.edit.EditProfileViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.explore.ExploreScreenViewModel", Boolean.TRUE);
        builder.put("app.search.ExploreSearchViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.following_clips.FollowingClipsViewModel", Boolean.TRUE);
        builder.put("app.player5.ClipReactionViewModel", Boolean.TRUE);
        builder.put("app.nav.HomeViewModel", Boolean.TRUE);
        builder.put("hookscamera.HooksCreateCameraViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.hooks.home.HooksHomeViewModel", Boolean.TRUE);
        builder.put("app.ui.common.HooksTargetFeedViewModel", Boolean.TRUE);
        builder.put("app.navigation.LandingViewModel", Boolean.TRUE);
        // Key kept exactly as written; it is matched against a class's name like every other
        // entry.
        builder.put("Vd.m", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.library.LibraryViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.library.search.LibrarySearchViewModel", Boolean.TRUE);
        builder.put("app.home.HomeViewModel", Boolean.TRUE);
        builder.put("lyrics.LyricsViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.phone.input.LoginPhoneNumberViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.login.LoginScreenViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.phone.validate.ValidatePhoneNumberViewModel", Boolean.TRUE);
        builder.put("app.main.DeepLinkViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.notifications.NotificationsViewModel", Boolean.TRUE);
        builder.put("app.player3.PlayerViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.add_profile_photo.OnboardingAddProfilePhotoViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.allow_notifications.OnboardingAllowNotificationsViewModel", Boolean.TRUE);
        builder.put("app.navigation.OnboardingViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.username_handle.OnboardingUsernameHandleViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.whats_your_name.OnboardingWhatsYourNameViewModel", Boolean.TRUE);
        // Same simple name as the next entry but a different package; keys are full names, so both
        // stay distinct and buildOrThrow accepts them.
        builder.put("app.playlist.ui.PlaylistViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.playlist.PlaylistViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.profile.followers.FollowListViewModel", Boolean.TRUE);
        builder.put("profile.ProfileViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.profile.ProfileViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.allow_notifications.AllowNotificationsViewModel", Boolean.TRUE);
        builder.put("app.auth.flow.SessionViewModel", Boolean.TRUE);
        builder.put("settings.SettingsPreferencesViewModel", Boolean.TRUE);
        builder.put("app.settings.nav.SettingsViewModel", Boolean.TRUE);
        builder.put("app.actions.AccountViewModel", Boolean.TRUE);
        builder.put("theme.ThemeViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.share_asset.ElviRixEditorViewModel", Boolean.TRUE);
        builder.put("app.clip.SongActionsViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.splash.SplashScreenReducer", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.onboarding.welcome.WelcomeScreenViewModel", Boolean.TRUE);
        builder.put("com.calvazo.android.ui.screens.home.workspaces.WorkspacesViewModel", Boolean.TRUE);
        // buildOrThrow throws IllegalArgumentException if any key was put twice, so listing a name
        // a second time breaks every call.
        Map<String, Boolean> songActions = builder.buildOrThrow();
        return LazyClassKeyMap.of(songActions);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return classNameMap();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A new builder per call; each view-model component it builds shares this activity's
        // application and retained scopes.
        return new ComponentBuilders.ViewModel(scope, parentScope);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Calls the two methods above, so it rebuilds the key map and makes a new component
        // builder each time.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    /** Sets the activity's injected fields from the application's component. */
    public void injectMainActivity(MainActivity activity) {
        activity.setBrazeManager(scope.getBrazeManagerProvider().get());
        activity.setCaptchaManager(scope.getHCaptchaClientProvider().get());
        activity.setAnalyticsManager(scope.getAnalyticsManagerProvider().get());
    }
}
