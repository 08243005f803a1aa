/*
 * Wraps an (Id, CreateTask) callback as an untyped two-argument one; the song forwarder passes an
 * Id rebuilt from the value, while the clip forwarder passes the bare value.
 */
package app.clip.hook

import app.audio.create.CreateTask
import identifiers.Id

private class SongIdTaskForwarder(
    private val onRemixEffect: (Any?, Any?) -> Unit,
) : Function2<Id, CreateTask, Unit> {
    override fun invoke(songId: Id, task: CreateTask) {
        onRemixEffect.invoke(Id(songId.value), task)
    }
}

private class ClipIdTaskForwarder(
    private val onFeedPanelEffect: (Any?, Any?) -> Unit,
) : Function2<Id, CreateTask, Unit> {
    override fun invoke(clipId: Id, task: CreateTask) {
        onFeedPanelEffect.invoke(clipId.value, task)
    }
}
