package app.navigation

/**
 * What the onboarding graph reads from [OnboardingViewModel]: whether the add-profile-photo step is
 * on (its feature gate) and whether notifications are on in the app.
 */
data class ProfilePictureData(
    val addProfilePictureEnabled: Boolean,
    val notificationsEnabled: Boolean = false,
)
