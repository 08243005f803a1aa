package app.ui.events

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.calvazo.android.common_networking.remote.entities.GenLyricsSpec
import com.calvazo.android.ui.screens.create.text.CreateTextViewModel

class GenerateLyricsRequest(private val viewModel: CreateTextViewModel) {
    suspend operator fun invoke(prompt: String, tags: String) {
        // Any exception from the request or polling is reported and swallowed, so callers never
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
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
