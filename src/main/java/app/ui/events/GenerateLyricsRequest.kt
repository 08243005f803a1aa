package app.ui.events

import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.coroutines.cancellation.CancellationException
import com.calvazo.android.common_networking.remote.entities.GenLyricsSpec
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel

class GenerateLyricsRequest(private val viewModel: CreateTextViewModel) {
    suspend operator fun invoke(prompt: String, tags: String) {
        // Any exception other than cancellation from the request or polling is reported and swallowed, so callers never
        // see a failure.
        try {
            viewModel.generateService.run {
                runLyricsGeneration(
                    GenLyricsSpec(
                        prompt = prompt,
                        tags = tags
                    )
                )
            }.body()?.id?.let { viewModel.pollLyricsGeneration(it) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
