package app.playlist.ui

/**
 * Passes [PlaylistEventHandler] to the view model's event flow; the call never returns.
 */
suspend fun stateEmitCoroutine(owner: PlaylistViewModel): Nothing {
    val events = owner.events
    val handler = PlaylistEventHandler
    // The handler is collected for as long as the caller's scope lives.
    events.e(handler)
}
