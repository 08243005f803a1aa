/*
 * Forwards every event from controller.events to onEvent, restarting collection when either key
 * changes.
 */
package app.capture

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun CameraStateCollector(
    controller: CaptureViewModel,
    onEvent: (CameraEvent) -> Unit
) {
    LaunchedEffect(controller, onEvent) {
            controller.events.collect { onEvent(it) }
        }
}
