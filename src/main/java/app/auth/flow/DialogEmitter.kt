/*
 * Emits one of two events depending on started, clearing started once it has been used.
 */
package app.auth.flow

suspend fun SessionViewModel.emitDialog() {
    if (started) {
        events.emit(ProfileScreenState2)
        started = false
    } else {
        events.emit(GenRepository)
    }
}
