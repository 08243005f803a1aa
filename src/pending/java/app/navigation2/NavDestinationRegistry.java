package app.navigation2;

import app.dispatch.Comparisons;
import app.screens.ScreenName;

import Fe.l_2;

import com.calvazo.android.ui.screens.navigation.NavDestination;

import gf.g_2;

import kotlin.jvm.internal.Reflection;

/**
 * Holds the fixed table from navigation destination classes to ScreenName values; destinations not
 * listed here have no entry in the table.
 */
public final class NavDestinationRegistry {
    /**
     * Shared single instance; the table itself is static and built once when the class loads.
     */
    public static final NavDestinationRegistry instance = new NavDestinationRegistry();
    /**
     * Each entry pairs a destination class's fully qualified name with its screen name, so a
     * lookup keyed on a destination's qualified class name yields the ScreenName to report for it.
     */
    public static final g_2 destinations = Comparisons.mapOf(
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Landing.WelcomeScreenDestination.class).getQualifiedName(), ScreenName.WELCOME),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Landing.LoginScreenDestination.class).getQualifiedName(), ScreenName.LOGIN),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Landing.TermsDestination.class).getQualifiedName(), ScreenName.LANDING_TERMS),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Landing.PrivacyPolicyDestination.class).getQualifiedName(), ScreenName.LANDING_PRIVACY_POLICY),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Landing.ExternalOauthScreenDestination.class).getQualifiedName(), ScreenName.EXTERNAL_OAUTH),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Landing.InputPhoneNumberDestination.class).getQualifiedName(), ScreenName.INPUT_PHONE_NUMBER),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Landing.ValidatePhoneNumberDestination.class).getQualifiedName(), ScreenName.VALIDATE_PHONE_NUMBER),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Onboarding.WhatsYourNameScreenDestination.class).getQualifiedName(), ScreenName.ONBOARDING_WHATS_YOUR_NAME),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Onboarding.UsernameHandleScreenDestination.class).getQualifiedName(), ScreenName.ONBOARDING_USERNAME_HANDLE),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Onboarding.AddProfilePhotoScreenDestination.class).getQualifiedName(), ScreenName.ONBOARDING_ADD_PROFILE_PHOTO),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Onboarding.AllowNotificationsScreenDestination.class).getQualifiedName(), ScreenName.ONBOARDING_ALLOW_NOTIFICATIONS),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Create.WorkspacesScreenDestination.class).getQualifiedName(), ScreenName.WORKSPACES),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Create.CreateScreenModeSelectionDestination.class).getQualifiedName(), ScreenName.CREATE_SCREEN_MODE_SELECTION),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Create.WorkspacesSearchScreenDestination.class).getQualifiedName(), ScreenName.WORKSPACES_SEARCH),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Profile.ProfileScreenDestination.class).getQualifiedName(), ScreenName.PROFILE),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Profile.EditProfileScreenDestination.class).getQualifiedName(), ScreenName.EDIT_PROFILE),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Settings.SettingsScratchScreenDestination.class).getQualifiedName(), ScreenName.SETTINGS_SCRATCH),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Settings.SettingsOverviewScreenDestination.class).getQualifiedName(), ScreenName.SETTINGS_OVERVIEW),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Settings.SettingsAppearanceScreenDestination.class).getQualifiedName(), ScreenName.SETTINGS_APPEARANCE),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Settings.SettingsSupportLinkScreenDestination.class).getQualifiedName(), ScreenName.SETTINGS_SUPPORT_LINK),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Settings.SettingsEasterScreenDestination.class).getQualifiedName(), ScreenName.SETTINGS_EASTER),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Billing.BillingOptionsScreenDestination.class).getQualifiedName(), ScreenName.BILLING_OPTIONS),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Billing.BillingTopUpScreenDestination.class).getQualifiedName(), ScreenName.BILLING_TOP_UP),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Billing.BillingStripeRedirect.class).getQualifiedName(), ScreenName.BILLING_STRIPE_REDIRECT),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Billing.TermsDestination.class).getQualifiedName(), ScreenName.BILLING_TERMS),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Billing.PrivacyPolicyDestination.class).getQualifiedName(), ScreenName.BILLING_PRIVACY_POLICY),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Billing.ContactUsDestination.class).getQualifiedName(), ScreenName.CONTACT_US),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Home.ExploreScreenDestination.class).getQualifiedName(), ScreenName.EXPLORE),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Home.ExploreSearchScreenDestination.class).getQualifiedName(), ScreenName.EXPLORE_SEARCH),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Home.ExploreNotificationScreenDestination.class).getQualifiedName(), ScreenName.EXPLORE_NOTIFICATION),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Home.LibraryScreenDestination.class).getQualifiedName(), ScreenName.LIBRARY),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Home.LibrarySearchScreenDestination.class).getQualifiedName(), ScreenName.LIBRARY_SEARCH),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Home.MyProfileScreenDestination.class).getQualifiedName(), ScreenName.MY_PROFILE),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Home.PlaylistsCollectionScreenDestination.class).getQualifiedName(), ScreenName.PLAYLISTS_COLLECTION),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Home.PlaylistScreenDestination.class).getQualifiedName(), ScreenName.PLAYLIST),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Home.NotificationScreenDestination.class).getQualifiedName(), ScreenName.NOTIFICATION),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.Home.HooksFeedScreenDestination.class).getQualifiedName(), ScreenName.HOOKS),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.LoggedInNav.OmniScreenDestination.class).getQualifiedName(), ScreenName.OMNIPLAYER),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.LoggedInNav.ElviRixEditorDestination.class).getQualifiedName(), ScreenName.SHARE_ASSET_EDITOR),
            new l_2(Reflection.getOrCreateKotlinClass(NavDestination.SplashScreenDestination.class).getQualifiedName(), ScreenName.SPLASH)
    );
}
