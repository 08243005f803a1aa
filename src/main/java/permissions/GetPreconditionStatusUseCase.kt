/*
 * Checks, for each requested precondition, whether it holds right now: the microphone permission
 * through ContextCompat, and the accepted terms version read from the DataStore preferences.
 */
package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.core2.PreferenceKeys
import kotlinx.coroutines.flow.first
import preconditions.Precondition

/**
 * Whether each precondition is met now: the microphone permission is granted, and the audio
 * upload terms were accepted (version 1 or later).
 */
class GetPreconditionStatusUseCase(
    private val context: Context,
    private val preferences: DataStore<Preferences>,
) {
    /**
     * invoke and execute are the same call; invoke lets callers use the use case like a function.
     */
    suspend operator fun invoke(preconditions: List<Precondition>): Map<Precondition, Boolean> = execute(preconditions)

    suspend fun execute(preconditions: List<Precondition>): Map<Precondition, Boolean> {
        // LinkedHashMap keeps the input order, so a flow's preconditions come back in the order
        // they are asked for. A duplicate entry is checked again and ends up under one key.
        val statuses = LinkedHashMap<Precondition, Boolean>()
        for (precondition in preconditions) {
            // The when has no else, so a new Precondition entry will not compile until it is
            // handled here.
            statuses[precondition] = when (precondition) {
                Precondition.RecordingPermission ->
                    ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                Precondition.TrainingDataConsent ->
                    (preferences.data.first()[PreferenceKeys.acceptedAudioUploadTermsVersionKey] ?: 0) >= 1
            }
        }
        return statuses
    }
}
