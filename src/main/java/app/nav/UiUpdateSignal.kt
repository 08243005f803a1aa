package app.nav

/** Asks the home screen to reload what it shows. */
sealed interface UiUpdateSignal {
    data object RefreshTrigger : UiUpdateSignal
}
