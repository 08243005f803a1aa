/*
 * Declares the closed set of route types the app navigates between, grouped into nested sealed
 * interfaces per stack so that a `when` over a group can be exhaustive. Each route is
 * `@Serializable`, so kotlinx.serialization turns its constructor properties into route arguments,
 * and data objects carry none. Group membership comes from the declared supertype, not from
 * nesting, so a type nested in one group may implement another group or the root instead.
 */
package com.calvazo.android.ui.screens.navigation

import kotlinx.serialization.Serializable

/**
 * Marker interface for type-safe navigation destinations
 */
sealed interface NavDestination {

    @Serializable
    data object SplashScreenDestination : NavDestination

    // Logged out stack/Outer shell destinations
    sealed interface LoggedOutNav : NavDestination {
        @Serializable
        data object LoggedOutNavGraphDestination : LoggedOutNav
    }

    // Profile stack destinations
    sealed interface Profile : NavDestination {
        /**
         * Carries the same two fields as ProfileScreenDestination, so the values can be copied
         * across one-to-one from graph route to screen route.
         */
        @Serializable
        data class ProfileNavGraphDestination(
            val userHandle: String,
            val isSelf: Boolean
        ) : Profile

        @Serializable
        data class ProfileScreenDestination(
            val userHandle: String,
            val isSelf: Boolean,
        ) : Profile

        /**
         * Implements NavDestination directly rather than Profile, so code matching on Profile does
         * not see it despite its nesting here.
         */
        @Serializable
        data object EditProfileScreenDestination : NavDestination

        /**
         * screenType is a free string, and leaving it out gives "followers"; nothing here
         * restricts which other values are passed.
         */
        @Serializable
        data class ProfileFollowListDestination(
            val userHandle: String,
            val screenType: String = "followers"
        ) : Profile
    }

    // Landing stack destinations
    sealed interface Landing : NavDestination {
        @Serializable
        data object WelcomeScreenDestination : Landing

        @Serializable
        data object InputPhoneNumberDestination : Landing

        /**
         * Both ids are nullable but have no default, so every caller must pass each one
         * explicitly, even when it is null.
         */
        @Serializable
        data class ValidatePhoneNumberDestination(
            val phoneNumber: String,
            val signUpId: String?,
            val signInId: String?
        ) : Landing

        @Serializable
        data class LoginScreenDestination(
            val isSignUp: Boolean
        ) : Landing

        /**
         * Holds the whole url as a plain string argument of the route.
         */
        @Serializable
        data class ExternalOauthScreenDestination(
            val url: String
        ) : Landing

        @Serializable
        data object TermsDestination : Landing

        @Serializable
        data object PrivacyPolicyDestination : Landing

        @Serializable
        data object LandingNavGraphDestination : Landing
    }

    // Onboarding stack
    sealed interface Onboarding : LoggedInNav {
        /**
         * Onboarding extends LoggedInNav, so this object and every other Onboarding route also
         * match a LoggedInNav check.
         */
        @Serializable
        data object OnboardingNavGraphDestination : Onboarding

        @Serializable
        data object AddProfilePhotoScreenDestination : Onboarding

        @Serializable
        data object WhatsYourNameScreenDestination : Onboarding

        @Serializable
        data object UsernameHandleScreenDestination : Onboarding

        @Serializable
        data object AllowNotificationsScreenDestination : Onboarding
    }

    // Logged in stack
    sealed interface LoggedInNav : NavDestination {
        /**
         * isOnboarding has no default, so each caller must decide it when building the logged-in
         * graph route.
         */
        @Serializable
        data class LoggedInNavGraphDestination(val isOnboarding: Boolean) : LoggedInNav

        /**
         * Implements NavDestination, not LoggedInNav, despite its nesting. The flag is a nullable
         * Boolean defaulting to false, so null, false and true are three distinct route values.
         */
        @Serializable
        data class OmniScreenDestination(
            val showCommentBottomSheet: Boolean? = false
        ) : NavDestination

        @Serializable
        data class ElviRixEditorDestination(val songId: String) : LoggedInNav

        /**
         * Also Cloneable: clone calls Object.clone, which copies fields shallowly, and for a
         * single String field the copy is equal to the original under data-class equality.
         */
        @Serializable
        data class HooksCreateDestination(val songId: String) : LoggedInNav, Cloneable {
            public override fun clone(): Any = super.clone()
        }

        @Serializable
        data class HooksProfileFeedDestination(
            val userHandle: String,
            val startIndex: Int
        ) : LoggedInNav

        /**
         * Defaults to no comment sheet; unlike OmniScreenDestination, this flag is non-null.
         */
        @Serializable
        data class HooksSingleDestination(
            val hookId: String,
            val showCommentBottomSheet: Boolean = false
        ) : LoggedInNav
    }

    // Settings stack
    sealed interface Settings : NavDestination {
        @Serializable
        data object SettingsNavGraphDestination : Settings

        @Serializable
        data object SettingsOverviewScreenDestination : Settings

        @Serializable
        data object SettingsScratchScreenDestination : Settings

        @Serializable
        data object SettingsAppearanceScreenDestination : Settings


        @Serializable
        data object SettingsEasterScreenDestination : Settings

        @Serializable
        data object SettingsSupportLinkScreenDestination : Settings
    }

    // Home stack destinations
    sealed interface Home : NavDestination {
        @Serializable
        data object HomeScreenDestination : Home

        @Serializable
        data object ExploreScreenDestination : Home

        @Serializable
        data object ExploreSearchScreenDestination : Home

        @Serializable
        data object ExploreNotificationScreenDestination : Home

        @Serializable
        data object NotificationScreenDestination : Home

        @Serializable
        data object FollowingClipsScreenDestination : Home

        @Serializable
        data object HooksFeedScreenDestination : Home

        @Serializable
        data object PlaylistsCollectionScreenDestination : Home

        /**
         * Both ids are optional and default to null, so PlaylistScreenDestination() with neither
         * id set is a valid route.
         */
        @Serializable
        data class PlaylistScreenDestination(
            val playlistId: String? = null,
            val searchId: String? = null,
        ) : Home

        @Serializable
        data object MyProfileScreenDestination : Home

        @Serializable
        data object LibraryScreenDestination : Home

        @Serializable
        data object LibrarySearchScreenDestination : Home
    }

    // Create stack destinations
    sealed interface Create : NavDestination {
        /**
         * The create form travels as an already serialized JSON string, null by default.
         * WorkspacesScreenDestination carries the same optional field.
         */
        @Serializable
        data class CreateNavGraphDestination(
            val createPromptFormJson: String? = null
        ) : Create


        @Serializable
        data object CreateScreenModeSelectionDestination : Create

        @Serializable
        data object WorkspacesSearchScreenDestination : Create

        @Serializable
        data class WorkspacesScreenDestination(
            val createPromptFormJson: String? = null
        ) : Create

    }

    // Billing stack destinations
    sealed interface Billing : NavDestination {
        @Serializable
        data object BillingNavGraphDestination : Billing

        @Serializable
        data object BillingOptionsScreenDestination : Billing

        @Serializable
        data object BillingTopUpScreenDestination : Billing

        @Serializable
        data object BillingStripeRedirect : Billing

        @Serializable
        data object ContactUsDestination : Billing

        /**
         * Shares its simple name with Landing.TermsDestination, but kotlinx.serialization names
         * each by its full nested class name by default, so the two stay distinct routes.
         */
        @Serializable
        data object TermsDestination : Billing

        @Serializable
        data object PrivacyPolicyDestination : Billing
    }
}
