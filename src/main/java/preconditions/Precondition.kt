package preconditions

/**
 * Something the user has to allow before audio can be used: the microphone, and consent that
 * uploaded audio may be used as training data.
 */
enum class Precondition {
    RecordingPermission,
    TrainingDataConsent,
}
