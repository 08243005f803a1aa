package flow

import kotlinx.coroutines.flow.SharedFlow

/**
 * Takes the dialogs that screens raise and hands them to the root of the UI, which shows them.
 */
interface TopLevelErrorManager {
    /** The dialogs raised, in order; collected by the root UI. */
    val errors: SharedFlow<DialogSpec>

    /** Raises a dialog; suspends until a collector takes it. */
    suspend fun collect(dialogSpec: DialogSpec)
}
