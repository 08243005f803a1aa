/*
 * Shows a dialog through the view model's top-level error manager saying the audio upload limits
 * were exceeded. The first button only dismisses the dialog. The second button calls
 * cancelPendingUpload on the view model and does not dismiss it here.
 */
package app.audio.create

import com.calvazo.android.R
import com.calvazo.android.ui.screens.create.audio.CreateAudioViewModel
import flow.Button
import flow.DialogSpec
import kotlinx.collections.immutable.persistentListOf
import ui.model2.StringResource

suspend fun CreateAudioViewModel.AudioOptionsLoader() {
    topLevelErrorManager.showDialog(
        spec = DialogSpec(
            title = StringResource(R.string.audio_upload_limits_exceeded_title),
            message = StringResource(R.string.audio_upload_limits_exceeded_message),
            buttons = persistentListOf(
                Button(
                    text = StringResource(R.string.got_it),
                    onClick = { it.dismiss() },
                ),
                Button(
                    text = StringResource(R.string.retry_upload),
                    onClick = { cancelPendingUpload() },
                ),
            ),
        ),
    )
}
