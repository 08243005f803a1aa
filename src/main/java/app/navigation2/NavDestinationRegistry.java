/*
 * Maps the Kotlin qualified name of each navigation destination class to the ScreenName used for
 * it, so code that has a destination class name can look up which screen it stands for. The map is
 * built once, when the class is first loaded, from forty fixed pairs, and is read through the
 * static field without needing an instance. Lookups are plain string keys: a destination class
 * missing from the list gives null from get, and adding a new destination means adding a pair
 * here.
 */
package app.navigation2;

import kotlin.collections.MapsKt;
import app.screens.ScreenName;

import kotlin.Pair;

import com.calvazo.android.ui.screens.navigation.NavDestination;

import java.util.Map;

import kotlin.jvm.internal.Reflection;

/**
 * Holds no per-instance state; everything useful is the static map below, so callers can read it
 * as NavDestinationRegistry.destinations directly.
 */
public final class NavDestinationRegistry {
    /**
     * Shared instance created at class load; the map does not depend on it.
     */
    public static final NavDestinationRegistry instance = new NavDestinationRegistry();
    /**
     * Keys come from KClass.getQualifiedName, which joins nested classes with dots rather than the
     * '$' that Class.getName uses, so a lookup must build its key the same way: for example
     * Landing.TermsDestination gives
     * "com.calvazo.android.ui.screens.navigation.NavDestination.Landing.TermsDestination" and maps
     * to LANDING_TERMS, while the separate Billing.TermsDestination gets its own distinct key and
     * maps to BILLING_TERMS. Kotlin's mapOf keeps the last value if two pairs ever share a key, so
     * a duplicated class would silently drop the earlier mapping. Each class here is a named
     * nested class, so its qualified name is non-null.
     */
    public static final Map<String, ScreenName> destinations = MapsKt.mapOf(
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Landing.WelcomeScreenDestination.class).getQualifiedName(), ScreenName.WELCOME),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Landing.LoginScreenDestination.class).getQualifiedName(), ScreenName.LOGIN),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Landing.TermsDestination.class).getQualifiedName(), ScreenName.LANDING_TERMS),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Landing.PrivacyPolicyDestination.class).getQualifiedName(), ScreenName.LANDING_PRIVACY_POLICY),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Landing.ExternalOauthScreenDestination.class).getQualifiedName(), ScreenName.EXTERNAL_OAUTH),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Landing.InputPhoneNumberDestination.class).getQualifiedName(), ScreenName.INPUT_PHONE_NUMBER),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Landing.ValidatePhoneNumberDestination.class).getQualifiedName(), ScreenName.VALIDATE_PHONE_NUMBER),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Onboarding.WhatsYourNameScreenDestination.class).getQualifiedName(), ScreenName.ONBOARDING_WHATS_YOUR_NAME),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Onboarding.UsernameHandleScreenDestination.class).getQualifiedName(), ScreenName.ONBOARDING_USERNAME_HANDLE),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Onboarding.AddProfilePhotoScreenDestination.class).getQualifiedName(), ScreenName.ONBOARDING_ADD_PROFILE_PHOTO),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Onboarding.AllowNotificationsScreenDestination.class).getQualifiedName(), ScreenName.ONBOARDING_ALLOW_NOTIFICATIONS),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Create.WorkspacesScreenDestination.class).getQualifiedName(), ScreenName.WORKSPACES),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Create.CreateScreenModeSelectionDestination.class).getQualifiedName(), ScreenName.CREATE_SCREEN_MODE_SELECTION),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Create.WorkspacesSearchScreenDestination.class).getQualifiedName(), ScreenName.WORKSPACES_SEARCH),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Profile.ProfileScreenDestination.class).getQualifiedName(), ScreenName.PROFILE),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Profile.EditProfileScreenDestination.class).getQualifiedName(), ScreenName.EDIT_PROFILE),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Settings.SettingsScratchScreenDestination.class).getQualifiedName(), ScreenName.SETTINGS_SCRATCH),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Settings.SettingsOverviewScreenDestination.class).getQualifiedName(), ScreenName.SETTINGS_OVERVIEW),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Settings.SettingsAppearanceScreenDestination.class).getQualifiedName(), ScreenName.SETTINGS_APPEARANCE),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Settings.SettingsSupportLinkScreenDestination.class).getQualifiedName(), ScreenName.SETTINGS_SUPPORT_LINK),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Settings.SettingsEasterScreenDestination.class).getQualifiedName(), ScreenName.SETTINGS_EASTER),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Billing.BillingOptionsScreenDestination.class).getQualifiedName(), ScreenName.BILLING_OPTIONS),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Billing.BillingTopUpScreenDestination.class).getQualifiedName(), ScreenName.BILLING_TOP_UP),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Billing.BillingStripeRedirect.class).getQualifiedName(), ScreenName.BILLING_STRIPE_REDIRECT),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Billing.TermsDestination.class).getQualifiedName(), ScreenName.BILLING_TERMS),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Billing.PrivacyPolicyDestination.class).getQualifiedName(), ScreenName.BILLING_PRIVACY_POLICY),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Billing.ContactUsDestination.class).getQualifiedName(), ScreenName.CONTACT_US),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Home.ExploreScreenDestination.class).getQualifiedName(), ScreenName.EXPLORE),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Home.ExploreSearchScreenDestination.class).getQualifiedName(), ScreenName.EXPLORE_SEARCH),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Home.ExploreNotificationScreenDestination.class).getQualifiedName(), ScreenName.EXPLORE_NOTIFICATION),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Home.LibraryScreenDestination.class).getQualifiedName(), ScreenName.LIBRARY),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Home.LibrarySearchScreenDestination.class).getQualifiedName(), ScreenName.LIBRARY_SEARCH),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Home.MyProfileScreenDestination.class).getQualifiedName(), ScreenName.MY_PROFILE),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Home.PlaylistsCollectionScreenDestination.class).getQualifiedName(), ScreenName.PLAYLISTS_COLLECTION),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Home.PlaylistScreenDestination.class).getQualifiedName(), ScreenName.PLAYLIST),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Home.NotificationScreenDestination.class).getQualifiedName(), ScreenName.NOTIFICATION),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.Home.HooksFeedScreenDestination.class).getQualifiedName(), ScreenName.HOOKS),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.LoggedInNav.OmniScreenDestination.class).getQualifiedName(), ScreenName.OMNIPLAYER),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.LoggedInNav.ElviRixEditorDestination.class).getQualifiedName(), ScreenName.SHARE_ASSET_EDITOR),
            new Pair<>(Reflection.getOrCreateKotlinClass(NavDestination.SplashScreenDestination.class).getQualifiedName(), ScreenName.SPLASH)
    );
}
