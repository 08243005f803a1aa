/*
 * Holds the source choices offered when creating audio, with the handler called on selection.
 */
package app.audio.create

import kotlinx.collections.immutable.ImmutableList

data class AudioCreateSourceSelect(
    val audioSourceOptions: ImmutableList<CreateAudioSourceOption>,
    val onSourceSelected: SelectionHandler,
) : app.audio.create.AudioMarker
