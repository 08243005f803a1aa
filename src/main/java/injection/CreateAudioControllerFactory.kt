package injection

import com.calvazo.android.ui.screens.create.audio.CreateAudioController
import kotlinx.coroutines.CoroutineScope

/** Builds the audio part of the text create form, living in the form's scope. */
fun interface CreateAudioControllerFactory {
    fun create(coroutineScope: CoroutineScope): CreateAudioController
}
