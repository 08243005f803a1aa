package app.home

/** Where the home view model sends the home screen's navigation. */
sealed interface HomeNavEvents

/** Back to Home with the back stack cleared. */
data object NavigateToHome : HomeNavEvents

/** Home with the back stack cleared, then Create on top. */
data object NavigateToCreate : HomeNavEvents

data object NoNavEvent : HomeNavEvents
