package media

import com.calvazo.android.ui.screens.songdetails.SongDetailsViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException

/** End of a mention search: a failed search is reported and offers no targets. */
class UserSearchCompletionLambda(
    private val viewModel: SongDetailsViewModel,
) : suspend (Throwable?) -> Unit {
    override suspend fun invoke(error: Throwable?) {
        if (error == null || error is CancellationException) return
        FirebaseCrashlytics.getInstance().recordException(error)
        viewModel.reduce { it.copy(captionMentionTargets = emptyList()) }
    }
}
