package app.navigation

/** The onboarding steps, in order, as OnboardingViewModel emits them and OnboardingStepNavigator follows them. */
sealed interface OnboardingStep

data object WhatsYourNameStep : OnboardingStep

data object UsernameHandleStep : OnboardingStep

data object AddProfilePhotoStep : OnboardingStep

data object AllowNotificationsStep : OnboardingStep

data object DoneStep : OnboardingStep
