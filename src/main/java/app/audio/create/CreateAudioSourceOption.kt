package app.audio.create

/**
 * Where the audio for a create request comes from, in the order the source sheet lists them.
 */
enum class CreateAudioSourceOption {
    Record,
    Upload,
    Library,
}
