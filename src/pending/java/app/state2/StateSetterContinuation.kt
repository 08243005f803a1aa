/*
 * Holds newValue in owner.current while awaiting its completion, then clears it even on failure.
 */
package app.state2

suspend fun StateSetterContinuation(
    owner: StatusSuspendLambda,
    newValue: GenerationSuspendLambda
) {
    try {
        owner.current.value = newValue
        newValue.completion.await()
    } finally {
        owner.current.value = null
    }
}
