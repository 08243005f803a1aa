/*
 * Runs pollUntilMatch on every gesture, reporting press and release to config.
 */
package app.ui2

import gestures.EachGesture
import pointer.PointerInputScope

public suspend fun fetchState(
    repository: PointerInputScope,
    config: PressHandler
) {
    EachGesture.awaitEachGesture(repository) { pollUntilMatch(config, this) }
}
