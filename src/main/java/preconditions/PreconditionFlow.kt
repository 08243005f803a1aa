package preconditions

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * The preconditions an audio source needs, in the order they are asked for: recording needs the
 * microphone and the consent, uploading only the consent.
 */
enum class PreconditionFlow(val preconditions: ImmutableList<Precondition>) {
    Record(persistentListOf(Precondition.RecordingPermission, Precondition.TrainingDataConsent)),
    Upload(persistentListOf(Precondition.TrainingDataConsent)),
    ;

    val requirements: ImmutableList<Precondition>
        get() = preconditions
}
